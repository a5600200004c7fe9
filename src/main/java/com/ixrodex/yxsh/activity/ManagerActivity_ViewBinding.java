/*
 * Connects a ManagerActivity's view fields to views found under a source view, and wires two
 * buttons to the activity's onViewClicked handler. The constructor looks up each id, casts it to
 * the declared widget type and stores it on the target. The two clickable views are also kept in
 * fields of this class so that unbind can detach their listeners later. unbind may be called only
 * once: it clears the target reference, nulls every bound field and removes both click listeners,
 * and a second call throws IllegalStateException.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private ManagerActivity target;

  /**
   * Kept apart from target.btnSelect so unbind can still reach the view and clear its listener
   * after the target's fields have been nulled.
   */
  private View btnSelectView;
  private View btnSubmitView;

  @UiThread
  public ManagerActivity_ViewBinding(final ManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the raw
    // View in hand for the listener. The description names both the field and the handler, so a
    // failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons share this handler, which receives the clicked view and can tell the two
        // apart by it.
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBi = Utils.findRequiredViewAsType(source, R.id.tv_bi, "field 'tvBi'", TextView.class);
    target.editBi = Utils.findRequiredViewAsType(source, R.id.edit_bi, "field 'editBi'", EditText.class);
    target.addBi = Utils.findRequiredViewAsType(source, R.id.add_bi, "field 'addBi'", RadioButton.class);
    target.reduceBi = Utils.findRequiredViewAsType(source, R.id.reduce_bi, "field 'reduceBi'", RadioButton.class);
    target.radioBi = Utils.findRequiredViewAsType(source, R.id.radio_bi, "field 'radioBi'", RadioGroup.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.editBalance = Utils.findRequiredViewAsType(source, R.id.edit_balance, "field 'editBalance'", EditText.class);
    target.addBalance = Utils.findRequiredViewAsType(source, R.id.add_balance, "field 'addBalance'", RadioButton.class);
    target.reduceBalance = Utils.findRequiredViewAsType(source, R.id.reduce_balance, "field 'reduceBalance'", RadioButton.class);
    target.radioBalance = Utils.findRequiredViewAsType(source, R.id.radio_balance, "field 'radioBalance'", RadioGroup.class);
    // The id and the field are both spelled btn_subimt / btnSubimt, and they must match the layout
    // resource exactly for the lookup to succeed.
    view = Utils.findRequiredView(source, R.id.btn_subimt, "field 'btnSubimt' and method 'onViewClicked'");
    target.btnSubimt = Utils.castView(view, R.id.btn_subimt, "field 'btnSubimt'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layBi = Utils.findRequiredViewAsType(source, R.id.lay_bi, "field 'layBi'", LinearLayout.class);
    target.layBalance = Utils.findRequiredViewAsType(source, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tv_title = null;
    target.editPhone = null;
    target.btnSelect = null;
    target.tvPhone = null;
    target.tvBi = null;
    target.editBi = null;
    target.addBi = null;
    target.reduceBi = null;
    target.radioBi = null;
    target.tvBalance = null;
    target.editBalance = null;
    target.addBalance = null;
    target.reduceBalance = null;
    target.radioBalance = null;
    target.btnSubimt = null;
    target.layBi = null;
    target.layBalance = null;
    target.addContent = null;

    // Removing the listeners drops the anonymous classes, which capture target and would otherwise
    // keep the activity reachable from these views.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
