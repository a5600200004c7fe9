/*
 * Looks up six required views in source and stores them in ShareGoodsActivity's fields, throwing
 * if any id is missing; no click listeners are attached. unbind nulls the fields and refuses a
 * second call.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ShareGoodsActivity_ViewBinding implements Unbinder {
  private ShareGoodsActivity target;

  @UiThread
  public ShareGoodsActivity_ViewBinding(ShareGoodsActivity target, View source) {
    this.target = target;

    target.rivGoodsPic = Utils.findRequiredViewAsType(source, R.id.riv_goods_pic, "field 'rivGoodsPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivQCode = Utils.findRequiredViewAsType(source, R.id.iv_q_code, "field 'ivQCode'", ImageView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsActivity target = this.target;
    // Clearing target before nulling the fields marks the binding as spent, so a repeated unbind
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivGoodsPic = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvPrice = null;
    target.ivQCode = null;
    target.nsv = null;
  }
}
