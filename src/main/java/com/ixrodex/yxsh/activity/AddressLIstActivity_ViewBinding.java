/*
 * Binds AddressLIstActivity's submit button, title, empty-state container, image and message views
 * from the given root view, and sends submit taps through a debouncing listener to onViewClicked.
 * Each view is looked up as required and of its expected type, so a layout missing one of these
 * ids fails at bind time. unbind may only run once; it nulls the bound fields and detaches the
 * submit listener.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AddressLIstActivity_ViewBinding implements Unbinder {
    private AddressLIstActivity target;

    /**
     * Kept separately because target.submit is set to null before the listener is removed.
     */
    private View submitView;

    @UiThread
    public AddressLIstActivity_ViewBinding(final AddressLIstActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressLIstActivity target = this.target;
        // After the first unbind, target is null, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submit = null;
        target.tvTitle = null;
        target.llEmpty = null;
        target.ivEmpty = null;
        target.tvMessage = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
