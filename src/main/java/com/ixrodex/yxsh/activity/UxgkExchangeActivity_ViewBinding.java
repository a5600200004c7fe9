/*
 * Binds UxgkExchangeActivity's right-hand toolbar text, tab layout and pager, and sends clicks on
 * tvRight to the no-argument onViewClicked(). unbind() clears all three fields and the listener,
 * and throws if called a second time.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class UxgkExchangeActivity_ViewBinding implements Unbinder {
  private UxgkExchangeActivity target;

  private View tvRightView;

  @UiThread
  public UxgkExchangeActivity_ViewBinding(final UxgkExchangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler only needs the pager's current
        // item.
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UxgkExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // The listener holds target, so removing it stops the view from keeping the activity reachable
    // after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
