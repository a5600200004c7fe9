/*
 * Connects BindingPhoneActivity's annotated fields to views in the inflated layout and routes
 * clicks back to its onViewClicked. The constructor looks up each view by id, fails if a required
 * one is missing, casts it and stores it on the target. The five clickable views are also kept
 * here so their listeners can be removed later. unbind reverses all of this and may be called only
 * once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind is detected.
   */
  private BindingPhoneActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners; back has no field on the activity,
   * so backView is the only reference to it.
   */
  private View kefuView;
  private View checkView;
  private View continueView;
  private View codeView;
  private View backView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.kefu_btn, "field 'kefuBtn' and method 'onViewClicked'");
    target.kefuBtn = Utils.castView(view, R.id.kefu_btn, "field 'kefuBtn'", ImageButton.class);
    kefuView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, then passes the
    // view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.invitaioncodeEdit = Utils.findRequiredViewAsType(source, R.id.invitaioncode_edit, "field 'invitaioncodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_invitaioncode, "field 'checkInvitaioncode' and method 'onViewClicked'");
    target.checkInvitaioncode = Utils.castView(view, R.id.check_invitaioncode, "field 'checkInvitaioncode'", Button.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'onViewClicked'");
    target.continueTv = Utils.castView(view, R.id.continue_tv, "field 'continueTv'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phontTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phontTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.invitaioncodeTv = Utils.findRequiredViewAsType(source, R.id.invitaioncode_tv, "field 'invitaioncodeTv'", TextView.class);
    target.invitaioncodeLin = Utils.findRequiredViewAsType(source, R.id.invitaioncode_lin, "field 'invitaioncodeLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // Guards against a second unbind; target is cleared before anything else so that this check
    // works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the activity's btnCode null check drop late countdown
    // messages.
    target.kefuBtn = null;
    target.phoneEdit = null;
    target.invitaioncodeEdit = null;
    target.checkInvitaioncode = null;
    target.codeEdit = null;
    target.continueTv = null;
    target.phontTv = null;
    target.describeTv = null;
    target.invitaioncodeTv = null;
    target.invitaioncodeLin = null;
    target.btnCode = null;

    // Listeners are removed so the views no longer hold the activity through these anonymous
    // listeners.
    kefuView.setOnClickListener(null);
    kefuView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
