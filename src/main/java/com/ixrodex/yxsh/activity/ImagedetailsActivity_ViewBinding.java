/*
 * Assigns ImagedetailsActivity's photo view and progress bar fields from a layout and nulls them
 * on unbind; a missing or mistyped view makes the lookup throw.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

import uk.co.senab.photoview.PhotoView;

public class ImagedetailsActivity_ViewBinding implements Unbinder {
  private ImagedetailsActivity target;

  @UiThread
  public ImagedetailsActivity_ViewBinding(ImagedetailsActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagedetailsActivity target = this.target;
    // target is cleared below, so this check turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.loading = null;
  }
}
