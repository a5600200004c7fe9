/*
 * Fills the three text views and the line view of an AmapNaviDialog from an inflated layout for
 * ButterKnife, and sets them back to null on unbind. Each lookup is required, so a layout missing
 * any of the four ids fails while binding.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class AmapNaviDialog_ViewBinding implements Unbinder {
  private AmapNaviDialog target;

  @UiThread
  public AmapNaviDialog_ViewBinding(AmapNaviDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvWxchat = Utils.findRequiredViewAsType(source, R.id.tv_wxchat, "field 'tvWxchat'", TextView.class);
    target.tvPoster = Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'tvPoster'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AmapNaviDialog target = this.target;
    // Clearing target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvWxchat = null;
    target.tvPoster = null;
    target.line = null;
  }
}
