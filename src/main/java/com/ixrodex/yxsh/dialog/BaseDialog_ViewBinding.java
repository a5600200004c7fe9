/*
 * Connects a BaseDialog to an inflated view for ButterKnife. The constructor looks up the content
 * text, the cancel and submit buttons and the outer layout by id and stores them in the dialog's
 * fields, and unbind sets them back to null.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  @UiThread
  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class makes
    // construction fail.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSubimt = Utils.findRequiredViewAsType(source, R.id.btn_subimt, "field 'btnSubimt'", Button.class);
    target.dialogLay = Utils.findRequiredViewAsType(source, R.id.dialog_lay, "field 'dialogLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialog target = this.target;
    // Only the first unbind succeeds, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCancel = null;
    target.btnSubimt = null;
    target.dialogLay = null;
  }
}
