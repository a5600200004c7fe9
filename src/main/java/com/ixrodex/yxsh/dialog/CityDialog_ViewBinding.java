/*
 * Butter Knife binding for CityDialog. The constructor fills apvAddress from the source view and
 * throws if the id is missing or has another type. unbind nulls the field and marks the binding
 * cleared, and it throws on a second call.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.addresspickerlib.AddressPickerCityView;

public class CityDialog_ViewBinding implements Unbinder {
  private CityDialog target;

  @UiThread
  public CityDialog_ViewBinding(CityDialog target, View source) {
    this.target = target;

    target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickerCityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apvAddress = null;
  }
}
