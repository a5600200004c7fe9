/*
 * Fills KefuActivity's back button, title, toolbar and divider fields from a layout and nulls all
 * four on unbind; unbinding twice throws.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Binds the toolbar views.
 */
public class KefuActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it before clearing the fields.
   */
  private KefuActivity target;

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The divider field is declared as a plain View, so it is fetched without a type argument.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuActivity target = this.target;
    // target is cleared first, so this check makes a second unbind fail instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.lineToolbar = null;
  }
}
