/*
 * Binds the views of the goods-details layout to fields of a GoodsDetailsFragment and sends clicks
 * on three of them to the fragment's onViewClicked. The constructor looks up each view by id in
 * the source view and casts it to the field's type. It keeps the three clickable views so unbind
 * can detach their listeners later. unbind clears every field the constructor set, along with
 * those listeners. It may run only once per instance; a second call throws IllegalStateException.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.Page;
import com.ixrodex.yxsh.widget.PageContainer;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. Setting it to null in unbind is what marks this binding as cleared.
   */
  private GoodsDetailsFragment target;

  /**
   * Kept apart from target.tvLookmore so unbind can still reach the view to remove its listener
   * after the fragment's field is nulled.
   */
  private View viewTvLookmore;

  private View viewRelService;

  private View viewRelBrand;

  @UiThread
  public GoodsDetailsFragment_ViewBinding(final GoodsDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class. The quoted text names the field in that error.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_goods_yuanjia, "field 'tvGoodsYuanjia'", TextView.class);
    target.tvCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_card_explain, "field 'tvCardExplain'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.rivBrandImg = Utils.findRequiredViewAsType(source, R.id.riv_brand_img, "field 'rivBrandImg'", RoundedImageView.class);
    target.cardBrandImg = Utils.findRequiredViewAsType(source, R.id.card_brand_img, "field 'cardBrandImg'", CardView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandIntro = Utils.findRequiredViewAsType(source, R.id.tv_brand_intro, "field 'tvBrandIntro'", TextView.class);
    // Clickable views take two steps: findRequiredView returns a plain View that gets the
    // listener, then castView checks its type before storing it in the field.
    view = Utils.findRequiredView(source, R.id.tv_lookmore, "field 'tvLookmore' and method 'onViewClicked'");
    target.tvLookmore = Utils.castView(view, R.id.tv_lookmore, "field 'tvLookmore'", TextView.class);
    viewTvLookmore = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick. A double
    // tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call this same method and pass the clicked view, so the
        // fragment must tell them apart from that argument.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_service, "field 'relService' and method 'onViewClicked'");
    target.relService = Utils.castView(view, R.id.rel_service, "field 'relService'", RelativeLayout.class);
    viewRelService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_brand, "field 'relBrand' and method 'onViewClicked'");
    target.relBrand = Utils.castView(view, R.id.rel_brand, "field 'relBrand'", RelativeLayout.class);
    viewRelBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", Page.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", PageContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled. A concurrent or repeated unbind
    // then sees null and throws, while the lines below still reach the fragment.
    GoodsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsPrice = null;
    target.tvGoodsYuanjia = null;
    target.tvCardExplain = null;
    target.tvGoodsName = null;
    target.rivBrandImg = null;
    target.cardBrandImg = null;
    target.tvBrandName = null;
    target.tvBrandIntro = null;
    target.tvLookmore = null;
    target.relService = null;
    target.relBrand = null;
    target.webview = null;
    target.ivGoodsImg = null;
    target.pageOne = null;
    target.container = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    viewTvLookmore.setOnClickListener(null);
    viewTvLookmore = null;
    viewRelService.setOnClickListener(null);
    viewRelService = null;
    viewRelBrand.setOnClickListener(null);
    viewRelBrand = null;
  }
}
