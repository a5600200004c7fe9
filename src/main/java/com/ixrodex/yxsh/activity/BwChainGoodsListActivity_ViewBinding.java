/*
 * Binds the activity's four view fields by looking each id up in the source view, and nulls them
 * again in unbind. A binding serves one target: a second unbind finds target already cleared and
 * throws IllegalStateException.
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

public class BwChainGoodsListActivity_ViewBinding implements Unbinder {
    private BwChainGoodsListActivity target;

    @UiThread
    public BwChainGoodsListActivity_ViewBinding(BwChainGoodsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout, naming the field in
        // its message, so a layout change surfaces here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BwChainGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind hits the check above instead of silently
        // nulling again.
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.tvTitle = null;
        target.llBar = null;
    }
}
