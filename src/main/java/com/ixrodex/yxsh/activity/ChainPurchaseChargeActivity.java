/*
 * Lets the user buy a quantity of an asset at a price the server quotes, then pay through WeChat
 * or Alipay. initData requests the current value, and onSuccess stores its asset_price in
 * mAssetPrice. The plus and minus buttons and the input field all change curCount through
 * setCurrentCount and setTotalNum, which recompute the total and the submit label. Submit needs a
 * chosen method in DEFAULE_PAY and a non-zero curCount before it sends quickBuy. The reply is then
 * routed by DEFAULE_PAY either to the WeChat helper or to an Alipay worker thread, whose result
 * comes back through mHandler.
 */
package com.ixrodex.yxsh.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.utils.NumberUtil;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.etchangekit.EtChangeUtil;
import com.ixrodex.yxsh.utils.etchangekit.TextChangeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public class ChainPurchaseChargeActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_coin_type)
    TextView tv_coin_type;

    @BindView(R.id.tv_current_value)
    TextView tv_current_value;

    @BindView(R.id.tv_sub)
    TextView tv_sub;

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.et_buy_num)
    EditText etBuyNum;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.submit)
    TextView submit;
    /**
     * Unit price string from the server's asset_price field. It is null until that reply arrives,
     * and setTotalNum replaces a null or empty value with "0".
     */
    private String mAssetPrice;

    /**
     * Besides returning the layout id, this styles the status bar and sets the soft input mode, so
     * the keyboard starts hidden and the window pans rather than resizes when the keyboard opens.
     */
    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_lian_gou_charge;
    }

    @Override
    protected void initView() {
        // socialHelper has no initializer, so it is built here on first use; pay() calls it
        // without a null check.
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        StatusBarUtils2.setStatusBarDarkMode(true, this);
        tvTitle.setText("");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Typed quantities reach curCount only through these callbacks: onBelowLimit forces the
        // count back to 0, and onReachLimit parses the text.
        EtChangeUtil.observe(etBuyNum, new TextChangeListener() {
            @Override
            public void onBelowLimit(Object delegate) {
                resetBuyNum((String) delegate);
            }

            @Override
            public void onReachLimit(Object delegate) {
                applyInputNum((String) delegate);
            }

            public void applyInputNum(String txt) {
                if (!TextUtils.isEmpty(txt)) {
                    // Non-empty text is parsed as an int; for example "5" sets curCount to 5 and
                    // the total to 5 × price. Empty text falls back to 0 and rewrites the field.
                    setTotalNum(Integer.valueOf(txt));
                } else {
                    curCount = 0;
                    setCurrentCount(curCount);
                }
            }

            public void resetBuyNum(String txt) {
                curCount = 0;
                setCurrentCount(curCount);
            }
        });
    }


    /**
     * This is where curCount and both price displays are updated. For example, 3 items at
     * asset_price "1.5" gives 4.5, which is passed to NumberUtil.round with 2 and shown in
     * tv_total_price and on the submit button.
     */
    private void setTotalNum(int delegate) {
        curCount = delegate;
        if (TextUtils.isEmpty(mAssetPrice)){
            mAssetPrice = "0";
        }
        String num = String.valueOf(NumberUtil.round(((double) delegate) * Double.valueOf(mAssetPrice), 2));
        tv_total_price.setText(num);
        submit.setText("立即支付¥" + num);
    }

    /**
     * Writes the count back into the input field before recalculating, so the field, curCount and
     * the totals stay in step when the buttons change the count.
     */
    private void setCurrentCount(int delegate) {
        etBuyNum.setText(String.valueOf(delegate));
        setTotalNum(delegate);
    }

    @OnClick({R.id.tv_sub, R.id.tv_add})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tv_sub) {
            // The guard stops the count at 0: from 1, a tap on minus gives 0, and a further tap
            // does nothing.
            if (curCount > 0) {
                setCurrentCount(--curCount);
            }

        } else if (v == tv_add) {
            setCurrentCount(++curCount);
        }
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("coin_type")) {
            String type = getIntent().getStringExtra("coin_type");
            tv_coin_type.setText(type);
        }
        // The loading dialog stays up until onSuccess or onFailure dismisses it. Until a reply
        // supplies asset_price, totals are computed against "0".
        showLoadingDialog();
        ApiRequests.getCurrentValue(this, "");

    }


    @BindView(R.id.wechat_paytype)
    RelativeLayout wechatPaytype;
    @BindView(R.id.zfb_paytype)
    RelativeLayout zfb_paytype;
    @BindView(R.id.wechat_select)
    ImageView wechatSelect;
    @BindView(R.id.zfb_select)
    ImageView zfb_select;
    private WxApiHelper socialHelper;
    public static String WECHAT_PAY = "WechatPay";
    public static String ZFB_PAY = "ZFBPay";
    /**
     * Empty means no payment method is picked yet; submit shows a toast and stops until one of the
     * two rows sets it.
     */
    public String DEFAULE_PAY = "";
    /**
     * Item count shared by the plus and minus buttons, the input field and submit; submit rejects
     * 0.
     */
    private int curCount = 0;

    private void initState() {
    }

    @OnClick({R.id.submit, R.id.wechat_paytype, R.id.zfb_paytype})
    public void onViewClicked(View view) {
        // Each payment row sets its own selection icon and clears the other with resource 0, so at
        // most one row appears selected.
        switch (view.getId()) {
            case R.id.wechat_paytype:
                DEFAULE_PAY = WECHAT_PAY;
                zfb_select.setImageResource(0);
                wechatSelect.setImageResource(R.mipmap.paytype_select_new);
                break;
            case R.id.zfb_paytype:
                DEFAULE_PAY = ZFB_PAY;
                wechatSelect.setImageResource(0);
                zfb_select.setImageResource(R.mipmap.paytype_select_new);
                break;
            case R.id.submit:
                if (DEFAULE_PAY.equals("")) {
                    showToast("请选择支付方式");
                    return;
                }
                // Both methods send the same quickBuy request with the count as text. Only the
                // last argument differs: "1" on the WeChat branch and "2" on the Alipay branch.
                if (DEFAULE_PAY.equals(WECHAT_PAY)) {
                    if (curCount == 0) {
                        showToast("数量不能为0");
                        return;
                    }
                    showLoadingDialog();
                    ApiRequests.quickBuy(this, String.valueOf(curCount), "1");
                } else if (DEFAULE_PAY.equals(ZFB_PAY)) {
                    if (curCount == 0) {
                        showToast("数量不能为0");
                        return;
                    }
                    showLoadingDialog();
                    ApiRequests.quickBuy(this, String.valueOf(curCount), "2");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int method, String result) {
        super.onSuccess(method, result);
        try {
            // The dialog is dismissed before parsing, so it closes even if the JSON handling below
            // throws into the catch.
            dismissDialog();
            switch (method) {
                case 279:
                    // The reply is parsed according to the method selected now. WeChat replies
                    // become a WXPayEntity whose list goes to pay, Alipay replies carry an order
                    // string in list, and an empty string starts nothing.
                    if (DEFAULE_PAY.equals(WECHAT_PAY)) {
                        WXPayEntity wxPayEntity = JsonUtils.fromJson(result, WXPayEntity.class);
                        pay(wxPayEntity.list);
                    } else if (DEFAULE_PAY.equals(ZFB_PAY)) {
                        JSONObject resultJsonObject = new JSONObject(result);
                        String info = resultJsonObject.optString("list");
                        if (!TextUtils.isEmpty(info)) {
                            getAliPay(info);
                        }
                    }
                    break;
                case 278:
                    JSONObject json_value = new JSONObject(result);

                    // The reply with method id 278 supplies the unit price that later setTotalNum
                    // calls multiply by.
                    mAssetPrice = json_value.optString("asset_price");
                    tv_current_value.setText("当前值：" + mAssetPrice);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("zzc", "");
        }
    }

    @Override
    public boolean onFailure(int method, String result) {
        // Shows the server message and returns false without calling super.
        showToast(result);
        dismissDialog();
        return false;
    }

    private boolean isPaying = false;

    public void pay(WXPayEntity wxPayEntity) {
        // Sets the frozen_statuse preference to "1" before handing off to the WeChat helper;
        // getAliPay does the same.
        PreferencesUtil.putString("frozen_statuse", "1");

        socialHelper.pay(this, new RetryCallback() {
            @Override
            public void onRetry() {
                isPaying = false;
                dismissDialog();
                showToast("购买成功");
                finish();
            }

            @Override
            public void onMessage(String errorMsg) {
                isPaying = false;
                showErrorDialog(errorMsg);
            }
        }, wxPayEntity);
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with no explicit Looper, so it binds to the thread constructing the activity, the
     * main thread. That lets handleMessage update the UI with the SDK result.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @SuppressWarnings("unused")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj, true);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            showToast("购买成功");
                            finish();
                            break;
                        case "6001":
                            showToast("取消支付");
                            break;
                        case "6002":
                            showToast("网络连接出错");
                            break;
                        default:
                            // 支付失败
                            if (!StringUtils.isEmpty(payResult.getMemo())) {
                                showToast(payResult.getMemo());
                            }
                            break;
                    }
                    break;
            }
            return false;
        }

    });

    private void getAliPay(String orderInfo) {
        PreferencesUtil.putString("frozen_statuse", "1");
        // payV2 runs on a worker thread; its result is posted back to mHandler
        Runnable payRunnable = () -> {
            // PayTask gets the activity as its context; payV2 blocks until the payment flow
            // returns.
            PayTask alipay = new PayTask(ChainPurchaseChargeActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, false);
            Message msg = new Message();
            // what is set to SDK_PAY_FLAG so that handleMessage recognises the message; the result
            // map travels in obj and is cast back there.
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
