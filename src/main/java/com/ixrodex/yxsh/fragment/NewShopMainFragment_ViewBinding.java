/*
 * Binds the fragment's two RecyclerView fields. The constructor looks up each view by id in the
 * given root view and assigns it, failing if the view is missing or has another type. unbind
 * clears both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class NewShopMainFragment_ViewBinding implements Unbinder {
  private NewShopMainFragment target;

  @UiThread
  public NewShopMainFragment_ViewBinding(NewShopMainFragment target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.rvSort = null;
  }
}
