/*
 * Binds the views of MainFragment's inflated layout into the fragment's fields and sends clicks on
 * four of them to one handler. The constructor looks up each required view by resource id and
 * casts it to the field's type. For each clickable view it also keeps the plain view in a private
 * field and attaches a debouncing listener that calls onRtvLocalClicked. unbind reverses this by
 * nulling the fragment's fields and then detaching and dropping the four listeners. The
 * constructor must run on the UI thread against an already inflated layout, and unbind may follow
 * it only once.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.UIndicator;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the fragment it filled and the four views that carry click listeners; each instance is
 * tied to one fragment and one inflated layout.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same holds for
   * the three view fields below.
   */
  private View rtvLocalView;

  private View llSearchView;

  private View tvMessageView;

  private View btnTologoView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the typed field and for
    // attaching the listener.
    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    // Looked up untyped first and cast separately, so the plain View can be stored and given a
    // listener; a missing id or a mismatched type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.rtv_local, "field 'rtvLocal' and method 'onRtvLocalClicked'");
    target.rtvLocal = Utils.castView(view, R.id.rtv_local, "field 'rtvLocal'", RTextView.class);
    rtvLocalView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to the
    // fragment; it captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRtvLocalClicked(v);
      }
    });
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tvHomeSearch, "field 'tvHomeSearch'", TextView.class);
    // The search row, the message text and the logo button below all call the same
    // onRtvLocalClicked with the clicked view, so that handler has to tell the sources apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onRtvLocalClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRtvLocalClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onRtvLocalClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRtvLocalClicked(v);
      }
    });
    // Views without a listener are found and cast in one step; each is required, so the layout
    // must contain every one of these ids.
    target.mainFunction = Utils.findRequiredViewAsType(source, R.id.main_function, "field 'mainFunction'", RecyclerView.class);
    target.mainCategory = Utils.findRequiredViewAsType(source, R.id.main_category, "field 'mainCategory'", RecyclerView.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.rivRecommend = Utils.findRequiredViewAsType(source, R.id.riv_recommend, "field 'rivRecommend'", RoundedImageView.class);
    target.mainBrowseRecord = Utils.findRequiredViewAsType(source, R.id.main_browse_record, "field 'mainBrowseRecord'", RecyclerView.class);
    target.lickRecyclerView = Utils.findRequiredViewAsType(source, R.id.lick_RecyclerView, "field 'lickRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UIndicator.class);
    target.relTologo = Utils.findRequiredViewAsType(source, R.id.rel_tologo, "field 'relTologo'", RelativeLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tvBrowseRecord = Utils.findRequiredViewAsType(source, R.id.tv_browse_record, "field 'tvBrowseRecord'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvshopIntr = Utils.findRequiredViewAsType(source, R.id.tvshopIntr, "field 'tvshopIntr'", TextView.class);
    target.relJoin = Utils.findRequiredViewAsType(source, R.id.rel_join, "field 'relJoin'", RelativeLayout.class);
    target.relRecommend = Utils.findRequiredViewAsType(source, R.id.rel_recommend, "field 'relRecommend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tologo, "field 'btnTologo' and method 'onRtvLocalClicked'");
    target.btnTologo = Utils.castView(view, R.id.btn_tologo, "field 'btnTologo'", Button.class);
    btnTologoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRtvLocalClicked(v);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.relBannerNormal = Utils.findRequiredViewAsType(source, R.id.relBannerNormal, "field 'relBannerNormal'", RelativeLayout.class);
  }

  /**
   * Clears the fragment's view fields, then detaches the four listeners so the views no longer
   * hold listeners that reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips even if a later step throws.
    this.target = null;

    target.llBar = null;
    target.rtvLocal = null;
    target.tvHomeSearch = null;
    target.llSearch = null;
    target.tvMessage = null;
    target.mainFunction = null;
    target.mainCategory = null;
    target.bannerNormal = null;
    target.rivRecommend = null;
    target.mainBrowseRecord = null;
    target.lickRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.indicator = null;
    target.relTologo = null;
    target.tvRecommend = null;
    target.tvBrowseRecord = null;
    target.tvLike = null;
    target.tvShopName = null;
    target.tvshopIntr = null;
    target.relJoin = null;
    target.relRecommend = null;
    target.btnTologo = null;
    target.mNestedScrollView = null;
    target.iv_bg = null;
    target.relBannerNormal = null;

    // These four fields were all set in the constructor and are cleared only here, so they are
    // non-null on the single permitted call.
    rtvLocalView.setOnClickListener(null);
    rtvLocalView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    btnTologoView.setOnClickListener(null);
    btnTologoView = null;
  }
}
