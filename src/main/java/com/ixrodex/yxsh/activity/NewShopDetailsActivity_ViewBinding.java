/*
 * Attaches the shop details screen's views to NewShopDetailsActivity. The constructor resolves
 * each id under source and stores the view in the activity's field. For eleven of them it also
 * installs a debounced listener that forwards the clicked view to onViewClicked(View), so one
 * handler receives every click. Each clickable view is also held in a private field of this
 * binding. unbind() nulls the activity fields and then detaches those listeners, and it may run
 * only once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.RatioImageView;

/**
 * Binds the shop page's views and routes its clickable ones to onViewClicked; unbind()
 * undoes both.
 */
public class NewShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the binding has already been
   * released.
   */
  private NewShopDetailsActivity target;

  /**
   * Raw references to the clickable views, kept apart from the activity's typed fields because
   * unbind() nulls those first and still needs these to remove the listeners.
   */
  private View tvAllGoodsView;

  private View tvServiceView;

  private View ivBackView;

  private View ivGoodscarView;

  private View ivShareView;

  private View ivColletView;

  private View tvApplyShopView;

  private View tvAddressImgView;

  private View tvAbounsDetailsView;

  private View tvShopInfoView;

  private View tvPayOffLineView;

  /**
   * Must run on the main thread, since it reads views and sets listeners on them.
   */
  @UiThread
  public NewShopDetailsActivity_ViewBinding(final NewShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Display-only fields use findRequiredViewAsType, which looks up and casts in one step and
    // throws an IllegalStateException naming the field if the id is absent or the class differs.
    target.rivShopPic = Utils.findRequiredViewAsType(source, R.id.riv_shop_pic, "field 'rivShopPic'", RatioImageView.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the field,
    // saved for unbind() and given a listener; the description names both field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tvAllGoods, "field 'tvAllGoods' and method 'onViewClicked'");
    target.tvAllGoods = Utils.castView(view, R.id.tvAllGoods, "field 'tvAllGoods'", TextView.class);
    tvAllGoodsView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed, so onViewClicked receives the sender and can tell the
        // eleven sources apart by its id.
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goodscar, "field 'ivGoodscar' and method 'onViewClicked'");
    target.ivGoodscar = Utils.castView(view, R.id.iv_goodscar, "field 'ivGoodscar'", ImageView.class);
    ivGoodscarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toolbar and appbar get no listener; they are bound for the activity's own use only.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collet, "field 'ivCollet' and method 'onViewClicked'");
    target.ivCollet = Utils.castView(view, R.id.iv_collet, "field 'ivCollet'", ImageView.class);
    ivColletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivApply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'ivApply'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvApplyShop, "field 'tvApplyShop' and method 'onViewClicked'");
    target.tvApplyShop = Utils.castView(view, R.id.tvApplyShop, "field 'tvApplyShop'", TextView.class);
    tvApplyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lineApplyShop is bound as a plain View with no cast, so any widget class in the layout is
    // accepted.
    target.lineApplyShop = Utils.findRequiredView(source, R.id.lineApplyShop, "field 'lineApplyShop'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddressImg, "field 'tvAddressImg' and method 'onViewClicked'");
    // tvAddressImg is cast to ImageView despite its prefix; the cast class must match the layout's
    // widget or castView throws.
    target.tvAddressImg = Utils.castView(view, R.id.tvAddressImg, "field 'tvAddressImg'", ImageView.class);
    tvAddressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbounsDetails, "field 'tvAbounsDetails' and method 'onViewClicked'");
    target.tvAbounsDetails = Utils.castView(view, R.id.tvAbounsDetails, "field 'tvAbounsDetails'", TextView.class);
    tvAbounsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopInfo, "field 'tvShopInfo' and method 'onViewClicked'");
    target.tvShopInfo = Utils.castView(view, R.id.tvShopInfo, "field 'tvShopInfo'", TextView.class);
    tvShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // tvAddressArrow is likewise an ImageView, and it is display-only while the neighbouring
    // tvAddressImg is clickable.
    target.tvAddressArrow = Utils.findRequiredViewAsType(source, R.id.tvAddressArrow, "field 'tvAddressArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvPayOffLine, "field 'tvPayOffLine' and method 'onViewClicked'");
    target.tvPayOffLine = Utils.castView(view, R.id.tvPayOffLine, "field 'tvPayOffLine'", TextView.class);
    tvPayOffLineView = view;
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
    NewShopDetailsActivity target = this.target;
    // Guards against double unbinding: the first call clears target, so a later one throws rather
    // than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding already counts as released while the rest of
    // the teardown runs.
    this.target = null;

    // Dropping the activity's view references lets the old view tree be collected even if the
    // activity object outlives it.
    target.rivShopPic = null;
    target.tvAllGoods = null;
    target.mRecyclerView = null;
    target.tvService = null;
    target.ivBack = null;
    target.ivGoodscar = null;
    target.ivShare = null;
    target.toolbar = null;
    target.appbar = null;
    target.ivCollet = null;
    target.ivApply = null;
    target.tvApplyShop = null;
    target.lineApplyShop = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvAddressImg = null;
    target.tvAbounsDetails = null;
    target.tvShopInfo = null;
    target.tvShopName = null;
    target.collapsingToolbar = null;
    target.tvAddressArrow = null;
    target.tvPayOffLine = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the stored reference is then dropped as well.
    tvAllGoodsView.setOnClickListener(null);
    tvAllGoodsView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGoodscarView.setOnClickListener(null);
    ivGoodscarView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivColletView.setOnClickListener(null);
    ivColletView = null;
    tvApplyShopView.setOnClickListener(null);
    tvApplyShopView = null;
    tvAddressImgView.setOnClickListener(null);
    tvAddressImgView = null;
    tvAbounsDetailsView.setOnClickListener(null);
    tvAbounsDetailsView = null;
    tvShopInfoView.setOnClickListener(null);
    tvShopInfoView = null;
    tvPayOffLineView.setOnClickListener(null);
    tvPayOffLineView = null;
  }
}
