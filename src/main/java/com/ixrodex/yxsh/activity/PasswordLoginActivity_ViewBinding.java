/*
 * Wires PasswordLoginActivity to its layout. The constructor looks up each id in the source view,
 * casts the view to the field's type and stores it on the target. For the four ids that have click
 * handling, it also attaches a debouncing listener that forwards to onViewClicked. unbind undoes
 * this by nulling the target's fields and detaching the listeners, and the target reference shows
 * whether the binding is still live.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding is already cleared.
   */
  private PasswordLoginActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View imgCloseView;
  private View btnLoginView;
  private View tvForgetPasswordView;
  private View tvIsSelectView;

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton before it is assigned to the field.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageButton.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a handled click, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call, and no reference is kept
    // here.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.tvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    target.tvUserAgree = Utils.findRequiredViewAsType(source, R.id.tv_userAgree, "field 'tvUserAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linPassword = Utils.findRequiredViewAsType(source, R.id.lin_password, "field 'linPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvIsSelect, "field 'tvIsSelect' and method 'onViewClicked'");
    target.tvIsSelect = Utils.castView(view, R.id.tvIsSelect, "field 'tvIsSelect'", ImageView.class);
    tvIsSelectView = view;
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
    PasswordLoginActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    target.imgClose = null;
    target.ivImg = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnLogin = null;
    target.llLogin = null;
    target.tvWechatLogin = null;
    target.tvUserAgree = null;
    target.tvForgetPassword = null;
    target.linPassword = null;
    target.tvIsSelect = null;

    // Listeners are removed through the stored views rather than through target's fields, because
    // those fields were nulled just above.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvIsSelectView.setOnClickListener(null);
    tvIsSelectView = null;
  }
}
