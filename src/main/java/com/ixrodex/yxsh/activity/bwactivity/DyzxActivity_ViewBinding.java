/*
 * Binds the seven title-bar views of DyzxActivity's layout to its fields, and nulls them on
 * unbind. The constructor must run on the UI thread and throws if an id is missing under source.
 * unbind clears the target reference before the fields, so a second call throws an
 * IllegalStateException.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class DyzxActivity_ViewBinding implements Unbinder {
  private DyzxActivity target;

  @UiThread
  public DyzxActivity_ViewBinding(DyzxActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the declared class, so a layout
    // change that swaps a view's type fails here, not at first use.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivWhiteBack = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'ivWhiteBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // Bound as a plain View, with no class check.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is captured and nulled first; the null check turns a repeated unbind into an
    // exception.
    DyzxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.lineToolbar = null;
  }
}
