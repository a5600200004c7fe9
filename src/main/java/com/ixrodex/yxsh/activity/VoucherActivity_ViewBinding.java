/*
 * Fills VoucherActivity's toolbar, tab strip and pager fields from the source view and clears them
 * on unbind(). A missing or wrong-typed view makes the constructor throw.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Binds three views.
 */
public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlHomePager = Utils.findRequiredViewAsType(source, R.id.tlHomePager, "field 'tlHomePager'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    // A second unbind() throws, because the line below has already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's three view fields read null.
    target.toolbar = null;
    target.tlHomePager = null;
    target.mViewpager = null;
  }
}
