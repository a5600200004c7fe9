/*
 * Binds PriCategoryFragment's three views from the inflated layout into its fields and nulls them
 * again in unbind. findRequiredViewAsType fails when an id is missing or has the wrong type.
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

public class PriCategoryFragment_ViewBinding implements Unbinder {
  private PriCategoryFragment target;

  @UiThread
  public PriCategoryFragment_ViewBinding(PriCategoryFragment target, View source) {
    this.target = target;

    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", RecyclerView.class);
    target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so a second unbind throws
    // IllegalStateException instead of running twice.
    this.target = null;

    target.lvMenu = null;
    target.lvCategory = null;
    target.mSmartRefreshLayout = null;
  }
}
