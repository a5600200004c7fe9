/*
 * Binds the ShopCategoryFragment views by id into the fragment's fields and wires three of them to
 * onViewClicked. The constructor looks up each required view, casts it to the field type, and
 * keeps the clickable views in its own fields so unbind can detach their listeners. unbind then
 * nulls the fragment's fields and its own references. Each instance serves one bind, and a second
 * unbind throws.
 */
package com.ixrodex.yxsh.fragment;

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

public class ShopCategoryFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ShopCategoryFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvShowDetailView;
  private View tvLabelCustomerView;
  private View ivVideoImageView;

  @UiThread
  public ShopCategoryFragment_ViewBinding(final ShopCategoryFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the layout lacks the id or the
    // view has another type.
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCategory, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    target.tvBrandText = Utils.findRequiredViewAsType(source, R.id.tv_brand_text, "field 'tvBrandText'", TextView.class);
    // Clickable views are looked up once, cast for the field and remembered for unbind. The error
    // message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_show_detail, "field 'tvShowDetail' and method 'onViewClicked'");
    target.tvShowDetail = Utils.castView(view, R.id.tv_show_detail, "field 'tvShowDetail'", TextView.class);
    tvShowDetailView = view;
    // Taps that arrive before the debouncing listener re-enables itself are dropped. The tapped
    // view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelName'", TextView.class);
    target.tvLabelSort = Utils.findRequiredViewAsType(source, R.id.tvLabelSort, "field 'tvLabelSort'", TextView.class);
    target.tvLabelAddress = Utils.findRequiredViewAsType(source, R.id.tvLabelAddress, "field 'tvLabelAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLabelCustomer, "field 'tvLabelCustomer' and method 'onViewClicked'");
    target.tvLabelCustomer = Utils.castView(view, R.id.tvLabelCustomer, "field 'tvLabelCustomer'", TextView.class);
    tvLabelCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopImage = Utils.findRequiredViewAsType(source, R.id.tvShopImage, "field 'tvShopImage'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivVideoImage, "field 'ivVideoImage' and method 'onViewClicked'");
    target.ivVideoImage = Utils.castView(view, R.id.ivVideoImage, "field 'ivVideoImage'", ImageView.class);
    ivVideoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.mRecyclerViewCategory = null;
    target.tvShopTitle = null;
    target.tvBrandText = null;
    target.tvShowDetail = null;
    target.tvLabelName = null;
    target.tvLabelSort = null;
    target.tvLabelAddress = null;
    target.tvLabelCustomer = null;
    target.tvShopImage = null;
    target.rlVideo = null;
    target.ivVideoImage = null;

    // Listeners are removed so the views stop holding the fragment through the handler.
    tvShowDetailView.setOnClickListener(null);
    tvShowDetailView = null;
    tvLabelCustomerView.setOnClickListener(null);
    tvLabelCustomerView = null;
    ivVideoImageView.setOnClickListener(null);
    ivVideoImageView = null;
  }
}
