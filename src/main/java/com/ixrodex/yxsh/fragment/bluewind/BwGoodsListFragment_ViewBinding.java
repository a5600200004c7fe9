/*
 * Looks up BwGoodsListFragment's RecyclerView and SmartRefreshLayout in the given view, stores
 * them in its fields, and nulls them again on unbind. A missing or mistyped view id makes the
 * constructor throw. unbind clears its own fragment reference before the fields, so calling it
 * again throws IllegalStateException.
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

public class BwGoodsListFragment_ViewBinding implements Unbinder {
  private BwGoodsListFragment fragment;

  @UiThread
  public BwGoodsListFragment_ViewBinding(BwGoodsListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BwGoodsListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecyclerView = null;
    fragment.mSmartRefreshLayout = null;
  }
}
