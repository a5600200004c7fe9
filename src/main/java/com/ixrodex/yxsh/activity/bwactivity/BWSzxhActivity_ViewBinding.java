/*
 * Looks up eight views in the inflated layout and stores each one in the matching field of
 * BWSzxhActivity, and unbind nulls them again. No listeners are attached, so unbind only clears
 * fields. Each lookup throws if its id is missing from the layout, and a second call to unbind
 * throws.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BWSzxhActivity_ViewBinding implements Unbinder {
  private BWSzxhActivity target;

  @UiThread
  public BWSzxhActivity_ViewBinding(BWSzxhActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // RatioImageView is the app's own widget, and the lookup casts to it, so the layout must
    // declare that exact type.
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RatioImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWSzxhActivity target = this.target;
    // A null target means unbind already ran; the local copy lets the fields be cleared after
    // this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rivImg = null;
    target.tvBack = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
