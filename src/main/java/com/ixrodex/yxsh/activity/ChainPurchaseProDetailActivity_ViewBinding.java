/*
 * Connects the detail activity's fields to the views of its layout and sends clicks on the four
 * bottom-bar buttons to its onViewClicked. The constructor finds each view in the source by id and
 * assigns it to the matching field. It keeps the four buttons in its own fields so that unbind can
 * later remove their listeners. unbind clears every field and listener, and a second call throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;

public class ChainPurchaseProDetailActivity_ViewBinding implements Unbinder {
  private ChainPurchaseProDetailActivity target;

  /**
   * The four button references are held only so unbind can detach their click listeners.
   */
  private View viewRtvStore;

  private View viewRtvService;

  private View viewRtvOneClickBuy;

  private View viewRtvBuy;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
   * when an id is absent from the layout or the view has the wrong type.
   */
  @UiThread
  public ChainPurchaseProDetailActivity_ViewBinding(final ChainPurchaseProDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Each button is found once, then cast for the activity field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rtv_store, "field 'rtvStore' and method 'onViewClicked'");
    target.rtvStore = Utils.castView(view, R.id.rtv_store, "field 'rtvStore'", RTextView.class);
    viewRtvStore = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_service, "field 'rtvService' and method 'onViewClicked'");
    target.rtvService = Utils.castView(view, R.id.rtv_service, "field 'rtvService'", RTextView.class);
    viewRtvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_one_click_buy, "field 'rtvOneClickBuy' and method 'onViewClicked'");
    target.rtvOneClickBuy = Utils.castView(view, R.id.rtv_one_click_buy, "field 'rtvOneClickBuy'", RTextView.class);
    viewRtvOneClickBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_buy, "field 'rtvBuy' and method 'onViewClicked'");
    target.rtvBuy = Utils.castView(view, R.id.rtv_buy, "field 'rtvBuy'", RTextView.class);
    viewRtvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rivGoodsPic = Utils.findRequiredViewAsType(source, R.id.riv_goods_pic, "field 'rivGoodsPic'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivQCode = Utils.findRequiredViewAsType(source, R.id.iv_q_code, "field 'ivQCode'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a later call reaches the check and fails with "Bindings
    // already cleared."
    ChainPurchaseProDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.container = null;
    target.rtvStore = null;
    target.rtvService = null;
    target.rtvOneClickBuy = null;
    target.rtvBuy = null;
    target.rivGoodsPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivQCode = null;
    target.ll = null;
    target.rivUserHead = null;
    target.tvUsername = null;

    // Removing the listeners stops the buttons from calling into the activity after it is unbound.
    viewRtvStore.setOnClickListener(null);
    viewRtvStore = null;
    viewRtvService.setOnClickListener(null);
    viewRtvService = null;
    viewRtvOneClickBuy.setOnClickListener(null);
    viewRtvOneClickBuy = null;
    viewRtvBuy.setOnClickListener(null);
    viewRtvBuy = null;
  }
}
