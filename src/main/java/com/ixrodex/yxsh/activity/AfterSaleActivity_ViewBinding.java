/*
 * Looks up each view of the after-sale screen by id in the given root and stores it in the
 * activity's fields. It fails at once when a required id is missing or the view has the wrong
 * type. Two of the views also get debounced click listeners that forward to the activity's
 * handlers. Their View references are kept here so that unbind() can still reach them after it has
 * nulled the activity's fields. unbind() may run only once; a second call throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Binds the after-sale form and wires the picture and submit clicks; unbind() undoes both.
 */
public class AfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run, and that null is how a second unbind is detected.
   */
  private AfterSaleActivity target;

  /**
   * Kept apart from target.submit because unbind() nulls the activity's fields before it clears
   * the listeners.
   */
  private View submitView;

  private View ivPicView;

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Stored without a cast, so only the id has to resolve and no type is checked.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.opinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'opinion'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", TextView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The description names both the field and the method, so an error about a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener ignores a click that arrives before the previous one has reset, so a
    // fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onIvPicClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPicClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    // Guards against a second unbind; the field is cleared on the next line so that this check
    // catches that second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's old views be collected after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tv1 = null;
    target.goodsImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.opinion = null;
    target.ivAdd = null;
    target.tvInput = null;
    target.tvHint = null;
    target.submit = null;
    target.ivRemove = null;
    target.ivPic = null;

    // Listeners are removed last, through the saved views, because the activity's fields are
    // already null.
    submitView.setOnClickListener(null);
    submitView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
