/*
 * Connects ShopMallFragment's fields and click handler to its inflated layout. The constructor
 * finds each view by id in source, checks its type, stores it in the fragment's field, and wires
 * the search bar and city label to onRtvLocalClicked through debounced click listeners. unbind is
 * meant to run once after construction: it nulls every field and removes both listeners, and a
 * second call throws IllegalStateException.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;

public class ShopMallFragment_ViewBinding implements Unbinder {
  private ShopMallFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View llSearchView;

  private View rtvLocalView;

  @UiThread
  public ShopMallFragment_ViewBinding(final ShopMallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.indtrTv = Utils.findRequiredViewAsType(source, R.id.indtr_tv, "field 'indtrTv'", MarqueeView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.homeBg = Utils.findRequiredViewAsType(source, R.id.homeBg, "field 'homeBg'", ImageView.class);
    target.homeTopIv = Utils.findRequiredViewAsType(source, R.id.homeTopIv, "field 'homeTopIv'", ImageView.class);
    target.homeVP = Utils.findRequiredViewAsType(source, R.id.homeVP, "field 'homeVP'", ViewPager.class);
    target.tlHomePager = Utils.findRequiredViewAsType(source, R.id.tlHomePager, "field 'tlHomePager'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is found once, cast into the field and given a DebouncingOnClickListener, which
    // drops repeat taps arriving in quick succession before calling the handler.
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onRtvLocalClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRtvLocalClicked(clicked);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.llOverLoad = Utils.findRequiredViewAsType(source, R.id.llOverLoad, "field 'llOverLoad'", LinearLayout.class);
    // The city label shares the search bar's handler, which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.rtv_local, "field 'rtv_local' and method 'onRtvLocalClicked'");
    target.rtv_local = Utils.castView(view, R.id.rtv_local, "field 'rtv_local'", RTextView.class);
    rtvLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRtvLocalClicked(clicked);
      }
    });
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
    target.tlTwoHomePager = Utils.findRequiredViewAsType(source, R.id.tlTwoHomePager, "field 'tlTwoHomePager'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallFragment target = this.target;
    // A cleared target marks an earlier unbind, so a repeated call fails fast instead of working
    // on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indtrTv = null;
    target.llBar = null;
    target.homeBg = null;
    target.homeTopIv = null;
    target.homeVP = null;
    target.tlHomePager = null;
    target.ivBack = null;
    target.llSearch = null;
    target.llTop = null;
    target.ivEmpty = null;
    target.tvMessage = null;
    target.btnLoad = null;
    target.llOverLoad = null;
    target.rtv_local = null;
    target.tvHomeSearch = null;
    target.tlTwoHomePager = null;

    // Detaching the listeners stops the views from holding handlers that call back into the
    // fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rtvLocalView.setOnClickListener(null);
    rtvLocalView = null;
  }
}
