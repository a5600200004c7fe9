/*
 * Binds BuySuccessActivity's views for Butter Knife. It fills the view fields from source and
 * sends debounced clicks on tvOk to the no-argument onViewClicked. unbind nulls the fields and
 * detaches that listener, and it throws if called a second time.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BuySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the binding was already released.
   */
  private BuySuccessActivity target;

  /**
   * Kept so that unbind can remove the click listener after target.tvOk has been cleared.
   */
  private View viewTvOk;

  @UiThread
  public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the field, remembered
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity method takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Looked up last; each lookup searches source on its own, so the order of these lines does not
    // matter.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySuccessActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on an already
    // nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvMoney = null;
    target.tvOrderCode = null;
    target.tvHint = null;
    target.tvOk = null;
    target.tvShopName = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
