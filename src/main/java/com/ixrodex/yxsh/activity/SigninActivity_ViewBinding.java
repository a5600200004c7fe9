/*
 * Connects the views of SigninActivity's layout to the activity's fields and routes clicks on four
 * of them to its click handlers. The constructor looks up each view by id under the given root and
 * casts it to the field's type. It keeps the four clickable views in its own fields. unbind then
 * clears every activity field and detaches those listeners, and it may run only once per binding.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.RatioImageView;

public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SigninActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after the activity's references are cleared.
   */
  private View signSubmitView;
  private View btnBackView;
  private View goodsView;
  private View rlGoodsView;

  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException that names the quoted field when the id is
    // missing or the view has a different type, so a layout lacking any of these ids fails at bind
    // time instead of with a later null dereference.
    target.tvSignNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_number1, "field 'tvSignNumber1'", TextView.class);
    target.tvSignNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_number2, "field 'tvSignNumber2'", TextView.class);
    target.tvSignNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_number3, "field 'tvSignNumber3'", TextView.class);
    target.signNumber = Utils.findRequiredViewAsType(source, R.id.sign_number, "field 'signNumber'", LinearLayout.class);
    target.tvSignInter = Utils.findRequiredViewAsType(source, R.id.tv_sign_inter, "field 'tvSignInter'", TextView.class);
    target.cvHeadContainer = Utils.findRequiredViewAsType(source, R.id.cv_head_container, "field 'cvHeadContainer'", CardView.class);
    // Clickable views are first fetched untyped so one instance can be cast into the field, stored
    // for unbind and given a listener; the description names both the field and the handler for
    // the error message.
    view = Utils.findRequiredView(source, R.id.sign_submit, "field 'signSubmit' and method 'onViewClicked'");
    target.signSubmit = Utils.castView(view, R.id.sign_submit, "field 'signSubmit'", TextView.class);
    signSubmitView = view;
    // The debouncing listener drops further clicks until the main thread has run the re-enable
    // step posted by the previous click, so a fast double tap on submit reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_intr = Utils.findRequiredViewAsType(source, R.id.tv_intr, "field 'tv_intr'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tv_goods' and method 'onViewClicked'");
    target.tv_goods = Utils.castView(view, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", RatioImageView.class);
    target.ivGoodsName = Utils.findRequiredViewAsType(source, R.id.ivGoodsName, "field 'ivGoodsName'", TextView.class);
    target.ivGoodsData = Utils.findRequiredViewAsType(source, R.id.ivGoodsData, "field 'ivGoodsData'", TextView.class);
    target.ivGoodsMoney = Utils.findRequiredViewAsType(source, R.id.ivGoodsMoney, "field 'ivGoodsMoney'", TextView.class);
    target.ivGoodsOfferMoney = Utils.findRequiredViewAsType(source, R.id.ivGoodsOfferMoney, "field 'ivGoodsOfferMoney'", TextView.class);
    target.tvDailyLike = Utils.findRequiredViewAsType(source, R.id.tvDailyLike, "field 'tvDailyLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlGoods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rlGoods, "field 'rlGoods'", RelativeLayout.class);
    rlGoodsView = view;
    // Unlike the three listeners above, which pass the clicked view, this one calls the
    // no-argument onViewClicked, so the activity needs both overloads and this row is not told
    // apart by its view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the field can be nulled at once while the local is still
    // used to clear the activity's fields.
    SigninActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignNumber1 = null;
    target.tvSignNumber2 = null;
    target.tvSignNumber3 = null;
    target.signNumber = null;
    target.tvSignInter = null;
    target.cvHeadContainer = null;
    target.signSubmit = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tv_intr = null;
    target.tv_today = null;
    target.tv_content = null;
    target.tv_goods = null;
    target.toolbar = null;
    target.rel = null;
    target.tvLike = null;
    target.ivGoodsPic = null;
    target.ivGoodsName = null;
    target.ivGoodsData = null;
    target.ivGoodsMoney = null;
    target.ivGoodsOfferMoney = null;
    target.tvDailyLike = null;
    target.rlGoods = null;
    target.llBar = null;

    // Removing each listener drops the anonymous listener from the view, and that listener holds
    // the activity; the view fields are nulled only afterward because this step needs them.
    signSubmitView.setOnClickListener(null);
    signSubmitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
  }
}
