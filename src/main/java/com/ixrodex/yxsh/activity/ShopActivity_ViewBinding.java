/*
 * Binds ShopActivity's views from a source view into its fields. It also sends clicks on the share
 * icon and the pay button to target.onViewClicked. unbind undoes the binding: it nulls the fields
 * and removes both click listeners. unbind works once only, because a second call finds target
 * already null and throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.SearchView;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Holds the share view so unbind can still remove its listener after target.ivShare has been
   * nulled.
   */
  private View shareView;
  private View payView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The share view is both a bound field and a click source, so it is looked up once and then
    // cast, not looked up twice.
    View shareClick = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(shareClick, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = shareClick;
    // DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
    shareClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.relShopTitle = Utils.findRequiredViewAsType(source, R.id.rel_shop_title, "field 'relShopTitle'", RelativeLayout.class);
    // Looked up and cast in the same way as the share view, because it is also both a field and a
    // click source.
    View payClick = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(payClick, R.id.btn_pay, "field 'btnPay'", TextView.class);
    payView = payClick;
    payClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.relShopBottom = Utils.findRequiredViewAsType(source, R.id.rel_shop_bottom, "field 'relShopBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind call, or a call on cleared bindings, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.llContent = null;
    target.search = null;
    target.relShopTitle = null;
    target.btnPay = null;
    target.relShopBottom = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    shareView.setOnClickListener(null);
    shareView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
