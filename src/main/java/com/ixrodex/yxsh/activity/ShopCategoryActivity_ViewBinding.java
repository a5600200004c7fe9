/*
 * Finds the seven views that ShopCategoryActivity uses by resource id in the source view and
 * stores them on its fields; unbind nulls them all exactly once. Each lookup throws if the id is
 * missing or the view has the wrong type. No listeners are attached here, because the activity
 * sets up its own.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks this binding as released.
     */
    private ShopCategoryActivity target;

    @UiThread
    public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // lineToolbar is a plain View, so the lookup has no type check.
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.tlHomePager = Utils.findRequiredViewAsType(source, R.id.tlHomePager, "field 'tlHomePager'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCategoryActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view hierarchy.
        target.ivBack = null;
        target.tvHomeSearch = null;
        target.llSearch = null;
        target.tvCity = null;
        target.lineToolbar = null;
        target.tlHomePager = null;
        target.mViewpager = null;
    }
}
