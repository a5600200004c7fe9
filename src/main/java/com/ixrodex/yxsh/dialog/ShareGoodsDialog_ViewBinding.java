/*
 * Looks up the share, poster and cancel text views and the divider in the inflated share_goods
 * view, assigns them to the dialog's fields, and sets them to null again on unbind.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Binds views only; the dialog sets its own click listeners. Same ids as AmapNaviDialog, which
 * reuses the share_goods layout.
 */
public class ShareGoodsDialog_ViewBinding implements Unbinder {
  private ShareGoodsDialog target;

  @UiThread
  public ShareGoodsDialog_ViewBinding(ShareGoodsDialog target, View source) {
    this.target = target;

    target.tvWxchat = Utils.findRequiredViewAsType(source, R.id.tv_wxchat, "field 'tvWxchat'", TextView.class);
    target.tvPoster = Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'tvPoster'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The divider is looked up with findRequiredView, which does no type check, because the field
    // is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsDialog target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxchat = null;
    target.tvPoster = null;
    target.tvCancel = null;
    target.line = null;
  }
}
