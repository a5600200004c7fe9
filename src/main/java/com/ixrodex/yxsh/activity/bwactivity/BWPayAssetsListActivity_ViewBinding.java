/*
 * Binds BWPayAssetsListActivity's ivBack and tvTitle fields to views found under source and routes
 * back-button clicks to onViewClicked; unbind clears those fields and the listener, and may run
 * only once.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWPayAssetsListActivity_ViewBinding implements Unbinder {
  private BWPayAssetsListActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ivBackView;

  @UiThread
  public BWPayAssetsListActivity_ViewBinding(final BWPayAssetsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time with the quoted description if the layout has no
    // iv_back, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWPayAssetsListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
