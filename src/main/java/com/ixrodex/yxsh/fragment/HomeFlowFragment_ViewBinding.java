/*
 * Binds HomeFlowFragment's refresh layout, grid RecyclerView and empty-state view from the source
 * view by id. unbind clears those three fields and the stored fragment. A second call to unbind
 * throws IllegalStateException.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFlowFragment_ViewBinding implements Unbinder {
  private HomeFlowFragment target;

  @UiThread
  public HomeFlowFragment_ViewBinding(HomeFlowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvHomeFlow = Utils.findRequiredViewAsType(source, R.id.rvHomeFlow, "field 'rvHomeFlow'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes any later unbind throw, while the local still reaches the
    // fragment to clear its fields.
    HomeFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvHomeFlow = null;
    target.empty = null;
  }
}
