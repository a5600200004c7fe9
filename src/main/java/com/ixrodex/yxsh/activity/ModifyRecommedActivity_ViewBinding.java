/*
 * Wires a three-field form (name, phone, reason) and a submit button into ModifyRecommedActivity,
 * then tears that wiring down again. The constructor finds each view in source and writes it into
 * the activity's fields. It throws at once if a required view is missing or has the wrong type.
 * unbind() is the single teardown call and reverses both the field writes and the button listener.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Only btn_submit gets a listener; it calls the no-argument onViewClicked().
 */
public class ModifyRecommedActivity_ViewBinding implements Unbinder {
  private ModifyRecommedActivity target;

  /**
   * Kept only so unbind() can detach the listener from the same view instance.
   */
  private View btnSubmitView;

  @UiThread
  public ModifyRecommedActivity_ViewBinding(final ModifyRecommedActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // Fetched untyped because the one instance serves the cast field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyRecommedActivity target = this.target;
    // The first unbind() cleared target, so a second call throws here instead of nulling fields on
    // a released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etReason = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
