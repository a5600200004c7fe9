/*
 * Binds views from an inflated layout into HomeListFragment's fields, and routes clicks on seven
 * of them to the fragment's onRtvLocalClicked. The constructor looks up every view by id under
 * source before the fragment uses any of the fields. unbind reverses this: it nulls the fragment's
 * view fields, then detaches the listeners from the views kept in this class. The instance holds
 * the fragment only between these two calls, and unbind may run only once.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that bindings
   * were already cleared.
   */
  private HomeListFragment fragment;

  /**
   * This field and the six view fields after it keep each view that got a click listener, so
   * unbind can remove those listeners without looking the views up again.
   */
  private View homeMessageView;

  private View homeTimeView;

  private View oneAdView;

  private View threeAdView;

  private View fourAdView;

  private View fiveAdView;

  private View homeMessageLayoutView;

  @UiThread
  public HomeListFragment_ViewBinding(final HomeListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mMZBanner'", MZBannerView.class);
    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.bannerBestSellers = Utils.findRequiredViewAsType(source, R.id.bannerBestSellers, "field 'bannerBestSellers'", MZBannerView.class);
    fragment.homeRvFive = Utils.findRequiredViewAsType(source, R.id.homeRvFive, "field 'homeRvFive'", RecyclerView.class);
    // Reused for each clickable view: it is found once, cast into the fragment field, kept in a
    // field of this class, and then given its listener.
    View view;
    // The description string names both the field and the click method, so an error message shows
    // what depended on this view.
    view = Utils.findRequiredView(source, R.id.tvHomeMessage, "field 'tvHomeMessage' and method 'onRtvLocalClicked'");
    fragment.tvHomeMessage = Utils.castView(view, R.id.tvHomeMessage, "field 'tvHomeMessage'", TextView.class);
    homeMessageView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls onRtvLocalClicked once; the anonymous class captures the final
    // fragment parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeTime, "field 'tvHomeTime' and method 'onRtvLocalClicked'");
    fragment.tvHomeTime = Utils.castView(view, R.id.tvHomeTime, "field 'tvHomeTime'", TextView.class);
    homeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOneAD, "field 'ivOneAD' and method 'onRtvLocalClicked'");
    fragment.ivOneAD = Utils.castView(view, R.id.ivOneAD, "field 'ivOneAD'", RoundedImageView.class);
    oneAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    // ivTwoAD is bound like its neighbours but gets no click listener and is not kept in a field
    // here.
    fragment.ivTwoAD = Utils.findRequiredViewAsType(source, R.id.ivTwoAD, "field 'ivTwoAD'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ivThreeAD, "field 'ivThreeAD' and method 'onRtvLocalClicked'");
    fragment.ivThreeAD = Utils.castView(view, R.id.ivThreeAD, "field 'ivThreeAD'", RoundedImageView.class);
    threeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFourAD, "field 'ivFourAD' and method 'onRtvLocalClicked'");
    fragment.ivFourAD = Utils.castView(view, R.id.ivFourAD, "field 'ivFourAD'", RoundedImageView.class);
    fourAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFiveAD, "field 'ivFiveAD' and method 'onRtvLocalClicked'");
    fragment.ivFiveAD = Utils.castView(view, R.id.ivFiveAD, "field 'ivFiveAD'", RoundedImageView.class);
    fiveAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeMessage, "field 'llHomeMessage' and method 'onRtvLocalClicked'");
    fragment.llHomeMessage = Utils.castView(view, R.id.llHomeMessage, "field 'llHomeMessage'", LinearLayout.class);
    homeMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    // The remaining fields are bound without listeners, so unbind only nulls them on the fragment.
    fragment.llThreeFive = Utils.findRequiredViewAsType(source, R.id.llThreeFive, "field 'llThreeFive'", LinearLayout.class);
    fragment.cdFive = Utils.findRequiredViewAsType(source, R.id.cdFive, "field 'cdFive'", CardView.class);
    fragment.tvHomeHourHotSale = Utils.findRequiredViewAsType(source, R.id.tvHomeHourHotSale, "field 'tvHomeHourHotSale'", TextView.class);
    fragment.tvHomePreferredArea = Utils.findRequiredViewAsType(source, R.id.tvHomePreferredArea, "field 'tvHomePreferredArea'", TextView.class);
    fragment.tvHomePreferredAreaMessage = Utils.findRequiredViewAsType(source, R.id.tvHomePreferredAreaMessage, "field 'tvHomePreferredAreaMessage'", TextView.class);
    fragment.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    // viewFive is taken as a plain View, with no cast to a narrower type.
    fragment.viewFive = Utils.findRequiredView(source, R.id.viewFive, "field 'viewFive'");
    fragment.homeRvGoods = Utils.findRequiredViewAsType(source, R.id.homeRvGoods, "field 'homeRvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mMZBanner = null;
    fragment.mSmartRefreshLayout = null;
    fragment.bannerBestSellers = null;
    fragment.homeRvFive = null;
    fragment.tvHomeMessage = null;
    fragment.tvHomeTime = null;
    fragment.ivOneAD = null;
    fragment.ivTwoAD = null;
    fragment.ivThreeAD = null;
    fragment.ivFourAD = null;
    fragment.ivFiveAD = null;
    fragment.llHomeMessage = null;
    fragment.llThreeFive = null;
    fragment.cdFive = null;
    fragment.tvHomeHourHotSale = null;
    fragment.tvHomePreferredArea = null;
    fragment.tvHomePreferredAreaMessage = null;
    fragment.tvNull = null;
    fragment.viewFive = null;
    fragment.homeRvGoods = null;

    // Removing each listener drops the anonymous object that holds the fragment, so a view that
    // outlives the fragment no longer keeps it reachable.
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
    homeTimeView.setOnClickListener(null);
    homeTimeView = null;
    oneAdView.setOnClickListener(null);
    oneAdView = null;
    threeAdView.setOnClickListener(null);
    threeAdView = null;
    fourAdView.setOnClickListener(null);
    fourAdView = null;
    fiveAdView.setOnClickListener(null);
    fiveAdView = null;
    homeMessageLayoutView.setOnClickListener(null);
    homeMessageLayoutView = null;
  }
}
