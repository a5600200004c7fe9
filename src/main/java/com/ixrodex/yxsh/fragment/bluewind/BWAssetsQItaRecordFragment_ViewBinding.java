/*
 * Connects the list and refresh layout fields of BWAssetsQItaRecordFragment to their views by id
 * on the UI thread. A missing or wrong-typed view makes the lookup fail. unbind clears the fields
 * once.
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

public class BWAssetsQItaRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null here marks the binding as already cleared.
   */
  private BWAssetsQItaRecordFragment target;

  @UiThread
  public BWAssetsQItaRecordFragment_ViewBinding(BWAssetsQItaRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWAssetsQItaRecordFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
