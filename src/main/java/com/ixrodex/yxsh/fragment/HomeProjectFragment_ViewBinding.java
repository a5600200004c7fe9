/*
 * Binds HomeProjectFragment's refresh layout, list, and the empty view with its image and message,
 * by id from the inflated layout. The fragment uses these fields in initView and onSuccess, so
 * binding has to happen before either runs. Each lookup throws if the id is missing or the view is
 * of another type. unbind nulls all five fields and clears the stored fragment, so a second call
 * throws instead of running again.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeProjectFragment_ViewBinding implements Unbinder {
  private HomeProjectFragment fragment;

  @UiThread
  public HomeProjectFragment_ViewBinding(HomeProjectFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    fragment.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    fragment.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProjectFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mSmartRefreshLayout = null;
    fragment.mRecyclerView = null;
    fragment.llEmpty = null;
    fragment.ivEmpty = null;
    fragment.tvMessage = null;
  }
}
