/*
 * Runs the payment screen for one project purchase. It reads the project, option, name, amount and
 * coupon flag from the launching intent. The user picks balance, WeChat or Alipay, and may apply a
 * coupon from CouponActivity, which recomputes payMoney. Each buy request goes through
 * ApiRequests, and its reply returns to onSuccess under a request code. Balance fetches a token
 * (155), asks for confirmation and then pays (165). WeChat gets an order (166) for WxApiHelper,
 * and Alipay gets an order string (167) that PayTask runs on a worker thread, with the result
 * posted back through mHandler.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Map;

public class BuyProjectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;

    @BindView(R.id.wechat_select)
    ImageView wechatSelect;
    @BindView(R.id.wechat_paytype)
    RelativeLayout wechatPaytype;
    @BindView(R.id.zfb_select)
    ImageView zfbSelect;
    @BindView(R.id.zfb_paytype)
    RelativeLayout zfbPaytype;
    @BindView(R.id.balance_select)
    ImageView balanceSelect;
    @BindView(R.id.balance_paytype)
    RelativeLayout balancePaytype;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rel_coupon)
    RelativeLayout relCoupon;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built once in initView from WxConfigHolder and released in onDestroy; wechatPay relies on it
     * being set by then.
     */
    private WxApiHelper socialHelper;
    /**
     * Id of the coupon returned by CouponActivity. It stays null until a coupon comes back, is
     * sent back to the picker as the current choice, and goes with each payment request.
     */
    public String couponId;
    public String couponMoney;
    /**
     * Tags for the three payment methods. DEFAULE_PAY holds one of them and onViewClicked compares
     * by equals, so the three values only need to differ from each other.
     */
    public String WECHAT_PAY = "WechatPay";
    public String BALANCE_PAY = "BalancePay";
    public String ZFB_PAY = "ZFBPay";
    /**
     * Currently chosen payment tag; initView starts it at BALANCE_PAY, so buy works without
     * touching any method row.
     */
    public String DEFAULE_PAY;
    private String projectName;
    private String projectMoney;
    /**
     * Amount actually charged, as a string. It starts as the formatted project amount, and
     * onActivityResult lowers it when a coupon comes back. WeChat and Alipay refuse it when it
     * parses to zero or less.
     */
    public String payMoney;

    private String projectId;
    private String optionId;
    /**
     * True while a payment request is in flight, so a token reply (155) does not open a second
     * confirm dialog. It is cleared by balance success, the WeChat callbacks and failure of the
     * payment requests 165/166.
     */
    private boolean isPaying = false;
    /**
     * Intent extra that must parse as a number; a value above zero shows the coupon row.
     */
    private String coupon_isuse;

    @Override
    public int getLayout() {
        return R.layout.activity_buyprojectactivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        tvTitle.setText("确认支付");
        projectId = getStringExtra("project_id");
        optionId = getStringExtra("option_id");
        projectName = getStringExtra("project_name");
        projectMoney = getStringExtra("project_money");
        coupon_isuse=getStringExtra("coupon_isuse");
        // For example "1" shows the coupon row and "0" hides it; a null or non-numeric extra
        // throws here, before the labels are filled.
        if (Double.valueOf(coupon_isuse) > 0) {
            relCoupon.setVisibility(View.VISIBLE);
        } else {
            relCoupon.setVisibility(View.GONE);
        }
        DEFAULE_PAY = BALANCE_PAY;
        tvProjectName.setText(projectName);
        // No coupon is applied yet, so the charged amount equals the project amount.
        payMoney = MoneyUtils.formatScale2(projectMoney);
        tvProjectMoney.setText("认筹金额：¥" + MoneyUtils.formatScale2(projectMoney));
        tvTotalMoney.setText("合计：¥" + payMoney);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.wechat_paytype, R.id.tv_buy, R.id.zfb_paytype, R.id.balance_paytype, R.id.rel_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each method branch records its tag and swaps the three icons so that only the chosen
            // row shows the selected image.
            case R.id.zfb_paytype:   //支付宝支付
                DEFAULE_PAY = ZFB_PAY;
                balanceSelect.setImageResource(R.mipmap.paytype_noselect);
                wechatSelect.setImageResource(R.mipmap.paytype_noselect);
                zfbSelect.setImageResource(R.mipmap.paytype_select);
                break;
            case R.id.wechat_paytype:  //微信支付
                DEFAULE_PAY = WECHAT_PAY;
                balanceSelect.setImageResource(R.mipmap.paytype_noselect);
                zfbSelect.setImageResource(R.mipmap.paytype_noselect);
                wechatSelect.setImageResource(R.mipmap.paytype_select);
                break;
            case R.id.balance_paytype://余额支付
                DEFAULE_PAY = BALANCE_PAY;
                balanceSelect.setImageResource(R.mipmap.paytype_select);
                wechatSelect.setImageResource(R.mipmap.paytype_noselect);
                zfbSelect.setImageResource(R.mipmap.paytype_noselect);
                break;
            case R.id.rel_coupon://跳转至优惠券
                // Opens the coupon picker in select mode with the project id and current coupon;
                // the pick comes back to onActivityResult under request code 1001.
                Bundle bundle = new Bundle();
                bundle.putString(CouponActivity.PREPAIDID, projectId);
                bundle.putString("coupon_id", couponId);
                bundle.putBoolean(CouponActivity.IS_SELECT, true);
                ActivityUtils.startActivityForResult(bundle, this, CouponActivity.class, 1001);
                break;
            case R.id.tv_buy://支付
                if (DEFAULE_PAY.equals("")) {
                    showToast("选择支付方式");
                } else {
                    // Balance does not pay at once: it fetches a token first, and the 155 reply
                    // opens the confirm dialog through initPay.
                    if (DEFAULE_PAY.equals(BALANCE_PAY)) {
                        showLoadingDialog();
                        ApiRequests.getToken(this);
                    } else if (DEFAULE_PAY.equals(WECHAT_PAY)) {
                        // A total of zero, for example after a coupon that covers the whole
                        // amount, can only be paid from balance.
                        if (Double.valueOf(payMoney) <= 0) {
                            showToast("0元请用余额支付");
                        } else {
                            isPaying = true;
                            showLoadingDialog();
                            ApiRequests.payProjectByWechat(this, projectId, optionId, payMoney, couponId, couponMoney);
                        }
                    } else if (DEFAULE_PAY.equals(ZFB_PAY)) {
                        if (Double.valueOf(payMoney) <= 0) {
                            showToast("0元请用余额支付");
                        } else {
                            showLoadingDialog();
                            ApiRequests.payProjectByAlipay(this, projectId, optionId, payMoney, couponId, couponMoney);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result on 1001, including a cancelled pick. A null intent or a non-numeric
        // amount throws inside the try, and the empty catch leaves payMoney and both labels as
        // they were.
        if (requestCode == 1001) {
            try {
                couponId = data.getStringExtra("coupon_id");
                String limit_money = data.getStringExtra("max_money");
                String reduced_money = data.getStringExtra("coupon_money");
                // A positive max_money caps the discount. With projectMoney 100 and max_money 150,
                // payMoney becomes 0 and 100 is shown as deducted. With max_money 30 it becomes
                // subtractIfPositive(100, 30). An equal cap of 100 takes the subtract branch,
                // because the comparison is strict. Otherwise the flat coupon_money is subtracted.
                if (Double.valueOf(limit_money) > 0) {
                    if (Double.valueOf(limit_money) > Double.valueOf(projectMoney)) {
                        payMoney = "0";
                        tvCoupon.setText("以抵扣：¥" + projectMoney);
                    } else {
                        payMoney = MoneyUtils.subtractIfPositive(projectMoney, limit_money);
                        tvCoupon.setText("以抵扣：¥" + limit_money);
                    }
                } else {
                    payMoney = MoneyUtils.subtractIfPositive(projectMoney, reduced_money);
                    tvCoupon.setText("以抵扣：¥" + reduced_money);
                }
                tvTotalMoney.setText("合计：¥" + payMoney);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onSuccess(int code, String json) {
        super.onSuccess(code, json);
        switch (code) {
            case 166://微信支付
                dismissDialog();
                // The entity's list field carries the order that wechatPay hands to the helper.
                WXPayEntity wxPayEntity = JsonUtils.fromJson(json, WXPayEntity.class);
                wechatPay(wxPayEntity.list);
                break;
            case 165://余额支付
                isPaying = false;
                showSuccessDialog("支付成功", true);
                break;
            case 167://支付宝
                dismissDialog();
                JSONObject joj = JSONObject.parseObject(json);
                // The order string sits under "list"; when it is empty or missing, nothing is
                // launched, and the loading dialog has already been dismissed.
                String bean = joj.getString("list");
                if (!TextUtils.isEmpty(bean)) {
                    AliPay(bean);
                }
                break;
            case 155://获取token
                // The token is kept in the field below for the balance request sent from initPay.
                token = JSONObject.parseObject(json).getString("token");
                if (isPaying) {
                    ToastUtils.showShort("正在提交...");
                } else {
                    initPay();
                }
                break;

        }
    }

    @Override
    public boolean onFailure(int errorCode, String msg) {
        // Only the payments 165 and 166 reset isPaying. Every failure is still passed to the base
        // class.
        switch (errorCode) {
            case 165:
            case 166:
                isPaying = false;
                break;
        }
        return super.onFailure(errorCode, msg);

    }

    private String token;
    /**
     * Only the dialog's submit button sends the balance payment. It sets isPaying first, and it
     * uses the token stored from the 155 reply, so initPay must follow a token fetch.
     */
    private void initPay() {
        OrderDialog orderDialog = new OrderDialog(this, "是否确定使用余额支付");
        orderDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaying = true;
                showLoadingDialog();
                ApiRequests.payProjectByBalance(BuyProjectActivity.this, projectId, optionId, payMoney, couponId, couponMoney, token);
            }
        });
        orderDialog.show();
    }


    /**
     * 微信支付调用
     */
    public void wechatPay(WXPayEntity wxPayEntity) {
        //重置冻结状态
        PreferencesUtil.putString("frozen_statuse", "1");
        //掉用微信进行支付
        socialHelper.pay(this, new RetryCallback() {
            // Success path from the WeChat helper: it clears the in-flight flag and shows the
            // purchase dialog.
            @Override
            public void onRetry() {
                isPaying = false;
                showSuccessDialog("购买成功", true);
            }

            // Failure or cancel path from the helper: it clears the flag and shows the helper's
            // message.
            @Override
            public void onMessage(String msg) {
                isPaying = false;
                showErrorDialog(msg);
            }
        }, wxPayEntity);

    }

    //支付宝支付业务
    private void AliPay(final String alibaba) {
        //重置冻结状态
        PreferencesUtil.putString("frozen_statuse", "1");
        // payV2 is a blocking call, so it runs on a new thread. Its result map is posted to
        // mHandler so that the dialogs are shown on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyProjectActivity.this);
                String result = alibaba;
                Map<String, String> resultmap = alipay.payV2(result, false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = resultmap;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 阿里支付调用所需变量
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built in a field initializer while the activity is constructed on the main thread, so it
     * uses the main looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj, true);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":    //支付成功
                            showSuccessDialog("支付成功", true);
                            break;
                        case "6001":    //取消支付
                            showSuccessDialog("取消支付");
                            break;
                        case "6002":    //网络连接出错
                            showErrorDialog("网络连接出错");
                            break;
                        default:
                            showErrorDialog(payResult.getMemo());
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, and that does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChat helper built in initView.
        socialHelper.release();
    }

}
