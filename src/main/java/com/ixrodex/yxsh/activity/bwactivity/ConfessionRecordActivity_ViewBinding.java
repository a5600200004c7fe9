/*
 * Binds ConfessionRecordActivity's status bar spacer, title, back button, list and refresh layout
 * from the given root view into the activity's fields, and clears them again in unbind. No click
 * handlers are attached here; the activity sets its own back button listener in initView. unbind
 * may be called only once, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfessionRecordActivity_ViewBinding implements Unbinder {
    private ConfessionRecordActivity targetActivity;

    @UiThread
    public ConfessionRecordActivity_ViewBinding(ConfessionRecordActivity target, View source) {
        this.targetActivity = target;

        // Each lookup fails with the quoted field name if the view is missing or is not of the
        // given class.
        target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
        target.tvTitle =  Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ConfessionRecordActivity target = this.targetActivity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any repeated unbind throw at the check above.
        this.targetActivity = null;


        target.llBar = null;
        target.tvTitle = null;
        target.btn_back = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;


    }
}
