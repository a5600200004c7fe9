/*
 * Binds BWUpdatePersonDataActivity to its layout. The constructor finds the toolbar views, both
 * edit fields, their labels and the signature container by id, stores them in the activity's
 * fields, and unbind nulls them. No listeners are set here; the activity attaches its own save
 * click and text watcher, so these fields must be filled before it does. The binding must be
 * constructed on the UI thread, and unbind may be called only once.
 */
package com.ixrodex.yxsh.activity.bwactivity;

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

public class BWUpdatePersonDataActivity_ViewBinding implements Unbinder {
    /**
     * Released by unbind; null marks the binding as already cleared.
     */
    private BWUpdatePersonDataActivity target;

    @UiThread
    public BWUpdatePersonDataActivity_ViewBinding(BWUpdatePersonDataActivity target, View source) {
        this.target = target;

        // Every lookup is required: an id absent from source, or a view of another class, throws
        // with the quoted field name in the message.
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        // lineToolbar is bound as a plain View, so it is found without a type check.
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.etIntry = Utils.findRequiredViewAsType(source, R.id.etIntry, "field 'etIntry'", EditText.class);
        target.tvIntryText = Utils.findRequiredViewAsType(source, R.id.tvIntryText, "field 'tvIntryText'", TextView.class);
        target.llEtIntry = Utils.findRequiredViewAsType(source, R.id.llEtIntry, "field 'llEtIntry'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BWUpdatePersonDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above rather than
        // nulling the fields twice.
        this.target = null;

        target.llBar = null;
        target.ivBack = null;
        target.ivWhiteBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTitle = null;
        target.lineToolbar = null;
        target.etUserName = null;
        target.tvText = null;
        target.etIntry = null;
        target.tvIntryText = null;
        target.llEtIntry = null;
    }
}
