/*
 * Assigns TitleBarView's four @BindView fields by id when ButterKnife binds the view, and sets
 * them back to null in unbind.
 */
package com.ixrodex.cloudcity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class TitleBarView_ViewBinding implements Unbinder {
    private TitleBarView target;

    @UiThread
    public TitleBarView_ViewBinding(TitleBarView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // inflated layout or the view has a different type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageButton.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleBarView target = this.target;
        // A second unbind is rejected, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvRight = null;
    }
}
