/*
 * Connects GuideActivity's layout to its fields. The constructor finds each view by id in source
 * and assigns it on target, and unbind nulls them again. The project, platform and college buttons
 * all forward their clicks to target.onViewClicked, which picks the category from the clicked
 * view's id. The binding holds its own references to those three buttons so that unbind can remove
 * their listeners after the target's fields are cleared.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GuideActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View viewRtvProjectSay;

  private View viewRtvPlatformSay;

  private View viewRtvCollege;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message. A layout change therefore fails at construction rather than leaving a null
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lineToolbar is declared as a plain View, so no cast is needed.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    // Fetched untyped first, so the same view is cast for the field and also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_project_say, "field 'rtvProjectSay' and method 'onViewClicked'");
    target.rtvProjectSay = Utils.castView(view, R.id.rtv_project_say, "field 'rtvProjectSay'", RTextView.class);
    viewRtvProjectSay = view;
    // Debouncing drops a click that follows the previous one too quickly, so a double tap calls
    // onViewClicked once rather than clearing and fetching the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_platform_say, "field 'rtvPlatformSay' and method 'onViewClicked'");
    target.rtvPlatformSay = Utils.castView(view, R.id.rtv_platform_say, "field 'rtvPlatformSay'", RTextView.class);
    viewRtvPlatformSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_college, "field 'rtvCollege' and method 'onViewClicked'");
    target.rtvCollege = Utils.castView(view, R.id.rtv_college, "field 'rtvCollege'", RTextView.class);
    viewRtvCollege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBoldTitle = Utils.findRequiredViewAsType(source, R.id.tvBoldTitle, "field 'tvBoldTitle'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.bannerNormal = null;
    target.rtvProjectSay = null;
    target.rtvPlatformSay = null;
    target.rtvCollege = null;
    target.tvBoldTitle = null;
    target.tvListTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removal goes through the binding's own references, because the target fields are already
    // null.
    viewRtvProjectSay.setOnClickListener(null);
    viewRtvProjectSay = null;
    viewRtvPlatformSay.setOnClickListener(null);
    viewRtvPlatformSay = null;
    viewRtvCollege.setOnClickListener(null);
    viewRtvCollege = null;
  }
}
