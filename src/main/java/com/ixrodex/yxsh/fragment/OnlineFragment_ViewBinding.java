/*
 * Fills OnlineFragment's nine view fields from the inflated layout and clears them again. The
 * constructor looks up each id in source and throws IllegalStateException if one is missing or of
 * the wrong class. unbind nulls the fields and may run only once, since the cleared target makes a
 * second call throw. No listeners are installed, so there is nothing else to detach.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  @UiThread
  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // lineToolbar is declared as a plain View, so it needs no cast and findRequiredView is enough.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", DisableScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check above rather
    // than silently succeeding.
    this.target = null;

    // After these assignments, any fragment code that reads these fields sees null, so it must not
    // run once the view is torn down.
    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
