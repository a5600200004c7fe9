/*
 * Wires the goods detail layout to the fields of GoodsDetailActivity. The constructor looks up
 * each view by id in source and stores it on target, and unbind later clears those fields. The
 * store, service, add to cart and buy buttons all forward their clicks to target.onViewClicked,
 * which has to tell them apart by view id. The binding keeps its own references to those four
 * views so that unbind can still detach their listeners after the target's fields are nulled.
 * Build it on the UI thread once the layout exists, and call unbind only once.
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

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Kept apart from target.rtvStore so that unbind can still remove the listener after it clears
   * the target's fields.
   */
  private View viewRtvStore;

  private View viewRtvService;

  private View viewRtvAddShoppingCart;

  private View viewRtvBuy;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class. The string names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The view is fetched untyped first, so one lookup serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_store, "field 'rtvStore' and method 'onViewClicked'");
    target.rtvStore = Utils.castView(view, R.id.rtv_store, "field 'rtvStore'", RTextView.class);
    viewRtvStore = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_service, "field 'rtvService' and method 'onViewClicked'");
    target.rtvService = Utils.castView(view, R.id.rtv_service, "field 'rtvService'", RTextView.class);
    viewRtvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_add_shopping_cart, "field 'rtvAddShoppingCart' and method 'onViewClicked'");
    target.rtvAddShoppingCart = Utils.castView(view, R.id.rtv_add_shopping_cart, "field 'rtvAddShoppingCart'", RTextView.class);
    viewRtvAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_buy, "field 'rtvBuy' and method 'onViewClicked'");
    target.rtvBuy = Utils.castView(view, R.id.rtv_buy, "field 'rtvBuy'", RTextView.class);
    viewRtvBuy = view;
    // Buy uses the same debouncing, so one quick double tap does not send two buy clicks to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the check above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.container = null;
    target.rtvStore = null;
    target.rtvService = null;
    target.rtvAddShoppingCart = null;
    target.rtvBuy = null;
    target.rivGoodsPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivQCode = null;
    target.ll = null;
    target.rivUserHead = null;
    target.tvUsername = null;

    // Listeners are removed through the binding's own view references, because the target's fields
    // were nulled just above.
    viewRtvStore.setOnClickListener(null);
    viewRtvStore = null;
    viewRtvService.setOnClickListener(null);
    viewRtvService = null;
    viewRtvAddShoppingCart.setOnClickListener(null);
    viewRtvAddShoppingCart = null;
    viewRtvBuy.setOnClickListener(null);
    viewRtvBuy = null;
  }
}
