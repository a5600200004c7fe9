/*
 * Binds BWAssetPayNumberctivity's view fields by id and routes clicks on the asset name and the
 * pay button into its single onViewClicked method, which tells them apart by view id. The two
 * clicked views are also kept in fields of this binding. That lets unbind detach their listeners
 * before dropping every reference, and unbind may run only once.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class BWAssetPayNumberctivity_ViewBinding implements Unbinder {
  private BWAssetPayNumberctivity target;

  /**
   * Held only so unbind can remove the click listener set here, since the matching target field is
   * nulled first.
   */
  private View assetsNameView;

  private View payButtonView;

  @UiThread
  public BWAssetPayNumberctivity_ViewBinding(final BWAssetPayNumberctivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.rivShopLogo = Utils.findRequiredViewAsType(source, R.id.rivShopLogo, "field 'rivShopLogo'", RoundedImageView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both bindings
    // in its error.
    view = Utils.findRequiredView(source, R.id.tvAssetsName, "field 'tvAssetsName' and method 'onViewClicked'");
    target.tvAssetsName = Utils.castView(view, R.id.tvAssetsName, "field 'tvAssetsName'", TextView.class);
    assetsNameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's posted reset,
    // which blocks rapid double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling use the plain typed lookup.
    target.tvAssetsNumber = Utils.findRequiredViewAsType(source, R.id.tvAssetsNumber, "field 'tvAssetsNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BWAssetPayNumberctivity target = this.target;
    // Throwing on a second call keeps the listener removal below from running on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.tvText = null;
    target.tvShopName = null;
    target.rivShopLogo = null;
    target.tvAssetsName = null;
    target.tvAssetsNumber = null;
    target.tvMoney = null;
    target.btnPay = null;

    // Removing the listeners cuts the link from the views back to target through the anonymous
    // listeners.
    assetsNameView.setOnClickListener(null);
    assetsNameView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
