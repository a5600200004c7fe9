/*
 * Looks up MessageActivity's two header labels once each, using every lookup for both the field
 * and a debounced listener that passes the clicked view on. unbind clears the fields and listeners
 * and refuses to run twice.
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

/**
 * Both tab labels route to onViewClicked(View), which picks the tab by id.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept apart from the activity's fields so the listeners can be removed after those fields are
   * nulled.
   */
  private View tvSystemMessageView;
  private View tvServiceMessageView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_system_message, "field 'tvSystemMessage' and method 'onViewClicked'");
    target.tvSystemMessage = Utils.castView(view, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    tvSystemMessageView = view;
    // Debounced, so two quick taps switch the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_message, "field 'tvServiceMessage' and method 'onViewClicked'");
    target.tvServiceMessage = Utils.castView(view, R.id.tv_service_message, "field 'tvServiceMessage'", TextView.class);
    tvServiceMessageView = view;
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
    MessageActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemMessage = null;
    target.tvServiceMessage = null;

    // Detaching the listeners drops the references they hold to the activity.
    tvSystemMessageView.setOnClickListener(null);
    tvSystemMessageView = null;
    tvServiceMessageView.setOnClickListener(null);
    tvServiceMessageView = null;
  }
}
