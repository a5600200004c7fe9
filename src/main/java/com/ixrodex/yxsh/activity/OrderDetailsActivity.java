/*
 * Shows one order's details, loaded by the order id passed in the launching Intent, and offers
 * actions on it: contacting customer service, opening the shop or goods page, requesting a refund,
 * copying the order number or exchange code, viewing logistics, and confirming receipt. initView
 * reads the id and registers for the refresh broadcast. initData starts the detail request, and
 * onSuccess parses the JSON reply into orderDetailsInfoinfo and hands it to setData, which fills
 * and shows or hides every section. Click handlers read orderDetailsInfoinfo, so they assume a
 * load has already succeeded. A matching broadcast or a code-129 reply reloads the order.
 */
package com.ixrodex.yxsh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.OrderDetailsInfo;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Key of the Intent string extra that carries the order id; callers must put the id under this
     * key, or orderId stays null and the request is sent with null.
     */
    public static String ORDERID = "orderid";
    private String orderId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.prepaid_name)
    TextView prepaidName;
    @BindView(R.id.prepaid_money)
    TextView prepaidMoney;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.orderprice)
    TextView orderprice;
    @BindView(R.id.kuaidi_number)
    TextView kuaidiNumber;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.remarke_tv)
    TextView remarkeTv;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.btn_complete_order)
    TextView btnCompleteOrder;
    @BindView(R.id.rel_kefu)
    RelativeLayout relKefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.rel_refund)
    RelativeLayout relRefund;

    /**
     * Obtained once in initView and reused by the order-number copy button; the exchange-code copy
     * listener in setData fetches its own instance.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.remarke_lin)
    LinearLayout remarkeLin;
    @BindView(R.id.reason_lin)
    LinearLayout reasonLin;
    @BindView(R.id.reason_line)
    View reasonLine;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.remarke_line)
    View remarkeLine;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.brand_img)
    RoundedImageView brandImg;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_status)
    TextView tv_refund_status;
    @BindView(R.id.line_chakanwuliu)
    View lineChakanwuliu;
    @BindView(R.id.tv_chakanwuliu)
    TextView tvChakanwuliu;
    @BindView(R.id.viewDelivery)
    View viewDelivery;
    @BindView(R.id.reDelivery)
    RelativeLayout reDelivery;
    @BindView(R.id.card_explain)
    TextView cardExplain;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.yunfei_rel)
    RelativeLayout yunfeiRel;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.coupon_rel)
    RelativeLayout couponRel;
    @BindView(R.id.coupon_money)
    TextView couponMoney;
    @BindView(R.id.order_asstes)
    TextView orderAsstes;
    @BindView(R.id.order_asstes_intr)
    TextView orderAsstesIntr;
    @BindView(R.id.order_asstes_tv)
    TextView orderAsstesTv;
    @BindView(R.id.exchange_code_lin)
    LinearLayout exchangeCodeLin;
    @BindView(R.id.exchange_code)
    TextView exchangeCode;
    @BindView(R.id.exchange_code_img)
    ImageView exchangeCodeImg;

    /**
     * Last parsed reply. It is null until the first code-110 reply, and each later reload replaces
     * it, so clicks act on the latest data.
     */
    private OrderDetailsInfo orderDetailsInfoinfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's own title is cleared and the heading is put on tvTitle instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initView() {
        // Registers for the action that onMsgReceiver matches, so a broadcast from elsewhere
        // reloads this screen.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERDETAILS");
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        orderId = getIntent().getStringExtra(ORDERID);
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed in onSuccess when the code-110 reply arrives.
        showLoadingDialog();
        ApiRequests.getOrderDetail(this, orderId);
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_orderdetails;
    }

    @OnClick({R.id.rel_goods,R.id.tv_kefu,R.id.tv_chakanwuliu, R.id.rel_kefu, R.id.tv_refund,R.id.btn_copy, R.id.btn_complete_order,R.id.rel_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Both the text and the row open the same chat. An empty mima_id or the value "0"
            // means the shop has no chat id, so general customer service opens instead of a group
            // chat with the shop.
            case R.id.tv_kefu:
            case R.id.rel_kefu:
                if(TextUtils.isEmpty(orderDetailsInfoinfo.getShop().getMima_id())||orderDetailsInfoinfo.getShop().getMima_id().equals("0")){
                    CustomerServiceUtils.openCustomerService(this);
                }else{
                    // The chat library is initialised only while the stored contact_service flag
                    // reads "NO"; the flag is then set to "YES" so later taps skip the init.
                    if("NO".equals(UserPrefs.getContactService())){
                        RongIM.init(this);
                        PreferencesUtil.putValue("contact_service", (Object) "YES");
                    }
                    KefuActivity.startGroupChat(OrderDetailsActivity.this, orderDetailsInfoinfo.getShop().getMima_id());
                }
                break;
            case R.id.rel_shop://进入店铺
                Bundle bundle99 = new Bundle();
                // The shop page opens only when the shop has a non-empty url, but what it is given
                // is prefer_life_id, not the url; with an empty url the tap does nothing.
                if(!TextUtils.isEmpty(orderDetailsInfoinfo.getShop().getUrl())){
                    bundle99.putString("id", orderDetailsInfoinfo.getShop().getPrefer_life_id());
                    ActivityUtils.startActivity(bundle99, NewShopDetailsActivity.class);
                }
                break;
            case R.id.rel_goods://进入商品详情
                Bundle bundle = new Bundle();
                bundle.putString("id", orderDetailsInfoinfo.getOrder().getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                break;
            case R.id.tv_refund://退款
                Bundle bundle2 = new Bundle();
                bundle2.putString("orderId", orderId);
                ActivityUtils.startActivity(bundle2, RefundActivity.class);
                break;
            case R.id.btn_copy:
                // This copies the number without the label. For order_num "123", the clipboard
                // gets "123".
                myClip = ClipData.newPlainText("text", orderNum.getText().toString().replace("订单编号：", ""));
                myClipboard.setPrimaryClip(myClip);
                showToast("复制成功");
                break;
            // Sends the confirm-receipt request; its reply is handled in onSuccess.
            case R.id.btn_complete_order:
                showLoadingDialog();
                ApiRequests.signForOrder(this, orderId);
                break;
            case R.id.tv_chakanwuliu:
                Bundle bundle9 = new Bundle();
                bundle9.putString("orderId", orderId);
                ActivityUtils.startActivity(bundle9, LogisticsInfoActivity.class);
                break;
        }
    }


    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            // Code 110 carries the order JSON; the reply replaces orderDetailsInfoinfo and redraws
            // the whole screen.
            case 110:
                dismissDialog();
                orderDetailsInfoinfo = JsonUtils.fromJson(data, OrderDetailsInfo.class);
                setData(orderDetailsInfoinfo);
                break;
            // Code 129 shows a success dialog, tells order lists to update, and reloads this
            // order. initData and the next line each issue a detail request, so two code-110
            // replies follow and the second one drawn wins.
            case 129:
                showSuccessDialog("操作成功");
                initData();
                AppBroadcasts.sendUpdateOrderListBroadcast("1");
                ApiRequests.getOrderDetail(this, orderId);
                break;
        }
    }

    private void setData(OrderDetailsInfo orderDetailsInfoinfo) {
        // Without an address the whole delivery block is hidden, and the courier row and logistics
        // link inside it keep their layout visibility.
        if(orderDetailsInfoinfo.getAddress()!=null){
            viewDelivery.setVisibility(View.VISIBLE);
            reDelivery.setVisibility(View.VISIBLE);
            tvUsername.setText("收货人："+orderDetailsInfoinfo.getAddress().getReceive_people());
            phoneTv.setText("手机号："+orderDetailsInfoinfo.getAddress().getPhone());
            // getSheng, getShi, getXian and getAddress are joined with no separator between them.
            tvAddress.setText("收货地址："+orderDetailsInfoinfo.getAddress().getSheng()+orderDetailsInfoinfo.getAddress().getShi()+orderDetailsInfoinfo.getAddress().getXian()+orderDetailsInfoinfo.getAddress().getAddress());
            // Courier row and logistics link show only when di_name is non-empty; the row reads
            // "di_name:di_numbers", e.g. "X:123".
            if(!TextUtils.isEmpty(orderDetailsInfoinfo.getAddress().getDi_name())){
                lineChakanwuliu.setVisibility(View.VISIBLE);
                tvChakanwuliu.setVisibility(View.VISIBLE);
                kuaidiNumber.setVisibility(View.VISIBLE);
                kuaidiNumber.setText(orderDetailsInfoinfo.getAddress().getDi_name()+":"+orderDetailsInfoinfo.getAddress().getDi_numbers());
            }else{
                lineChakanwuliu.setVisibility(View.GONE);
                tvChakanwuliu.setVisibility(View.GONE);
                kuaidiNumber.setVisibility(View.GONE);
            }
        }else{
            viewDelivery.setVisibility(View.GONE);
            reDelivery.setVisibility(View.GONE);

        }
        final OrderDetailsInfo.OrderDetails orderDetails = orderDetailsInfoinfo.getOrder();
        // With an empty name the brand label keeps whatever text it had before.
        if(!TextUtils.isEmpty(orderDetailsInfoinfo.getShop().getPrefer_life_name())){
            brandName.setText(orderDetailsInfoinfo.getShop().getPrefer_life_name());
        }

        // skipMemoryCache(false) keeps the memory cache in use, and RESOURCE stores the decoded,
        // transformed image on disk. The placeholder also serves as the error image.
        final RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
        Glide.with(mInstances)
                .load(orderDetails.getThumbnail())
                .apply(options)
                .into(thumbnail);
        // With no brand_pic nothing is loaded, so brandImg keeps its layout image or the image
        // from a previous load.
        if (!TextUtils.isEmpty(orderDetails.getBrand_pic())) {
            final RequestOptions options2 = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_brandimg)
                    .error(R.mipmap.default_brandimg).centerCrop();
            Glide.with(this)
                    .load(orderDetails.getBrand_pic())
                    .apply(options2)
                    .into(brandImg);
        }

        // Double.valueOf throws NumberFormatException on a non-numeric or empty string, so freight
        // must be a number string. "0.00" hides the row; "12" shows "¥12".
        if(Double.valueOf(orderDetails.getFreight())>0){
            yunfeiRel.setVisibility(View.VISIBLE);
            yunfei.setText("¥"+orderDetails.getFreight());
        }else{
            yunfeiRel.setVisibility(View.GONE);
        }
        // Same rule for the coupon: only a positive amount shows its row, with the raw string
        // after "¥".
        if(Double.valueOf(orderDetails.getCoupon_money())>0){
            couponRel.setVisibility(View.VISIBLE);
            couponMoney.setText("¥"+orderDetails.getCoupon_money());
        }else{
            couponRel.setVisibility(View.GONE);
        }
        // The displayed total is money plus freight minus coupon, computed through MoneyUtils on
        // strings. Any result of zero or below, e.g. "-1.50", is shown as "0.00".
        String orderMoney = MoneyUtils.addIfPositive(orderDetails.getMoney(),orderDetails.getFreight());
        orderMoney = MoneyUtils.subtractIfPositive(orderMoney,orderDetails.getCoupon_money());
        if(Double.valueOf(orderMoney)<=0){
            orderMoney = "0.00";
        }

        //卡券说明
        if (TextUtils.isEmpty(orderDetails.getCard_explain())) {
            cardExplain.setVisibility(View.GONE);
        } else {
            cardExplain.setVisibility(View.VISIBLE);
            cardExplain.setText(orderDetails.getCard_explain());
        }
        //资产
        if (orderDetails.getBi_type().equals("0")) {
            orderAsstesIntr.setVisibility(View.GONE);
            orderAsstesTv.setVisibility(View.GONE);
            orderAsstes.setVisibility(View.GONE);

        } else if (orderDetails.getBi_type().equals("1")) {
            orderAsstesTv.setText("已获得数值");
            // formatScale2 is applied to bi_number and bi_name is appended directly, e.g. amount
            // then unit with no space.
            orderAsstes.setText(MoneyUtils.formatScale2(orderDetails.getBi_number()) + orderDetails.getBi_name());
            orderAsstesIntr.setVisibility(View.GONE);

        } else {
            orderAsstesTv.setText("未获得数值");
            orderAsstes.setText(MoneyUtils.formatScale2(orderDetails.getBi_number()) + orderDetails.getBi_name());
            orderAsstesIntr.setVisibility(View.VISIBLE);

            // For type "0" the explanation gets an extra clause after a semicolon; other types end
            // after the amount.
            if (orderDetails.getType().equals("0")) {
                orderAsstesIntr.setText("确认收货后，可得到数值" + MoneyUtils.formatScale2(orderDetails.getBi_number()) + orderDetails.getBi_name() + "；不影响商家兑换");
            } else {
                orderAsstesIntr.setText("确认收货后，可得到数值" + MoneyUtils.formatScale2(orderDetails.getBi_number()) + orderDetails.getBi_name());
            }

        }

        // These three lines are always run, but the block below either overwrites them with the
        // labelled code or hides the whole row.
        exchangeCodeLin.setVisibility(View.VISIBLE);
        exchangeCode.setText(orderDetails.getExchange_code());
        exchangeCodeImg.setImageBitmap(BitmapUtil.createQrCode(orderDetails.getExchange_code(),150,150));

        // The exchange code is shown only when is_fahuo is "0" and the code is non-empty. The QR
        // image is drawn from the bare code at 150 by 150.
        if(orderDetails.getIs_fahuo().equals("0")
                &&!TextUtils.isEmpty(orderDetails.getExchange_code())){
            exchangeCodeLin.setVisibility(View.VISIBLE);
            exchangeCode.setText("兑换码："+orderDetails.getExchange_code());
            exchangeCodeImg.setImageBitmap(BitmapUtil.createQrCode(orderDetails.getExchange_code(),150,150));

            // more_code "0" means the code row opens a list of codes; any other value shows the
            // copy label.
            if(orderDetails.getMore_code().equals("0")){
                tvCopy.setText("查看更多");
            }else {
                tvCopy.setText("点击复制");
            }
            // The listener captures orderDetails from this call; each setData run sets a new
            // listener, so a tap always uses the latest order. A more_code other than "0" or "1"
            // shows the copy label, but the tap does nothing.
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(orderDetails.getMore_code().equals("0")){
                        Intent intent = new Intent(OrderDetailsActivity.this,ExchangeCodeLiseActivity.class);
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);
                    }else if(orderDetails.getMore_code().equals("1")){
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("text",orderDetails.getExchange_code());
                        myClipboard.setPrimaryClip(myClip);
                        ToastUtils.showShort("复制成功");

                    }
                }
            });
        }else{
            exchangeCodeLin.setVisibility(View.GONE);
        }

        // refund_flag "0" offers the refund button; "1" hides both views; "2" and "3" show a
        // status text instead. Other values leave both views as they were.
        if (orderDetails.getRefund_flag().equals("0")) {
            tvRefund.setVisibility(View.VISIBLE);
            tv_refund_status.setVisibility(View.GONE);

        } else if (orderDetails.getRefund_flag().equals("1")) {
            tvRefund.setVisibility(View.GONE);
            tv_refund_status.setVisibility(View.GONE);

        } else if (orderDetails.getRefund_flag().equals("2")) {
            tvRefund.setVisibility(View.GONE);
            tv_refund_status.setText("已退款");
            tv_refund_status.setVisibility(View.VISIBLE);

        } else if (orderDetails.getRefund_flag().equals("3")) {
            tvRefund.setVisibility(View.GONE);
            tv_refund_status.setText("退款中");
            tv_refund_status.setVisibility(View.VISIBLE);
        }
        // The refund row is hidden only when refund_flag is "1" and there is no reject reason, so
        // a rejection stays visible even after refunds are closed.
        if (orderDetails.getRefund_flag().equals("1")&& TextUtils.isEmpty(orderDetailsInfoinfo.getReject_reason())) {
            relRefund.setVisibility(View.GONE);
        } else {
            relRefund.setVisibility(View.VISIBLE);
        }
        // The confirm-receipt button shows only while is_confirm is "0"; after a confirm and
        // reload it disappears.
        if(orderDetails.getIs_confirm().equals("0")){
            btnCompleteOrder.setVisibility(View.VISIBLE);
        } else {
            btnCompleteOrder.setVisibility(View.GONE);
        }
        prepaidName.setText(orderDetails.getPrepaid_name());
        prepaidMoney.setText("¥"+orderDetails.getPrepaid_money());
        number.setText("x"+orderDetails.getNumber());
        // Shows the clamped total computed above, not the raw money field.
        orderprice.setText("¥"+orderMoney);
        if(!TextUtils.isEmpty(orderDetails.getMemo())){
            remarkeLin.setVisibility(View.VISIBLE);
            remarkeTv.setText(orderDetails.getMemo());
            remarkeLine.setVisibility(View.VISIBLE);
        }else{
            remarkeLin.setVisibility(View.GONE);
            remarkeLine.setVisibility(View.GONE);
        }
        // A non-empty reject reason shows the reason row, its divider and tvReject together; an
        // empty one hides all three.
        if(!TextUtils.isEmpty(orderDetailsInfoinfo.getReject_reason())){
            reasonLin.setVisibility(View.VISIBLE);
            reasonTv.setText(orderDetailsInfoinfo.getReject_reason());
            reasonLine.setVisibility(View.VISIBLE);
            tvReject.setVisibility(View.VISIBLE);
        }else{
            reasonLin.setVisibility(View.GONE);
            reasonLine.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
        }
        // btn_copy strips this exact label back off, so the label text here and in onViewClicked
        // must stay the same.
        orderNum.setText("订单编号："+orderDetails.getOrder_num());

        // Payment codes 1, 2, 3 and 5 map to named methods; any other code, including "4", shows
        // unknown. getPay_type must not be null, since equals is called on it.
        if (orderDetails.getPay_type().equals("1")) {
            payType.setText("支付方式：余额");
        } else if (orderDetails.getPay_type().equals("2")) {
            payType.setText("支付方式：微信");
        } else if (orderDetails.getPay_type().equals("3")) {
            payType.setText("支付方式：支付宝");
        } else if (orderDetails.getPay_type().equals("5")) {
            payType.setText("支付方式：链购");
        } else {
            payType.setText("支付方式：未知");
        }

        // An empty pay_time or "0" means unpaid and shows none; other values are passed to
        // TimeUtil.formatMillisString with a null second argument.
        if(TextUtils.isEmpty(orderDetails.getPay_time())
                ||  orderDetails.getPay_time().equals("0")) {
            payTime.setText("支付时间：无");
        } else{
            payTime.setText("支付时间：" + TimeUtil.formatMillisString(orderDetails.getPay_time(), null));
        }

    }

    @Override
    public void onMsgReceiver(Intent intent) {
        // Only the action registered in initView reloads. equals is called on getAction(), so an
        // intent with no action would throw here.
        if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERDETAILS")) {
            initData();
        }
    }

}
