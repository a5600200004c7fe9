/*
 * Binds ConfessionSubmitActivity's views from the given root view into its fields. Clicks on the
 * back image and the submit text are forwarded to the activity's onViewClicked, which tells them
 * apart by view id. Those two views are held in backView and submitView so unbind can remove their
 * listeners. unbind clears every field the constructor set, including tv_current_length, and
 * throws if called a second time. The activity's iv_place is not touched here, since initView
 * finds it directly.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ConfessionSubmitActivity_ViewBinding implements Unbinder {
    private ConfessionSubmitActivity targetActivity;
    private View backView;
    private View submitView;

    @UiThread
    public ConfessionSubmitActivity_ViewBinding(ConfessionSubmitActivity target, View source) {
        this.targetActivity = target;

        View view;
        // The description names both the field and the click method and is included in the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = view;
        // Debouncing keeps a quick double tap on back from reaching onViewClicked, and so finish,
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_big_icon = Utils.findRequiredViewAsType(source, R.id.img_big_icon, "field 'img_big_icon'", ImageView.class);
        target.tv_form_name = Utils.findRequiredViewAsType(source, R.id.tv_form_name, "field 'tv_form_name'", TextView.class);
        target.tv_to_name = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tv_to_name'", TextView.class);
        target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_consume_asset = Utils.findRequiredViewAsType(source, R.id.tv_consume_asset, "field 'tv_consume_asset'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        this.submitView = view;
        // Same debouncing on submit, so a double tap opens one confirmation dialog instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_current_length = Utils.findRequiredViewAsType(source, R.id.tv_current_length, "field 'tv_current_length'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfessionSubmitActivity target = this.targetActivity;
        // Guards against a second unbind; the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.targetActivity = null;

        target.iv_back = null;
        target.img_big_icon = null;
        target.tv_form_name = null;
        target.tv_to_name = null;
        target.edit_content = null;
        target.recyclerview = null;
        target.tv_consume_asset = null;
        target.tv_submit = null;
        target.tv_current_length = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // released.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
