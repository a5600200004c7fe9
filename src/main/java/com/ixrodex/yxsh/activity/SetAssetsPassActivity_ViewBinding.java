/*
 * Binds SetAssetsPassActivity's two security code fields and routes the submit button to
 * onViewClicked(View). unbind() nulls those fields and detaches the button listener, and it may
 * run only once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class SetAssetsPassActivity_ViewBinding implements Unbinder {
  private SetAssetsPassActivity target;

  private View btnSubmitView;

  @UiThread
  public SetAssetsPassActivity_ViewBinding(final SetAssetsPassActivity target, View source) {
    this.target = target;

    View view;
    target.etSafetycode = Utils.findRequiredViewAsType(source, R.id.et_safetycode, "field 'etSafetycode'", EditText.class);
    target.etConfirmSafetycode = Utils.findRequiredViewAsType(source, R.id.et_confirm_safetycode, "field 'etConfirmSafetycode'", EditText.class);
    // btn_submit has no field in the activity, so it is fetched without a cast and held only in
    // btnSubmitView for unbind().
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, passed on unchanged.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAssetsPassActivity target = this.target;
    // The first unbind() cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSafetycode = null;
    target.etConfirmSafetycode = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
