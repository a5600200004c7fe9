/*
 * Looks up the sheet's two share buttons and its cancel button in the inflated view and assigns
 * them to the dialog's fields. On unbind it releases them so the dialog stops holding the views.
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
 * Binds views only; the dialog sets its own click listeners.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.tvWxchat = Utils.findRequiredViewAsType(source, R.id.tv_wxchat, "field 'tvWxchat'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Unbinding twice throws, since the first call already cleared target; after unbinding, the
    // dialog's setters would meet null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxchat = null;
    target.tvFriend = null;
    target.tvCancel = null;
  }
}
