/*
 * Connects a BWNewHomeFragment to its inflated layout: it assigns each view field by id and sends
 * clicks on the big image, the next-one button and the search bar to onViewClicked. unbind undoes
 * this by clearing the fields and click listeners, and it may be called only once.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BWNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then fails its null check.
   */
  private BWNewHomeFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewImgBigIcon;

  private View viewRtvNextOne;

  private View viewSearch;

  @UiThread
  public BWNewHomeFragment_ViewBinding(BWNewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.top_recyclerview = Utils.findRequiredViewAsType(source, R.id.top_recyclerview, "field 'top_recyclerview'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A plain lookup followed by castView assigns the same view to the field and keeps it for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.img_big_icon, "field 'img_big_icon' and method 'onViewClicked'");
    target.img_big_icon = Utils.castView(view, R.id.img_big_icon, "field 'img_big_icon'", RoundedImageView.class);
    viewImgBigIcon = view;
    // The debouncing listener ignores a click that comes too soon after one already handled, so a
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);

      }
    });
    // The layout id rv_water is bound to the field rv_waterfall.
    target.rv_waterfall = Utils.findRequiredViewAsType(source, R.id.rv_water, "field 'rv_waterfall'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_next_one, "field 'rtv_next_one' and method 'onViewClicked'");
    target.rtv_next_one = Utils.castView(view, R.id.rtv_next_one, "field 'rtv_next_one'", RTextView.class);
    viewRtvNextOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);

      }
    });
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mIndicatorLayout'", RelativeLayout.class);
    // The indicator is used only as a View, so no cast is needed.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.main_line, "field 'mIndicatorView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RelativeLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);

      }
    });
    target.rtv_switch_role = Utils.findRequiredViewAsType(source, R.id.rtv_switch_role, "field 'rtv_switch_role'", TextView.class);
    target.tv_g_name = Utils.findRequiredViewAsType(source, R.id.tv_g_name, "field 'tv_g_name'", TextView.class);
    target.tv_lat_lng = Utils.findRequiredViewAsType(source, R.id.tv_lat_lng, "field 'tv_lat_lng'", TextView.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWNewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other work, so any later call fails at the check above.
    this.target = null;

    target.top_recyclerview = null;
    target.recyclerview = null;
    target.img_big_icon = null;
    target.rv_waterfall = null;
    target.mSmartRefreshLayout = null;
    target.rtv_next_one = null;
    target.mIndicatorLayout = null;
    target.mIndicatorView = null;
    target.scrollView = null;
    target.search = null;
    target.rtv_switch_role = null;
    target.tv_g_name = null;
    target.tv_lat_lng = null;
    target.llTopContent = null;

    viewImgBigIcon.setOnClickListener(null);
    viewImgBigIcon = null;
    viewRtvNextOne.setOnClickListener(null);
    viewRtvNextOne = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
