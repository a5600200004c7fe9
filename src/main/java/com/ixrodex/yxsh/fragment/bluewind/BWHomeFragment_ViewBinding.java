/*
 * Binds the views of a fragment's inflated layout to that fragment's fields and routes clicks on
 * ten of those views to the fragment's single onViewClicked method. The constructor looks up each
 * view by resource id in the given root view, casts it to the field's type and assigns it onto the
 * target. It also keeps its own reference to every clickable view. unbind then nulls the target's
 * fields and detaches those listeners, and it may be called only once per binding.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.UIndicator;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the fragment and the clickable views between construction and unbind, so a binding object
 * serves exactly one fragment and one view hierarchy.
 */
public class BWHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private BWHomeFragment target;

  /**
   * Each of the ten View fields below keeps a clickable view only so that unbind can remove its
   * listener after the target's own fields have been nulled.
   */
  private View szcsView;

  private View bdzxView;

  private View qcbqView;

  private View zzssView;

  private View szxhView;

  private View switchCityView;

  private View cityNameView;

  private View homeSearchView;

  private View tologoView;

  private View ivHomeSearchView;

  @UiThread
  public BWHomeFragment_ViewBinding(final BWHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is absent or the
    // cast fails; it names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.rivSzcs, "field 'rivSzcs' and method 'onViewClicked'");
    target.rivSzcs = Utils.castView(view, R.id.rivSzcs, "field 'rivSzcs'", RoundedImageView.class);
    szcsView = view;
    // The debouncing listener drops a click that arrives while a previous click from any such
    // listener is still pending. Rapid taps on two of these views therefore produce one
    // onViewClicked call, not two, and the fragment must tell the sources apart by the passed
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rivBdzx, "field 'rivBdzx' and method 'onViewClicked'");
    target.rivBdzx = Utils.castView(view, R.id.rivBdzx, "field 'rivBdzx'", RoundedImageView.class);
    bdzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rivQcbq, "field 'rivQcbq' and method 'onViewClicked'");
    target.rivQcbq = Utils.castView(view, R.id.rivQcbq, "field 'rivQcbq'", RoundedImageView.class);
    qcbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rivZzss, "field 'rivZzss' and method 'onViewClicked'");
    target.rivZzss = Utils.castView(view, R.id.rivZzss, "field 'rivZzss'", RoundedImageView.class);
    zzssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rivSzxh, "field 'rivSzxh' and method 'onViewClicked'");
    target.rivSzxh = Utils.castView(view, R.id.rivSzxh, "field 'rivSzxh'", RoundedImageView.class);
    szxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no reference to them is
    // kept here, because unbind only has to null the target's fields for them.
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UIndicator.class);
    target.relBannerNormal = Utils.findRequiredViewAsType(source, R.id.relBannerNormal, "field 'relBannerNormal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSwitchCity, "field 'tvSwitchCity' and method 'onViewClicked'");
    target.tvSwitchCity = Utils.castView(view, R.id.tvSwitchCity, "field 'tvSwitchCity'", TextView.class);
    switchCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCityName, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeSearch, "field 'tvHomeSearch' and method 'onViewClicked'");
    target.tvHomeSearch = Utils.castView(view, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tlHomePager = Utils.findRequiredViewAsType(source, R.id.tlHomePager, "field 'tlHomePager'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_tologo, "field 'btnTologo' and method 'onViewClicked'");
    target.btnTologo = Utils.castView(view, R.id.btn_tologo, "field 'btnTologo'", Button.class);
    tologoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relTologo = Utils.findRequiredViewAsType(source, R.id.rel_tologo, "field 'relTologo'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.toolbarBg = Utils.findRequiredView(source, R.id.toolbarBg, "field 'toolbarBg'");
    target.relHomeSearch = Utils.findRequiredViewAsType(source, R.id.relHomeSearch, "field 'relHomeSearch'", RelativeLayout.class);
    // Last clickable binding; like the others it passes the clicked view itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivHomeSearch, "field 'ivHomeSearch' and method 'onViewClicked'");
    target.ivHomeSearch = Utils.castView(view, R.id.ivHomeSearch, "field 'ivHomeSearch'", ImageView.class);
    ivHomeSearchView = view;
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
    // The field is copied to a local so it can be cleared before the target's fields are released.
    BWHomeFragment target = this.target;
    // A second unbind on the same binding fails here rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its view hierarchy while the fragment
    // object itself outlives it.
    target.rivSzcs = null;
    target.rivBdzx = null;
    target.rivQcbq = null;
    target.rivZzss = null;
    target.rivSzxh = null;
    target.bannerNormal = null;
    target.indicator = null;
    target.relBannerNormal = null;
    target.tvSwitchCity = null;
    target.tvCityName = null;
    target.tvHomeSearch = null;
    target.toolbar = null;
    target.ivLocation = null;
    target.collapsingToolbar = null;
    target.tlHomePager = null;
    target.appbar = null;
    target.mViewpager = null;
    target.btnTologo = null;
    target.relTologo = null;
    target.toolbarBg = null;
    target.relHomeSearch = null;
    target.ivHomeSearch = null;

    // Each anonymous listener captures the target, so the listener is removed before the reference
    // is dropped. Otherwise a view still attached elsewhere would keep the fragment reachable and
    // could deliver clicks to it after unbind.
    szcsView.setOnClickListener(null);
    szcsView = null;
    bdzxView.setOnClickListener(null);
    bdzxView = null;
    qcbqView.setOnClickListener(null);
    qcbqView = null;
    zzssView.setOnClickListener(null);
    zzssView = null;
    szxhView.setOnClickListener(null);
    szxhView = null;
    switchCityView.setOnClickListener(null);
    switchCityView = null;
    cityNameView.setOnClickListener(null);
    cityNameView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    tologoView.setOnClickListener(null);
    tologoView = null;
    ivHomeSearchView.setOnClickListener(null);
    ivHomeSearchView = null;
  }
}
