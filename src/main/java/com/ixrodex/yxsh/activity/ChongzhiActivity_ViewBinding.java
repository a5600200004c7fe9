/*
 * Connects ChongzhiActivity's annotated fields to views in an inflated layout and routes clicks on
 * its four clickable views to onViewClicked. The constructor looks up every view by id and fails
 * at once if one is missing or has the wrong type. unbind later clears the fields and detaches the
 * listeners, and it may run only once per instance.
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

import com.ixrodex.cloudcity.R;

public class ChongzhiActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ChongzhiActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can remove their
   * listeners after those fields have been nulled.
   */
  private View viewBtnWithdraw;

  private View viewBtnXianxia;

  private View viewWechatPaytype;

  private View viewZfbPaytype;

  @UiThread
  public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description, when the
    // id is absent from source or the view has another type. The layout and the field types must
    // therefore match.
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnAllmoney = Utils.findRequiredViewAsType(source, R.id.btn_allmoney, "field 'btnAllmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one.
    // Otherwise it forwards the clicked view to onViewClicked, where the view's id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xianxia, "field 'btnXianxia' and method 'onViewClicked'");
    target.btnXianxia = Utils.castView(view, R.id.btn_xianxia, "field 'btnXianxia'", TextView.class);
    viewBtnXianxia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.zfb_paytype, "field 'zfb_paytype' and method 'onViewClicked'");
    target.zfb_paytype = Utils.castView(view, R.id.zfb_paytype, "field 'zfb_paytype'", RelativeLayout.class);
    viewZfbPaytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zfb_select = Utils.findRequiredViewAsType(source, R.id.zfb_select, "field 'zfb_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongzhiActivity target = this.target;
    // A second unbind call throws here instead of failing on the already-null listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists; the
    // activity must not use them after this point.
    target.editMoney = null;
    target.tvMoney = null;
    target.btnAllmoney = null;
    target.btnWithdraw = null;
    target.btnXianxia = null;
    target.toolbar = null;
    target.tv_title = null;
    target.wechatSelect = null;
    target.wechatPaytype = null;
    target.zfb_paytype = null;
    target.zfb_select = null;

    // Removing the listeners stops the views from holding references back to this binding and its
    // activity.
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewBtnXianxia.setOnClickListener(null);
    viewBtnXianxia = null;
    viewWechatPaytype.setOnClickListener(null);
    viewWechatPaytype = null;
    viewZfbPaytype.setOnClickListener(null);
    viewZfbPaytype = null;
  }
}
