/*
 * Binds AssetsActivity's eight view fields to views found by id inside a source view, and clears
 * them again on unbind. The fields can be used only after the constructor has run. unbind may run
 * only once, because a second call finds target already null and throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AssetsActivity_ViewBinding implements Unbinder {
    private AssetsActivity target;

    /**
     * Must be called on the main thread, since it reads the view tree.
     */
    @UiThread
    public AssetsActivity_ViewBinding(AssetsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type, so a field is never silently left null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.currencyName = Utils.findRequiredViewAsType(source, R.id.currency_name, "field 'currencyName'", TextView.class);
        target.currencyAssets = Utils.findRequiredViewAsType(source, R.id.currency_assets, "field 'currencyAssets'", TextView.class);
        target.currencyAllAssets = Utils.findRequiredViewAsType(source, R.id.currency_allassets, "field 'currencyAllAssets'", TextView.class);
        target.currencyNum = Utils.findRequiredViewAsType(source, R.id.currency_num, "field 'currencyNum'", TextView.class);
        target.currencyBalance = Utils.findRequiredViewAsType(source, R.id.currency_balance, "field 'currencyBalance'", TextView.class);
        target.create_assetsaddress = Utils.findRequiredViewAsType(source, R.id.create_assetsaddress, "field 'create_assetsaddress'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what lets a repeated unbind be detected.
        this.target = null;

        target.tv_title = null;
        target.currencyName = null;
        target.currencyAssets = null;
        target.currencyAllAssets = null;
        target.currencyNum = null;
        target.currencyBalance = null;
        target.create_assetsaddress = null;
        target.linear = null;
    }
}
