/*
 * Resolves the title, negative and positive buttons, minus and plus image buttons and number field
 * from the source view into the target's fields, and sets all six to null on unbind so the target
 * no longer holds the views.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

/**
 * Binds the quantity dialog's title, buttons and number field; unbind() clears them.
 */
public class UpdateNumDialog_ViewBinding implements Unbinder {
  private UpdateNumDialog target;

  @UiThread
  public UpdateNumDialog_ViewBinding(UpdateNumDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or belongs to another view type, so the layout must
    // contain all six views with these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNegativeButton = Utils.findRequiredViewAsType(source, R.id.tv_negativeButton, "field 'tvNegativeButton'", TextView.class);
    target.tvPositiveButton = Utils.findRequiredViewAsType(source, R.id.tv_positiveButton, "field 'tvPositiveButton'", TextView.class);
    target.btnJian = Utils.findRequiredViewAsType(source, R.id.btn_jian, "field 'btnJian'", ImageView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNumDialog target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNegativeButton = null;
    target.tvPositiveButton = null;
    target.btnJian = null;
    target.editNum = null;
    target.btnAdd = null;
  }
}
