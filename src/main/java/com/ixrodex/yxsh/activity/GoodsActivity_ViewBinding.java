/*
 * Connects GoodsActivity's annotated fields to views in its layout and routes clicks on five views
 * to onViewClicked. The constructor looks up each view by id, casts it and assigns it to the
 * activity, keeping the five clickable views in its own fields. unbind later clears the activity
 * fields and removes those listeners. It may run only once, after the constructor has finished.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.yxsh.widget.SearchView;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GoodsActivity target;

  /**
   * Held only so unbind can remove the click listener attached to it.
   */
  private View viewJionbrand;

  private View viewOrderBrand;

  private View viewOrderSort;

  private View viewOrderMoney;

  private View viewOrderSell;

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into its field where there is one, stored, then
    // given a listener.
    View view;
    // Throws IllegalStateException naming the field when the id is absent from the layout or the
    // view has another type, so layout and fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rivBrandImg = Utils.findRequiredViewAsType(source, R.id.riv_brand_img, "field 'rivBrandImg'", RoundedImageView.class);
    target.cardBrandImg = Utils.findRequiredViewAsType(source, R.id.card_brand_img, "field 'cardBrandImg'", CardView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandIntro = Utils.findRequiredViewAsType(source, R.id.tv_brand_intro, "field 'tvBrandIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jionbrand, "field 'tvJionbrand' and method 'onViewClicked'");
    target.tvJionbrand = Utils.castView(view, R.id.tv_jionbrand, "field 'tvJionbrand'", TextView.class);
    viewJionbrand = view;
    // DebouncingOnClickListener drops clicks arriving before the main thread runs again after a
    // handled click, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBrand = Utils.findRequiredViewAsType(source, R.id.rel_brand, "field 'relBrand'", RelativeLayout.class);
    target.lineBrand = Utils.findRequiredView(source, R.id.line_brand, "field 'lineBrand'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_sell = Utils.findRequiredViewAsType(source, R.id.tv_order_sell, "field 'tv_order_sell'", TextView.class);
    target.tv_order_sort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tv_order_sort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_brand, "field 'tv_order_brand' and method 'onViewClicked'");
    target.tv_order_brand = Utils.castView(view, R.id.tv_order_brand, "field 'tv_order_brand'", TextView.class);
    viewOrderBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sort, price and sales containers have no field; only their listener is bound.
    view = Utils.findRequiredView(source, R.id.fl_order_sort, "method 'onViewClicked'");
    viewOrderSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_order_money, "method 'onViewClicked'");
    viewOrderMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_order_sell, "method 'onViewClicked'");
    viewOrderSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActivity target = this.target;
    // Clearing target first makes a repeated call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.rivBrandImg = null;
    target.cardBrandImg = null;
    target.tvBrandName = null;
    target.tvBrandIntro = null;
    target.tvJionbrand = null;
    target.relBrand = null;
    target.lineBrand = null;
    target.searchView = null;
    target.tv_order_money = null;
    target.tv_order_sell = null;
    target.tv_order_sort = null;
    target.tv_order_brand = null;

    // Removing the listeners stops these views from referring back to the activity through target.
    viewJionbrand.setOnClickListener(null);
    viewJionbrand = null;
    viewOrderBrand.setOnClickListener(null);
    viewOrderBrand = null;
    viewOrderSort.setOnClickListener(null);
    viewOrderSort = null;
    viewOrderMoney.setOnClickListener(null);
    viewOrderMoney = null;
    viewOrderSell.setOnClickListener(null);
    viewOrderSell = null;
  }
}
