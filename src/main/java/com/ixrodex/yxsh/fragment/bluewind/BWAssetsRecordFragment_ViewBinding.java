/*
 * Connects the list and refresh layout fields of BWAssetsRecordFragment to their views by id on
 * the UI thread. A missing or wrong-typed view makes the lookup fail. unbind clears both fields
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

public class BWAssetsRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null here means the binding is already cleared.
   */
  private BWAssetsRecordFragment target;

  @UiThread
  public BWAssetsRecordFragment_ViewBinding(BWAssetsRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWAssetsRecordFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
