/*
 * Connects OnlineOrderListFragment to its layout. The constructor finds nine views by id in the
 * given root and stores each one, cast to its expected type, in the matching fragment field.
 * Utils.findRequiredViewAsType throws when an id is missing or its view has the wrong type, and
 * the message names the field. unbind nulls every field so the fragment no longer holds its views.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; it is null after unbind.
   */
  private OnlineOrderListFragment target;

  /**
   * Must run on the UI thread with the inflated layout as source, before the fragment touches any
   * bound field.
   */
  @UiThread
  public OnlineOrderListFragment_ViewBinding(OnlineOrderListFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.llOverLoad = Utils.findRequiredViewAsType(source, R.id.llOverLoad, "field 'llOverLoad'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  /**
   * May be called only once, on the UI thread.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderListFragment target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvMessage = null;
    target.btnLoad = null;
    target.llOverLoad = null;
    target.mRecyclerView = null;
    target.rvLike = null;
    target.llLike = null;
    target.mSmartRefreshLayout = null;
    target.mNestedScrollView = null;
  }
}
