/*
 * Wires EditAddressActivity's layout views into its fields in one pass at construction, failing
 * fast if any required id is absent. The two clickable views get debounced listeners that pass the
 * clicked view on, so the activity can tell them apart by id. unbind reverses all of it, and the
 * instance cannot be reused afterwards.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * tv_area and btn_submit both route to onViewClicked(View).
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditAddressActivity target;

  /**
   * Kept so unbind can detach the listener, which captures target.
   */
  private View tvAreaView;
  private View btnSubmitView;

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the tvArea field and the click listener; the description string names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.cbDefault = null;
    target.btnSubmit = null;

    // Removing the listeners breaks the reference from the views back to the activity that the
    // anonymous classes hold.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
