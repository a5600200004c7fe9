/*
 * Looks up the poster image, save and close views in the given source view and writes them into
 * the popup's package-private fields, then clears those fields again on unbind.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Binds views only; the save listener comes from the caller.
 */
public class PosterSharePopup_ViewBinding implements Unbinder {
  private PosterSharePopup target;

  @UiThread
  public PosterSharePopup_ViewBinding(PosterSharePopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or belongs to another view type, so
    // a layout change fails at bind time.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterSharePopup target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvSave = null;
    target.tvClose = null;
  }
}
