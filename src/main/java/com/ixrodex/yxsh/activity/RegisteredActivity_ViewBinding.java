/*
 * Links RegisteredActivity's annotated fields to views in the layout and clears them again on
 * unbind. No click handlers are attached here, because the activity sets its own listeners in
 * initView.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and rejects a second call.
   */
  private RegisteredActivity target;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is missing or the view
    // has the wrong type, so a layout lacking any of these views fails at bind time.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.line_toolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'line_toolbar'");
    target.iv_white_back = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'iv_white_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.etInputNumber, "field 'etInputNumber'", EditText.class);
    // Cast to TextView to match the field's declared type, so an EditText in the layout still
    // fits.
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.etInputPhone, "field 'etInputPhone'", TextView.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.etInputPassword, "field 'etInputPassword'", EditText.class);
    target.etInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etInputConfirmPassword, "field 'etInputConfirmPassword'", EditText.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.btConfirm, "field 'btConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds its views once unbound.
    target.iv_back = null;
    target.line_toolbar = null;
    target.iv_white_back = null;
    target.tvTitle = null;
    target.etInputNumber = null;
    target.etInputPhone = null;
    target.etInputPassword = null;
    target.etInputConfirmPassword = null;
    target.btConfirm = null;
  }
}
