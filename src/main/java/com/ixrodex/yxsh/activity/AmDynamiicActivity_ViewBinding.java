/*
 * Injects the three views of the dynamics screen into the activity. It forwards debounced
 * back-icon clicks to onViewClicked together with the clicked view. unbind() clears the fields and
 * the listener, and throws if the bindings were already cleared.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AmDynamiicActivity_ViewBinding implements Unbinder {
  private AmDynamiicActivity target;

  /**
   * Kept apart from target.ivBack, which unbind() nulls before it removes the listener.
   */
  private View ivBackView;

  @UiThread
  public AmDynamiicActivity_ViewBinding(final AmDynamiicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so taps that arrive before the reset close the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmDynamiicActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mFragment = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
