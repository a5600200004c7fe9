/*
 * Runs a balance top-up screen: the user types an amount, picks WeChat or Alipay, and presses the
 * top-up button, which asks the server for payment parameters through ApiRequests. The server
 * reply arrives in onSuccess. Tag 107 hands the parsed WeChat order to socialHelper.pay, and tag
 * 133 passes the Alipay order string to getAliPay. getAliPay runs the Alipay SDK on a worker
 * thread and posts its result map to mHandler, which turns the status code into a toast and closes
 * the screen on success. DEFAULE_PAY carries the chosen method from the two method rows to the
 * top-up click.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.utils.ClickThrottle;
import com.ixrodex.yxsh.utils.FileLogger;
import com.peldevia.retrofit.util.JsonUtils;

import java.math.BigDecimal;
import java.util.Map;

public class ChongzhiActivity extends BaseActivity {

    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_allmoney)
    TextView btnAllmoney;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.btn_xianxia)
    TextView btnXianxia;
    @BindView(R.id.wechat_select)
    ImageView wechatSelect;
    @BindView(R.id.wechat_paytype)
    RelativeLayout wechatPaytype;
    @BindView(R.id.zfb_paytype)
    RelativeLayout zfb_paytype;
    @BindView(R.id.zfb_select)
    ImageView zfb_select;
    public static String WECHAT_PAY="WechatPay";
    public static String ALIPAY_PAY="AlipayPay";
    /**
     * Starts as Alipay. onViewClicked switches it between the two constants, and the top-up click
     * chooses which request to send from its value.
     */
    public String DEFAULE_PAY= ChongzhiActivity.ALIPAY_PAY;
    /**
     * The 'what' code that tags the Alipay result message, so mHandler's callback can tell it
     * apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 微信支付回调的一个接口
     */
    private WxApiHelper socialHelper;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The web address for offline top-up, read from the launching intent's "url" extra. It is null
     * when the extra is absent and is passed on unchanged to WebDetailActivity.
     */
    private String OfflineUrl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void initView() {
        OfflineUrl=getIntent().getStringExtra("url");
        // The helper is built only once; if socialHelper is already set, initView keeps the
        // existing one.
        if (null == socialHelper) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }

        // Keeps the top-up button enabled only while the text is a number greater than zero.
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "0.01" enables the button. "0", "-3", blank text and text
                // BigDecimal cannot parse (which is treated as zero) all disable it.
                if(!editMoney.getText().toString().trim().equals("")){
                    BigDecimal a;
                    try {
                        a=new BigDecimal(editMoney.getText().toString().trim().equals("")? "0" : editMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        a=BigDecimal.ZERO;
                    }
                    BigDecimal b=new BigDecimal("0");
                    FileLogger.info("a.compareTo(b):"+a.compareTo(b));
                    // compareTo returns 1 only when a is larger than zero, so zero and negative
                    // amounts fall to the disabling branch.
                    if (a.compareTo(b)==1){
                        btnWithdraw.setEnabled(true);
                    }else {
                        btnWithdraw.setEnabled(false);
                    }
                }else{
                    btnWithdraw.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the toolbar's own title leaves tv_title as the visible heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.label_recharge));
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_chongzhi;
    }

    @Override
    public void initData() {

    }



    @OnClick({R.id.btn_xianxia,R.id.btn_withdraw,R.id.wechat_paytype,R.id.zfb_paytype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xianxia://线下充值
                // When ClickThrottle reports a repeat click for this view id, the tap does
                // nothing.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", OfflineUrl);
                    bundle1.putString("title","线下充值");
                    bundle1.putString("type","NO");
                    // Opens the offline page in WebDetailActivity with a fixed title and the
                    // "type" extra set to "NO".
                    ActivityUtils.startActivity(bundle1, WebDetailActivity.class);
                }
                break;
            case R.id.btn_withdraw://充值
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // This loading dialog is dismissed later, either in onSuccess or in the WeChat
                    // payment callback.
                    showLoadingDialog();
                    if (DEFAULE_PAY.equals(WECHAT_PAY)){
                        // The raw text is sent, not a parsed BigDecimal. The watcher above enables
                        // this button only for a positive number.
                        ApiRequests.getUserBalanceParams(this,editMoney.getText().toString());
                    }else if (DEFAULE_PAY.equals(ALIPAY_PAY)){
                        ApiRequests.withdrawAlipayBalance(this,editMoney.getText().toString());
                    }
                }
                break;

            case R.id.wechat_paytype://微信支付
                // Selecting a row swaps the two check icons so only one looks selected, and
                // records the choice for the next top-up click.
                DEFAULE_PAY=WECHAT_PAY;
                zfb_select.setImageResource(R.mipmap.paytype_noselect);
                wechatSelect.setImageResource(R.mipmap.paytype_select);
                break;
            case R.id.zfb_paytype://支付宝支付
                DEFAULE_PAY=ALIPAY_PAY;
                zfb_select.setImageResource(R.mipmap.paytype_select);
                wechatSelect.setImageResource(R.mipmap.paytype_noselect);
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String msg) {
        super.onSuccess(tag, msg);
        switch (tag) {
            case 107://获取微信充值参数
                WXPayEntity wxPayEntity = JsonUtils.fromJson(msg, WXPayEntity.class);

                // A reply that JsonUtils cannot turn into a WXPayEntity ends here with an error
                // toast and the dialog closed, so pay is never reached.
                if (wxPayEntity == null) {
                    showToast(getResources().getString(R.string.error_json));
                    dismissDialog();
                    return;
                }

                // onRetry is treated as a successful payment: the dialog closes and the screen
                // finishes. onMessage shows the failure text both in a dialog and as a toast, and
                // leaves the screen open.
                socialHelper.pay(this, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        dismissDialog();
                        showToast("充值成功");
                        finish();
                    }

                    @Override
                    public void onMessage(String response) {
                        showErrorDialog(response);
                        showToast(response);

                    }
                }, wxPayEntity.list);

                break;
            case 133://获取支付宝参数
                // The Alipay order string is read from the "list" field. When that field is empty
                // or missing, no payment starts. The dialog is closed either way, before the
                // payment itself has finished.
                JSONObject jsonObject = JSONObject.parseObject(msg);
                String list=jsonObject.getString("list");
                if (!TextUtils.isEmpty(list)){
                    getAliPay(list);
                }
                dismissDialog();
                break;
        }
    }
    private void getAliPay(final String dataStr){
        // payV2 blocks until the Alipay flow ends, so it runs on a fresh thread and hands its
        // result map back through mHandler instead of touching views here. The false argument
        // turns off the SDK's own loading indicator.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String,String> result = alipay.payV2(dataStr,false);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * This Handler is created while the activity is being constructed, so it is tied to the main
     * thread's looper and its callback may update the UI.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case SDK_PAY_FLAG:
                  ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj, true);
                  payResult.getResult();// 同步返回需要验证的信息
                  String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus) {
                    case "9000":
                         showToast("充值成功");
                         finish();
                         break;
                    // 6001 and 6002 only show a toast and keep the screen open; any other status
                    // is ignored without feedback.
                    case "6001":
                        showToast("取消支付");
                        break;
                    case "6002":
                        showToast("网络连接出错");
                        break;
                    default:
                        break;

                }

                break;

            default:
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing
        // extra for a plain Handler.
        return false;
    });

}
