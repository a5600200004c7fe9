/*
 * Shows the details of one virtual-goods order and, below them, a paginated two-column grid of
 * recommended goods. The order id comes from the launching intent. initData asks for the order
 * details and the first recommendation page, and onSuccess routes each response by its numeric api
 * code: details go through setDataInfo, which turns the order's status strings into label text and
 * view visibility. The grid is filled by page, which onRefresh and onLoadMore move. Click handlers
 * copy codes, open related screens or confirm the order through a dialog. Most of them read info,
 * so they rely on a details response having already arrived.
 */
package com.ixrodex.yxsh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.RecommendGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.OrderDetailsInfo;
import com.ixrodex.yxsh.bean.RecommendGoodsListBean;
import com.ixrodex.yxsh.dialog.OrderReminderDialog;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives pull-to-refresh and load-more events itself, so the refresh layout calls straight back
 * into onRefresh and onLoadMore.
 */
public class VirtualGoodsOrderDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_intro)
    TextView tvOrderIntro;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.rel_shop)
    RelativeLayout relShop;
    @BindView(R.id.rel_goods)
    RelativeLayout relGoods;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_exchange_code)
    TextView tvExchangeCode;
    @BindView(R.id.btn_complete_order)
    TextView btnCompleteOrder;
    @BindView(R.id.tv_loadmore)
    TextView tvLoadmore;
    @BindView(R.id.tv_assets_intro)
    TextView tvAssetsIntro;
    @BindView(R.id.tv_asstes)
    TextView tvAsstes;
    @BindView(R.id.lin_asstes)
    RelativeLayout linAsstes;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_writeoff_num)
    TextView tvWriteoffNum;
    @BindView(R.id.lin_exchange)
    LinearLayout linExchange;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.iv_virtualserviceimg)
    TextView ivVirtualserviceimg;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.lin_shuzhibao)
    LinearLayout linShuzhibao;
    @BindView(R.id.cdMyOrder)
    CardView cdMyOrder;
    @BindView(R.id.rel_complete_order)
    LinearLayout rel_complete_order;
    /**
     * Holds the last parsed order details. It stays null until the first details response is
     * handled, and only the tv_loadmore click checks it for null.
     */
    private OrderDetailsInfo info;
    /**
     * Fetched once in initView and used by the order-number copy; the other copy branches look up
     * their own ClipboardManager.
     */
    private ClipboardManager myClipboard;
    /**
     * orderId is read from the "orderid" extra and sent with every details, confirm and refund
     * request. hintMessage is copied from confirm_tips on each details response and shown in the
     * confirm dialog.
     */
    private String orderId,hintMessage;
    @BindView(R.id.tv_brand_intro)
    TextView tvBrandIntro;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backs rvLike. It starts with an empty list, so the recommendation section stays hidden until
     * a page with items arrives.
     */
    private RecommendGoodsListAdapter adater;
    /**
     * Zero-based index of the last requested recommendation page. It is reset to 0 by initData and
     * onRefresh and raised by onLoadMore, and onSuccess reads it to choose between replacing and
     * appending. For example, after two load-mores it is 2, so that response is appended.
     */
    private int page = 0;
    @BindView(R.id.tvReFuseReason)
    TextView tvReFuseReason;
    @BindView(R.id.tv_use_explain)
    TextView tvUseExplain;
    @BindView(R.id.line_use_explain)
    View lineUseExplain;
    @BindView(R.id.tv_use_explain_text)
    TextView tvUseExplainText;
    @BindView(R.id.lineReFuseReason)
    View lineReFuseReason;
    @BindView(R.id.tvReFuseReasonText)
    TextView tvReFuseReasonText;
    @BindView(R.id.tvRefund)
    TextView tvRefund;
    @BindView(R.id.tvUsePhone)
    TextView tvUsePhone;
    @BindView(R.id.tvJiHuoCode)
    TextView tvJiHuoCode;
    @BindView(R.id.tvCopyJiHuoCode)
    TextView tvCopyJiHuoCode;
    @BindView(R.id.llJiHuoCode)
    LinearLayout llJiHuoCode;
    @BindView(R.id.lineJiHuoCode)
    View lineJiHuoCode;

    /**
     * The status bar height is read here but the result is discarded; the layout id returned is
     * what the base class inflates.
     */
    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);

        return R.layout.activity_virtualgoodsdetails;
    }

    @Override
    protected void initView() {
        // onMsgReceiver checks for this same action string, so both must stay identical for
        // external reloads to work.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERDETAILS");
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        orderId = getIntent().getStringExtra("orderid");
        tvTitle.setText("订单详情");
        showLoadingDialog();
        // With two spans the recommendations lay out as two columns. Nested scrolling is turned
        // off so the list scrolls together with the enclosing layout instead of on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setLayoutManager(layoutManager);

        List<RecommendGoodsListBean.ListBean> list = new ArrayList<>();
        adater = new RecommendGoodsListAdapter(list, this);
        rvLike.setAdapter(adater);
        // Reads the adapter's current data at click time, so after pages are appended the position
        // still maps to the tapped item's prepaid id.
        adater.setOnItemClickListener((adapter, view, position) -> {
            //查看商品详情
            List<RecommendGoodsListBean.ListBean> data = adater.getData();
            Bundle bundle = new Bundle();
            bundle.putString("id", data.get(position).getPrepaid_id());
            ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);

        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Full reload: adjusts the status bar spacer, resets paging to the first page, then requests
     * the order details and page 0 of the recommendations in parallel.
     */
    @Override
    public void initData() {
        initState();
        showLoadingDialog();
        page = 0;
        ApiRequests.getOrderDetail(this, orderId);
        ApiRequests.getRecommendGoodsList(this, page);
    }

    @Override
    public void onSuccess(int api, String result) {
        super.onSuccess(api, result);
        // The loading dialog is closed for every api code before dispatch, because the details and
        // recommendation responses arrive separately and either may come first.
        dismissDialog();
        switch (api) {
            case 110:
                dismissDialog();
                // setDataInfo dereferences info.getOrder() and info.getShop() without checks, so
                // this parse must yield a full object.
                info = JsonUtils.fromJson(result, OrderDetailsInfo.class);
                setDataInfo(info);
                break;
            case 191:
                RecommendGoodsListBean model = JsonUtils.fromJson(result, RecommendGoodsListBean.class);
                // Only a non-empty list changes the adapter. Page 0 replaces the items (refresh),
                // later pages append them, and an empty page leaves the current items untouched.
                if (model != null && model.getList().size() > 0) {
                    if (page == 0) {
                        adater.setNewData(model.getList());
                    } else {
                        adater.addData(model.getList());
                    }

                }
                // Visibility follows the adapter's total size rather than the latest response. An
                // empty later page therefore keeps the section visible when earlier pages had
                // items.
                if (adater.getData().size() > 0) {
                    llLike.setVisibility(View.VISIBLE);
                } else {
                    llLike.setVisibility(View.GONE);
                }
                break;
            case 129:
                // Shows success, reloads the whole screen and recommendations, then broadcasts an
                // order-list update with "1" so list screens can refresh too.
                showSuccessDialog("操作成功");
                initData();
                AppBroadcasts.sendUpdateOrderListBroadcast("1");
                ApiRequests.getOrderDetail(this,orderId);
                break;
        }

    }

    /**
     * Maps the order's status strings to views. refund_flag picks the label: "0" and "1" share the
     * same per-type labels, but only "0" shows the refund button, while "2" and "3" have fixed
     * labels. Any other value leaves the label as it was. A non-empty reject reason then overrides
     * all of this. For example, refund_flag "0", type "4" and a reject reason end with the label
     * 退款驳回 and the refund button hidden.
     */
    private void setDataInfo(OrderDetailsInfo info) {
        OrderDetailsInfo.OrderDetails order = info.getOrder();
        hintMessage = order.getConfirm_tips();
        if (order.getRefund_flag().equals("0")) {
            if (order.getType().equals("0")) {
                tvOrdertype.setText("未使用");
            } else if (order.getType().equals("1")) {
                tvOrdertype.setText("待发货");
            } else if (order.getType().equals("2")) {
                tvOrdertype.setText("待收货");
            } else if (order.getType().equals("3")) {
                tvOrdertype.setText("售后中");
            } else if (order.getType().equals("4")) {
                tvOrdertype.setText("已完成");
            }
            tvRefund.setVisibility(View.VISIBLE);
        } else if (order.getRefund_flag().equals("1")) {
            if (order.getType().equals("0")) {
                tvOrdertype.setText("未使用");
            } else if (order.getType().equals("1")) {
                tvOrdertype.setText("待发货");
            } else if (order.getType().equals("2")) {
                tvOrdertype.setText("待收货");
            } else if (order.getType().equals("3")) {
                tvOrdertype.setText("售后中");
            } else if (order.getType().equals("4")) {
                tvOrdertype.setText("已完成");
            }
            tvRefund.setVisibility(View.GONE);
        } else if (order.getRefund_flag().equals("2")) {
            tvOrdertype.setText("已退款");
            tvRefund.setVisibility(View.GONE);
        } else if (order.getRefund_flag().equals("3")) {
            tvOrdertype.setText("退款中");
            tvRefund.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getReject_reason())) {
            tvReFuseReason.setVisibility(View.VISIBLE);
            tvReFuseReasonText.setVisibility(View.VISIBLE);
            tvReFuseReason.setText(info.getReject_reason());
            tvOrdertype.setText("退款驳回");
            tvRefund.setVisibility(View.GONE);
        } else {
            tvReFuseReason.setVisibility(View.GONE);
            tvReFuseReasonText.setVisibility(View.GONE);
        }
        // The exchange block appears only when all of these hold: is_write_off is "0", an exchange
        // code exists, type is not "4", refund_flag is neither "2" nor "3", and code_num is above
        // zero. code_num is parsed only when the earlier tests pass, and a non-numeric value would
        // throw NumberFormatException. When the block is hidden, the assets row takes its place.
        // For example, code_num "0" hides the block.
        if (order.getIs_write_off().equals("0") && !TextUtils.isEmpty(order.getExchange_code()) && !order.getType().equals("4") && !order.getRefund_flag().equals("2") && Integer.valueOf(order.getCode_num()) > 0 && !order.getRefund_flag().equals("3")) {
            linExchange.setVisibility(View.VISIBLE);
            linAsstes.setVisibility(View.GONE);
            tvExchangeCode.setText("兑换码：" + order.getExchange_code());
            // Renders the exchange code itself as a 150 by 150 QR bitmap so it can be scanned.
            ivQrcode.setImageBitmap(BitmapUtil.createQrCode(order.getExchange_code(), 150, 150));
            tvWriteoffNum.setText("剩余商品数：" + order.getCode_num());
            tvWriteoffNum.setVisibility(View.VISIBLE);
        } else {
            linExchange.setVisibility(View.GONE);
            linAsstes.setVisibility(View.VISIBLE);
            tvWriteoffNum.setVisibility(View.GONE);
        }
        // The class_code row and its divider are shown or hidden together; tvCopyJiHuoCode copies
        // this same value.
        if (!TextUtils.isEmpty(order.getClass_code())) {
            llJiHuoCode.setVisibility(View.VISIBLE);
            lineJiHuoCode.setVisibility(View.VISIBLE);
            tvJiHuoCode.setText(order.getClass_code());
        } else {
            llJiHuoCode.setVisibility(View.GONE);
            lineJiHuoCode.setVisibility(View.GONE);

        }
        tvUsePhone.setText("收货人手机号："+order.getUser_phone());
        // The same is_confirm test drives rel_complete_order further down, so the button and its
        // container always agree.
        if (order.getIs_confirm().equals("0")) {
            btnCompleteOrder.setVisibility(View.VISIBLE);
        } else {
            btnCompleteOrder.setVisibility(View.GONE);
        }
        // Brand name and industry are set only when non-empty; otherwise the text from the layout
        // or a previous load stays.
        if (!TextUtils.isEmpty(info.getShop().getPrefer_life_name())) {
            tvBrandName.setText(info.getShop().getPrefer_life_name());
        }
        if (!TextUtils.isEmpty(info.getShop().getPrefer_life_industry())) {
            tvBrandIntro.setText(info.getShop().getPrefer_life_industry());
        }

        // The placeholder and the error image are the same bitmap, so a missing or failed
        // thumbnail looks like a load still in progress.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
        Glide.with(mInstances)
                .load(order.getThumbnail())
                .apply(requestOptions)
                .into(ivGoodsImg);

        tvGoodsName.setText(order.getPrepaid_name());
        // This unit price is overwritten a few lines below with the paid total, so the final text
        // is the "实付" value.
        tvGoodsPrice.setText("¥" + order.getPrepaid_money());
        if (TextUtils.isEmpty(order.getCard_explain())) {
            tvOrderIntro.setVisibility(View.GONE);
        } else {
            tvOrderIntro.setVisibility(View.VISIBLE);
            tvOrderIntro.setText(order.getCard_explain());
        }
        // The paid total is built with MoneyUtils from money plus freight, minus coupon_money. A
        // result that parses to zero or less, such as "-3.00", is shown as "0.00". Double.valueOf
        // needs a numeric string here and in the coupon check.
        String money = MoneyUtils.addIfPositive(order.getMoney(), order.getFreight());
        String money1 = MoneyUtils.subtractIfPositive(money, order.getCoupon_money());
        if (Double.valueOf(money1) <= 0) {
            money1 = "0.00";
        }
        tvGoodsPrice.setText("实付：¥" + money1);
        tvGoodsNumber.setText("数量：x" + order.getNumber());
        if (Double.valueOf(order.getCoupon_money()) > 0) {
            tvCouponPrice.setVisibility(View.VISIBLE);
            tvCouponPrice.setText("代金券：-¥" + order.getCoupon_money());
        } else {
            tvCouponPrice.setVisibility(View.GONE);
        }
        // bi_type "0" hides both asset views and "1" shows the obtained amount. Any other value
        // shows the not-yet-obtained amount with a hint, and the hint gains an extra clause when
        // type is "0".
        if (order.getBi_type().equals("0")) {
            tvAsstes.setVisibility(View.GONE);
            tvAssetsIntro.setVisibility(View.GONE);
        } else if (order.getBi_type().equals("1")) {
            tvAsstes.setVisibility(View.VISIBLE);
            tvAsstes.setText("已获得数值" + MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name());
            tvAssetsIntro.setVisibility(View.GONE);
        } else {
            tvAsstes.setText("未获得数值" + MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name());
            tvAsstes.setVisibility(View.VISIBLE);
            tvAssetsIntro.setVisibility(View.VISIBLE);
            if (order.getType().equals("0")) {
                tvAssetsIntro.setText("确认收货后，可得到数值" + MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name() + "；不影响商家兑换");
            } else {
                tvAssetsIntro.setText("确认收货后，可得到数值" + MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name());
            }

        }
        // The label must match the tv_loadmore click branch, which uses the same more_code test:
        // "0" opens the exchange-code list, anything else copies the single code.
        if (info.getOrder().getMore_code().equals("0")) {
            tvLoadmore.setText("查看更多");
        } else {
            tvLoadmore.setText("点击复制");
        }
        if (order.getIs_confirm().equals("0")) {
            rel_complete_order.setVisibility(View.VISIBLE);
        } else {
            rel_complete_order.setVisibility(View.GONE);
        }
        tvOrdernumber.setText("订单编号：" + order.getOrder_num());
        // Pay types "1", "2", "3" and "5" have labels; every other value, including "4", falls
        // back to unknown.
        if (order.getPay_type().equals("1")) {
            tvPaytype.setText("支付方式：余额");
        } else if (order.getPay_type().equals("2")) {
            tvPaytype.setText("支付方式：微信");
        } else if (order.getPay_type().equals("3")) {
            tvPaytype.setText("支付方式：支付宝");
        } else if (order.getPay_type().equals("5")) {
            tvPaytype.setText("支付方式：链购");
        } else {
            tvPaytype.setText("支付方式：未知");
        }
        // An empty pay_time or "0" is treated as not paid; otherwise TimeUtil formats it with a
        // null pattern argument.
        if (TextUtils.isEmpty(order.getPay_time()) || order.getPay_time().equals("0")) {
            tvPaytime.setText("付款时间：无");
        } else {
            tvPaytime.setText("付款时间：" + TimeUtil.formatMillisString(order.getPay_time(), null));
        }
        // All four views are reset to GONE first, so a reload whose use_explain is empty hides a
        // previously shown block. lineReFuseReason belongs to this group and follows use_explain,
        // not the reject reason.
        tvUseExplain.setVisibility(View.GONE);
        tvUseExplainText.setVisibility(View.GONE);
        lineUseExplain.setVisibility(View.GONE);
        lineReFuseReason.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(order.getUse_explain())) {
            tvUseExplain.setVisibility(View.VISIBLE);
            tvUseExplainText.setVisibility(View.VISIBLE);
            lineUseExplain.setVisibility(View.VISIBLE);
            lineReFuseReason.setVisibility(View.VISIBLE);
            tvUseExplain.setText(order.getUse_explain());
        }
    }


    /**
     * A single handler for every clickable view; each case starts one action and none falls
     * through to the next.
     */
    @OnClick({R.id.iv_virtualserviceimg, R.id.tv_copy, R.id.btn_complete_order, R.id.tv_loadmore, R.id.rel_shop, R.id.rel_goods, R.id.tvRefund, R.id.tvCopyJiHuoCode, R.id.lin_shuzhibao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopyJiHuoCode: {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", info.getOrder().getClass_code());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showShort("复制成功");
                break;
            }
            case R.id.lin_shuzhibao:
                ActivityUtils.startActivity(AssetsActivity.class);
                break;
            case R.id.tv_loadmore:
                // tv_loadmore is the only branch with this guard, so a tap before the first
                // details response does nothing.
                if (info == null) {
                    return;
                }
                if (info.getOrder().getMore_code().equals("0")) {
                    Intent intent = new Intent(VirtualGoodsOrderDetailsActivity.this, ExchangeCodeLiseActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("text", info.getOrder().getExchange_code());
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.showShort("复制成功");
                }

                break;
            case R.id.tv_copy: {
                // Copies the number without the "订单编号：" prefix.
                ClipData myClip = ClipData.newPlainText("text", tvOrdernumber.getText().toString().replace("订单编号：", ""));
                myClipboard.setPrimaryClip(myClip);
                showToast("复制成功");
                break;
            }
            case R.id.iv_virtualserviceimg:
                // An empty or "0" mima_id uses the generic customer-service entry. Otherwise
                // RongIM is initialised first when the contact_service preference reads "NO", the
                // flag is stored as "YES", and a group chat with that id is opened.
                if (TextUtils.isEmpty(info.getShop().getMima_id())||info.getShop().getMima_id().equals("0")) {
                   CustomerServiceUtils.openCustomerService(this);
                }else {
                    if ("NO".equals(UserPrefs.getContactService())) {
                        RongIM.init(this);
                        PreferencesUtil.putValue("contact_service", (Object) "YES");
                    }
                    KefuActivity.startGroupChat(this, info.getShop().getMima_id());
                }


                break;
            case R.id.rel_shop:
                Bundle bundle = new Bundle();
                // Opens the shop screen only when the shop has a URL, passing the shop id, that
                // URL and type "NO".
                if (!TextUtils.isEmpty(info.getShop().getUrl( ))){
                    bundle.putString("id", info.getShop().getPrefer_life_id());
                    bundle.putString("url", info.getShop().getUrl());
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }

                break;
            case R.id.rel_goods:
                bundle = new Bundle();
                bundle.putString("id", info.getOrder().getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                break;
            case R.id.tvRefund:
                bundle = new Bundle();
                bundle.putString("orderId", orderId);
                ActivityUtils.startActivity(bundle, RefundActivity.class);
                break;
            case R.id.btn_complete_order:
               // The dialog is built with the latest confirm_tips. Its submit button shows
               // loading, sends signForOrder for orderId and then closes the dialog, and the
               // screen updates once that request's response reaches onSuccess.
               OrderReminderDialog dialog = new OrderReminderDialog(this,hintMessage);
                if (!dialog.isShowing()) {
                    dialog.show();
                    dialog.submitButton.setOnClickListener(v -> {
                        showLoadingDialog();
                        ApiRequests.signForOrder(this, orderId);
                        dialog.dismiss();
                    });
                }
                break;
        }
    }

    /**
     * Reloads on the update action registered in initView; intent.getAction() must not be null
     * here.
     */
    @Override
    public void onMsgReceiver(Intent intent) {
        if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERDETAILS")) {
            initData();
        }
    }

    /**
     * Sizes the llBar spacer to the status bar height so content starts below it. The cast
     * requires llBar to sit inside a LinearLayout.
     */
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusbarHeight = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        params.height = statusbarHeight;
        llBar.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers declared above to this activity's
        // views.
        ButterKnife.bind(this);
    }

    /**
     * Requests the next page. onSuccess appends it because page is no longer 0.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page += 1;
        ApiRequests.getRecommendGoodsList(this, page);
    }

    /**
     * Unlike initData, this skips the status bar adjustment and the loading dialog, relying on the
     * refresh layout's own indicator, but likewise resets to page 0 and re-requests both lists.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        ApiRequests.getOrderDetail(this, orderId);
        ApiRequests.getRecommendGoodsList(this, page);
    }
}
