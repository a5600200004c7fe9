/*
 * Connects OrderActivity's order form to its layout. The constructor finds each view under source
 * and writes it to the matching activity field. Twelve of these views take clicks: the quantity
 * buttons, three payment rows, submit, referee phone, address row, coupon, rule text, rule
 * checkbox and beizhu. For each of these it also stores the raw view here and sets a debounced
 * listener that passes the clicked view to onViewClicked(View). unbind() reverses this in two
 * passes, first nulling the activity fields and then stripping the listeners, and it throws if
 * called again.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the order form's views and routes the clickable ones to onViewClicked; unbind()
 * undoes both. referee_phone is clickable too but onViewClicked has no case for it.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); also serves as the already-released flag.
   */
  private OrderActivity target;

  /**
   * Each of the View fields below pairs with one listener set in the constructor; unbind() needs
   * them because it nulls the activity's fields before detaching listeners.
   */
  private View ivRemoveView;

  private View ivAddView;

  private View wechatPaytypeView;

  private View balancePaytypeView;

  private View zfbPaytypeView;

  private View submitView;

  private View refereePhoneView;

  private View selectAddressView;

  private View couponMoneyView;

  private View tvRuleView;

  private View ivRuleCheckView;

  private View beizhuView;

  /**
   * Runs on the main thread; if an id is missing, the failing lookup throws and the fields
   * assigned before it stay set.
   */
  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Product header, display only: findRequiredViewAsType casts to RoundedImageView, TextView and
    // so on, and throws if the layout uses another class.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.preName = Utils.findRequiredViewAsType(source, R.id.pre_name, "field 'preName'", TextView.class);
    target.relFreight = Utils.findRequiredViewAsType(source, R.id.rel_freight, "field 'relFreight'", RelativeLayout.class);
    // tv_goods_image is an ImageView despite its prefix; the field type and the cast class must
    // change together with the layout.
    target.tv_goods_image = Utils.findRequiredViewAsType(source, R.id.tv_goods_image, "field 'tv_goods_image'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
    // Quantity controls are fetched untyped so one instance serves the field cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'iv_remove' and method 'onViewClicked'");
    target.iv_remove = Utils.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    ivRemoveView = view;
    // Debounced: a second tap that arrives before the main thread re-enables clicks is dropped, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Quantity and price displays get no listener, so onViewClicked never sees these ids.
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
    target.peisong_tv = Utils.findRequiredViewAsType(source, R.id.peisong_tv, "field 'peisong_tv'", TextView.class);
    target.tv_goods_money = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tv_goods_money'", TextView.class);
    target.goods_number_price = Utils.findRequiredViewAsType(source, R.id.goods_number_price, "field 'goods_number_price'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    // The three payment rows share onViewClicked; their check icons (wechatSelect, balanceSelect,
    // zfb_select) are bound further down as display-only views.
    view = Utils.findRequiredView(source, R.id.wechat_paytype, "field 'wechatPaytype' and method 'onViewClicked'");
    target.wechatPaytype = Utils.castView(view, R.id.wechat_paytype, "field 'wechatPaytype'", RelativeLayout.class);
    wechatPaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_paytype, "field 'balancePaytype' and method 'onViewClicked'");
    target.balancePaytype = Utils.castView(view, R.id.balance_paytype, "field 'balancePaytype'", RelativeLayout.class);
    balancePaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_paytype, "field 'zfb_paytype' and method 'onViewClicked'");
    target.zfb_paytype = Utils.castView(view, R.id.zfb_paytype, "field 'zfb_paytype'", RelativeLayout.class);
    zfbPaytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit Button goes through the same fetch, cast, store and listen path as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // referee_phone is a TextView but still gets the listener and the shared handler.
    view = Utils.findRequiredView(source, R.id.referee_phone, "field 'refereePhone' and method 'onViewClicked'");
    target.refereePhone = Utils.castView(view, R.id.referee_phone, "field 'refereePhone'", TextView.class);
    refereePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Address block: text fields plus tvDefault, address and imgAddress, which are ImageViews; of
    // this block only the select_address row below takes clicks.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", ImageView.class);
    target.addAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ImageView.class);
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
    // The whole address row is the click target, so a tap anywhere in that RelativeLayout reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
    target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", RelativeLayout.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.balanceSelect = Utils.findRequiredViewAsType(source, R.id.balance_select, "field 'balanceSelect'", ImageView.class);
    target.wechatSelect = Utils.findRequiredViewAsType(source, R.id.wechat_select, "field 'wechatSelect'", ImageView.class);
    target.zfb_select = Utils.findRequiredViewAsType(source, R.id.zfb_select, "field 'zfb_select'", ImageView.class);
    // couponMoney is both displayed text and a click target.
    view = Utils.findRequiredView(source, R.id.coupon_money, "field 'couponMoney' and method 'onViewClicked'");
    target.couponMoney = Utils.castView(view, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    couponMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    // tv_rule and iv_rule_check are separate targets; the handler gets whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'onViewClicked'");
    target.tv_rule = Utils.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule_check, "field 'iv_rule_check' and method 'onViewClicked'");
    target.iv_rule_check = Utils.castView(view, R.id.iv_rule_check, "field 'iv_rule_check'", ImageView.class);
    ivRuleCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // beizhu is the last clickable view; peisongTextTv and tvTitle after it are display only.
    view = Utils.findRequiredView(source, R.id.beizhu, "field 'beizhu' and method 'onViewClicked'");
    target.beizhu = Utils.castView(view, R.id.beizhu, "field 'beizhu'", TextView.class);
    beizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.peisongTextTv = Utils.findRequiredViewAsType(source, R.id.peisong_text_tv, "field 'peisongTextTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields the constructor set, in the same order, so the activity keeps no reference
    // to views of the discarded layout.
    target.avatar = null;
    target.preName = null;
    target.relFreight = null;
    target.tv_goods_image = null;
    target.tv_goods_name = null;
    target.tv_goods_info = null;
    target.iv_remove = null;
    target.iv_add = null;
    target.tv_input = null;
    target.peisong_tv = null;
    target.tv_goods_money = null;
    target.goods_number_price = null;
    target.tv_goods_number = null;
    target.allPrice = null;
    target.wechatPaytype = null;
    target.balancePaytype = null;
    target.zfb_paytype = null;
    target.submit = null;
    target.refereePhone = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.addAddressTv = null;
    target.address = null;
    target.imgAddress = null;
    target.selectAddress = null;
    target.balanceSelect = null;
    target.wechatSelect = null;
    target.zfb_select = null;
    target.couponMoney = null;
    target.freightTv = null;
    target.tv_rule = null;
    target.iv_rule_check = null;
    target.beizhu = null;
    target.peisongTextTv = null;
    target.tvTitle = null;

    // Detaching each listener breaks the path from the view to the listener and its captured
    // target; the raw references are then dropped.
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    wechatPaytypeView.setOnClickListener(null);
    wechatPaytypeView = null;
    balancePaytypeView.setOnClickListener(null);
    balancePaytypeView = null;
    zfbPaytypeView.setOnClickListener(null);
    zfbPaytypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    refereePhoneView.setOnClickListener(null);
    refereePhoneView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    couponMoneyView.setOnClickListener(null);
    couponMoneyView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    ivRuleCheckView.setOnClickListener(null);
    ivRuleCheckView = null;
    beizhuView.setOnClickListener(null);
    beizhuView = null;
  }
}
