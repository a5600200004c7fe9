/*
 * Connects SystemMesageFragment's three annotated view fields to views in its inflated layout. The
 * constructor fails if any id is missing or has the wrong type; unbind sets the fields back to
 * null and throws if called a second time.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMesageFragment_ViewBinding implements Unbinder {
  private SystemMesageFragment target;

  @UiThread
  public SystemMesageFragment_ViewBinding(SystemMesageFragment target, View source) {
    this.target = target;

    target.llMessageEmpty = Utils.findRequiredViewAsType(source, R.id.llMessageEmpty, "field 'llMessageEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMesageFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMessageEmpty = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
