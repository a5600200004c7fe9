/*
 * Binds the shop-application form's views with Butter Knife. The constructor finds each required
 * child of source by id, casts it and assigns it to the activity's field. It wires debounced
 * clicks on the address text and the submit button to the activity's onViewClicked, which tells
 * them apart by view id. unbind, allowed once, nulls those fields and removes both listeners.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class OpenApplyActivity_ViewBinding implements Unbinder {
  private OpenApplyActivity target;

  /**
   * The raw clickable views are kept only so unbind can detach their listeners.
   */
  private View tvAddressView;

  private View tvSubmitView;

  @UiThread
  public OpenApplyActivity_ViewBinding(final OpenApplyActivity target, View source) {
    this.target = target;

    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.rlBarBack = Utils.findRequiredViewAsType(source, R.id.rlBarBack, "field 'rlBarBack'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTolbar = Utils.findRequiredViewAsType(source, R.id.llTolbar, "field 'llTolbar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", EditText.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", EditText.class);
    // Found as a plain View so that one reference serves the typed field, the stored view and the
    // listener. A missing id or a view of the wrong type raises an error whose message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The listener captures the activity through target and keeps it reachable until unbind clears
    // the listener. Clicks that arrive before the debounce resets are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenApplyActivity target = this.target;
    // A second call fails here instead of working on fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.rlBarBack = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.llTolbar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvShopName = null;
    target.tvAddress = null;
    target.tvSubmit = null;

    // Uses the stored views because the target's fields were already nulled above.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
