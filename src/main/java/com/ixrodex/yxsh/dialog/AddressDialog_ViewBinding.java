/*
 * Assigns and clears the picker field of an AddressDialog for ButterKnife. Construction requires
 * the apvAddress view in the source, and unbind works only once.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.addresspickerlib.AddressPickerView;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  @UiThread
  public AddressDialog_ViewBinding(AddressDialog target, View source) {
    this.target = target;

    target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialog target = this.target;
    // A second unbind throws instead of silently succeeding, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apvAddress = null;
  }
}
