/*
 * Fills the seven view fields of a TradingDialog from a source view by id, casting each to
 * TextView, ImageView or Button as declared. It throws an exception naming the field if an id is
 * missing, and sets no click listeners. unbind() clears the reference to the dialog and nulls
 * every field, and may be called only once.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class TradingDialog_ViewBinding implements Unbinder {
  private TradingDialog target;

  @UiThread
  public TradingDialog_ViewBinding(TradingDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDialog target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.tvMsg = null;
    target.tvExplain = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.btnQuery = null;
  }
}
