/*
 * Binds ExchangeFragment's list, refresh layout, submit button and text view from the given root,
 * and sends debounced submit clicks to onViewClicked(). unbind releases all of these and detaches
 * the click listener, and it can run only once.
 */
package com.ixrodex.yxsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  private View submitView;

  @UiThread
  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong type, so layout mismatches fail when binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps one tap from opening several
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFragment target = this.target;
    // After the first unbind the target is null, so a second call throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvSubmit = null;
    target.tvText = null;

    // Detaching the listener releases the anonymous class that captures the fragment, so the
    // submit view no longer keeps it reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
