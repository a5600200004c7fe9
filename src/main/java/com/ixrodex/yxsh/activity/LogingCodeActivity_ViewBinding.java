/*
 * Wires LogingCodeActivity's fields and clicks to its inflated views. The constructor looks each
 * view up by id and assigns it to the activity, and the three clickable views forward their clicks
 * to onViewClicked. Those clickable views are also kept in fields so unbind can remove their
 * listeners. unbind then clears every reference it set.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.PhoneCodeView;

public class LogingCodeActivity_ViewBinding implements Unbinder {
  private LogingCodeActivity target;

  private View btnCodeView;

  private View kefuBtnView;

  private View backView;

  @UiThread
  public LogingCodeActivity_ViewBinding(final LogingCodeActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the id is missing from the layout or the view has another
    // type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.codEditEdit = Utils.findRequiredViewAsType(source, R.id.cod_edit_edit, "field 'codEditEdit'", PhoneCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // The debouncing listener collapses rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_btn, "field 'kefuBtn' and method 'onViewClicked'");
    target.kefuBtn = Utils.castView(view, R.id.kefu_btn, "field 'kefuBtn'", ImageButton.class);
    kefuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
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
    LogingCodeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.codEditEdit = null;
    target.btnCode = null;
    target.kefuBtn = null;
    target.back = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    kefuBtnView.setOnClickListener(null);
    kefuBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
