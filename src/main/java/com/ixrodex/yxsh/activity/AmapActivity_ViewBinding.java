/*
 * Injects the shop-name and address views and puts a debounced click listener on the navigate view
 * that calls onViewClicked. The activity has no field for the navigate view, so this class holds
 * the reference. It uses it only to remove the listener in unbind(), which throws if run twice.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AmapActivity_ViewBinding implements Unbinder {
  private AmapActivity target;

  private View tvNaviView;

  @UiThread
  public AmapActivity_ViewBinding(final AmapActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description mentions only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_navi, "method 'onViewClicked'");
    tvNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvAddress = null;

    // Cleared through the saved reference, because the activity never held this view.
    tvNaviView.setOnClickListener(null);
    tvNaviView = null;
  }
}
