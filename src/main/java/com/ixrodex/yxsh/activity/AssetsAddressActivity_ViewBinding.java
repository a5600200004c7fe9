/*
 * Connects AssetsAddressActivity's fields to views found by id, and wires the five clickable views
 * to its OnClick method. This object keeps its own references to those five views so that unbind
 * can detach their listeners; the other views are only assigned to fields. unbind clears the
 * fields and listeners once and throws if called again.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AssetsAddressActivity_ViewBinding implements Unbinder {
    private AssetsAddressActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View viewAnquanma;
    private View viewCopyAddress;
    private View viewCopyPassword;
    private View viewCopyWalletAddress;
    private View viewIvPassword;

    /**
     * Must be called on the main thread, because it reads views and attaches listeners.
     */
    @UiThread
    public AssetsAddressActivity_ViewBinding(final AssetsAddressActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // lineToolbar is declared as a plain View, so it is looked up without any type cast.
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.assetsAddress = Utils.findRequiredViewAsType(source, R.id.assets_address, "field 'assetsAddress'", TextView.class);
        // findRequiredView throws if the id is absent, and castView then throws if the view is not
        // the declared type. The message names both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.anquanma, "field 'anquanma' and method 'OnClick'");
        target.anquanma = Utils.castView(view, R.id.anquanma, "field 'anquanma'", EditText.class);
        viewAnquanma = view;
        // Each listener drops rapid repeat taps, then passes the tapped view to OnClick, which
        // tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.walletAddress = Utils.findRequiredViewAsType(source, R.id.wallet_address, "field 'walletAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copyAddress, "field 'copyAddress' and method 'OnClick'");
        target.copyAddress = Utils.castView(view, R.id.copyAddress, "field 'copyAddress'", TextView.class);
        viewCopyAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyPassword, "field 'copyPassword' and method 'OnClick'");
        target.copyPassword = Utils.castView(view, R.id.copyPassword, "field 'copyPassword'", TextView.class);
        viewCopyPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyWalletAddress, "field 'copyWalletAddress' and method 'OnClick'");
        target.copyWalletAddress = Utils.castView(view, R.id.copyWalletAddress, "field 'copyWalletAddress'", TextView.class);
        viewCopyWalletAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPassword, "field 'ivPassword' and method 'OnClick'");
        target.ivPassword = Utils.castView(view, R.id.ivPassword, "field 'ivPassword'", ImageView.class);
        viewIvPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetsAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.lineToolbar = null;
        target.assetsAddress = null;
        target.anquanma = null;
        target.walletAddress = null;
        target.copyAddress = null;
        target.copyPassword = null;
        target.copyWalletAddress = null;
        target.ivPassword = null;

        // Removing the listeners stops later taps from reaching an activity whose fields have just
        // been nulled.
        viewAnquanma.setOnClickListener(null);
        viewAnquanma = null;
        viewCopyAddress.setOnClickListener(null);
        viewCopyAddress = null;
        viewCopyPassword.setOnClickListener(null);
        viewCopyPassword = null;
        viewCopyWalletAddress.setOnClickListener(null);
        viewCopyWalletAddress = null;
        viewIvPassword.setOnClickListener(null);
        viewIvPassword = null;
    }
}
