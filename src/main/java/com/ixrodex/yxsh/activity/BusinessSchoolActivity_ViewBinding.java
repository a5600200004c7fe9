/*
 * Assigns the ten view fields of BusinessSchoolActivity from the inflated layout and clears them
 * again in unbind. No click listeners are bound here; the back button's listener is set in the
 * activity's initView.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessSchoolActivity_ViewBinding implements Unbinder {
  private BusinessSchoolActivity target;

  @UiThread
  public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the quoted field name appears
    // in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lineToolbar is a plain View, so it is stored without a type cast.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvBoldTitle = Utils.findRequiredViewAsType(source, R.id.tvBoldTitle, "field 'tvBoldTitle'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view hierarchy.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvBoldTitle = null;
    target.tvListTitle = null;
    target.llContent = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
