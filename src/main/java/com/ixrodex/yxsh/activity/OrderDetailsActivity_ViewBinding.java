/*
 * Wires the order-details screen's views into OrderDetailsActivity's fields and sends clicks from
 * eight views to its single onViewClicked(View) handler. The constructor finds each view by id
 * under source and casts it to the field's type; a missing or wrongly typed view makes the Utils
 * lookup throw, with the quoted description naming the field. Clickable views are also kept in
 * private fields so unbind() can detach their listeners later. unbind() clears every bound field
 * and listener and works once; calling it again throws IllegalStateException.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.ixrodex.cloudcity.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, and that null is how a second unbind()
   * is detected.
   */
  private OrderDetailsActivity target;

  /**
   * The clickable views are held here, apart from target's fields, because rel_goods and rel_shop
   * have no field on the activity and unbind() still needs each view to remove its listener.
   */
  private View btnCopyView;
  private View tvKefuView;
  private View relKefuView;
  private View tvChakanwuliuView;
  private View tvRefundView;
  private View btnCompleteOrderView;
  private View relGoodsView;
  private View relShopView;

  /**
   * Must run on the main thread; source is the view tree searched by id, and every id below must
   * be present in it or construction stops with an exception.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.kuaidiNumber = Utils.findRequiredViewAsType(source, R.id.kuaidi_number, "field 'kuaidiNumber'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'brandImg'", RoundedImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.prepaidName = Utils.findRequiredViewAsType(source, R.id.prepaid_name, "field 'prepaidName'", TextView.class);
    target.prepaidMoney = Utils.findRequiredViewAsType(source, R.id.prepaid_money, "field 'prepaidMoney'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
    target.orderprice = Utils.findRequiredViewAsType(source, R.id.orderprice, "field 'orderprice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    // Reused for each clickable view: it is found once, cast into the activity field when one
    // exists, remembered for unbind(), and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    btnCopyView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // finished dispatching, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the activity's one handler can branch on its id;
        // all eight listeners in this constructor call this same method.
        target.onViewClicked(clickedView);
      }
    });
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yunfeiRel = Utils.findRequiredViewAsType(source, R.id.yunfei_rel, "field 'yunfeiRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_kefu, "field 'relKefu' and method 'onViewClicked'");
    target.relKefu = Utils.castView(view, R.id.rel_kefu, "field 'relKefu'", RelativeLayout.class);
    relKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.remarkeTv = Utils.findRequiredViewAsType(source, R.id.remarke_tv, "field 'remarkeTv'", TextView.class);
    target.remarkeLin = Utils.findRequiredViewAsType(source, R.id.remarke_lin, "field 'remarkeLin'", LinearLayout.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.couponRel = Utils.findRequiredViewAsType(source, R.id.coupon_rel, "field 'couponRel'", RelativeLayout.class);
    // Bound with the untyped lookup, so the field only has to be a View; no cast is made.
    target.lineChakanwuliu = Utils.findRequiredView(source, R.id.line_chakanwuliu, "field 'lineChakanwuliu'");
    view = Utils.findRequiredView(source, R.id.tv_chakanwuliu, "field 'tvChakanwuliu' and method 'onViewClicked'");
    target.tvChakanwuliu = Utils.castView(view, R.id.tv_chakanwuliu, "field 'tvChakanwuliu'", TextView.class);
    tvChakanwuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderAsstesTv = Utils.findRequiredViewAsType(source, R.id.order_asstes_tv, "field 'orderAsstesTv'", TextView.class);
    target.orderAsstes = Utils.findRequiredViewAsType(source, R.id.order_asstes, "field 'orderAsstes'", TextView.class);
    target.orderAsstesIntr = Utils.findRequiredViewAsType(source, R.id.order_asstes_intr, "field 'orderAsstesIntr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.exchangeCodeImg = Utils.findRequiredViewAsType(source, R.id.exchange_code_img, "field 'exchangeCodeImg'", ImageView.class);
    target.exchangeCode = Utils.findRequiredViewAsType(source, R.id.exchange_code, "field 'exchangeCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.cardExplain = Utils.findRequiredViewAsType(source, R.id.card_explain, "field 'cardExplain'", TextView.class);
    target.exchangeCodeLin = Utils.findRequiredViewAsType(source, R.id.exchange_code_lin, "field 'exchangeCodeLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_order, "field 'btnCompleteOrder' and method 'onViewClicked'");
    // Cast to TextView rather than Button, so the layout may use any TextView subclass for this
    // id.
    target.btnCompleteOrder = Utils.castView(view, R.id.btn_complete_order, "field 'btnCompleteOrder'", TextView.class);
    btnCompleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewDelivery = Utils.findRequiredView(source, R.id.viewDelivery, "field 'viewDelivery'");
    target.reDelivery = Utils.findRequiredViewAsType(source, R.id.reDelivery, "field 'reDelivery'", RelativeLayout.class);
    target.remarkeLine = Utils.findRequiredView(source, R.id.remarke_line, "field 'remarkeLine'");
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.reasonLin = Utils.findRequiredViewAsType(source, R.id.reason_lin, "field 'reasonLin'", LinearLayout.class);
    target.reasonLine = Utils.findRequiredView(source, R.id.reason_line, "field 'reasonLine'");
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.relRefund = Utils.findRequiredViewAsType(source, R.id.rel_refund, "field 'relRefund'", RelativeLayout.class);
    // rel_goods and rel_shop only get click handling; there is no activity field to assign, so the
    // view is kept only in relGoodsView and relShopView.
    view = Utils.findRequiredView(source, R.id.rel_goods, "method 'onViewClicked'");
    relGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_shop, "method 'onViewClicked'");
    relShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Guards against a second unbind(); target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding itself no longer refers to the activity
    // even if a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.tvUsername = null;
    target.tvAddress = null;
    target.kuaidiNumber = null;
    target.phoneTv = null;
    target.brandImg = null;
    target.brandName = null;
    target.thumbnail = null;
    target.prepaidName = null;
    target.prepaidMoney = null;
    target.number = null;
    target.yunfei = null;
    target.orderprice = null;
    target.orderNum = null;
    target.btnCopy = null;
    target.payType = null;
    target.payTime = null;
    target.tvKefu = null;
    target.yunfeiRel = null;
    target.relKefu = null;
    target.remarkeTv = null;
    target.remarkeLin = null;
    target.couponMoney = null;
    target.couponRel = null;
    target.lineChakanwuliu = null;
    target.tvChakanwuliu = null;
    target.orderAsstesTv = null;
    target.orderAsstes = null;
    target.orderAsstesIntr = null;
    target.tvRefund = null;
    target.exchangeCodeImg = null;
    target.exchangeCode = null;
    target.tvCopy = null;
    target.cardExplain = null;
    target.exchangeCodeLin = null;
    target.btnCompleteOrder = null;
    target.viewDelivery = null;
    target.reDelivery = null;
    target.remarkeLine = null;
    target.reasonTv = null;
    target.reasonLin = null;
    target.reasonLine = null;
    target.tvReject = null;
    target.tv_refund_status = null;
    target.relRefund = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable; the view references are then dropped as well.
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    relKefuView.setOnClickListener(null);
    relKefuView = null;
    tvChakanwuliuView.setOnClickListener(null);
    tvChakanwuliuView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    btnCompleteOrderView.setOnClickListener(null);
    btnCompleteOrderView = null;
    relGoodsView.setOnClickListener(null);
    relGoodsView = null;
    relShopView.setOnClickListener(null);
    relShopView = null;
  }
}
