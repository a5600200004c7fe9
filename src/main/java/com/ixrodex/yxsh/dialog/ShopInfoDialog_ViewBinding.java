/*
 * Connects a ShopInfoDialog to the views of its inflated layout. The constructor looks up each id
 * in source and stores the view in the matching field of target. For the four clickable ids it
 * also attaches a DebouncingOnClickListener that forwards to onViewClicked. A lookup fails with an
 * exception naming the field when the id is missing. unbind() reverses all of this once, nulling
 * the target's fields and removing the four listeners.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ShopInfoDialog_ViewBinding implements Unbinder {
  private ShopInfoDialog target;

  /**
   * The four clickable views are kept here only so unbind() can remove their listeners.
   */
  private View videoClickView;
  private View detailClickView;
  private View customerClickView;
  private View closeClickView;

  @UiThread
  public ShopInfoDialog_ViewBinding(final ShopInfoDialog target, View source) {
    this.target = target;

    View view;
    // view is assigned inside the expression so the same instance can get the click listener
    // below, and castView checks that it is an ImageView.
    target.ivVideoImage = Utils.castView(view = Utils.findRequiredView(source, R.id.ivVideoImage, "field 'ivVideoImage' and method 'onViewClicked'"), R.id.ivVideoImage, "field 'ivVideoImage'", ImageView.class);
    videoClickView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps. All four clickable views
    // forward to the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast to their declared type.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    target.tvBrandText = Utils.findRequiredViewAsType(source, R.id.tv_brand_text, "field 'tvBrandText'", TextView.class);
    target.tvShowDetail = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_show_detail, "field 'tvShowDetail' and method 'onViewClicked'"), R.id.tv_show_detail, "field 'tvShowDetail'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelName'", TextView.class);
    target.tvLabelSort = Utils.findRequiredViewAsType(source, R.id.tvLabelSort, "field 'tvLabelSort'", TextView.class);
    target.tvLabelAddress = Utils.findRequiredViewAsType(source, R.id.tvLabelAddress, "field 'tvLabelAddress'", TextView.class);
    target.tvLabelCustomer = Utils.castView(view = Utils.findRequiredView(source, R.id.tvLabelCustomer, "field 'tvLabelCustomer' and method 'onViewClicked'"), R.id.tvLabelCustomer, "field 'tvLabelCustomer'", TextView.class);
    customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopImage = Utils.findRequiredViewAsType(source, R.id.tvShopImage, "field 'tvShopImage'", TextView.class);
    target.ivClose = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'mRecyclerViewCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoDialog target = this.target;
    // A second unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the dialog
    // afterwards.
    this.target = null;

    target.ivVideoImage = null;
    target.rlVideo = null;
    target.tvShopTitle = null;
    target.tvBrandText = null;
    target.tvShowDetail = null;
    target.tvLabelName = null;
    target.tvLabelSort = null;
    target.tvLabelAddress = null;
    target.tvLabelCustomer = null;
    target.tvShopImage = null;
    target.ivClose = null;
    target.mRecyclerViewCategory = null;

    // Listeners are set to null so the views no longer call back into the dialog.
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    customerClickView.setOnClickListener(null);
    customerClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
