/*
 * Binds BWTeamTypeActivity to its layout. The constructor looks up the toolbar views and the three
 * category rows by id, stores them in the activity's fields, and routes taps on each row to the
 * activity's onViewClicked. The row views are also kept here, so unbind can detach their listeners
 * after nulling the activity's fields. The binding must be constructed on the UI thread, and
 * unbind may be called only once; a second call throws.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWTeamTypeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value signals that the bindings were already released.
     */
    private BWTeamTypeActivity target;

    /**
     * These hold the three clickable rows apart from the activity's fields, which unbind nulls
     * before it removes the listeners.
     */
    private View llAssetsTypeView;
    private View llCofounderView;
    private View llStrategicPartnerView;

    @UiThread
    public BWTeamTypeActivity_ViewBinding(final BWTeamTypeActivity target, View source) {
        this.target = target;

        View view;
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        // Fetched untyped first because the same view serves as both the LinearLayout field and
        // the click target. The lookup throws if the id is missing from source.
        view = Utils.findRequiredView(source, R.id.llAssetsType, "field 'llAssetsType' and method 'onViewClicked'");
        target.llAssetsType = Utils.castView(view, R.id.llAssetsType, "field 'llAssetsType'", LinearLayout.class);
        llAssetsTypeView = view;
        // The debouncing listener suppresses rapid repeat taps, so one tap starts one screen. It
        // forwards the tapped view so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The second row uses the same pattern; all three listeners call the same handler.
        view = Utils.findRequiredView(source, R.id.llCofounder, "field 'llCofounder' and method 'onViewClicked'");
        target.llCofounder = Utils.castView(view, R.id.llCofounder, "field 'llCofounder'", LinearLayout.class);
        llCofounderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llStrategicPartner, "field 'llStrategicPartner' and method 'onViewClicked'");
        target.llStrategicPartner = Utils.castView(view, R.id.llStrategicPartner, "field 'llStrategicPartner'", LinearLayout.class);
        llStrategicPartnerView = view;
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
        BWTeamTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind fail at the check above.
        this.target = null;

        target.llBar = null;
        target.ivBack = null;
        target.ivWhiteBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTitle = null;
        target.lineToolbar = null;
        target.llAssetsType = null;
        target.llCofounder = null;
        target.llStrategicPartner = null;

        // Removing the listeners releases the hold they keep on the activity through the captured
        // target.
        llAssetsTypeView.setOnClickListener(null);
        llAssetsTypeView = null;
        llCofounderView.setOnClickListener(null);
        llCofounderView = null;
        llStrategicPartnerView.setOnClickListener(null);
        llStrategicPartnerView = null;
    }
}
