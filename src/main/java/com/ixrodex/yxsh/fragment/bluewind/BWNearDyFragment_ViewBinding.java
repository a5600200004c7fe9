/*
 * Sets the fragment's RecyclerView and SmartRefreshLayout fields from views found by id under
 * source, and nulls them again on unbind, which throws if called a second time.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BWNearDyFragment_ViewBinding implements Unbinder {
  private BWNearDyFragment target;

  @UiThread
  public BWNearDyFragment_ViewBinding(BWNearDyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, failing with the quoted description if
    // the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWNearDyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
