/*
 * Looks up the five views of the pay bill list screen in the given root and stores them in the
 * activity's fields, throwing an exception that names the field if an id is missing or has the
 * wrong type; unbind clears them again.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayOrderListActivity_ViewBinding implements Unbinder {
    private PayOrderListActivity target;

    @UiThread
    public PayOrderListActivity_ViewBinding(PayOrderListActivity target, View source) {
        this.target = target;

        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    /**
     * No click listeners are attached here, so unbind only clears the target and the five fields;
     * a second call finds the target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBar = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.llEmpty = null;
    }
}
