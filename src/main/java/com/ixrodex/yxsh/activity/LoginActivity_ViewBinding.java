/*
 * Connects LoginActivity's @BindView fields and its onViewClicked method to the views under a
 * given root. The constructor looks up each id, casts the view to the field's type and, for the
 * six clickable ids, installs a DebouncingOnClickListener that forwards to onViewClicked, keeping
 * each clickable view in a field of its own. unbind reverses this by clearing the activity's
 * fields and detaching every listener, and it can succeed only once per instance.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * These view references exist so unbind can detach the listeners. For tv_password_login and
   * img_close they are the only handle kept, since the activity has no field for them.
   */
  private View sendCodeView;

  private View closeView;

  private View wechatLoginView;

  private View isSelectView;

  private View loginView;

  private View passwordLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // Each listener forwards the clicked view to onViewClicked, which uses its id to pick the
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linPassword = Utils.findRequiredViewAsType(source, R.id.lin_password, "field 'linPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'onViewClicked'");
    target.tvWechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserAgree = Utils.findRequiredViewAsType(source, R.id.tv_userAgree, "field 'tvUserAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIsSelect, "field 'tvIsSelect' and method 'onViewClicked'");
    target.tvIsSelect = Utils.castView(view, R.id.tvIsSelect, "field 'tvIsSelect'", ImageView.class);
    isSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click handler is bound for this id, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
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
    LoginActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity holds no views after unbinding. This is why the
    // activity's Handler checks tvSendCode before using it.
    target.ivImg = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.linPassword = null;
    target.btnLogin = null;
    target.llLogin = null;
    target.tvWechatLogin = null;
    target.tvUserAgree = null;
    target.tvIsSelect = null;

    // Each stored view has its listener removed and its reference dropped, so neither this binding
    // nor the views keep the activity reachable through the forwarding listeners.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    isSelectView.setOnClickListener(null);
    isSelectView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
