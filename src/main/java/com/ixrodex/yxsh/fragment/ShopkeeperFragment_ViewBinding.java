/*
 * Connects ShopkeeperFragment's annotated view fields to views in its inflated layout and sends
 * taps on the city label to onRtvLocalClicked. The constructor looks up each id and fails if it is
 * missing or has the wrong type; unbind clears the fields and the click listener and may be called
 * only once.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopkeeperFragment_ViewBinding implements Unbinder {
  private ShopkeeperFragment target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View rtvLocalView;

  @UiThread
  public ShopkeeperFragment_ViewBinding(final ShopkeeperFragment target, View source) {
    this.target = target;

    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_local, "field 'rtvLocal' and method 'onRtvLocalClicked'");
    target.rtvLocal = Utils.castView(view, R.id.rtv_local, "field 'rtvLocal'", RTextView.class);
    rtvLocalView = view;
    // The debouncing listener filters rapid repeated taps before calling onRtvLocalClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRtvLocalClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopkeeperFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.rtvLocal = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener drops its reference to the fragment, so the view no longer holds the
    // fragment after unbind.
    rtvLocalView.setOnClickListener(null);
    rtvLocalView = null;
  }
}
