/*
 * Butter Knife binding for DownloadDialog. The constructor copies the cancel, down and info text
 * views from the source view into the target's fields, and throws if any is absent or has the
 * wrong type. unbind nulls those fields once; it throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDown = null;
    target.tvInfo = null;
  }
}
