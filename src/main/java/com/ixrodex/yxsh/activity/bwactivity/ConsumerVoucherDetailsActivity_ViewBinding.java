/*
 * Wires the views of ConsumerVoucherDetailsActivity's layout into that activity's fields, and
 * sends clicks on four of them to its onViewClicked method. The constructor looks up each view by
 * resource id under source and assigns it to the target. The four clickable views are also kept in
 * private fields so unbind can detach their listeners later. unbind may run once after
 * construction: it nulls every target field, detaches the four listeners and clears the stored
 * references, and a second call throws.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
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
import com.ixrodex.yxsh.widget.RatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumerVoucherDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats a null value as a sign that it has
   * already run.
   */
  private ConsumerVoucherDetailsActivity target;

  /**
   * These four views get click listeners in the constructor. Holding them here lets unbind remove
   * those listeners after the target's own fields have been nulled.
   */
  private View shareView;
  private View bugView;
  private View shopView;
  private View addressView;

  /**
   * Must run on the UI thread. If an id is not found under source, the lookup throws with the
   * field name in its message, so a layout missing one of these ids fails at bind time instead of
   * leaving a null field.
   */
  @UiThread
  public ConsumerVoucherDetailsActivity_ViewBinding(ConsumerVoucherDetailsActivity target,
      View source) {
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    // The found view's class is checked against the declared type. A view of another class makes
    // the helper throw here, not at first use.
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.rivImg, "field 'rivImg'", RatioImageView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // llshop here (LinearLayout) and llShop below (RelativeLayout, clickable) are separate fields
    // bound to separate ids that differ only in letter case.
    target.llshop = Utils.findRequiredViewAsType(source, R.id.llshop, "field 'llshop'", LinearLayout.class);
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tvAssetsName, "field 'tvAssetsName'", TextView.class);
    target.tvIsAbous = Utils.findRequiredViewAsType(source, R.id.tvIsAbous, "field 'tvIsAbous'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvShareReward = Utils.findRequiredViewAsType(source, R.id.tvShareReward, "field 'tvShareReward'", TextView.class);
    View view;
    // For views that also take a click handler, the view is fetched once as a plain View, then
    // cast for the field, and that same instance gets the listener. The description names both the
    // field and the method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    shareView = view;
    // The debouncing listener suppresses a repeat click that arrives before it re-enables itself
    // on the main thread, so a double tap does not call onViewClicked twice. All four listeners
    // delegate to the same onViewClicked, which has to tell the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBug, "field 'tvBug' and method 'onViewClicked'");
    target.tvBug = Utils.castView(view, R.id.tvBug, "field 'tvBug'", TextView.class);
    bugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.llShop, "field 'llShop'", RelativeLayout.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
    target.tvaddressText = Utils.findRequiredViewAsType(source, R.id.tvaddressText, "field 'tvaddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvshopIntr = Utils.findRequiredViewAsType(source, R.id.tvshopIntr, "field 'tvshopIntr'", TextView.class);
    target.rivCode = Utils.findRequiredViewAsType(source, R.id.rivCode, "field 'rivCode'", RatioImageView.class);
    target.rivShareHead = Utils.findRequiredViewAsType(source, R.id.rivShareHead, "field 'rivShareHead'", RatioImageView.class);
    target.rlInviteLayout = Utils.findRequiredViewAsType(source, R.id.rl_invite_layout, "field 'rlInviteLayout'", LinearLayout.class);
    target.ivRenzhengStatus = Utils.findRequiredViewAsType(source, R.id.ivRenzhengStatus, "field 'ivRenzhengStatus'", ImageView.class);
    target.ivRenzhengStatus1 = Utils.findRequiredViewAsType(source, R.id.ivRenzhengStatus1, "field 'ivRenzhengStatus1'", ImageView.class);
  }

  /**
   * The target is read and cleared before any field is nulled, so a second call sees null and
   * throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConsumerVoucherDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.rivImg = null;
    target.rivHead = null;
    target.tvName = null;
    target.llshop = null;
    target.tvAssetsName = null;
    target.tvIsAbous = null;
    target.tvPrice = null;
    target.tvShareReward = null;
    target.tvShare = null;
    target.tvBug = null;
    target.llShop = null;
    target.tvphone = null;
    target.tvaddressText = null;
    target.tvAddress = null;
    target.mRecyclerView = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.mSmartRefreshLayout = null;
    target.tvShopName = null;
    target.tvshopIntr = null;
    target.rivCode = null;
    target.rivShareHead = null;
    target.rlInviteLayout = null;
    target.ivRenzhengStatus = null;
    target.ivRenzhengStatus1 = null;

    // The listeners are removed through the stored views because the target fields were nulled
    // above. Removing them drops the anonymous listeners' hold on the target.
    shareView.setOnClickListener(null);
    shareView = null;
    bugView.setOnClickListener(null);
    bugView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
