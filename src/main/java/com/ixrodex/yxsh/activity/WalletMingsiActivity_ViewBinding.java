/*
 * Binds WalletMingsiActivity's views from an inflated layout in the constructor and releases them
 * in unbind. The constructor looks up each required id in source, failing with the given
 * description if one is absent, casts it, stores it in a target field, and routes select_date
 * clicks to target.onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class WalletMingsiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws.
   */
  private WalletMingsiActivity target;

  /**
   * Kept apart from target.selectDate so unbind can still detach the click listener after the
   * target's fields have been nulled.
   */
  private View selectDateView;

  @UiThread
  public WalletMingsiActivity_ViewBinding(final WalletMingsiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onViewClicked'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", TextView.class);
    selectDateView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouyiZhichu = Utils.findRequiredViewAsType(source, R.id.shouyi_zhichu, "field 'shouyiZhichu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMingsiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at once instead of running the
    // clearing steps again.
    this.target = null;

    target.selectDate = null;
    target.shouyiZhichu = null;
    target.toolbar = null;
    target.tv_title = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvMessage = null;

    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
