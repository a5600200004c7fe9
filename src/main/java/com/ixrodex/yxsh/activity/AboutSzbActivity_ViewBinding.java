/*
 * Binds AboutSzbActivity's annotated fields to views in the given root view and sends taps on the
 * user-agreement text to onViewClicked. The constructor looks up each view by id as a required
 * view of the expected type, so a layout missing one of these ids fails at bind time. unbind nulls
 * every bound field and removes the click listener, and may only run once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AboutSzbActivity_ViewBinding implements Unbinder {
    private AboutSzbActivity target;

    /**
     * Kept here so unbind can still reach the view and detach its listener after
     * target.tvUserAbout has been set to null.
     */
    private View tvUserAboutView;

    @UiThread
    public AboutSzbActivity_ViewBinding(final AboutSzbActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvUserAbout, "field 'tvUserAbout' and method 'onViewClicked'");
        target.tvUserAbout = Utils.castView(view, R.id.tvUserAbout, "field 'tvUserAbout'", TextView.class);
        tvUserAboutView = view;
        // The debouncing listener drops a tap that follows too closely on the previous one, so a
        // quick double tap starts only one agreement screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutSzbActivity target = this.target;
        // After the first call, target is null, so calling unbind a second time throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.lineToolbar = null;
        target.tvVersion = null;
        target.tvUserAbout = null;

        tvUserAboutView.setOnClickListener(null);
        tvUserAboutView = null;
    }
}
