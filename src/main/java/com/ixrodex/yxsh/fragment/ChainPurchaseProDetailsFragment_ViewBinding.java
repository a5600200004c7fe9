/*
 * Binds the product-detail fragment's views to its fields and wires two click targets, then tears
 * everything down again. The constructor looks up each view in the supplied root by id, casts it,
 * and assigns it to a field on the target fragment. The expand and put-away image views are also
 * kept locally and given debounced click listeners that call the fragment's onViewClicked(View).
 * unbind nulls every field, detaches both listeners and drops the target reference, so it works
 * once per binding.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.zhouwei.mzbanner.MZBannerView;

public class ChainPurchaseProDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the "already unbound" flag.
   */
  private ChainPurchaseProDetailsFragment target;

  /**
   * Kept only so unbind can detach the listener set on it; the fragment's own iv_expand field is
   * nulled separately.
   */
  private View expandView;

  private View putAwayView;

  @UiThread
  public ChainPurchaseProDetailsFragment_ViewBinding(final ChainPurchaseProDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup through ButterKnife's Utils throws IllegalStateException when the id is absent
    // from the layout or the view is not of the requested class, so a layout change surfaces here
    // at bind time rather than as a later null.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tv_pur = Utils.findRequiredViewAsType(source, R.id.tv_pur, "field 'tv_pur'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_goods_yuanjia, "field 'tvGoodsYuanjia'", TextView.class);
    target.tvCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_card_explain, "field 'tvCardExplain'", TextView.class);
    target.tv_record_periods = Utils.findRequiredViewAsType(source, R.id.tv_record_periods, "field 'tv_record_periods'", TextView.class);
    target.tv_how_many_people = Utils.findRequiredViewAsType(source, R.id.tv_how_many_people, "field 'tv_how_many_people'", TextView.class);
    target.tv_pur_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_pur_goods_name, "field 'tv_pur_goods_name'", TextView.class);
    target.rtv_top_pic_counts = Utils.findRequiredViewAsType(source, R.id.rtv_top_pic_counts, "field 'rtv_top_pic_counts'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_groupbuy_record, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_pic_des = Utils.findRequiredViewAsType(source, R.id.rv_pic_des, "field 'rv_pic_des'", RecyclerView.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.iv_place = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'iv_place'", ImageView.class);
    // The view is fetched once and used twice: cast into the typed field and registered for
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onViewClicked'");
    target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    expandView = view;
    // The debouncing listener drops clicks that arrive in quick succession. Both this view and
    // iv_put_away call the same onViewClicked(View), which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_put_away, "field 'iv_put_away' and method 'onViewClicked'");
    target.iv_put_away = Utils.castView(view, R.id.iv_put_away, "field 'iv_put_away'", ImageView.class);
    putAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_expand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rl_expand'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainPurchaseProDetailsFragment target = this.target;
    // A second unbind call lands here and throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind sees null and throws.
    this.target = null;

    target.webview = null;
    target.ivGoodsImg = null;
    target.tv_pur = null;
    target.tvGoodsPrice = null;
    target.tvGoodsYuanjia = null;
    target.tvCardExplain = null;
    target.tv_record_periods = null;
    target.tv_how_many_people = null;
    target.tv_pur_goods_name = null;
    target.rtv_top_pic_counts = null;
    target.mRecyclerView = null;
    target.rv_pic_des = null;
    target.bannerNormal = null;
    target.iv_place = null;
    target.iv_expand = null;
    target.iv_put_away = null;
    target.rl_expand = null;

    // Removing the listeners releases the anonymous classes that hold the final target, so the
    // views no longer keep the fragment reachable.
    expandView.setOnClickListener(null);
    expandView = null;
    putAwayView.setOnClickListener(null);
    putAwayView = null;
  }
}
