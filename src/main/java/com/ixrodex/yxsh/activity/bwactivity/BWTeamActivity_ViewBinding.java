/*
 * Connects a BWTeamActivity to its inflated layout. The constructor finds each required view under
 * source by id, stores it in the activity's field, and routes taps on the back button and the
 * team-person row to the activity's onViewClicked. unbind nulls those fields again and detaches
 * both click listeners. The constructor must run on the UI thread before the activity reads its
 * bound fields, and unbind may run only once per binding.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class BWTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private BWTeamActivity target;

    /**
     * These two hold the clickable views so that unbind can still detach their listeners after the
     * activity's matching fields have been nulled.
     */
    private View btnBackView;
    private View relTeamPersonView;

    @UiThread
    public BWTeamActivity_ViewBinding(final BWTeamActivity target, View source) {
        this.target = target;

        View view;
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        // The lookup throws if the id is missing, and its description names both the field and the
        // handler that depend on the view. The view is fetched untyped first because it is needed
        // both as the Button field and as the listener host.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
        // yields one onViewClicked call. The clicked view is passed on, so the activity can tell
        // the back button from the team row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tvSaleNumber, "field 'tvSaleNumber'", TextView.class);
        // This follows the same pattern as the back button: both clickable views share the single
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.relTeamPerson, "field 'relTeamPerson' and method 'onViewClicked'");
        target.relTeamPerson = Utils.castView(view, R.id.relTeamPerson, "field 'relTeamPerson'", RelativeLayout.class);
        relTeamPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BWTeamActivity target = this.target;
        // A second unbind fails here instead of dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBar = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.rivHead = null;
        target.tvName = null;
        target.tvphone = null;
        target.tvType = null;
        target.tvNumber = null;
        target.tvBalance = null;
        target.tvPrice = null;
        target.tvSaleNumber = null;
        target.relTeamPerson = null;

        // Detaching the listeners drops their captured reference to the activity, which is why the
        // views were kept in fields.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        relTeamPersonView.setOnClickListener(null);
        relTeamPersonView = null;
    }
}
