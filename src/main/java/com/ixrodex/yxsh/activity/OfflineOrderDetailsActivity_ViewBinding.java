/*
 * Connects an order-details activity to its layout with Butter Knife. The constructor looks up
 * each required child of source by id, casts it to the field's type and stores it on the target.
 * It also attaches debounced click listeners to the shop row and the copy text, and both forward
 * to the activity's single onViewClicked with the clicked view. The two clickable views are kept
 * here as well, so unbind, which may run only once and only after the constructor, can detach
 * their listeners and clear every field it set.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class OfflineOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private OfflineOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener; the target's relShop field is nulled on its own.
   */
  private View relShopView;

  private View tvCopyView;

  @UiThread
  public OfflineOrderDetailsActivity_ViewBinding(final OfflineOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.rivBrandImg = Utils.findRequiredViewAsType(source, R.id.riv_brand_img, "field 'rivBrandImg'", RoundedImageView.class);
    target.cardBrandImg = Utils.findRequiredViewAsType(source, R.id.card_brand_img, "field 'cardBrandImg'", CardView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandIntro = Utils.findRequiredViewAsType(source, R.id.tv_brand_intro, "field 'tvBrandIntro'", TextView.class);
    target.ivBrandArrow = Utils.findRequiredViewAsType(source, R.id.iv_brand_arrow, "field 'ivBrandArrow'", ImageView.class);
    // Looked up as a plain View first because the same reference feeds the typed field, the stored
    // view and the listener. The description text names both the field and the method, and Butter
    // Knife puts it in the error raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.rel_shop, "field 'relShop' and method 'onViewClicked'");
    target.relShop = Utils.castView(view, R.id.rel_shop, "field 'relShop'", RelativeLayout.class);
    relShopView = view;
    // The listener captures the final target, so the activity stays reachable from this view until
    // unbind removes it. Debouncing ignores further clicks on any debounced view until a reset
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCouponSale = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sale, "field 'tvCouponSale'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvBalanceSale = Utils.findRequiredViewAsType(source, R.id.tv_balance_sale, "field 'tvBalanceSale'", TextView.class);
    target.tvAssetsNumber = Utils.findRequiredViewAsType(source, R.id.tv_assets_number, "field 'tvAssetsNumber'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // Goes to the same method as the shop row, so onViewClicked must tell the two apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.relCouponSale = Utils.findRequiredViewAsType(source, R.id.rel_coupon_sale, "field 'relCouponSale'", RelativeLayout.class);
    target.relSale = Utils.findRequiredViewAsType(source, R.id.rel_sale, "field 'relSale'", RelativeLayout.class);
    target.relBalanceSale = Utils.findRequiredViewAsType(source, R.id.rel_balance_sale, "field 'relBalanceSale'", RelativeLayout.class);
    target.relAssetsNumber = Utils.findRequiredViewAsType(source, R.id.rel_assets_number, "field 'relAssetsNumber'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrderDetailsActivity target = this.target;
    // A second unbind fails fast here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, once this returns, the binding holds no reference to the
    // activity.
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.rivBrandImg = null;
    target.cardBrandImg = null;
    target.tvBrandName = null;
    target.tvBrandIntro = null;
    target.ivBrandArrow = null;
    target.relShop = null;
    target.tvOrderPrice = null;
    target.tvCouponSale = null;
    target.tvSale = null;
    target.tvBalanceSale = null;
    target.tvAssetsNumber = null;
    target.tvOrdernumber = null;
    target.tvCopy = null;
    target.tvPaytype = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvText = null;
    target.relCouponSale = null;
    target.relSale = null;
    target.relBalanceSale = null;
    target.relAssetsNumber = null;

    // Removing the listeners cuts the path from these views back to the activity through the
    // captured target.
    relShopView.setOnClickListener(null);
    relShopView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
