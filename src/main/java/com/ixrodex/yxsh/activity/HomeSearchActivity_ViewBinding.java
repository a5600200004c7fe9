/*
 * Connects HomeSearchActivity's five view fields to their views in a layout and clears them again
 * on unbind.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.SearchView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    // Kept so that unbind nulls the fields of the same activity it filled.
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field type; the quoted field
    // name goes into the error raised when the view is missing or of another type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.llBar = null;
    target.empty = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
  }
}
