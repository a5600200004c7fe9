/*
 * Looks up the pay-order screen's views in a given root view, stores them in the activity's
 * fields, and attaches a debounced click listener to nine of them that forwards each click to the
 * activity's onViewClicked. The constructor does all lookups at once, so a missing id or a wrong
 * view type fails right there with an exception naming the field. The binding keeps its own
 * references to the nine clickable views so that unbind, which may be called only once, can detach
 * their listeners after the activity's fields have been cleared.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Pairs one activity with one root view; after unbind this instance cannot be used again, so each
 * new binding needs a new instance.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, which treats null here as a sign that it
     * has already run.
     */
    private PayOrderActivity target;

    /**
     * Handles on the clickable views, kept apart from the activity's fields so unbind can still
     * reach them to remove listeners after those fields are nulled.
     */
    private View viewIvBack;
    private View viewIvRuleCheck;
    private View viewSubmit;
    private View viewWechatPaytype;
    private View viewBalancePaytype;
    private View viewSelectAddress;
    private View viewBeizhu;
    private View viewTvRule;
    private View viewZfbPaytype;

    /**
     * Must be given the view that contains every id below; each required lookup throws
     * IllegalStateException if its id is absent, and each cast throws if the view is another type,
     * so a layout change shows up as a crash at bind time rather than a later null.
     */
    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is found once, cast for
        // the field, stored for unbind, then given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops any further click, on this or any other debounced view,
        // until the main thread runs its posted re-enable, so a fast double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured here, so the listener holds
                // the activity until unbind removes it.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Bound as a plain View, so no cast and no type check happen for it.
        target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
        target.addAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
        // Every clickable view passes itself to the same onViewClicked, so one handler receives
        // the back button, address row, pay rows, beizhu, rule views and submit alike.
        view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
        target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", RelativeLayout.class);
        viewSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each payment option pairs a select icon, bound only as a field, with a row that takes
        // the clicks; the same pattern repeats for zfb and balance below.
        target.wechatSelect = Utils.findRequiredViewAsType(source, R.id.wechat_select, "field 'wechatSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wechat_paytype, "field 'wechatPaytype' and method 'onViewClicked'");
        target.wechatPaytype = Utils.castView(view, R.id.wechat_paytype, "field 'wechatPaytype'", RelativeLayout.class);
        viewWechatPaytype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zfbSelect = Utils.findRequiredViewAsType(source, R.id.zfb_select, "field 'zfbSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zfb_paytype, "field 'zfbPaytype' and method 'onViewClicked'");
        target.zfbPaytype = Utils.castView(view, R.id.zfb_paytype, "field 'zfbPaytype'", RelativeLayout.class);
        viewZfbPaytype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.balanceSelect = Utils.findRequiredViewAsType(source, R.id.balance_select, "field 'balanceSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.balance_paytype, "field 'balancePaytype' and method 'onViewClicked'");
        target.balancePaytype = Utils.castView(view, R.id.balance_paytype, "field 'balancePaytype'", RelativeLayout.class);
        viewBalancePaytype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refereePhone = Utils.findRequiredViewAsType(source, R.id.referee_phone, "field 'refereePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.beizhu, "field 'beizhu' and method 'onViewClicked'");
        target.beizhu = Utils.castView(view, R.id.beizhu, "field 'beizhu'", TextView.class);
        viewBeizhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rule_check, "field 'ivRuleCheck' and method 'onViewClicked'");
        target.ivRuleCheck = Utils.castView(view, R.id.iv_rule_check, "field 'ivRuleCheck'", ImageView.class);
        viewIvRuleCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        viewTvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
        // Lookups run in order, so if an earlier one throws, the fields before it are set, the
        // ones after it are not, and only views already reached have listeners.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The target is nulled before anything else, so a second call finds null and throws
     * IllegalStateException instead of touching the views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 25 fields set in the constructor are cleared, so the activity stops holding these
        // views once the binding ends.
        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.lineToolbar = null;
        target.addAddressTv = null;
        target.address = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDefault = null;
        target.tvAddress = null;
        target.imgAddress = null;
        target.selectAddress = null;
        target.wechatSelect = null;
        target.wechatPaytype = null;
        target.zfbSelect = null;
        target.zfbPaytype = null;
        target.balanceSelect = null;
        target.balancePaytype = null;
        target.recyclerview = null;
        target.refereePhone = null;
        target.beizhu = null;
        target.ivRuleCheck = null;
        target.tvRule = null;
        target.allPrice = null;
        target.submit = null;

        // Listeners are removed through the binding's own handles, since the activity fields are
        // already null; removing them also drops each listener's captured reference to the
        // activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewSelectAddress.setOnClickListener(null);
        viewSelectAddress = null;
        viewWechatPaytype.setOnClickListener(null);
        viewWechatPaytype = null;
        viewZfbPaytype.setOnClickListener(null);
        viewZfbPaytype = null;
        viewBalancePaytype.setOnClickListener(null);
        viewBalancePaytype = null;
        viewBeizhu.setOnClickListener(null);
        viewBeizhu = null;
        viewIvRuleCheck.setOnClickListener(null);
        viewIvRuleCheck = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
