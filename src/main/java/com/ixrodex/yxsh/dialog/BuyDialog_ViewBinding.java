/*
 * Butter Knife binding for BuyDialog. The constructor looks up eight views in the source view by
 * id and stores each one in a field of the target dialog. unbind clears those fields so the dialog
 * no longer holds the views. The constructor runs on the UI thread before any of those fields is
 * read, and unbind can succeed only once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodex.cloudcity.R;

public class BuyDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null here marks the bindings as already cleared.
   */
  private BuyDialog target;

  @UiThread
  public BuyDialog_ViewBinding(BuyDialog target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type in the layout throws here
    // instead of leaving a null field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.btnJian = Utils.findRequiredViewAsType(source, R.id.btn_jian, "field 'btnJian'", ImageView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing, so a double release surfaces at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held target is dropped before the fields are nulled, so any later unbind hits the guard
    // above.
    this.target = null;

    target.image = null;
    target.btnClose = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.btnJian = null;
    target.editNum = null;
    target.btnAdd = null;
    target.btnBuy = null;
  }
}
