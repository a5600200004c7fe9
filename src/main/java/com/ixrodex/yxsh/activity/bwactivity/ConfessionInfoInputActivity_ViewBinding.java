/*
 * Wires a ConfessionInfoInputActivity to its layout. The constructor looks up the back image,
 * three text inputs and the commit text view inside the given root view and stores them in the
 * activity's fields. It also routes clicks on the back and commit views to the activity's
 * onViewClicked, and keeps those two views so unbind can detach their listeners. unbind clears
 * every field it set and may run only once, since a second call finds the target already null and
 * throws.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ConfessionInfoInputActivity_ViewBinding implements Unbinder {
    private ConfessionInfoInputActivity targetActivity;
    private View backView;
    private View commitView;

    @UiThread
    public ConfessionInfoInputActivity_ViewBinding(ConfessionInfoInputActivity target, View source) {
        // Kept so unbind can reach the same activity; unbind sets it to null, which marks this
        // binding as spent.
        this.targetActivity = target;

        View view;
        // findRequiredView raises an error that includes this description if the id is missing
        // from the layout, so a layout without iv_back cannot be bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_from_name = Utils.findRequiredViewAsType(source, R.id.et_from_name, "field 'et_from_name'", EditText.class);
        target.et_to_name = Utils.findRequiredViewAsType(source, R.id.et_to_name, "field 'et_to_name'", EditText.class);
        target.et_to_phone = Utils.findRequiredViewAsType(source, R.id.et_to_phone, "field 'et_to_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        this.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfessionInfoInputActivity target = this.targetActivity;
        // A second unbind lands here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.targetActivity = null;

        target.iv_back = null;
        target.et_from_name = null;
        target.et_to_name = null;
        target.et_to_phone = null;
        target.tv_commit = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so these
        // views no longer point at it after unbind.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
    }
}
