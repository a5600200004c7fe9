/*
 * Attaches ImagePagerActivity's pager and counter views to its fields; unbind only nulls these
 * two, after checking that it has not run before.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Binds views only; there are no click handlers.
 */
public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type, naming the field in the
    // message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
  }
}
