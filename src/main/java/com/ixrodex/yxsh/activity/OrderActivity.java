/*
 * Runs the checkout screen for one prepaid product. It loads the product, lets the user change the
 * quantity and pick an address, coupon, remark and payment method, and recomputes subtotal,
 * freight and total each time. Requests go out through ApiRequests, and their answers come back
 * into onSuccess under an integer code, which routes them to setInfo, updateFreight or one of the
 * three payment flows. Shared fields such as orderdata, freight, coupon_id, max_money, k_money and
 * allMoney carry state between these steps, so setInfo must have stored orderdata before
 * updateFreight or the submit button can work. Balance payment fetches a token and then confirms
 * in a dialog; WeChat and Alipay pass a server-built order to their SDKs, and the Alipay result
 * returns from a worker thread to mHandler.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.adapter.OrderGoodsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.PrePaidInfo;
import com.ixrodex.yxsh.bean.UserAddressInfo;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.dialog.OrderReminderDialog;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品购买界面
 **/
public class OrderActivity extends BaseActivity {
    /**
     * Request code for the address list screen; onActivityResult copies the returned address
     * fields into user_address under this code.
     */
    public static final int CODE = 10234;
    /**
     * Request code for the coupon picker; its result refreshes coupon_id, max_money and k_money
     * and then reprices through updateFreight.
     */
    public static final int COUPON_CODE = 1001 ;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.pre_name)
    TextView preName;
    @BindView(R.id.rel_freight)
    RelativeLayout relFreight;
    @BindView(R.id.tv_goods_image)
    ImageView tv_goods_image;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.iv_remove)
    ImageView iv_remove;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.peisong_tv)
    TextView peisong_tv;
    @BindView(R.id.tv_goods_money)
    TextView tv_goods_money;
    @BindView(R.id.goods_number_price)
    TextView goods_number_price;
    @BindView(R.id.tv_goods_number)
    TextView tv_goods_number;//商品数量
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.wechat_paytype)
    RelativeLayout wechatPaytype;
    @BindView(R.id.balance_paytype)
    RelativeLayout balancePaytype;
    @BindView(R.id.zfb_paytype)
    RelativeLayout zfb_paytype;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.referee_phone)
    TextView refereePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_default)
    ImageView tvDefault;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    @BindView(R.id.address)
    ImageView address;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.select_address)
    RelativeLayout selectAddress;
    @BindView(R.id.balance_select)
    ImageView balanceSelect;
    @BindView(R.id.wechat_select)
    ImageView wechatSelect;
    @BindView(R.id.zfb_select)
    ImageView zfb_select;
    @BindView(R.id.coupon_money)
    TextView couponMoney;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.iv_rule_check)
    ImageView iv_rule_check;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.peisong_text_tv)
    TextView peisongTextTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Payment-method tags; DEFAULE_PAY holds one of these three, and the submit branch compares
     * against them to choose a flow.
     */
    public static String WECHAT_PAY = "WechatPay";
    public static String BALANCE_PAY = "BalancePay";
    public static String ZFB_PAY = "ZFBPay";
    /**
     * Intent extra keys read in initView for the two ids that every order, freight and payment
     * request sends.
     */
    public static String PREFER_LIFE_ID = "PREFER_LIFE_ID";
    public static String PREPAID_ID = "PREPAID_ID";
    /**
     * Current payment method, balance until the user taps another option; the three pay-type click
     * cases switch it and the check icons together.
     */
    public String DEFAULE_PAY = BALANCE_PAY;
    /**
     * Whole parsed product response; its coupon count and list field are read again in
     * updateFreight and in the success analytics events.
     */
    public PrePaidInfo prePaidInfo;
    private WxApiHelper socialHelper;
    private String token;
    private String prefer_life_id;
    private String prepaid_id;
    /**
     * Set only when a referee phone is present and masked in setInfo.
     */
    private boolean refereephone_status = false;
    /**
     * Set just before a balance or WeChat order is sent and cleared on code 114/115 failure, code
     * 115 success or a WeChat callback; while true, a new token answer only shows a toast instead
     * of reopening the payment dialogs.
     */
    private boolean isPaying = false;
    private boolean isFirst = true;
    /**
     * Amount the payment requests send as the order total; after updateFreight it is the
     * discounted goods price plus freight, and WeChat and Alipay refuse it when it is zero or
     * less.
     */
    private String allMoney;
    private String type = "";
    private String remarke;
    /**
     * "0" or empty means no coupon is applied, which makes updateFreight skip all deduction logic.
     */
    private String coupon_id = "0";
    private String coupon_money = "0";
    public PrePaidInfo orderdata;
    private UserAddressInfo user_address;
    private OrderGoodsAdapter adapter;
    /**
     * Freight per unit as returned under code 125; updateFreight multiplies it by the quantity and
     * treats an empty value as "0.00".
     */
    private String freight = "0";
    private String share_user_id;
    /**
     * Quantity waiting for server approval; iv_add stores it and code 239 writes it into tv_input.
     */
    private Integer goodsnumber;
    /**
     * Per-unit deduction cap from the coupon picker; "0" makes updateFreight apply only the flat
     * k_money limit.
     */
    private String max_money = "0";
    private String k_money = "0";
    private String buy_tips ;
    private OrderReminderDialog orderReminderDialog ;

    /**
     * Message.what used to route the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_orderdetails;
    }


    /**
     * Clears the toolbar title so only tvTitle shows, and preselects the return-policy tick, so
     * submit passes that check unless the user unticks it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("订单");
        iv_rule_check.setSelected(true);

    }

    /**
     * Builds the WeChat helper once per instance, because onDestroy releases it, and reads the ids
     * and optional buy tips from the launching intent.
     */
    @Override
    protected void initView() {
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        StatusBarUtils.setStatusBarColor(this, R.color.text_disabled);
        Intent mIntent = getIntent();
        prefer_life_id = mIntent.getStringExtra(PREFER_LIFE_ID);
        prepaid_id = mIntent.getStringExtra(PREPAID_ID);
        share_user_id = mIntent.getStringExtra("share_user_id");
        buy_tips = mIntent.getStringExtra("buy_tips");
    }

    /**
     * Registers for the address delete and update broadcasts that onMsgReceiver handles, then
     * shows a loading dialog that the code 116 answer closes.
     */
    @Override
    public void initData() {
        registerBroadcast("com.ixrodex.cloudcity.ACTION_DELETE_ADDRESS", "com.ixrodex.cloudcity.ACTION_UPDATE_ADDRESS");
        showLoadingDialog();
        ApiRequests.getPreferLifeProjectDetails(this, prepaid_id, prefer_life_id);
    }


    /**
     * resultCode is not checked; when a child screen returns without data, the getStringExtra call
     * throws, the exception is logged, and the current coupon, remark or address stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Overwrites all three coupon fields together and reprices at once, so the coupon
            // label and totals follow the new choice.
            case COUPON_CODE:
                try {
                    coupon_id = data.getStringExtra("coupon_id");
                    max_money = data.getStringExtra("max_money");
                    k_money = data.getStringExtra("coupon_money");
                    updateFreight();
                }catch (Exception e){
                    FileLogger.error(""+e.toString());
                }
                break;
            // Request code used by the remark click; the returned text is kept in remarke and sent
            // with every payment request.
            case 1004:
                try {
                    remarke = data.getStringExtra("remarke");
                    beizhu.setText(remarke);
                }catch (Exception e){
                    FileLogger.error(""+e.toString());
                }
                break;

            // Rebuilds user_address from the picker's extras, reusing the existing object if there
            // is one, so the submit checks and the payment requests see the new address id.
            case CODE:
                try {
                    String address_content = data.getStringExtra("address");
                    String address_id = data.getStringExtra("address_id");
                    String receive_people = data.getStringExtra("receive_people");
                    String phone = data.getStringExtra("phone");
                    String sheng = data.getStringExtra("sheng");
                    String shi = data.getStringExtra("shi");
                    String xian = data.getStringExtra("xian");
                    String provinceCode = data.getStringExtra("province_code");
                    String is_default = data.getStringExtra("is_default");
                    if (user_address == null) {
                        user_address = new UserAddressInfo();
                    }
                    user_address.address_id = address_id;
                    user_address.address = address_content;
                    user_address.phone = phone;
                    user_address.receive_people = receive_people;
                    user_address.sheng = sheng;
                    user_address.shi = shi;
                    user_address.xian = xian;
                    user_address.province_code = provinceCode;
                    tvName.setText(receive_people);
                    tvPhone.setText(phone);
                    tvDefault.setVisibility(View.GONE);
                    if (is_default.equals("1")) {
                        tvDefault.setVisibility(View.VISIBLE);
                    }
                    tvAddress.setText(sheng + shi + xian + address_content);
                    // Masks the middle four digits of the phone number: for example, 12345678901
                    // becomes 123****8901.
                    StringBuilder s = new StringBuilder(phone);
                    if (s.length() > 0) {
                        s = s.replace(3, 7, "****");
                        tvPhone.setText(s);
                    }
                    //隐藏添加地址的文字
                    addAddressTv.setVisibility(View.GONE);
                    // Freight is reloaded only when a province code came back; otherwise the
                    // previous freight value stays in the totals.
                    if (!TextUtils.isEmpty(provinceCode)) {
                        ApiRequests.getFreight(this, prepaid_id, provinceCode);
                    }
                } catch (Exception e) {
                    FileLogger.error("" + e.toString());
                }
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.select_address, R.id.submit, R.id.wechat_paytype, R.id.coupon_money,
            R.id.iv_remove, R.id.iv_add, R.id.tv_rule, R.id.iv_rule_check, R.id.balance_paytype
            , R.id.zfb_paytype, R.id.beizhu, R.id.referee_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles the return-policy tick; submit reads isSelected to require agreement.
            case R.id.iv_rule_check:
                boolean isSelect = view.isSelected();
                if (isSelect) {
                    view.setSelected(false);
                } else {
                    view.setSelected(true);
                }
                break;
            // Opens the policy page from orderdata, so this needs the product details to have
            // loaded already.
            case R.id.tv_rule:
                ActivityUtils.startActivity(new Intent(mInstances, WebDetailActivity.class).putExtra("url",
                        orderdata.exemptionUrl).putExtra("title", "退换货政策").putExtra("type", "NO"));
                break;
            // Opens the coupon list in select mode and passes the current coupon_id so the list
            // can reflect it; the result returns under COUPON_CODE.
            case R.id.coupon_money:
                Bundle coupon = new Bundle();
                coupon.putString(CouponActivity.PREPAIDID, prepaid_id);
                coupon.putString("coupon_id", coupon_id);
                coupon.putBoolean(CouponActivity.IS_SELECT, true);
                ActivityUtils.startActivityForResult(coupon,this,CouponActivity.class,COUPON_CODE);
                break;
            case R.id.beizhu:
                Bundle remarkeBundle = new Bundle();
                remarkeBundle.putString("remarke", beizhu.getText().toString());
                ActivityUtils.startActivityForResult(remarkeBundle,this,EditRemarkeActivity.class, 1004);
                break;

            // Decreasing needs no server check and stops at 1. This local goodsnumber is separate
            // from the field of the same name, which keeps its previous value.
            case R.id.iv_remove:

                Integer goodsnumber =  Integer.valueOf(tv_input.getText().toString());
                if(goodsnumber==1){
                    return;
                }
                goodsnumber--;
                //计算总金额
                String orderNumber = String.valueOf(goodsnumber);
                tv_input.setText(orderNumber);
                // This plain subtotal is shown briefly, because updateFreight rewrites
                // goods_number_price with the price after coupon.
                String prepaid_money = MoneyUtils.multiply2(orderdata.prepaid_money, orderNumber);
                // 小计文字处理
                ClickableTextBuilder subtotalText = new ClickableTextBuilder();
                subtotalText.append("小计:  ", 0, Color.parseColor("#000000"));
                subtotalText.append("¥  " + prepaid_money, 0, Color.parseColor("#273789"));
                subtotalText.applyTo( goods_number_price);
                updateFreight();
                break;
            // The increase is not shown yet: isCanBuy asks the server first, and tv_input changes
            // only when code 239 arrives and applies this.goodsnumber.
            case R.id.iv_add:

                this.goodsnumber =  Integer.valueOf(tv_input.getText().toString());
                this.goodsnumber++;
                add = true;
                less = false;
                ApiRequests.isCanBuy(this, this.goodsnumber+"", prepaid_id);

                break;
            // Passes the current address id so the list can mark it; the chosen address returns
            // under CODE.
            case R.id.select_address:
                Intent addAddressIntent = new Intent(OrderActivity.this, AddressLIstActivity.class);
                if (user_address != null) {
                    addAddressIntent.putExtra("address_id", user_address.address_id);
                }
                addAddressIntent.putExtra("action", "orderActivity");
                startActivityForResult(addAddressIntent, CODE);
                break;
            // The three pay-type cases act like radio buttons, switching DEFAULE_PAY and showing
            // the selected icon on exactly one row.
            case R.id.wechat_paytype:
                DEFAULE_PAY = WECHAT_PAY;
                balanceSelect.setImageResource(R.mipmap.paytype_noselect);
                zfb_select.setImageResource(R.mipmap.paytype_noselect);
                wechatSelect.setImageResource(R.mipmap.paytype_select);

                break;
            case R.id.zfb_paytype:
                DEFAULE_PAY = ZFB_PAY;
                balanceSelect.setImageResource(R.mipmap.paytype_noselect);
                wechatSelect.setImageResource(R.mipmap.paytype_noselect);
                zfb_select.setImageResource(R.mipmap.paytype_select);
                break;
            case R.id.balance_paytype:
                DEFAULE_PAY = BALANCE_PAY;
                balanceSelect.setImageResource(R.mipmap.paytype_select);
                wechatSelect.setImageResource(R.mipmap.paytype_noselect);
                zfb_select.setImageResource(R.mipmap.paytype_noselect);
                break;
            // Checks run in this order: product loaded, address present for shipped goods, policy
            // agreed, method chosen. Each failure shows a toast and stops.
            case R.id.submit:
                if (orderdata == null) {
                    showToast(getResources().getString(R.string.error_json));
                    return;
                }
                if (orderdata.is_fahuo.equals("1")) {
                    if (user_address == null){
                        showToast("请选择收货地址");
                        return;
                    }
                }
                if (!iv_rule_check.isSelected()) {
                    showToast("请同意退换货政策");
                    return;
                }
                if (DEFAULE_PAY.equals("")) {
                    showToast("选择支付方式");
                    return;
                }
                // Sends the product name, price, quantity and buy source to Baidu Mobile
                // Statistics before any payment request starts.
                Map<String, String> map = new HashMap<>();
                map.put("商品名称", prePaidInfo.list.prepaid_name);
                map.put("商品价格", prePaidInfo.list.prepaid_money);
                map.put("商品数量", tv_input.getText().toString().trim());
                map.put("购买商品来源", UserPrefs.getBuySource());
                StatService.setAttributes(submit,map);
                StatService.onEvent(this, "BuyGoods", prePaidInfo.list.prepaid_name, 1,map);
                //余额支付
                if (DEFAULE_PAY.equals(BALANCE_PAY)) {
                    ApiRequests.getToken(this);
                    return;
                }
                //微信支付
                if (DEFAULE_PAY.equals(WECHAT_PAY)) {
                    // Refuses a zero total for WeChat, then marks paying and submits the order;
                    // the code 114 answer carries the WeChat order that pay() hands to the SDK.
                    if (Double.valueOf(allMoney) <= 0) {
                        showToast("0元请用余额支付");
                        return;
                    }
                    isPaying = true;
                    showLoadingDialog();
                    ApiRequests.submitPreferLifeOrder(this, prepaid_id,
                            prefer_life_id,
                            user_address == null ? null : user_address.address_id, tv_input.getText().toString(),
                            coupon_id, allMoney, freightTv.getText().toString(),
                            remarke, share_user_id);
                    return;
                }

                //支付宝支付
                if (DEFAULE_PAY.equals(ZFB_PAY)) {
                    // Alipay also refuses a zero total; ZFBPay requests the order string, which
                    // returns under code 131.
                    if (Double.valueOf(allMoney) <= 0) {
                        showToast("0元请用余额支付");
                        return;
                    }
                    ZFBPay();
                }


                break;
        }
    }

    /**
     * When buy_tips is set, the reminder dialog must be confirmed before the balance confirmation
     * opens; otherwise the confirmation opens at once.
     */
    private void  initOrderReminder(){
        if (!TextUtils.isEmpty(buy_tips)){
            orderReminderDialog = new OrderReminderDialog(this,buy_tips);
            orderReminderDialog.show();
            orderReminderDialog.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPay();
                    orderReminderDialog.dismiss();
                }
            });
        }else{
            initPay();
        }
    }

    /**
     * Only the dialog's submit button sends payByBalance, using the token stored under code 155;
     * the result arrives as code 115 on success.
     */
    private void  initPay(){
        new OrderDialog(this, "是否确定使用余额支付")
                .setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaying = true;
                        showLoadingDialog();
                        ApiRequests.payByBalance(OrderActivity.this, token,
                                prepaid_id,
                                prefer_life_id
                                , user_address == null ? null : user_address.address_id, tv_input.getText().toString(),
                                coupon_id, allMoney, freightTv.getText().toString(),
                                remarke, share_user_id);
                    }
                }).show();
    }
    //支付宝支付
    private void ZFBPay() {

        // Unlike the other flows, this path leaves isPaying unchanged; the signed order string
        // arrives under code 131 and goes to getAliPay.
        showLoadingDialog();
        ApiRequests.payByAlipay(this, prepaid_id, prefer_life_id,
                user_address == null ? null : user_address.address_id,
                tv_input.getText().toString(), coupon_id, allMoney,
                freightTv.getText().toString(), remarke, share_user_id);


    }

    /**
     * Fills every order view from the product response. When the list is null it returns early and
     * leaves orderdata null, so a later submit shows the JSON error toast.
     */
    public void setInfo(PrePaidInfo product) {
        this.prePaidInfo = product;
        orderdata = prePaidInfo.list;
        if (orderdata == null) {
            showToast(getResources().getString(R.string.error_json));
            return;
        }
        preName.setText(orderdata.enterprise_name);
        // The shop logo loads only when a URL is present, so the placeholder layout stays
        // otherwise; the product thumbnail is always requested.
        if (!TextUtils.isEmpty(orderdata.logo_image)) {
            RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).
                    placeholder(R.mipmap.default_brandimg)               //加载成功之前占位图
                    .error(R.mipmap.default_brandimg)              //加载错误之后的错位图
                    .dontAnimate();
            Glide.with(this).load(orderdata.logo_image).apply(options).into(avatar);
        }
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this).load(orderdata.thumbnail).apply(options).into(tv_goods_image);
        tv_goods_name.setText(orderdata.prepaid_name);

        tv_goods_info.setVisibility(View.GONE);
        // is_fahuo "1" marks a shipped product, for which delivery text is shown; updateFreight
        // later overwrites that text based on the real freight amount.
        if (orderdata.is_fahuo.equals("1")) {
            if (orderdata.is_exemption.equals("1")) {
                peisong_tv.setText("快递 不免邮");
            } else {
                peisong_tv.setText("快递 免邮");
            }
            peisongTextTv.setVisibility(View.VISIBLE);
            peisong_tv.setVisibility(View.VISIBLE);
        } else {
            peisongTextTv.setVisibility(View.INVISIBLE);
            peisong_tv.setVisibility(View.GONE);
        }
        // Every new product load resets the quantity to 1 and shows a subtotal equal to the unit
        // price.
        tv_input.setText("1");
        tv_goods_money.setText("¥ " + MoneyUtils.formatScale2(orderdata.prepaid_money));
        ClickableTextBuilder subtotalText = new ClickableTextBuilder();
        subtotalText.append("小计:  ", 0, Color.parseColor("#000000"));
        subtotalText.append("¥  " + MoneyUtils.formatScale2(orderdata.prepaid_money), 0, Color.parseColor("#273789"));
        subtotalText.applyTo(goods_number_price);

        //计算价格
        allMoney = MoneyUtils.subtractIfPositive(orderdata.prepaid_money, coupon_money);
        //合计金额
        ClickableTextBuilder allPriceField = new ClickableTextBuilder();
        allPriceField.append("合计金额:  ", 0, Color.parseColor("#000000"));
        allPriceField.append("¥  " + allMoney, 0, Color.parseColor("#273789"));
        allPriceField.applyTo(allPrice);
        // The coupon row is tappable only when the response reports at least one coupon; otherwise
        // it is disabled and greyed.
        if (prePaidInfo.coupon > 0) {
            couponMoney.setEnabled(true);
            couponMoney.setText("可用");
            couponMoney.setTextColor(Color.BLACK);
        } else {
            couponMoney.setEnabled(false);
            couponMoney.setText("不可用");
            couponMoney.setTextColor(Color.parseColor("#9B9B9B"));
        }


        //推荐人
        if (!TextUtils.isEmpty(orderdata.t_phone)) {
            // Masks the referee phone the same way as the address phone.
            StringBuilder s = new StringBuilder(orderdata.t_phone);
            if (s.length() > 0) {
                s = s.replace(3, 7, "****");
                refereePhone.setText(s);
                refereephone_status = true;
            }
        } else {
            refereePhone.setText("暂未填写推荐人");
        }
        // Ends by applying the address from the response, which for shipped goods also requests
        // freight.
        updateAddress(prePaidInfo.user_address);

    }

    private boolean add = false;
    private boolean less = false;
    /**
     * Replaces user_address and refreshes the address block. A null argument only clears the field
     * and hides the default badge. The delete broadcast passes an empty UserAddressInfo, which
     * reaches the empty-address branch below.
     */
    private void updateAddress(UserAddressInfo user_address) {
        this.user_address = user_address;
        tvDefault.setVisibility(View.GONE);
        //更新地址
        if (this.user_address != null) {
            if (!TextUtils.isEmpty(this.user_address.receive_people)) {
                tvName.setText(this.user_address.receive_people);
            } else {
                tvName.setText("");
            }
            if (!TextUtils.isEmpty(this.user_address.phone)) {
                StringBuilder s = new StringBuilder(this.user_address.phone);
                if (s.length() > 0) {
                    s = s.replace(3, 7, "****");
                    tvPhone.setText(s);
                }
            } else {
                tvPhone.setText("");
            }

            //判断是否是虚拟商品
            if (orderdata.is_fahuo.equals("1")) {

                // A shipped product with no street address counts as having no address:
                // user_address is cleared so submit will ask for one, and a dialog offers to add
                // one.
                if (TextUtils.isEmpty(this.user_address.address)) {
                    this.user_address = null;
                    address.setVisibility(View.GONE);
                    //显示添加地址的文字
                    addAddressTv.setVisibility(View.VISIBLE);
                    tvAddress.setText("");
                    //弹出窗口
                    OrderDialog orderDialog = new OrderDialog(this, "您的收货地址为空，是否增加新的收货地址");
                    orderDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent addAddressIntent = new Intent(OrderActivity.this, AddressLIstActivity.class);
                            addAddressIntent.putExtra("action", "addAddress");
                            startActivityForResult(addAddressIntent, CODE);
                        }
                    });
                    orderDialog.show();
                }else {
                    // A valid address shows the default badge when is_default is "1", shows
                    // province, city, district and street, and requests freight for its province.
                    if (this.user_address.is_default.equals("1")) {
                        tvDefault.setVisibility(View.VISIBLE);
                    }
                    //更新地址
                    tvAddress.setText(this.user_address.sheng + this.user_address.shi + this.user_address.xian + this.user_address.address);
                    //隐藏添加地址的文字
                    addAddressTv.setVisibility(View.GONE);
                    ApiRequests.getFreight(this, prepaid_id, this.user_address.province_code);
                }
                selectAddress.setEnabled(true);
            }else{
                // Virtual products need no address, so it is cleared, the selector is disabled and
                // an explanatory text replaces the fields.
                this.user_address = null;
                address.setVisibility(View.GONE);
                imgAddress.setVisibility(View.GONE);
                //显示添加地址的文字
                addAddressTv.setVisibility(View.VISIBLE);
                addAddressTv.setText("虚拟物品无需填写地址");
                selectAddress.setEnabled(false);
                tvAddress.setText("");
                tvName.setText("");
                tvPhone.setText("");
            }
        }
    }

    /**
     * 支付
     */
    public void pay(WXPayEntity obj) {
        //微信支付挂起
        PreferencesUtil.putString("frozen_statuse","1");
        // Stores frozen_statuse "1" before the WeChat SDK opens. The onRetry callback runs the
        // same success steps as code 115, while onMessage clears isPaying and shows the error.
        socialHelper.pay(this, new RetryCallback() {
            @Override
            public void onRetry() {
                StatService.onEvent(OrderActivity.this, "PaySucess", prePaidInfo.list.prepaid_name);
                isPaying = false;
                dismissDialog();
                showToast("购买成功");
                finish();
            }

            @Override
            public void onMessage(String error) {
                isPaying = false;
                showErrorDialog(error);
            }
        }, obj);


    }

    /**
     * Dispatches every successful response by request code; each case reads only the JSON fields
     * it needs.
     */
    @Override
    public void onSuccess(int code, String json) {
        switch (code) {
            // Balance payment succeeded: records the analytics event, clears the paying flag and
            // closes the screen.
            case 115:
                StatService.onEvent(this, "PaySucess", prePaidInfo.list.prepaid_name);
                isPaying = false;
                dismissDialog();
                showToast("购买成功");
                finish();
                break;
            // Stores the token for payByBalance. A second token answer during a payment only shows
            // a toast, so the dialogs are not stacked.
            case 155:
                JSONObject jsonObject =  JSONObject.parseObject(json);
                String token = jsonObject.getString("token");
                this.token = token;
                if (isPaying) {
                    ToastUtils.showShort("正在提交...");
                } else {
                    initOrderReminder();
                }
                break;
            // Product details arrived: closes the loading dialog from initData and fills the
            // screen.
            case 116:
                dismissDialog();
                PrePaidInfo prePaidInfo = JsonUtils.fromJson(json, PrePaidInfo.class);
                setInfo(prePaidInfo);
                break;
            // Stores the per-unit freight and reprices, so every address change flows into the
            // total through here.
            case 125:
                dismissDialog();
                JSONObject jsonObject2 =  JSONObject.parseObject(json);
                freight = jsonObject2.getString("freight");
                updateFreight();
                break;
            // Unwraps the WeChat order from the list field and starts the SDK payment.
            case 114:
                WXPayEntity wechatPaywxpayOrder = JsonUtils.fromJson(json, WXPayEntity.class);
                pay(wechatPaywxpayOrder.list);
                break;
            // The order string sits in the list field; an empty value stops here without starting
            // Alipay.
            case 131:
                dismissDialog();
                JSONObject jsonObject3 =  JSONObject.parseObject(json);
                String list = jsonObject3.getString("list");
                if(!TextUtils.isEmpty(list)){
                    getAliPay(list);
                }
                break;
                //数量增加或者减少
            case 239:
                // Server approved the new quantity: commits it to tv_input, shows the plain
                // subtotal, then reprices.
                tv_input.setText(String.valueOf(goodsnumber));
                String prepaid = MoneyUtils.multiply2(orderdata.prepaid_money, String.valueOf(goodsnumber));
                // 小计文字处理
                ClickableTextBuilder subtotalset= new ClickableTextBuilder();
                subtotalset.append("小计:  ", 0, Color.parseColor("#000000"));
                subtotalset.append("¥  " + prepaid, 0, Color.parseColor("#273789"));
                subtotalset.applyTo( goods_number_price);
                updateFreight();
                break;
        }
    }

    /**
     * Recomputes the coupon deduction, subtotal and total from freight, tv_input,
     * orderdata.prepaid_money and the coupon fields, storing the final amount in allMoney.
     * Example: price 50, quantity 2, freight 5, no coupon gives goods 100 and freight 10, so the
     * total is 110 before formatting.
     */
    private void updateFreight() {
        if (TextUtils.isEmpty(freight)) {
            freight = "0.00";
        }
        // A positive freight shows the freight row and marks delivery as not free; zero or less
        // hides the row.
        if (Double.valueOf(freight) > 0) {
            relFreight.setVisibility(View.VISIBLE);
            peisong_tv.setText("快递 不免邮");
        } else {
            relFreight.setVisibility(View.GONE);
            peisong_tv.setText("快递 免邮");
        }
        // Freight and goods amounts both scale with the quantity text, so tv_input must hold a
        // number here.
        String orderNumber = tv_input.getText().toString();
        freightTv.setText(MoneyUtils.multiply2(freight, orderNumber));
        String all_money = MoneyUtils.multiply2(orderdata.prepaid_money, orderNumber);

        // Formats to two decimals for the per-unit cap product, for example 10 × 2 becomes
        // "20.00".
        DecimalFormat df = new DecimalFormat("#.00");

        //判断如果有优惠券使用优惠券
        if (!TextUtils.isEmpty(coupon_id) && !coupon_id.equals("0")) {
            // The deduction is the smallest of k_money, max_money × quantity (when the cap is not
            // 0) and the goods amount. Example: goods 100, cap 10, quantity 2, k_money 30 gives
            // coupon_money 20.00, which is below 30 and 100, so 20.00 is deducted.
            if (Double.valueOf(max_money) == 0) {
                if (Double.valueOf(k_money) >= Double.valueOf(all_money)) {
                    couponMoney.setText("已抵扣" + all_money + " 元");
                    allMoney = MoneyUtils.subtractIfPositive(all_money, all_money);
                } else {
                    couponMoney.setText("已抵扣" + k_money + " 元");
                    allMoney = MoneyUtils.subtractIfPositive(all_money, k_money);
                }
            } else {
                //抵扣的金额
                coupon_money = String.valueOf(df.format(Double.valueOf(max_money) * (Integer.parseInt((orderNumber)))));
                if (Double.valueOf(coupon_money) >= Double.valueOf(k_money)) {
                    if (Double.valueOf(k_money) > Double.valueOf(all_money)) {
                        couponMoney.setText("已抵扣" + all_money + " 元");
                        allMoney = MoneyUtils.subtractIfPositive(all_money, all_money);
                    } else {
                        couponMoney.setText("已抵扣" + k_money + " 元");
                        allMoney = MoneyUtils.subtractIfPositive(all_money, k_money);
                    }
                } else {
                    if (Double.valueOf(coupon_money) > Double.valueOf(all_money)) {
                        couponMoney.setText("已抵扣" + all_money + " 元");
                        allMoney = MoneyUtils.subtractIfPositive(all_money, all_money);
                    } else {
                        couponMoney.setText("已抵扣" + coupon_money + " 元");
                        allMoney = MoneyUtils.subtractIfPositive(all_money, coupon_money);
                    }
                }
            }
        } else {
            // With no coupon applied, the coupon row returns to its available or unavailable state
            // and the total is the undiscounted goods amount.
            if (prePaidInfo.coupon > 0) {
                couponMoney.setEnabled(true);
                couponMoney.setText("可用");
                couponMoney.setTextColor(Color.BLACK);
            } else {
                couponMoney.setEnabled(false);
                couponMoney.setText("不可用");
                couponMoney.setTextColor(Color.parseColor("#9B9B9B"));
            }
            allMoney = all_money;

        }


        //小计文字处理
        String subtotal = allMoney;
        // The subtotal line shows the goods price after coupon and before freight, replacing the
        // plain subtotal written by the quantity handlers.
        ClickableTextBuilder allPriceField = new ClickableTextBuilder();
        allPriceField.append("小计:  ", 0, Color.parseColor("#000000"));
        allPriceField.append("¥  " + subtotal, 0, Color.parseColor("#273789"));
        allPriceField.applyTo( goods_number_price);


        //计算最终的总价格加上运费的总和
        allMoney = MoneyUtils.addIfPositive(allMoney, MoneyUtils.multiply2(freight, orderNumber));
        //合计金额
        ClickableTextBuilder allPriceField1 = new ClickableTextBuilder();
        // The total adds quantity × freight to the discounted goods price and is the allMoney
        // value the payment requests send.
        allPriceField1.append("合计金额:  ", 0, Color.parseColor("#000000"));
        allPriceField1.append("¥  " + allMoney, 0, Color.parseColor("#273789"));
        allPriceField1.applyTo(allPrice);
    }

    /**
     * Reacts only when the broadcast concerns the address currently selected; broadcasts about
     * other addresses are ignored.
     */
    @Override
    public void onMsgReceiver(Intent intent) {
        // Deleting the selected address goes through updateAddress with an empty address, which
        // for shipped goods clears it and prompts, then resets freight to 0 and reprices.
        if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_DELETE_ADDRESS")) {
            if (user_address != null) {
                String addressid = intent.getExtras().getString("address_id");
                if (user_address.address_id.equals(addressid)) {
                    updateAddress(new UserAddressInfo());
                    freight = "0";
                    updateFreight();
                }
            }
        } else if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_ADDRESS")) {
            // An edit to the selected address re-shows it; freight is requested here when a
            // province code is present, in addition to the request updateAddress may send.
            if (user_address != null) {
                UserAddressInfo userAddressInfo = JSONObject.parseObject(intent.getExtras().getString("data"), UserAddressInfo.class);
                if (user_address.address_id.equals(userAddressInfo.address_id)) {
                    updateAddress(userAddressInfo);
                    if (!TextUtils.isEmpty(userAddressInfo.province_code)) {
                        ApiRequests.getFreight(this, prepaid_id, userAddressInfo.province_code);
                    }
                }
            }
        }

    }

    /**
     * A failed balance or WeChat order clears isPaying so the user can submit again; the base
     * class still handles the message.
     */
    @Override
    public boolean onFailure(int code, String msg) {
        switch (code) {
            case 114:
            case 115:
                isPaying = false;
                break;
        }
        return super.onFailure(code, msg);
    }

    /**
     * Releases the WeChat helper built in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        socialHelper.release();
    }


    /**
     * Built during construction, so it runs on the main thread and can show toasts and finish the
     * activity for the Alipay result posted from getAliPay.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case SDK_PAY_FLAG: {


                @SuppressWarnings("unchecked")
                ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj,
                        true);
                // Only resultStatus selects the outcome; resultInfo is read but not used.
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus) {
                    case "9000":
                        // Alipay success records the same analytics event as the other flows and
                        // closes the screen.
                        StatService.onEvent(OrderActivity.this, "PaySucess", prePaidInfo.list.prepaid_name);
                        showToast("购买成功");
                        finish();
                        //该笔订单已经是成功的状态
                        break;
                    case "6001":
                        //用户取消了支付
                        showToast("取消支付");
                        break;
                    case "6002":
                        //网络异常
                        showToast("网络连接出错");
                        break;

                    // For any other status the memo returned by the SDK is shown as the message.
                    default:
                        // 其他失败
                        showToast(payResult.getMemo());
                        break;
                }
                break;
            }

            default:
                break;
        }
        return false;
    });

    /**
     * 支付宝支付业务
     */
    private void getAliPay(final String aliPayOrder) {
        //支付宝支付挂起
        PreferencesUtil.putString("frozen_statuse", "1");
        // Stores frozen_statuse "1", then runs payV2, which blocks until the Alipay flow ends, so
        // it runs on its own thread; the result map is posted to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderActivity.this);
            Map<String, String> result = alipay.payV2(aliPayOrder, false);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
