/*
 * Connects the views from the exchange layout to ExchangeActivity's fields and sends the clicks of
 * three views to its onViewClicked. The constructor looks up each id in the given root view and
 * casts it to the field type. It keeps the clickable views so that unbind can remove their
 * listeners and then null every field it set.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View btConfirmView;

  private View btGetSMSCodeView;

  private View tvRegisterassetsView;

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_white_back = Utils.findRequiredViewAsType(source, R.id.iv_white_back, "field 'iv_white_back'", ImageView.class);
    target.line_toolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'line_toolbar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView fails with an exception naming the field when the id is missing from
    // source, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.btGetSMSCode, "field 'btGetSMSCode' and method 'onViewClicked'");
    target.btGetSMSCode = Utils.castView(view, R.id.btGetSMSCode, "field 'btGetSMSCode'", Button.class);
    btGetSMSCodeView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.etInputNumber, "field 'etInputNumber'", EditText.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.etInputPhone, "field 'etInputPhone'", TextView.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.etInputPassword, "field 'etInputPassword'", EditText.class);
    target.etInputSMSCode = Utils.findRequiredViewAsType(source, R.id.etInputSMSCode, "field 'etInputSMSCode'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_registerassets, "method 'onViewClicked'");
    tvRegisterassetsView = view;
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
    ExchangeActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_white_back = null;
    target.line_toolbar = null;
    target.tvTitle = null;
    target.btGetSMSCode = null;
    target.etInputNumber = null;
    target.etInputPhone = null;
    target.etInputPassword = null;
    target.etInputSMSCode = null;
    target.tvMessage = null;
    target.btConfirm = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from being
    // called or kept alive after unbinding.
    btGetSMSCodeView.setOnClickListener(null);
    btGetSMSCodeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvRegisterassetsView.setOnClickListener(null);
    tvRegisterassetsView = null;
  }
}
