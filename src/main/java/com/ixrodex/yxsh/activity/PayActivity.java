/*
 * Payment screen for one project. initData reads project_id from the intent and requests its
 * details, which fill in the shop name and logo. The user types an amount and picks one of three
 * payment types, stored as a code in DEFAULE_PAY and sent with the amount when btn_pay is tapped.
 * The same field then decides how the order reply is handled: balance shows success directly, an
 * Alipay order string is paid on a worker thread whose result comes back through mHandler, and a
 * WXPayEntity is handed to socialHelper. Two text watchers limit the amount to two decimals and
 * enable btn_pay only for a positive value.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.LifeInfo;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.widget.DecimalInputWatcher;
import com.peldevia.retrofit.util.JsonUtils;

import java.math.BigDecimal;
import java.util.Map;

public class PayActivity extends BaseActivity {

    /**
     * Pay-type codes that are sent to shopBuy and compared with DEFAULE_PAY in onSuccess; they are
     * plain instance fields, not constants.
     */
    public String WECHAT_PAY = "2";
    public String ALIPAY_PAY = "3";
    public String BALANCE_PAY = "1";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_shop_pic)
    RoundedImageView rivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.zfb_select)
    ImageView zfbSelect;
    @BindView(R.id.zfb_paytype)
    RelativeLayout zfbPaytype;
    @BindView(R.id.balance_select)
    ImageView balanceSelect;
    @BindView(R.id.balance_paytype)
    RelativeLayout balancePaytype;
    @BindView(R.id.wechat_select)
    ImageView wechatSelect;
    @BindView(R.id.wechat_paytype)
    RelativeLayout wechatPaytype;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Built in initView and used only by wechatPay.
     */
    private WxApiHelper socialHelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("付款");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {

        //默认微信支付
        DEFAULE_PAY = WECHAT_PAY;
        // Registered before the enable watcher below, so on each change it runs first and caps the
        // amount at two decimal places.
        editMoney.addTextChangedListener(new DecimalInputWatcher(editMoney).setDecimalDigits(2));

        // Built only once; if initView runs again, the existing helper is kept.
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }


        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // btn_pay is enabled only for a strictly positive amount. "0.01" enables it, "0"
                // or "0.00" disables it, and text BigDecimal cannot parse, such as ".", counts as
                // zero through the catch.
                if(!editMoney.getText().toString().trim().equals("")){

                    BigDecimal a;
                    try {
                        a=new BigDecimal(editMoney.getText().toString().trim().equals("")?"0":editMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        a=BigDecimal.ZERO;
                    }
                    BigDecimal b=new BigDecimal(0);
                    // Logs each comparison result through FileLogger.
                    FileLogger.info("a.compareTo(b):"+a.compareTo(b));
                    // compareTo returns -1, 0 or 1, so a result of 1 means greater than zero.
                    if(a.compareTo(b)==1){
                        btnPay.setEnabled(true);
                    }else{
                        btnPay.setEnabled(false);
                    }
                }else{
                    btnPay.setEnabled(false);
                }
            }
        });
    }


    private String project_id;

    @Override
    public void initData() {
        // project_id is null when the intent has no such extra. It is sent here and with every
        // shopBuy call.
        project_id = getIntent().getStringExtra("project_id");

        ApiRequests.getLifeInfo(PayActivity.this, project_id);
    }

    /**
     * Current pay-type code. initView sets it to WECHAT_PAY and the three pay-type rows change it.
     */
    public String DEFAULE_PAY;

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        LifeInfo lifeInfo;
        switch (requestCode) {
            case 173:
                 // The shop title and logo URL both come from the nested list object of the
                 // LifeInfo reply.
                 lifeInfo = JsonUtils.fromJson(result, LifeInfo.class);
                LifeInfo.ListBean listBean = lifeInfo.getList();
                tvShopName.setText(listBean.getTitle());
                // Placeholder and error both show default_brandimg. The disk cache keeps the
                // decoded resource, and dontAnimate shows the image without a fade.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.default_brandimg)
                        .error(R.mipmap.default_brandimg)
                        .dontAnimate();
                Glide.with(mInstances)
                        .load(listBean.getShop_logo())
                        .apply(options)
                        .into(rivShopPic);


                break;
            case 176:
                // Branches on DEFAULE_PAY as it is when the reply arrives, not as it was when
                // btn_pay was tapped. The balance branch needs no further step.
                if (DEFAULE_PAY.equals(BALANCE_PAY)) {
                    //余额支付
                    showSuccessDialog("支付成功", true);
                } else if (DEFAULE_PAY.equals(ALIPAY_PAY)) {
                    //支付宝支付
                    JSONObject jsonObject=JSONObject.parseObject(result);
                    // The order string is read from the reply's list key; if it is empty or
                    // missing, no payment is started.
                    String orderInfo=jsonObject.getString("list");
                    if(!TextUtils.isEmpty(orderInfo)){
                        //启动线程 获取支付宝信息
                        getAliPay(orderInfo);
                    }
                } else if (DEFAULE_PAY.equals(WECHAT_PAY)) {
                    //微信支付
                  WXPayEntity wxPayEntity=  JsonUtils.fromJson(result,WXPayEntity.class);
                    // What goes to wechatPay is the reply's nested list object, itself a
                    // WXPayEntity.
                    wechatPay(wxPayEntity.list);
                }
                break;

            default:
                break;
        }


    }

    /**
     * 微信支付
     */
    private void wechatPay(WXPayEntity wxPayEntity) {
        // socialHelper.pay reports back through RetryCallback: onRetry is treated as a successful
        // payment, and onMessage shows its text in an error dialog.
        socialHelper.pay(PayActivity.this, new RetryCallback() {
            @Override
            public void onRetry() {
                showSuccessDialog("支付成功",true);
            }

            @Override
            public void onMessage(String message) {
                showErrorDialog(message);
            }
        },wxPayEntity);
    }



    /**
     * Message code that marks an Alipay result posted from getAliPay.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created together with the activity on the main thread, so its callback runs there and may
     * touch views, while messages arrive from the pay thread.
     */
    private Handler mHandler = new Handler(msg -> {

        switch (msg.what) {

            case SDK_PAY_FLAG:
                // msg.obj holds the Map returned by payV2. Only the status is used, and the string
                // returned by getResult is ignored.
                @SuppressWarnings("unchecked")
                ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj, true);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus) {
                    // 9000 shows success; 6001 and 6002 show their own texts through the same
                    // success dialog; any other status only closes the dialog.
                    case "9000":
                        showSuccessDialog("支付成功",true);
                        break;
                    case "6001":
                        showSuccessDialog("取消支付",true);
                        break;

                    case "6002":
                        showSuccessDialog("网络连接出错",true);
                        break;
                    default:

                        dismissDialog();
                        break;

                }
                break;

            default:
                dismissDialog();
                break;
        }
        // Returning false lets Handler.handleMessage run afterwards, which this Handler does not
        // override.
        return false;
    });

    /**
     * 支付宝支付
     */
    private void getAliPay(final String orderInfo) {


        // payV2 blocks until the payment flow ends, so it runs on a new thread and its result map
        // is passed to mHandler instead of being handled here.
        Runnable payRunnable = () -> {

            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, false);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @OnClick({R.id.zfb_paytype, R.id.balance_paytype, R.id.wechat_paytype, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zfb_paytype:
                // Each pay-type row sets DEFAULE_PAY and swaps the three icons so only the chosen
                // row shows paytype_select.
                DEFAULE_PAY = ALIPAY_PAY;
                zfbSelect.setImageResource(R.mipmap.paytype_select);
                balanceSelect.setImageResource(R.mipmap.paytype_noselect);
                wechatSelect.setImageResource(R.mipmap.paytype_noselect);

                break;
            case R.id.balance_paytype:
                DEFAULE_PAY = BALANCE_PAY;
                zfbSelect.setImageResource(R.mipmap.paytype_noselect);
                balanceSelect.setImageResource(R.mipmap.paytype_select);
                wechatSelect.setImageResource(R.mipmap.paytype_noselect);

                break;
            case R.id.wechat_paytype:
                DEFAULE_PAY = WECHAT_PAY;
                zfbSelect.setImageResource(R.mipmap.paytype_noselect);
                balanceSelect.setImageResource(R.mipmap.paytype_noselect);
                wechatSelect.setImageResource(R.mipmap.paytype_select);

                break;
            case R.id.btn_pay:

                // No amount check is made here; it relies on the enabled state set by the watcher
                // in initView. The amount is sent as trimmed text such as "12.50", together with
                // project_id and the current pay type.
                showLoadingDialog();
                String price=editMoney.getText().toString().trim();
                ApiRequests.shopBuy(PayActivity.this,project_id,price,DEFAULE_PAY);
                break;
        }
    }

}
