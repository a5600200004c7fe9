/*
 * Wires a WithdrawActivity to its layout: the constructor finds each required view under source,
 * casts it into the activity's field, and routes clicks on the two buttons to the activity's
 * onViewClicked through debouncing listeners. unbind undoes this once by nulling those fields and
 * detaching the listeners, so it must come after the constructor.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ixrodex.cloudcity.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Button views kept here only so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View btnAllmoneyView;
  private View btnWithdrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has another type, so the layout must hold all ten ids.
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // The view is found once as a plain View so the same object can be cast into the field,
    // remembered for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_allmoney, "field 'btnAllmoney' and method 'onViewClicked'");
    target.btnAllmoney = Utils.castView(view, R.id.btn_allmoney, "field 'btnAllmoney'", TextView.class);
    btnAllmoneyView = view;
    // Both buttons share onViewClicked, which gets the clicked view to tell them apart; the
    // debouncing base drops a click that comes too soon after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lableWx = Utils.findRequiredViewAsType(source, R.id.lable_wx, "field 'lableWx'", TextView.class);
    target.tvTangdou = Utils.findRequiredViewAsType(source, R.id.tv_tangdou, "field 'tvTangdou'", TextView.class);
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    target.indtrTv = Utils.findRequiredViewAsType(source, R.id.indtr_tv, "field 'indtrTv'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on view fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.editMoney = null;
    target.tvMoney = null;
    target.btnAllmoney = null;
    target.btnWithdraw = null;
    target.tvTitle = null;
    target.lableWx = null;
    target.tvTangdou = null;
    target.withdrawTv = null;
    target.indtrTv = null;

    btnAllmoneyView.setOnClickListener(null);
    btnAllmoneyView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
