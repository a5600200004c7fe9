/*
 * Binds the three menu labels of ShopGoodsFragment to its fields and routes clicks on them, and on
 * the card package entry, to onViewClicked. References to the four clickable views are kept so
 * unbind can detach their listeners after nulling the fragment fields. Unbinding a second time
 * throws.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  private View tvMyOrderView;
  private View tvMyAssetView;
  private View tvMyDetailView;
  /**
   * Has no matching fragment field and is held only so unbind can clear its listener.
   */
  private View tvMyCardPackageView;

  @UiThread
  public ShopGoodsFragment_ViewBinding(final ShopGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing from the layout or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvMyOrder, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tvMyOrder, "field 'tvMyOrder'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyAsset, "field 'tvMyAsset' and method 'onViewClicked'");
    target.tvMyAsset = Utils.castView(view, R.id.tvMyAsset, "field 'tvMyAsset'", TextView.class);
    tvMyAssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyDetail, "field 'tvMyDetail' and method 'onViewClicked'");
    target.tvMyDetail = Utils.castView(view, R.id.tvMyDetail, "field 'tvMyDetail'", TextView.class);
    tvMyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only found, not cast, because no field needs it.
    view = Utils.findRequiredView(source, R.id.tvMyCardPackage, "method 'onViewClicked'");
    tvMyCardPackageView = view;
    // Debounced like the others. All four listeners share onViewClicked, which tells them apart by
    // view id.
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
    ShopGoodsFragment target = this.target;
    // target also serves as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyOrder = null;
    target.tvMyAsset = null;
    target.tvMyDetail = null;

    // Listeners are detached before the view references are dropped.
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvMyAssetView.setOnClickListener(null);
    tvMyAssetView = null;
    tvMyDetailView.setOnClickListener(null);
    tvMyDetailView = null;
    tvMyCardPackageView.setOnClickListener(null);
    tvMyCardPackageView = null;
  }
}
