/*
 * Binds the remark box to EditRemarkeActivity and sends save-button clicks to its no-argument
 * onViewClicked; unbind clears both.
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

public class EditRemarkeActivity_ViewBinding implements Unbinder {
  private EditRemarkeActivity target;

  /**
   * The save button has no field on the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  private View btnSaveView;

  @UiThread
  public EditRemarkeActivity_ViewBinding(final EditRemarkeActivity target, View source) {
    this.target = target;

    View view;
    target.etRemarke = Utils.findRequiredViewAsType(source, R.id.et_remarke, "field 'etRemarke'", EditText.class);
    // Only the method is bound to this id, so the view is never cast to a specific type.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRemarkeActivity target = this.target;
    // Throws on a repeated unbind because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemarke = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
