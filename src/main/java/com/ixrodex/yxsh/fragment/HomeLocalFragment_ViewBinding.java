/*
 * Binds the refresh layout and the RecyclerView of HomeLocalFragment by id when its view is
 * inflated, and nulls both fields again in unbind. A missing id or a wrong view type makes the
 * constructor throw. A second unbind call throws, because the first call clears the stored
 * fragment.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeLocalFragment_ViewBinding implements Unbinder {
  private HomeLocalFragment fragment;

  @UiThread
  public HomeLocalFragment_ViewBinding(HomeLocalFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored fragment is copied to a local and then cleared first, so a repeated call hits the
    // null check.
    HomeLocalFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mSmartRefreshLayout = null;
    fragment.mRecyclerView = null;
  }
}
