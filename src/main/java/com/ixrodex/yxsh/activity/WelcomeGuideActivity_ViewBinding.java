/*
 * Binds WelcomeGuideActivity's iv_ad_pic field to its GifImageView in the constructor, failing if
 * the id is absent from source, and clears the field in unbind.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  @UiThread
  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target, View source) {
    this.target = target;

    target.iv_ad_pic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic, "field 'iv_ad_pic'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad_pic = null;
  }
}
