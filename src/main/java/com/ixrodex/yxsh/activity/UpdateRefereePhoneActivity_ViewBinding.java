/*
 * Looks up the eight views of UpdateRefereePhoneActivity in the source view and assigns them to
 * its fields. No click listeners are set here, because the activity attaches its own to tvRight in
 * initView. unbind sets every field back to null and throws if it is called twice.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class UpdateRefereePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Only reference held. It is cleared on unbind and marks whether the bindings are still live.
     */
    private UpdateRefereePhoneActivity target;

    @UiThread
    public UpdateRefereePhoneActivity_ViewBinding(UpdateRefereePhoneActivity target, View source) {
        this.target = target;

        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        // lineToolbar is taken as a plain View, so no type cast is needed.
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.tvTphone = Utils.findRequiredViewAsType(source, R.id.tv_tphone, "field 'tvTphone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateRefereePhoneActivity target = this.target;
        // The null check makes a second unbind fail with an IllegalStateException instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBar = null;
        target.ivBack = null;
        target.ivWhiteBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTitle = null;
        target.lineToolbar = null;
        target.tvTphone = null;
    }
}
