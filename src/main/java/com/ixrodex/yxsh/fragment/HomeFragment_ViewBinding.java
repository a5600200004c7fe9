/*
 * Connects HomeFragment's view fields and its click handler to the inflated layout with
 * ButterKnife's Utils, which find each required view by id, cast it to the field type and fail
 * naming the field if it is missing. Four clickable views forward clicks to onRtvLocalClicked, and
 * their references are kept so unbind can detach the listeners. unbind clears every field and
 * listener and is allowed once.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here means the bindings are already
   * gone.
   */
  private HomeFragment fragment;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View rtvLocalView;

  private View messageView;

  private View searchView;

  private View logoView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment fragment, View source) {
    this.fragment = fragment;
    fragment.indtrTv = Utils.findRequiredViewAsType(source, R.id.indtr_tv, "field 'indtrTv'", MarqueeView.class);
    fragment.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    fragment.homeBg = Utils.findRequiredViewAsType(source, R.id.homeBg, "field 'homeBg'", ImageView.class);
    fragment.homeTopIv = Utils.findRequiredViewAsType(source, R.id.homeTopIv, "field 'homeTopIv'", ImageView.class);
    fragment.homeVP = Utils.findRequiredViewAsType(source, R.id.homeVP, "field 'homeVP'", ViewPager.class);
    fragment.tlHomePager = Utils.findRequiredViewAsType(source, R.id.tlHomePager, "field 'tlHomePager'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rtv_local, "field 'rtv_local' and method 'onRtvLocalClicked'");
    fragment.rtv_local = Utils.castView(view, R.id.rtv_local, "field 'rtv_local'", RTextView.class);
    rtvLocalView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onRtvLocalClicked'");
    fragment.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onRtvLocalClicked'");
    fragment.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
    fragment.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
    fragment.relTologo = Utils.findRequiredViewAsType(source, R.id.rel_tologo, "field 'relTologo'", RelativeLayout.class);
    fragment.tlTwoHomePager = Utils.findRequiredViewAsType(source, R.id.tlTwoHomePager, "field 'tlTwoHomePager'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tologo, "method 'onRtvLocalClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRtvLocalClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.indtrTv = null;
    fragment.llBar = null;
    fragment.homeBg = null;
    fragment.homeTopIv = null;
    fragment.homeVP = null;
    fragment.tlHomePager = null;
    fragment.rtv_local = null;
    fragment.tvMessage = null;
    fragment.llSearch = null;
    fragment.tvHomeSearch = null;
    fragment.relTologo = null;
    fragment.tlTwoHomePager = null;
    rtvLocalView.setOnClickListener(null);
    rtvLocalView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
