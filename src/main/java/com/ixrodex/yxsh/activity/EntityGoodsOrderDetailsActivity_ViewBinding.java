/*
 * Connects an order-details screen's fields to the views of its inflated layout, and sends the
 * clicks of ten of those views to one handler. The constructor finds each view by resource id
 * under source, casts it to the field's type and stores it on the target activity. For each
 * clickable view it also keeps a private reference and attaches a ButterKnife
 * DebouncingOnClickListener that calls target.onViewClicked with the clicked view. unbind undoes
 * this and may run only once: it nulls every bound field on the activity, then detaches the
 * listeners through the kept references.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release every
 * binding with a single unbind call.
 */
public class EntityGoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set in the constructor and nulled in unbind,
   * and that null is how a second unbind call is detected.
   */
  private EntityGoodsOrderDetailsActivity target;

  /**
   * Each viewX field holds one clickable view, so unbind can remove that view's listener without
   * going through the activity's fields, which it nulls first.
   */
  private View viewRelShop;

  private View viewRivGoodsPic;

  private View viewRlCustomService;

  private View viewTvCopy;

  private View viewEntityOpen;

  private View viewRlLogistics;

  private View viewEntityClose;

  private View viewTvRefundOperation;

  private View viewTvReceiveOperation;

  private View viewLinGoods;

  /**
   * Must be called on the main thread, because it reads views and attaches listeners. source is
   * the view tree searched for every id below.
   */
  @UiThread
  public EntityGoodsOrderDetailsActivity_ViewBinding(final EntityGoodsOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It holds the uncast lookup result, so the
    // same View object can be cast into the activity's field and also stored in a private viewX
    // field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is absent from source or the view has another type. A layout
    // missing any of these ids therefore fails here, not later with a NullPointerException.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted. The same
    // holds for lineDeliver, lineLogistics, vBottom and lineOperation.
    target.lineToolbar = Utils.findRequiredView(source, R.id.line_toolbar, "field 'lineToolbar'");
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.rivBrandImg = Utils.findRequiredViewAsType(source, R.id.riv_brand_img, "field 'rivBrandImg'", RoundedImageView.class);
    target.cardBrandImg = Utils.findRequiredViewAsType(source, R.id.card_brand_img, "field 'cardBrandImg'", CardView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandIntro = Utils.findRequiredViewAsType(source, R.id.tv_brand_intro, "field 'tvBrandIntro'", TextView.class);
    target.ivBrandArrow = Utils.findRequiredViewAsType(source, R.id.iv_brand_arrow, "field 'ivBrandArrow'", ImageView.class);
    // For clickable views the lookup and the cast are split. The description names both the field
    // and onViewClicked, so a missing id reports both, and the raw view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.rel_shop, "field 'relShop' and method 'onViewClicked'");
    target.relShop = Utils.castView(view, R.id.rel_shop, "field 'relShop'", RelativeLayout.class);
    viewRelShop = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled by a runnable posted to the main thread. That flag is shared by all such
    // listeners, so during that window a tap on any other bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which keeps the activity reachable until unbind
        // clears the listener. All ten listeners call this same method, which receives the view so
        // it can tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // Same pattern for the goods picture: a missing id, or a view that is not a RoundedImageView,
    // fails here with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.riv_goods_pic, "field 'rivGoodsPic' and method 'onViewClicked'");
    target.rivGoodsPic = Utils.castView(view, R.id.riv_goods_pic, "field 'rivGoodsPic'", RoundedImageView.class);
    viewRivGoodsPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_card_explain, "field 'tvCardExplain'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    // Clicks are taken on rlCustomService. tvCustomService, bound just above, gets no listener of
    // its own.
    view = Utils.findRequiredView(source, R.id.rl_custom_service, "field 'rlCustomService' and method 'onViewClicked'");
    target.rlCustomService = Utils.castView(view, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
    viewRlCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.linCouponPrice = Utils.findRequiredViewAsType(source, R.id.lin_coupon_price, "field 'linCouponPrice'", RelativeLayout.class);
    target.tvFreigt = Utils.findRequiredViewAsType(source, R.id.tv_freigt, "field 'tvFreigt'", TextView.class);
    target.linFreigt = Utils.findRequiredViewAsType(source, R.id.lin_freigt, "field 'linFreigt'", RelativeLayout.class);
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
    target.tvAssetsIntro = Utils.findRequiredViewAsType(source, R.id.tv_assets_intro, "field 'tvAssetsIntro'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.linRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'linRemark'", LinearLayout.class);
    target.tvOrdernumberText = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber_text, "field 'tvOrdernumberText'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    // Like the other clickable views, tvCopy is cast to TextView only after the raw lookup, so the
    // activity's field and viewTvCopy refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // entityOpen and entityClose, bound further down, are separate clickable views that both
    // forward to onViewClicked. rlEntityOpen and linOpenView only get fields here, with no
    // listener.
    view = Utils.findRequiredView(source, R.id.entity_open, "field 'entityOpen' and method 'onViewClicked'");
    target.entityOpen = Utils.castView(view, R.id.entity_open, "field 'entityOpen'", ImageView.class);
    viewEntityOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlEntityOpen = Utils.findRequiredViewAsType(source, R.id.rl_entity_open, "field 'rlEntityOpen'", RelativeLayout.class);
    target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tvCreattime'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.lineDeliver = Utils.findRequiredView(source, R.id.line_deliver, "field 'lineDeliver'");
    target.tvDelivertype = Utils.findRequiredViewAsType(source, R.id.tv_delivertype, "field 'tvDelivertype'", TextView.class);
    target.linDelivertype = Utils.findRequiredViewAsType(source, R.id.lin_delivertype, "field 'linDelivertype'", LinearLayout.class);
    target.tvExpressnumber = Utils.findRequiredViewAsType(source, R.id.tv_expressnumber, "field 'tvExpressnumber'", TextView.class);
    target.linExpressnumber = Utils.findRequiredViewAsType(source, R.id.lin_expressnumber, "field 'linExpressnumber'", LinearLayout.class);
    target.lineLogistics = Utils.findRequiredView(source, R.id.line_logistics, "field 'lineLogistics'");
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onViewClicked'");
    target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    viewRlLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.linReason = Utils.findRequiredViewAsType(source, R.id.lin_reason, "field 'linReason'", LinearLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.entity_close, "field 'entityClose' and method 'onViewClicked'");
    target.entityClose = Utils.castView(view, R.id.entity_close, "field 'entityClose'", ImageView.class);
    viewEntityClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linOpenView = Utils.findRequiredViewAsType(source, R.id.lin_open_view, "field 'linOpenView'", LinearLayout.class);
    // Only the RecyclerView reference is bound. No adapter or layout manager is set in this class,
    // so the activity must supply them before the list can show anything.
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // The cast checks that the layout declares SmartRefreshLayout or a subclass at this id; any
    // other view class fails with IllegalStateException.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.lineOperation = Utils.findRequiredView(source, R.id.line_operation, "field 'lineOperation'");
    // tvRefundOperation and tvReceiveOperation get listeners, while tvReasonOperation and
    // rlOperation below only get fields.
    view = Utils.findRequiredView(source, R.id.tv_refund_operation, "field 'tvRefundOperation' and method 'onViewClicked'");
    target.tvRefundOperation = Utils.castView(view, R.id.tv_refund_operation, "field 'tvRefundOperation'", TextView.class);
    viewTvRefundOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_operation, "field 'tvReceiveOperation' and method 'onViewClicked'");
    target.tvReceiveOperation = Utils.castView(view, R.id.tv_receive_operation, "field 'tvReceiveOperation'", TextView.class);
    viewTvReceiveOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReasonOperation = Utils.findRequiredViewAsType(source, R.id.tv_reason_operation, "field 'tvReasonOperation'", TextView.class);
    target.rlOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
    // linGoods is bound last. If any earlier required lookup throws, this view and every later
    // field are never set. Listeners already attached stay in place, because the constructor does
    // no partial cleanup.
    view = Utils.findRequiredView(source, R.id.lin_goods, "field 'linGoods' and method 'onViewClicked'");
    target.linGoods = Utils.castView(view, R.id.lin_goods, "field 'linGoods'", LinearLayout.class);
    viewLinGoods = view;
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
    // Copies target into a local before clearing the field, so the nulling below can still reach
    // the activity.
    EntityGoodsOrderDetailsActivity target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views. Code that reads these
    // fields after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.lineToolbar = null;
    target.orderStatus = null;
    target.rivBrandImg = null;
    target.cardBrandImg = null;
    target.tvBrandName = null;
    target.tvBrandIntro = null;
    target.ivBrandArrow = null;
    target.relShop = null;
    target.rivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvCardExplain = null;
    target.tvGoodsNumber = null;
    target.tvCustomService = null;
    target.rlCustomService = null;
    target.tvOrderPrice = null;
    target.tvCouponPrice = null;
    target.linCouponPrice = null;
    target.tvFreigt = null;
    target.linFreigt = null;
    target.tvAssetsName = null;
    target.tvAssets = null;
    target.tvAssetsIntro = null;
    target.tvRemark = null;
    target.linRemark = null;
    target.tvOrdernumberText = null;
    target.tvOrdernumber = null;
    target.tvCopy = null;
    target.entityOpen = null;
    target.rlEntityOpen = null;
    target.tvCreattime = null;
    target.tvPaytype = null;
    target.tvPaytime = null;
    target.lineDeliver = null;
    target.tvDelivertype = null;
    target.linDelivertype = null;
    target.tvExpressnumber = null;
    target.linExpressnumber = null;
    target.lineLogistics = null;
    target.tvLogistics = null;
    target.rlLogistics = null;
    target.tvReason = null;
    target.linReason = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvReceiveAddress = null;
    target.linAddress = null;
    target.tvPaymoney = null;
    target.entityClose = null;
    target.linOpenView = null;
    target.rvLike = null;
    target.llLike = null;
    target.vBottom = null;
    target.scroll = null;
    target.mSmartRefreshLayout = null;
    target.lineOperation = null;
    target.tvRefundOperation = null;
    target.tvReceiveOperation = null;
    target.tvReasonOperation = null;
    target.rlOperation = null;
    target.linGoods = null;

    // Removing each listener drops the anonymous object and its captured reference to the
    // activity. The viewX fields are still set at this point, because only the activity's fields
    // were nulled above.
    viewRelShop.setOnClickListener(null);
    viewRelShop = null;
    viewRivGoodsPic.setOnClickListener(null);
    viewRivGoodsPic = null;
    viewRlCustomService.setOnClickListener(null);
    viewRlCustomService = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewEntityOpen.setOnClickListener(null);
    viewEntityOpen = null;
    viewRlLogistics.setOnClickListener(null);
    viewRlLogistics = null;
    viewEntityClose.setOnClickListener(null);
    viewEntityClose = null;
    viewTvRefundOperation.setOnClickListener(null);
    viewTvRefundOperation = null;
    viewTvReceiveOperation.setOnClickListener(null);
    viewTvReceiveOperation = null;
    // After this the binding holds no views and no activity. It cannot be rebound; a new binding
    // object is needed to bind again.
    viewLinGoods.setOnClickListener(null);
    viewLinGoods = null;
  }
}
