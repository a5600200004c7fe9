/*
 * Binds FindFragment's eight views from the inflated layout and wires the message button to
 * onViewClicked through a debouncing click listener. unbind nulls every bound field and removes
 * that listener. The button view is also kept in rtvMessageView so the listener can still be
 * detached after the fragment's own field has been cleared.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View rtvMessageView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.rtvLocal = Utils.findRequiredViewAsType(source, R.id.rtv_local, "field 'rtvLocal'", RTextView.class);
    View view;
    // The view is looked up once and then cast, so the same instance is stored in the field and
    // receives the click listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rtv_message, "field 'rtvMessage' and method 'onViewClicked'");
    target.rtvMessage = Utils.castView(view, R.id.rtv_message, "field 'rtvMessage'", RTextView.class);
    rtvMessageView = view;
    // Butterknife's debouncing listener ignores further clicks until it re-enables itself, so
    // rapid taps start MessageActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // One-shot: target is nulled next, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.rtvLocal = null;
    target.rtvMessage = null;
    target.ivEmpty = null;
    target.tvMessage = null;
    target.llEmpty = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Detaching the listener lets the button no longer call back into the fragment after
    // unbinding.
    rtvMessageView.setOnClickListener(null);
    rtvMessageView = null;
  }
}
