/*
 * Binds RealNameActivity's seven view fields and routes taps on the submit button to
 * onViewClicked. The constructor finds each view in source and stores it on the activity. It
 * attaches a debouncing click listener to the submit view. unbind nulls the fields, removes that
 * listener and may run only once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View submitView;

    @UiThread
    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // This one lookup serves both the submit field and the click method, so the error text
        // names both.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled. This keeps a quick double tap from sending two verification requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.lineToolbar = null;
        target.editName = null;
        target.editCode = null;
        target.submit = null;

        // Removing the listener keeps the button from calling back into the activity after
        // unbinding.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
