/*
 * Connects BWAssetPayActivity's annotated view fields to the inflated layout and later clears
 * them. The constructor assigns every field from source by id. unbind nulls the same fields so the
 * activity no longer holds its views, and it may run only once per binding.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class BWAssetPayActivity_ViewBinding implements Unbinder {
  private BWAssetPayActivity target;

  @UiThread
  public BWAssetPayActivity_ViewBinding(BWAssetPayActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source, or, for the typed form, when the view
    // is not of the given class. The quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lineToolbar is declared as a plain View, so no typed cast is needed.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.rivShopPic = Utils.findRequiredViewAsType(source, R.id.riv_shop_pic, "field 'rivShopPic'", RoundedImageView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.lledit = Utils.findRequiredViewAsType(source, R.id.lledit, "field 'lledit'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWAssetPayActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are reset.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvShopName = null;
    target.rivShopPic = null;
    target.editMoney = null;
    target.lledit = null;
    target.btnPay = null;
  }
}
