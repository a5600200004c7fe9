/*
 * Wires ChainPurchaseChargeActivity to its layout. The constructor looks up twelve views by id
 * from the given root, casts each one and writes it into the activity's field. It also attaches
 * debouncing click listeners to five of them: the two payment rows and submit forward to
 * onViewClicked, while minus and plus forward to onClick. Those five views are kept in fields here
 * so that unbind can detach their listeners after nulling the activity's references.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;

public class ChainPurchaseChargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private ChainPurchaseChargeActivity target;

  private View viewZfbPaytype;

  private View viewWechatPaytype;

  private View viewSub;

  private View viewAdd;

  private View viewSubmit;

  @UiThread
  public ChainPurchaseChargeActivity_ViewBinding(final ChainPurchaseChargeActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is missing from the layout or the view is of another type,
    // so the layout and the field types must match.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.zfb_select = Utils.findRequiredViewAsType(source, R.id.zfb_select, "field 'zfb_select'", ImageView.class);
    target.wechatSelect = Utils.findRequiredViewAsType(source, R.id.wechat_select, "field 'wechatSelect'", ImageView.class);
    // The view is fetched once, cast for the field, and also kept for unbind so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.zfb_paytype, "field 'zfb_paytype' and method 'onViewClicked'");
    target.zfb_paytype = Utils.castView(view, R.id.zfb_paytype, "field 'zfb_paytype'", RelativeLayout.class);
    viewZfbPaytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_paytype, "field 'wechatPaytype' and method 'onViewClicked'");
    target.wechatPaytype = Utils.castView(view, R.id.wechat_paytype, "field 'wechatPaytype'", RelativeLayout.class);
    viewWechatPaytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_coin_type = Utils.findRequiredViewAsType(source, R.id.tv_coin_type, "field 'tv_coin_type'", TextView.class);
    target.tv_current_value = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tv_current_value'", TextView.class);
    // Minus and plus forward to onClick, which tells them apart by comparing v with the tv_sub and
    // tv_add fields assigned here.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onClick'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBuyNum = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'etBuyNum'", EditText.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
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
    ChainPurchaseChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a repeated call hits the exception above.
    this.target = null;

    target.iv_back = null;
    target.zfb_select = null;
    target.wechatSelect = null;
    target.zfb_paytype = null;
    target.wechatPaytype = null;
    target.tv_coin_type = null;
    target.tv_current_value = null;
    target.tv_sub = null;
    target.tv_add = null;
    target.etBuyNum = null;
    target.tv_total_price = null;
    target.submit = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    viewZfbPaytype.setOnClickListener(null);
    viewZfbPaytype = null;
    viewWechatPaytype.setOnClickListener(null);
    viewWechatPaytype = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
