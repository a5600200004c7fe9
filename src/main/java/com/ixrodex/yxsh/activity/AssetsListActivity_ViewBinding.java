/*
 * Connects AssetsListActivity's title, empty-state text, refresh layout and RecyclerView fields to
 * the views of its inflated layout. Each view is looked up with Utils.findRequiredViewAsType,
 * which fails on a missing view or a wrong type. unbind drops the activity reference and sets each
 * of these fields back to null.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.ixrodex.cloudcity.R;

public class AssetsListActivity_ViewBinding implements Unbinder {
  private AssetsListActivity targetActivity;

  @UiThread
  public AssetsListActivity_ViewBinding(AssetsListActivity target, View source) {
    this.targetActivity = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvAssetsList = Utils.findRequiredViewAsType(source, R.id.rvAssetsList, "field 'rvAssetsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsListActivity target = this.targetActivity;
    // targetActivity is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.tv_title = null;
    target.tv_null = null;
    target.mSmartRefreshLayout = null;
    target.rvAssetsList = null;
  }
}
