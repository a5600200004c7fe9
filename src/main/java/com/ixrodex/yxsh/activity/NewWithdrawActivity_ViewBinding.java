/*
 * Binds the withdraw screen's views from a source view hierarchy into the fields of
 * NewWithdrawActivity and routes clicks on four of them to its onViewClicked through debouncing
 * listeners. The constructor must run before the activity reads any of these fields. unbind
 * reverses both steps, nulling the fields and then detaching the listeners. The binding keeps its
 * own references to the clickable views so those listeners can still be removed after the
 * activity's fields are cleared.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ixrodex.cloudcity.R;

/**
 * Pairs one activity instance with the views found under source; target is the only link back and
 * is cleared by unbind.
 */
public class NewWithdrawActivity_ViewBinding implements Unbinder {
  private NewWithdrawActivity target;

  /**
   * Kept separately from the activity field so unbind can still reach the view to remove its
   * listener after the activity field is nulled.
   */
  private View viewBtnAllmoney;

  private View viewBtnWithdraw;

  private View viewWechatPaytype;

  private View viewZfbPaytype;

  @UiThread
  public NewWithdrawActivity_ViewBinding(final NewWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from source, or one of another type, makes the lookup fail; the quoted text
    // names the field in that error.
    target.indtrTv = Utils.findRequiredViewAsType(source, R.id.indtr_tv, "field 'indtrTv'", MarqueeView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Found as a plain View first and cast afterwards, because the same uncast reference is stored
    // for listener removal and gets the click handler.
    view = Utils.findRequiredView(source, R.id.btn_allmoney, "field 'btnAllmoney' and method 'onViewClicked'");
    target.btnAllmoney = Utils.castView(view, R.id.btn_allmoney, "field 'btnAllmoney'", TextView.class);
    viewBtnAllmoney = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks, so a double tap does not
    // call the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler, so onViewClicked has to tell them apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and then nulls the field, so a second unbind finds null and throws
    // instead of clearing twice.
    NewWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indtrTv = null;
    target.ivBack = null;
    target.editMoney = null;
    target.tvMoney = null;
    target.btnAllmoney = null;
    target.wechatSelect = null;
    target.wechatPaytype = null;
    target.zfbSelect = null;
    target.zfbPaytype = null;
    target.btnWithdraw = null;
    target.withdrawTv = null;
    target.llBar = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;

    // Listeners are removed through the binding's own view references, since the matching activity
    // fields were already set to null above.
    viewBtnAllmoney.setOnClickListener(null);
    viewBtnAllmoney = null;
    viewWechatPaytype.setOnClickListener(null);
    viewWechatPaytype = null;
    viewZfbPaytype.setOnClickListener(null);
    viewZfbPaytype = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
  }
}
