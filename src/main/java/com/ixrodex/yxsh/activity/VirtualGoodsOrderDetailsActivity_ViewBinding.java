/*
 * Looks up views by id in the source view, assigns them to the activity's fields, and detaches the
 * click wiring again when unbound. Each lookup throws if its id is missing or its view has the
 * wrong type, so the constructor either binds everything above the failing line or stops there.
 * The constructor fills the target reference and the nine saved view fields, and unbind() relies
 * on them. unbind() therefore may only run after a completed construction.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's layout views into its fields and routes nine clickable views to the single
 * onViewClicked(View) handler. unbind() undoes both. The binding must be created on the UI thread
 * and unbound at most once.
 */
public class VirtualGoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(); a null value here is how unbind()
   * recognises a repeat call.
   */
  private VirtualGoodsOrderDetailsActivity target;

  /**
   * These nine views get click listeners. They are kept here so unbind() can detach the listeners
   * after the target's fields have been cleared.
   */
  private View btnCompleteOrderView;
  private View ivVirtualserviceimgView;
  private View tvCopyView;
  private View tvLoadmoreView;
  private View relShopView;
  private View tvRefundView;
  private View relGoodsView;
  private View tvCopyJiHuoCodeView;
  private View linShuzhibaoView;

  /**
   * Every findRequired* call throws when the id is absent from source. The quoted string only
   * names the field (and handler) in that error message; it has no effect on the binding itself.
   */
  @UiThread
  public VirtualGoodsOrderDetailsActivity_ViewBinding(VirtualGoodsOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The untyped View is kept so it can be stored in a field and
    // given a listener after the typed copy has been assigned to the target.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderIntro = Utils.findRequiredViewAsType(source, R.id.tv_order_intro, "field 'tvOrderIntro'", TextView.class);
    target.tvAsstes = Utils.findRequiredViewAsType(source, R.id.tv_asstes, "field 'tvAsstes'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvAssetsIntro = Utils.findRequiredViewAsType(source, R.id.tv_assets_intro, "field 'tvAssetsIntro'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvExchangeCode = Utils.findRequiredViewAsType(source, R.id.tv_exchange_code, "field 'tvExchangeCode'", TextView.class);
    // Done in two steps, a lookup and then a checked cast, because the same object is needed both
    // as a typed field and as the raw listener holder below.
    view = Utils.findRequiredView(source, R.id.btn_complete_order, "field 'btnCompleteOrder' and method 'onViewClicked'");
    target.btnCompleteOrder = Utils.castView(view, R.id.btn_complete_order, "field 'btnCompleteOrder'", TextView.class);
    // Saved here because unbind() nulls the target's fields before it removes listeners, so it
    // needs its own reference to reach this view.
    btnCompleteOrderView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable task posted to
    // the main thread has run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners pass the clicked view itself, so onViewClicked has to tell the
        // sources apart from v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandIntro = Utils.findRequiredViewAsType(source, R.id.tv_brand_intro, "field 'tvBrandIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_virtualserviceimg, "field 'ivVirtualserviceimg' and method 'onViewClicked'");
    target.ivVirtualserviceimg = Utils.castView(view, R.id.iv_virtualserviceimg, "field 'ivVirtualserviceimg'", TextView.class);
    ivVirtualserviceimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWriteoffNum = Utils.findRequiredViewAsType(source, R.id.tv_writeoff_num, "field 'tvWriteoffNum'", TextView.class);
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.linAsstes = Utils.findRequiredViewAsType(source, R.id.lin_asstes, "field 'linAsstes'", RelativeLayout.class);
    target.linExchange = Utils.findRequiredViewAsType(source, R.id.lin_exchange, "field 'linExchange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_shuzhibao, "field 'linShuzhibao' and method 'onViewClicked'");
    target.linShuzhibao = Utils.castView(view, R.id.lin_shuzhibao, "field 'linShuzhibao'", LinearLayout.class);
    linShuzhibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore' and method 'onViewClicked'");
    target.tvLoadmore = Utils.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
    tvLoadmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no type check, as are lineJiHuoCode and lineReFuseReason further
    // down.
    target.lineUseExplain = Utils.findRequiredView(source, R.id.line_use_explain, "field 'lineUseExplain'");
    target.tvUseExplainText = Utils.findRequiredViewAsType(source, R.id.tv_use_explain_text, "field 'tvUseExplainText'", TextView.class);
    target.tvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'tvUseExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shop, "field 'relShop' and method 'onViewClicked'");
    target.relShop = Utils.castView(view, R.id.rel_shop, "field 'relShop'", RelativeLayout.class);
    relShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    // The pull-to-refresh container comes from the SmartRefreshLayout library; the type check
    // fails if the layout uses another class under this id.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvUsePhone = Utils.findRequiredViewAsType(source, R.id.tvUsePhone, "field 'tvUsePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRefund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tvRefund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_goods, "field 'relGoods' and method 'onViewClicked'");
    target.relGoods = Utils.castView(view, R.id.rel_goods, "field 'relGoods'", RelativeLayout.class);
    relGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJiHuoCode = Utils.findRequiredViewAsType(source, R.id.tvJiHuoCode, "field 'tvJiHuoCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCopyJiHuoCode, "field 'tvCopyJiHuoCode' and method 'onViewClicked'");
    target.tvCopyJiHuoCode = Utils.castView(view, R.id.tvCopyJiHuoCode, "field 'tvCopyJiHuoCode'", TextView.class);
    tvCopyJiHuoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llJiHuoCode = Utils.findRequiredViewAsType(source, R.id.llJiHuoCode, "field 'llJiHuoCode'", LinearLayout.class);
    target.lineJiHuoCode = Utils.findRequiredView(source, R.id.lineJiHuoCode, "field 'lineJiHuoCode'");
    target.tvReFuseReasonText = Utils.findRequiredViewAsType(source, R.id.tvReFuseReasonText, "field 'tvReFuseReasonText'", TextView.class);
    target.tvReFuseReason = Utils.findRequiredViewAsType(source, R.id.tvReFuseReason, "field 'tvReFuseReason'", TextView.class);
    target.lineReFuseReason = Utils.findRequiredView(source, R.id.lineReFuseReason, "field 'lineReFuseReason'");
    target.cdMyOrder = Utils.findRequiredViewAsType(source, R.id.cdMyOrder, "field 'cdMyOrder'", CardView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    // Last assignment. Any throw earlier in the constructor leaves this and every later field
    // unassigned.
    target.rel_complete_order = Utils.findRequiredViewAsType(source, R.id.rel_complete_order, "field 'rel_complete_order'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualGoodsOrderDetailsActivity target = this.target;
    // A second call lands here because the line below has already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails the check above.
    this.target = null;

    // Every bound field is reset. After unbind() the activity holds no view references, and code
    // that still reads these fields gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrdertype = null;
    target.tvGoodsName = null;
    target.tvOrderIntro = null;
    target.tvAsstes = null;
    target.tvGoodsPrice = null;
    target.tvAssetsIntro = null;
    target.ivGoodsImg = null;
    target.tvText = null;
    target.ivQrcode = null;
    target.tvExchangeCode = null;
    target.btnCompleteOrder = null;
    target.tvBrandName = null;
    target.tvBrandIntro = null;
    target.ivVirtualserviceimg = null;
    target.tvWriteoffNum = null;
    target.tvPriceText = null;
    target.tvPrice = null;
    target.tvCouponPrice = null;
    target.tvOrdernumber = null;
    target.tvCopy = null;
    target.tvPaytype = null;
    target.tvPaytime = null;
    target.linAsstes = null;
    target.linExchange = null;
    target.linShuzhibao = null;
    target.tvGoodsNumber = null;
    target.tvLoadmore = null;
    target.lineUseExplain = null;
    target.tvUseExplainText = null;
    target.tvUseExplain = null;
    target.relShop = null;
    target.rvLike = null;
    target.llLike = null;
    target.mSmartRefreshLayout = null;
    target.tvUsePhone = null;
    target.tvRefund = null;
    target.relGoods = null;
    target.tvJiHuoCode = null;
    target.tvCopyJiHuoCode = null;
    target.llJiHuoCode = null;
    target.lineJiHuoCode = null;
    target.tvReFuseReasonText = null;
    target.tvReFuseReason = null;
    target.lineReFuseReason = null;
    target.cdMyOrder = null;
    target.llBar = null;
    target.rel_complete_order = null;

    // Each anonymous listener captured target, so clearing it stops the view from keeping the
    // activity reachable. The stored views are used because the target's fields are already null.
    btnCompleteOrderView.setOnClickListener(null);
    btnCompleteOrderView = null;
    ivVirtualserviceimgView.setOnClickListener(null);
    ivVirtualserviceimgView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvLoadmoreView.setOnClickListener(null);
    tvLoadmoreView = null;
    relShopView.setOnClickListener(null);
    relShopView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    relGoodsView.setOnClickListener(null);
    relGoodsView = null;
    tvCopyJiHuoCodeView.setOnClickListener(null);
    tvCopyJiHuoCodeView = null;
    linShuzhibaoView.setOnClickListener(null);
    linShuzhibaoView = null;
  }
}
