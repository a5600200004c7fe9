/*
 * Binds SaveTphoneActivity's annotated fields to the layout. Clicks on the close, login and skip
 * views are sent to the activity's onViewClicked. The three clickable views are kept in fields so
 * unbind can detach their listeners after clearing the activity's fields. unbind may run only
 * once.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class SaveTphoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SaveTphoneActivity target;

  /**
   * Each clickable view is kept only so its listener can be removed in unbind.
   */
  private View imgCloseView;

  private View btnLoginView;

  private View btnJumpLoginView;

  @UiThread
  public SaveTphoneActivity_ViewBinding(final SaveTphoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the ID is
    // absent. castView throws the same way if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageButton.class);
    imgCloseView = view;
    // The debouncing listener ignores repeat clicks in quick succession, which helps keep a double
    // tap on login from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump_login, "field 'btnJumpLogin' and method 'onViewClicked'");
    target.btnJumpLogin = Utils.castView(view, R.id.btn_jump_login, "field 'btnJumpLogin'", TextView.class);
    btnJumpLoginView = view;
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
    SaveTphoneActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.ivImg = null;
    target.editPhone = null;
    target.btnLogin = null;
    target.btnJumpLogin = null;

    // Removing the listeners stops later clicks from reaching a released activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnJumpLoginView.setOnClickListener(null);
    btnJumpLoginView = null;
  }
}
