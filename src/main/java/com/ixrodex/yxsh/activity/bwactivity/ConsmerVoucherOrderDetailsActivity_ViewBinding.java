/*
 * Connects the order details activity to its layout: the constructor finds each view by id inside
 * the given root and stores it in the matching activity field, and unbind clears those fields
 * again. The binding holds the activity as its target from construction until unbind, and after
 * that it cannot be used again. Every field set in the constructor is nulled in unbind, so adding
 * a bound view means changing both places.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ConsmerVoucherOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ConsmerVoucherOrderDetailsActivity target;

  /**
   * Must run on the main thread after the layout has been inflated, so that every id below can be
   * found in source.
   */
  @UiThread
  public ConsmerVoucherOrderDetailsActivity_ViewBinding(ConsmerVoucherOrderDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source, and
    // the quoted field text goes into that message; a view of the wrong class also fails here
    // rather than later in the activity.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // Divider views are kept as plain View, so findRequiredView does no cast check.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvTotlePrice = Utils.findRequiredViewAsType(source, R.id.tvTotlePrice, "field 'tvTotlePrice'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tvCouponNumber, "field 'tvCouponNumber'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.llsaleOrder = Utils.findRequiredViewAsType(source, R.id.llsaleOrder, "field 'llsaleOrder'", LinearLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tvBuyNumber, "field 'tvBuyNumber'", TextView.class);
    target.llbuyOrder = Utils.findRequiredViewAsType(source, R.id.llbuyOrder, "field 'llbuyOrder'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPayTypeText = Utils.findRequiredViewAsType(source, R.id.tvPayTypeText, "field 'tvPayTypeText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.lineName = Utils.findRequiredView(source, R.id.lineName, "field 'lineName'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsmerVoucherOrderDetailsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // keeps the activity reachable.
    this.target = null;

    // Nulling the fields lets the views and their layout be freed while the activity object may
    // still exist; any later access through these fields sees null.
    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.tvOrderNumber = null;
    target.tvShopName = null;
    target.tvTotlePrice = null;
    target.tvCouponNumber = null;
    target.tvCouponPrice = null;
    target.llsaleOrder = null;
    target.tvCouponName = null;
    target.tvBuyNumber = null;
    target.llbuyOrder = null;
    target.tvPrice = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPhone = null;
    target.tvPayTypeText = null;
    target.tvName = null;
    target.llName = null;
    target.lineName = null;
  }
}
