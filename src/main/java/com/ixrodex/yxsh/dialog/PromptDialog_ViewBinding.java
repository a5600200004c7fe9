/*
 * Fills and clears the four view fields of PromptDialog from the inflated prompt layout.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  /**
   * Each required lookup throws when its id is absent, naming the field in the message.
   */
  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The divider is fetched as a plain View, so no type check applies to it, unlike the three
    // TextViews.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPositiveButton = Utils.findRequiredViewAsType(source, R.id.tv_positiveButton, "field 'tvPositiveButton'", TextView.class);
    target.tvNegativeButton = Utils.findRequiredViewAsType(source, R.id.tv_negativeButton, "field 'tvNegativeButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog target = this.target;
    // Guards against double unbind; clearing target first makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the layout's views.
    target.tvMessage = null;
    target.line = null;
    target.tvPositiveButton = null;
    target.tvNegativeButton = null;
  }
}
