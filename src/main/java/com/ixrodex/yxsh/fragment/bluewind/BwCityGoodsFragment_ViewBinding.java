/*
 * Binds BwCityGoodsFragment's TabLayout and ViewPager from its inflated view and clears them
 * again. The constructor's lookups throw if a view id is missing or has the wrong type. unbind
 * drops its own fragment reference first, so a second call fails with IllegalStateException
 * instead of running twice.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BwCityGoodsFragment_ViewBinding implements Unbinder {
  private BwCityGoodsFragment fragment;

  @UiThread
  public BwCityGoodsFragment_ViewBinding(BwCityGoodsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tlHomePager = Utils.findRequiredViewAsType(source, R.id.tlHomePager, "field 'tlHomePager'", TabLayout.class);
    fragment.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BwCityGoodsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tlHomePager = null;
    fragment.mViewpager = null;
  }
}
