/*
 * Binds PassWordActivity's views and attaches a debounced listener to btn_submit that calls its
 * no-argument onViewClicked(). unbind() nulls the fields and removes that listener, and it can be
 * called only once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class PassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings were already cleared.
   */
  private PassWordActivity target;

  /**
   * Kept separately so unbind() can remove the submit listener after target's fields are nulled.
   */
  private View btnSubmitView;

  @UiThread
  public PassWordActivity_ViewBinding(PassWordActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    View view;
    // The submit view is looked up once, then used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no arguments, so the clicked view is not forwarded, unlike the
        // order-details binding.
        target.onViewClicked();
      }
    });
    // kefu_btn and back are only bound as fields; they get no listener here.
    target.kefuBtn = Utils.findRequiredViewAsType(source, R.id.kefu_btn, "field 'kefuBtn'", ImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordActivity target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.passwordEdit = null;
    target.btnSubmit = null;
    target.kefuBtn = null;
    target.back = null;

    // Removing the listener drops its captured reference to the activity before the view reference
    // is released.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
