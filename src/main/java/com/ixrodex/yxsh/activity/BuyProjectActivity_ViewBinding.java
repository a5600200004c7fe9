/*
 * Binds BuyProjectActivity's views for Butter Knife. The constructor looks up each annotated view
 * in source and stores it in the activity's field. The four clickable rows and the buy button also
 * get a debounced listener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners; it may run once, and after it the binding holds no activity.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BuyProjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already unbound.
   */
  private BuyProjectActivity target;

  /**
   * The clickable views are also kept here, so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewWechatPaytype;

  private View viewTvBuy;

  private View viewZfbPaytype;

  private View viewBalancePaytype;

  private View viewRelCoupon;

  @UiThread
  public BuyProjectActivity_ViewBinding(final BuyProjectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the activity field,
    // remembered for unbind and given its listener.
    View view;
    // A lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    target.wechatSelect = Utils.findRequiredViewAsType(source, R.id.wechat_select, "field 'wechatSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_paytype, "field 'wechatPaytype' and method 'onViewClicked'");
    target.wechatPaytype = Utils.castView(view, R.id.wechat_paytype, "field 'wechatPaytype'", RelativeLayout.class);
    viewWechatPaytype = view;
    // The debouncing listener ignores rapid repeat clicks until the main thread re-enables it, so
    // a quick double tap does not call onViewClicked twice.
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
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_coupon, "field 'relCoupon' and method 'onViewClicked'");
    target.relCoupon = Utils.castView(view, R.id.rel_coupon, "field 'relCoupon'", RelativeLayout.class);
    viewRelCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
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
    BuyProjectActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvProjectName = null;
    target.tvProjectMoney = null;
    target.wechatSelect = null;
    target.wechatPaytype = null;
    target.zfbSelect = null;
    target.zfbPaytype = null;
    target.balanceSelect = null;
    target.balancePaytype = null;
    target.tvCoupon = null;
    target.relCoupon = null;
    target.tvTotalMoney = null;
    target.tvBuy = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above.
    viewWechatPaytype.setOnClickListener(null);
    viewWechatPaytype = null;
    viewZfbPaytype.setOnClickListener(null);
    viewZfbPaytype = null;
    viewBalancePaytype.setOnClickListener(null);
    viewBalancePaytype = null;
    viewRelCoupon.setOnClickListener(null);
    viewRelCoupon = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
