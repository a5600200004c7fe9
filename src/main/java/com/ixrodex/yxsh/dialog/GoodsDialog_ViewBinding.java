/*
 * Butter Knife binding for GoodsDialog. The constructor finds the avatar, spec label, price, name,
 * close button, list and submit button in the inflated layout and assigns them to the dialog's
 * package-visible fields. The GoodsDialog constructor reads those fields right after binding, so
 * each view must exist in the layout. unbind clears the held target first and then nulls all seven
 * fields.
 */
package com.ixrodex.yxsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class GoodsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private GoodsDialog target;

  @UiThread
  public GoodsDialog_ViewBinding(GoodsDialog target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDialog target = this.target;
    // This guard makes unbind one-shot: a second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.guige = null;
    target.goods_price = null;
    target.goods_name = null;
    target.close = null;
    target.recyclerview = null;
    target.submit = null;
  }
}
