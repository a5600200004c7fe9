/*
 * Binds the views of a password-entry screen into the fields of its activity, and routes taps on
 * two image views and a submit view to the activity's onViewClicked. The constructor must be given
 * the inflated root as source, and each lookup throws if its id is missing from the layout. The
 * three clickable views are also kept in this class's own fields, so unbind can detach their
 * listeners after it has nulled the activity's fields. unbind may run only once; a second call
 * throws.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BWSetPayAssetsPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private BWSetPayAssetsPasswordActivity target;

  private View ivPasswordView;
  private View ivPassword2View;
  private View tvSubmitView;

  @UiThread
  public BWSetPayAssetsPasswordActivity_ViewBinding(final BWSetPayAssetsPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // This view is both a field and a click source, so it is found once and then cast; the message
    // names both uses so that a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.ivPassword, "field 'ivPassword' and method 'onViewClicked'");
    target.ivPassword = Utils.castView(view, R.id.ivPassword, "field 'ivPassword'", ImageView.class);
    ivPasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the one just handled has been reset,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.etPassword2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPassword2, "field 'ivPassword2' and method 'onViewClicked'");
    target.ivPassword2 = Utils.castView(view, R.id.ivPassword2, "field 'ivPassword2'", ImageView.class);
    ivPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    BWSetPayAssetsPasswordActivity target = this.target;
    // The local copy lets the activity's fields be cleared after this.target is reset; resetting
    // it first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.etPassword = null;
    target.ivPassword = null;
    target.etPassword2 = null;
    target.ivPassword2 = null;
    target.tvSubmit = null;

    // Listeners are cleared through the views kept in this class, because the activity's fields
    // were nulled above; this drops the references that the anonymous listeners hold to the
    // activity.
    ivPasswordView.setOnClickListener(null);
    ivPasswordView = null;
    ivPassword2View.setOnClickListener(null);
    ivPassword2View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
