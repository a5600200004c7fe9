/*
 * Binds the nine views of ConusmerVoucherRecordActivity's layout to its fields by resource id, and
 * clears them again on unbind. No click listeners are attached, so unbind only has to null fields.
 * The constructor must run on the UI thread, and unbind may be called once; a second call throws
 * because the target reference is already null.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConusmerVoucherRecordActivity_ViewBinding implements Unbinder {
  private ConusmerVoucherRecordActivity target;

  @UiThread
  public ConusmerVoucherRecordActivity_ViewBinding(ConusmerVoucherRecordActivity target,
      View source) {
    // A lookup that finds no view for an id throws with the field name in its message, which stops
    // the bind.
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // lineToolbar is bound as a plain View, so no class check is applied to it.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and cleared first so the null check catches a repeated call.
    ConusmerVoucherRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
