/*
 * Shows the details of one physical-goods order, lets the user act on it, and lists recommended
 * goods below it. initView reads the order id from the launching intent and registers for an
 * update broadcast. initData requests the recommendation list and the order detail together.
 * Responses come back through onSuccess, keyed by request code: code 110 is parsed and passed to
 * setDataInfo, which decides every label and every section's visibility, and code 191 fills the
 * recommendation grid. Refresh and load-more page only the recommendations, while onViewClicked
 * routes taps to other screens, the clipboard, customer service, or the confirm-receipt dialog.
 */
package com.ixrodex.yxsh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.RecommendGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.OrderDetailsInfo;
import com.ixrodex.yxsh.bean.RecommendGoodsListBean;
import com.ixrodex.yxsh.dialog.OrderReminderDialog;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 实物商品订单详情
 */
public class EntityGoodsOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.card_brand_img)
    CardView cardBrandImg;
    @BindView(R.id.riv_brand_img)
    RoundedImageView rivBrandImg;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_intro)
    TextView tvBrandIntro;
    @BindView(R.id.iv_brand_arrow)
    ImageView ivBrandArrow;
    @BindView(R.id.rel_shop)
    RelativeLayout relShop;
    @BindView(R.id.riv_goods_pic)
    RoundedImageView rivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.lin_goods)
    LinearLayout linGoods;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.lin_coupon_price)
    RelativeLayout linCouponPrice;
    @BindView(R.id.tv_freigt)
    TextView tvFreigt;
    @BindView(R.id.lin_freigt)
    RelativeLayout linFreigt;
    @BindView(R.id.tv_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.tv_assets_intro)
    TextView tvAssetsIntro;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lin_remark)
    LinearLayout linRemark;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.rl_custom_service)
    RelativeLayout rlCustomService;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.tv_delivertype)
    TextView tvDelivertype;
    @BindView(R.id.lin_delivertype)
    LinearLayout linDelivertype;
    @BindView(R.id.tv_expressnumber)
    TextView tvExpressnumber;
    @BindView(R.id.lin_expressnumber)
    LinearLayout linExpressnumber;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_ordernumber_text)
    TextView tvOrdernumberText;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_creattime)
    TextView tvCreattime;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_receive_operation)
    TextView tvReceiveOperation;
    @BindView(R.id.tv_refund_operation)
    TextView tvRefundOperation;
    @BindView(R.id.lin_reason)
    LinearLayout linReason;
    @BindView(R.id.tv_reason_operation)
    TextView tvReasonOperation;
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperation;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.tv_card_explain)
    TextView tvCardExplain;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    /**
     * This expand/collapse pair works together: tapping entity_open hides rlEntityOpen and shows
     * linOpenView, and entity_close reverses both.
     */
    @BindView(R.id.lin_open_view)//展开view
            LinearLayout linOpenView;
    @BindView(R.id.entity_open)//展开图标
            ImageView entityOpen;
    @BindView(R.id.rl_entity_open)//展开
            RelativeLayout rlEntityOpen;
    @BindView(R.id.entity_close)//收起图标
            ImageView entityClose;

    /**
     * setDataInfo hides these lines and the bottom spacer first, then shows them only for the
     * operation or logistics sections that apply.
     */
    @BindView(R.id.v_bottom)
    View vBottom;//底部view
    @BindView(R.id.line_deliver)
    View lineDeliver;//物流Line
    @BindView(R.id.line_logistics)
    View lineLogistics;//物流显示Line

    @BindView(R.id.line_operation)
    View lineOperation;//操作界面上面线

    /**
     * Read from the intent extra "orderid" in initView, then passed to the detail,
     * confirm-receipt, logistics and refund requests.
     */
    private String orderId;
    /**
     * Stays null until a code 110 response is parsed; the goods, shop and customer-service click
     * cases read from it.
     */
    private OrderDetailsInfo info;
    private ClipboardManager myClipboard;//复制订单号
    private RecommendGoodsListAdapter likeAdapter;//猜你喜欢列表
    /**
     * Zero-based recommendation page: initData and onRefresh reset it to 0 and onLoadMore
     * increments it, and onSuccess replaces the list on page 0 and appends otherwise.
     */
    public int page = 0;//猜你喜欢页数
    /**
     * Holds the order's confirm_tips from the last detail response, shown in the confirm-receipt
     * dialog.
     */
    private String hintMessage;//弹框提示语

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty title is set before setSupportActionBar so the activity label does not appear
        // in the toolbar; tvTitle carries the visible title instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("订单详情");

    }

    @Override
    protected void initView() {
        // onMsgReceiver checks for this same action string and reloads the page when it arrives.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERDETAILS");
        // Cached once here so the tv_copy click can write the order number without another lookup.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        orderId = getIntent().getStringExtra("orderid");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_entitygoodsorder;
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed only in the code 110 branch of onSuccess.
        showLoadingDialog();
        // Resetting to 0 makes the next recommendation response replace the grid rather than
        // append to it.
        page = 0;
        // getLikeData builds a new layout manager and adapter on every call, so any reload
        // discards previously loaded pages.
        getLikeData();
        ApiRequests.getOrderDetail(this, orderId);
    }


    /**
     * 猜你喜欢数据
     */
    private void getLikeData() {
        //设置布局管理器为2列，纵向
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        //设置为滚动
        layoutManager.setSmoothScrollbarEnabled(true);
        // Nested scrolling is turned off so the grid moves with the surrounding NestedScrollView
        // instead of scrolling on its own.
        rvLike.setNestedScrollingEnabled(false);
        //设置布局管理器
        rvLike.setLayoutManager(layoutManager);
        // The adapter starts empty; items arrive later in the code 191 branch of onSuccess.
        List<RecommendGoodsListBean.ListBean> list = new ArrayList<>();
        //初始化Adapter
        likeAdapter = new RecommendGoodsListAdapter(list, this);
        //为RecyclerView添加Adapter
        rvLike.setAdapter(likeAdapter);
        // Reads the adapter's current data at the tapped position, so appended pages resolve
        // correctly, and opens GoodsDetailActivity with that item's prepaid_id under "id".
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecommendGoodsListBean.ListBean> list = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
            }
        });
        // Requests whatever page is current; when called from initData this is page 0.
        ApiRequests.getRecommendGoodsList(this, page);
    }


    @Override
    public void onSuccess(int requestCode, String resultCode) {
        super.onSuccess(requestCode, resultCode);
        // Each request code selects one branch; codes with no case are ignored after the
        // superclass call.
        switch (requestCode) {
            case 110:
                dismissDialog();
                // The parsed result is kept in info because the click handlers need the shop and
                // order fields later.
                info = JsonUtils.fromJson(resultCode, OrderDetailsInfo.class);
                setDataInfo(info);
                break;
            // After success this branch reloads everything through initData, broadcasts with
            // argument "1", and issues a further detail request for the same orderId.
            case 129:
                //确认收货
                showSuccessDialog("操作成功");
                initData();
                AppBroadcasts.sendUpdateOrderListBroadcast("1");
                ApiRequests.getOrderDetail(EntityGoodsOrderDetailsActivity.this, orderId);
                break;

            case 191://猜你喜欢
                RecommendGoodsListBean bean = JsonUtils.fromJson(resultCode, RecommendGoodsListBean.class);
                // A null bean or an empty page leaves the adapter unchanged, so an empty later
                // page keeps the items already shown.
                if (bean != null && bean.getList().size() > 0) {
                    // Page 0 replaces the data and any later page appends; for example, after one
                    // onLoadMore the page is 1 and its items are added below the first page.
                    if (page == 0)
                        likeAdapter.setNewData(bean.getList());
                    else
                        likeAdapter.addData(bean.getList());
                }
                // The section's visibility depends on the adapter's total item count, not on this
                // response, so an empty first load hides it.
                if (likeAdapter.getData().size() > 0)
                    llLike.setVisibility(View.VISIBLE);
                else
                    llLike.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        page = 0;
        ApiRequests.getRecommendGoodsList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The page number is advanced before the request, so the response for page 1 goes through
        // the append branch in onSuccess.
        page += 1;
        ApiRequests.getRecommendGoodsList(this, page);
    }

    /**
     * Fills every section from one detail response; each block first hides its views and then
     * shows only what the data calls for, so a repeated call after a reload leaves no stale
     * sections.
     */
    private void setDataInfo(OrderDetailsInfo info) {
        OrderDetailsInfo.OrderDetails order = info.getOrder();
        hintMessage = order.getConfirm_tips();
        //0未使用 1待发货 2待收货 3售后中 4已完成
        if (order.getType().equals("0")) {
            orderStatus.setText("未使用");
        } else if (order.getType().equals("1")) {
            orderStatus.setText("待发货");
        } else if (order.getType().equals("2")) {
            orderStatus.setText("待收货");
        } else if (order.getType().equals("3")) {
            orderStatus.setText("售后中");
        } else if (order.getType().equals("4")) {
            orderStatus.setText("已完成");
        }
        // The whole operation bar is reset to hidden; the refund, reject-reason and confirm blocks
        // below each reopen the parts they need.
        lineOperation.setVisibility(View.GONE);
        rlOperation.setVisibility(View.GONE);
        tvReceiveOperation.setVisibility(View.GONE);
        tvRefundOperation.setVisibility(View.GONE);
        vBottom.setVisibility(View.GONE);
        //退款状态 0可退款 2已退款 3退款中
        if (order.getRefund_flag().equals("0")) {
            rlOperation.setVisibility(View.VISIBLE);
            lineOperation.setVisibility(View.VISIBLE);
            tvReceiveOperation.setVisibility(View.GONE);
            tvRefundOperation.setVisibility(View.VISIBLE);
            vBottom.setVisibility(View.VISIBLE);
        } else if (order.getRefund_flag().equals("2")) {
            orderStatus.setText("已退款");
        } else if (order.getRefund_flag().equals("3")) {
            orderStatus.setText("退款中");
        }
        //品牌名称
        if (!TextUtils.isEmpty(info.getShop().getPrefer_life_name())) {
            tvBrandName.setText(info.getShop().getPrefer_life_name());
        }
        if (!TextUtils.isEmpty(info.getShop().getPrefer_life_industry())) {
            tvBrandIntro.setText(info.getShop().getPrefer_life_industry());
        }
        //品牌图片
        if (!TextUtils.isEmpty(info.getShop().getPrefer_life_logo())) {
            // The brand logo is loaded only when a URL exists and uses the brand placeholder for
            // both loading and error; the goods image below always loads, without centerCrop.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_brandimg)
                    .error(R.mipmap.default_brandimg)
                    .centerCrop();
            Glide.with(mInstances)
                    .load(info.getShop().getPrefer_life_logo())
                    .apply(options)
                    .into(rivBrandImg);
        }
        //商品图片
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
        Glide.with(mInstances)
                .load(order.getThumbnail())
                .apply(options)
                .into(rivGoodsPic);
        //商品名称
        tvGoodsName.setText(order.getPrepaid_name());
        //商品数量
        tvGoodsNumber.setText("x" + order.getNumber());
        //商品价格
        tvGoodsPrice.setText("¥" + order.getPrepaid_money());
        //卡券说明
        if (TextUtils.isEmpty(order.getCard_explain())) {
            tvCardExplain.setVisibility(View.GONE);
        } else {
            tvCardExplain.setVisibility(View.VISIBLE);
            tvCardExplain.setText(order.getCard_explain());
        }
        //商品原价
        tvOrderPrice.setText("¥" + order.getMoney());
        //优惠金额
        if (Double.valueOf(order.getCoupon_money()) > 0) {
            linCouponPrice.setVisibility(View.VISIBLE);
            tvCouponPrice.setText("-¥" + order.getCoupon_money());
        } else {
            linCouponPrice.setVisibility(View.GONE);
        }
        //运费
        if (Double.valueOf(order.getFreight()) > 0) {
            linFreigt.setVisibility(View.VISIBLE);
            tvFreigt.setText("¥" + order.getFreight());
        } else {
            linFreigt.setVisibility(View.GONE);
        }
        //是否获得资产
        if (order.getBi_type().equals("0")) {
            tvAssets.setVisibility(View.GONE);
            tvAssetsIntro.setVisibility(View.GONE);
            tvAssetsName.setVisibility(View.GONE);
        } else if (order.getBi_type().equals("1")) {
            tvAssetsName.setText("已获得数值");
            tvAssets.setVisibility(View.VISIBLE);
            tvAssetsName.setVisibility(View.VISIBLE);
            tvAssets.setText(MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name());
            tvAssetsIntro.setVisibility(View.GONE);
        } else {
            tvAssetsName.setText("未获得数值");
            tvAssets.setText(MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name());
            tvAssets.setVisibility(View.VISIBLE);
            tvAssetsName.setVisibility(View.VISIBLE);
            tvAssetsIntro.setVisibility(View.VISIBLE);
            if (order.getType().equals("0")) {
                tvAssetsIntro.setText("确认收货后，可得到数值" + MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name() + "；不影响商家兑换");
            } else {
                tvAssetsIntro.setText("确认收货后，可得到数值" + MoneyUtils.formatScale2(order.getBi_number()) + order.getBi_name());
            }
        }
        //买家备注
        if (TextUtils.isEmpty(order.getMemo())) {
            linRemark.setVisibility(View.GONE);
        } else {
            linRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(order.getMemo());
        }
        //订单号
        tvOrdernumber.setText(order.getOrder_num());
        //创建时间
        if (!TextUtils.isEmpty(order.getCtime()) && !order.getCtime().equals("0")) {
            tvCreattime.setText(TimeUtil.formatMillisString(order.getCtime(), null));
        } else {
            tvCreattime.setText("无");
        }
        //支付方式
        if (order.getPay_type().equals("1")) {
            tvPaytype.setText("余额");
        } else if (order.getPay_type().equals("2")) {
            tvPaytype.setText("微信");
        } else if (order.getPay_type().equals("3")) {
            tvPaytype.setText("支付宝");
        } else {
            tvPaytype.setText("未知");
        }
        //支付时间
        if (!TextUtils.isEmpty(order.getPay_time()) && !order.getPay_time().equals("0")) {
            tvPaytime.setText(TimeUtil.formatMillisString(order.getPay_time(), null));
        } else {
            tvPaytime.setText("无");
        }

        // All address and logistics rows start hidden, and they are shown only when the response
        // carries an address.
        linAddress.setVisibility(View.GONE);
        linDelivertype.setVisibility(View.GONE);
        linExpressnumber.setVisibility(View.GONE);
        lineDeliver.setVisibility(View.GONE);
        rlLogistics.setVisibility(View.GONE);
        lineLogistics.setVisibility(View.GONE);

        if (info.getAddress() != null) {
            linAddress.setVisibility(View.VISIBLE);
            tvReceiveName.setText(info.getAddress().getReceive_people());
            tvReceivePhone.setText(info.getAddress().getPhone());
            tvReceiveAddress.setText("地址：" + info.getAddress().getSheng() + info.getAddress().getShi() + info.getAddress().getXian() + info.getAddress().getAddress());
            // Delivery type, tracking number and the logistics entry appear only when di_name is
            // non-empty; otherwise only the receiver block is shown.
            if (!TextUtils.isEmpty(info.getAddress().getDi_name())) {
                linDelivertype.setVisibility(View.VISIBLE);
                linExpressnumber.setVisibility(View.VISIBLE);
                lineDeliver.setVisibility(View.VISIBLE);
                rlLogistics.setVisibility(View.VISIBLE);
                lineLogistics.setVisibility(View.VISIBLE);
                tvDelivertype.setText(info.getAddress().getDi_name());
                tvExpressnumber.setText(info.getAddress().getDi_numbers());
            }
        }

        //异常订单原因
        linReason.setVisibility(View.GONE);
        tvReasonOperation.setVisibility(View.GONE);

        // A non-empty reject reason opens the operation bar with its reason button, in addition to
        // anything the refund block showed.
        if (!TextUtils.isEmpty(info.getReject_reason())) {
            linReason.setVisibility(View.VISIBLE);
            lineOperation.setVisibility(View.VISIBLE);
            rlOperation.setVisibility(View.VISIBLE);
            tvReasonOperation.setVisibility(View.VISIBLE);
            vBottom.setVisibility(View.VISIBLE);
            tvReason.setText(info.getReject_reason());
        }

        // This block runs after the refund block, so is_confirm "0" shows the confirm button and
        // hides the refund button even when refund_flag was "0".
        if (order.getIs_confirm().equals("0")) {
            rlOperation.setVisibility(View.VISIBLE);
            lineOperation.setVisibility(View.VISIBLE);
            tvReceiveOperation.setVisibility(View.VISIBLE);
            vBottom.setVisibility(View.VISIBLE);
            tvRefundOperation.setVisibility(View.GONE);
        }
        //实付金额
        String paymoney = MoneyUtils.subtractIfPositive(MoneyUtils.addIfPositive(order.getMoney(), order.getFreight()), order.getCoupon_money());
        // A result at or below zero is shown as "0.00"; for example, "-3.00" displays as "0.00".
        if (Double.valueOf(paymoney) <= 0) {
            paymoney = "0.00";
        }
        tvPaymoney.setText(paymoney);
    }

    @OnClick({R.id.tv_copy, R.id.tv_receive_operation, R.id.tv_refund_operation, R.id.rl_logistics, R.id.riv_goods_pic, R.id.rel_shop, R.id.rl_custom_service, R.id.lin_goods, R.id.entity_open, R.id.entity_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collapsing shows the expand row again and hides the detail block; expanding does the
            // opposite.
            case R.id.entity_close: //收起
                rlEntityOpen.setVisibility(View.VISIBLE);
                linOpenView.setVisibility(View.GONE);
                break;
            case R.id.entity_open: //展开
                rlEntityOpen.setVisibility(View.GONE);
                linOpenView.setVisibility(View.VISIBLE);
                break;
            // Both the goods row and the goods picture open GoodsDetailActivity with the order's
            // prepaid_id under "id".
            case R.id.lin_goods://查看商品
            case R.id.riv_goods_pic://查看商品
                Bundle bundle = new Bundle();
                bundle.putString("id", info.getOrder().getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                break;
            case R.id.rel_shop://进入铺子
                Bundle bundleTwo = new Bundle();
                // The shop screen opens only when the shop URL is non-empty; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(info.getShop().getUrl())) {
                    bundleTwo.putString("url", info.getShop().getUrl());
                    bundleTwo.putString("id", info.getShop().getPrefer_life_id());
                    bundleTwo.putString("type", "NO");
                    ActivityUtils.startActivity(bundleTwo, NewShopDetailsActivity.class);
                }
                break;

            case R.id.rl_logistics://查看物流
                Bundle bundleThree = new Bundle();
                // The logistics screen receives the orderId field, so it does not depend on info
                // being loaded.
                bundleThree.putString("orderId", orderId);
                ActivityUtils.startActivity(bundleThree, LogisticsInfoActivity.class);
                break;

            case R.id.rl_custom_service://联系客服
                // An empty mima_id or "0" sends the user to the general customer service; any
                // other id opens a group chat with that id.
                if (TextUtils.isEmpty(info.getShop().getMima_id()) || info.getShop().getMima_id().equals("0")) {
                    CustomerServiceUtils.openCustomerService(this);
                } else {
                    // RongIM is initialized only while the stored contact_service flag is "NO",
                    // and the flag is then set to "YES" so later taps skip initialization.
                    if ("NO".equals(UserPrefs.getContactService())) {
                        RongIM.init(this);
                        PreferencesUtil.putValue("contact_service", (Object) "YES");
                    }
                    KefuActivity.startGroupChat(this, info.getShop().getMima_id());
                }
                break;
            case R.id.tv_copy://复制订单号
                // Copies the text currently displayed in tvOrdernumber, so it matches what the
                // user sees.
                ClipData myClip = ClipData.newPlainText("text", tvOrdernumber.getText().toString());
                myClipboard.setPrimaryClip(myClip);
                showToast("复制成功");
                break;
            case R.id.tv_receive_operation://确认收货
                // A new dialog is built on each tap, carrying the hintMessage from the last detail
                // response.
                OrderReminderDialog dialog = new OrderReminderDialog(this, hintMessage);
                if (!dialog.isShowing()) {
                    dialog.show();
                    // The submit listener is attached after show(); submitting shows loading,
                    // sends signForOrder for orderId, and dismisses the dialog.
                    dialog.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingDialog();
                            ApiRequests.signForOrder(EntityGoodsOrderDetailsActivity.this, orderId);
                            dialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.tv_refund_operation://退款
                Bundle bundle1 = new Bundle();
                // RefundActivity receives only the order id under "orderId".
                bundle1.putString("orderId", orderId);
                ActivityUtils.startActivity(bundle1, RefundActivity.class);
                break;
        }
    }

    @Override
    public void onMsgReceiver(Intent intent) {
        // A matching broadcast re-runs initData, reloading both the order detail and the
        // recommendations from page 0.
        if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERDETAILS")) {
            initData();
        }
    }
}
