/*
 * Connects AssetsCodeActivity's annotated view fields to the views of its inflated layout and
 * later clears them. The constructor looks up each id with Utils.findRequiredView or
 * findRequiredViewAsType. These fail when a view is missing or has the wrong type, and the quoted
 * field name identifies which one. unbind sets every field back to null and drops the activity
 * reference.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AssetsCodeActivity_ViewBinding implements Unbinder {
  private AssetsCodeActivity targetActivity;

  @UiThread
  public AssetsCodeActivity_ViewBinding(AssetsCodeActivity target, View source) {
    this.targetActivity = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lineToolbar and line are plain View fields, so they are looked up without a type cast.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.biName = Utils.findRequiredViewAsType(source, R.id.bi_name, "field 'biName'", TextView.class);
    target.biNumber = Utils.findRequiredViewAsType(source, R.id.bi_number, "field 'biNumber'", TextView.class);
    target.biText = Utils.findRequiredViewAsType(source, R.id.bi_text, "field 'biText'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsCodeActivity target = this.targetActivity;
    // targetActivity is cleared on the first call, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.biName = null;
    target.biNumber = null;
    target.biText = null;
    target.submit = null;
    target.line = null;
  }
}
