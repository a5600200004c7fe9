/*
 * Looks up the video player and the back button of GoodsVedioActivity by id and stores them on the
 * activity; unbind sets both back to null. Construction throws if either view is missing or has
 * the wrong type. A second unbind throws because target is already null.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.ixrodex.cloudcity.R;

public class GoodsVedioActivity_ViewBinding implements Unbinder {
  private GoodsVedioActivity target;

  @UiThread
  public GoodsVedioActivity_ViewBinding(GoodsVedioActivity target, View source) {
    this.target = target;

    target.jcvPlayer = Utils.findRequiredViewAsType(source, R.id.jcv_player, "field 'jcvPlayer'", JzvdStd.class);
    target.vedioback = Utils.findRequiredViewAsType(source, R.id.vedioback, "field 'vedioback'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsVedioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jcvPlayer = null;
    target.vedioback = null;
  }
}
