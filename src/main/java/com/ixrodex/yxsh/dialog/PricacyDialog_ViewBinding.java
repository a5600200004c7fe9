/*
 * Copies the three ButterKnife-annotated views of PricacyDialog out of the inflated layout and
 * later nulls them again.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class PricacyDialog_ViewBinding implements Unbinder {
  private PricacyDialog target;

  @UiThread
  public PricacyDialog_ViewBinding(PricacyDialog target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'btnCancel'", TextView.class);
    target.btnSubimt = Utils.findRequiredViewAsType(source, R.id.agree, "field 'btnSubimt'", TextView.class);
    target.useInfo = Utils.findRequiredViewAsType(source, R.id.content6, "field 'useInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricacyDialog target = this.target;
    // unbind is single-use: a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSubimt = null;
    target.useInfo = null;
  }
}
