/*
 * Routes taps on the share icon to onIvShareClicked through a debouncing listener, and removes
 * that listener again when unbind runs.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class RecommendDetailActivity_ViewBinding implements Unbinder {
    private RecommendDetailActivity target;

    private View shareView;

    @UiThread
    public RecommendDetailActivity_ViewBinding(final RecommendDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onIvShareClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvShareClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
