/*
 * Binds the views of a PayActivity layout to the activity's fields and sends clicks on the three
 * payment-type rows and the pay button to its onViewClicked. The constructor finds each required
 * view in source, casts it to the field's type and attaches a debouncing click listener where one
 * is needed, keeping those clicked views in its own fields. unbind is meant to be called once
 * after construction: it nulls the activity's view fields and detaches the four listeners, and a
 * second call throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PayActivity target;

  /**
   * Views that were given click listeners, kept so unbind can remove the listeners after the
   * activity's own fields are cleared.
   */
  private View wechatPaytypeView;
  private View zfbPaytypeView;
  private View balancePaytypeView;
  private View payButtonView;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in source or the view has another type; the
    // quoted string names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rivShopPic = Utils.findRequiredViewAsType(source, R.id.riv_shop_pic, "field 'rivShopPic'", RoundedImageView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.wechatSelect = Utils.findRequiredViewAsType(source, R.id.wechat_select, "field 'wechatSelect'", ImageView.class);
    // Lookup and cast are split because the same view is both a field and a click source, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.wechat_paytype, "field 'wechatPaytype' and method 'onViewClicked'");
    target.wechatPaytype = Utils.castView(view, R.id.wechat_paytype, "field 'wechatPaytype'", RelativeLayout.class);
    wechatPaytypeView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zfbSelect = Utils.findRequiredViewAsType(source, R.id.zfb_select, "field 'zfbSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_paytype, "field 'zfbPaytype' and method 'onViewClicked'");
    target.zfbPaytype = Utils.castView(view, R.id.zfb_paytype, "field 'zfbPaytype'", RelativeLayout.class);
    zfbPaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.balanceSelect = Utils.findRequiredViewAsType(source, R.id.balance_select, "field 'balanceSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.balance_paytype, "field 'balancePaytype' and method 'onViewClicked'");
    target.balancePaytype = Utils.castView(view, R.id.balance_paytype, "field 'balancePaytype'", RelativeLayout.class);
    balancePaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // All four click targets share the one onViewClicked handler, which must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    payButtonView = view;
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
    PayActivity target = this.target;
    // The target is read into a local first, so the field can be cleared before the activity's
    // views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvShopName = null;
    target.rivShopPic = null;
    target.editMoney = null;
    target.wechatSelect = null;
    target.wechatPaytype = null;
    target.zfbSelect = null;
    target.zfbPaytype = null;
    target.balanceSelect = null;
    target.balancePaytype = null;
    target.btnPay = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    wechatPaytypeView.setOnClickListener(null);
    wechatPaytypeView = null;
    zfbPaytypeView.setOnClickListener(null);
    zfbPaytypeView = null;
    balancePaytypeView.setOnClickListener(null);
    balancePaytypeView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
