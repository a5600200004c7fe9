/*
 * Attaches the title, refresh layout and goods list views to the fields of a
 * CurrentChainPurchaseActivity, and releases them when unbind is called.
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

public class CurrentChainPurchaseActivity_ViewBinding implements Unbinder {
  private CurrentChainPurchaseActivity target;

  @UiThread
  public CurrentChainPurchaseActivity_ViewBinding(CurrentChainPurchaseActivity target,
      View source) {
    // Each view is found by id in source and cast to its field's type; findRequiredViewAsType
    // throws, naming the field, when one is missing or has another type.
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvChainPurchaseList = Utils.findRequiredViewAsType(source, R.id.rvChainPurchaseList, "field 'rvChainPurchaseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentChainPurchaseActivity target = this.target;
    // Because target is set to null first, a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mSmartRefreshLayout = null;
    target.rvChainPurchaseList = null;
  }
}
