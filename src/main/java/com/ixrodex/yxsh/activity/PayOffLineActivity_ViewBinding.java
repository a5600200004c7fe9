/*
 * Binds the views of a PayOffLineActivity layout to the activity's fields and sends clicks on
 * three of them to its onViewClicked method, then undoes this in unbind. The constructor looks up
 * each view by resource id inside the given source view, and the findRequired calls throw if a
 * view is missing or has the wrong type. The three clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's fields are cleared. unbind
 * may run only once; a second call throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class PayOffLineActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PayOffLineActivity target;

  /**
   * Held apart from target.llOffer so its listener can still be removed after the activity's
   * fields are nulled.
   */
  private View viewLlOffer;

  private View viewLlStored;

  private View viewBtnPay;

  @UiThread
  public PayOffLineActivity_ViewBinding(final PayOffLineActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, because each one is both assigned to a
    // field and given a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.rivShopPic = Utils.findRequiredViewAsType(source, R.id.riv_shop_pic, "field 'rivShopPic'", RoundedImageView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.llOffer, "field 'llOffer' and method 'onViewClicked'");
    target.llOffer = Utils.castView(view, R.id.llOffer, "field 'llOffer'", RelativeLayout.class);
    viewLlOffer = view;
    // The debouncing listener passes on only the first of several clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvStored = Utils.findRequiredViewAsType(source, R.id.tvStored, "field 'tvStored'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStored, "field 'llStored' and method 'onViewClicked'");
    target.llStored = Utils.castView(view, R.id.llStored, "field 'llStored'", RelativeLayout.class);
    viewLlStored = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvShopAssets = Utils.findRequiredViewAsType(source, R.id.tvShopAssets, "field 'tvShopAssets'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOffLineActivity target = this.target;
    // Stops a second unbind, since target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvShopName = null;
    target.rivShopPic = null;
    target.tvOffer = null;
    target.llOffer = null;
    target.tvStored = null;
    target.llStored = null;
    target.tvTotalMoney = null;
    target.btnPay = null;
    target.editMoney = null;
    target.tvShopAssets = null;

    // Removing the listeners drops their captured reference to the activity.
    viewLlOffer.setOnClickListener(null);
    viewLlOffer = null;
    viewLlStored.setOnClickListener(null);
    viewLlStored = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
