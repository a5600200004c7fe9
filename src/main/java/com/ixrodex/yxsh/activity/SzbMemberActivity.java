/*
 * Shows a web page from the intent's "url" extra, with a buy button that opens OrderActivity, and
 * handles WeChat payment through WxApiHelper. The two order ids read in initView are forwarded to
 * OrderActivity. onSuccess turns response type 114 into a pay call and type 115 into a success
 * toast and finish. isPlay is reset on create, on failure and on each payment outcome.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.base.BaseWebActivity;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 购买会员
 */
public class SzbMemberActivity extends BaseWebActivity {
    /**
     * Read from the launching intent under OrderActivity's keys and passed on unchanged when the
     * buy button is tapped.
     */
    String prepaid_id,prefer_life_id;
    private boolean isPlay = false;

    @Override
    public String getUrl() {
        return getStringExtra("url");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPlay = false;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        prefer_life_id = intent.getStringExtra(OrderActivity.PREFER_LIFE_ID);
        prepaid_id = intent.getStringExtra(OrderActivity.PREPAID_ID);
        // A helper is built from the WxConfigHolder configuration only when none is set yet, so an
        // existing helper is kept.
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_szb_member;
    }

    /**
     * No type string is supplied to the base web activity.
     */
    @Override
    public String getType() {
        return null;
    }

    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    @OnClick(R.id.rtv_buy)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString(OrderActivity.PREPAID_ID, prepaid_id);
        bundle.putString(OrderActivity.PREFER_LIFE_ID, prefer_life_id);
        ActivityUtils.startActivity(bundle, OrderActivity.class);
    }

    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        switch (type) {
            // WeChat pay parameters
            case 114:
                WXPayEntity wxPayEntity = JsonUtils.fromJson(json, WXPayEntity.class);
                // Only the list member of the parsed entity is handed to pay.
                pay(wxPayEntity.list);
                break;
            // purchase completed
            case 115:
                isPlay = false;
                showToast("购买成功");
                // finish is called before dismissDialog; the dialog is still dismissed because
                // finish only schedules the activity's closing.
                finish();
                dismissDialog();
                break;

        }

    }

    @Override
    public boolean onFailure(int code, String message) {
        // Clears the flag, then lets the base class decide the return value.
        isPlay = false;
        return super.onFailure(code, message);
    }

    WxApiHelper socialHelper;

    public void pay(WXPayEntity wxParam) {
        // The callback's onRetry is handled as a successful payment: it dismisses the dialog,
        // shows the success toast and closes the activity. onMessage shows the given reason in an
        // error dialog and leaves the activity open.
        socialHelper.pay(this, new RetryCallback() {

            @Override
            public void onRetry() {

                isPlay = false;
                dismissDialog();
                showToast("购买成功");
                finish();
                dismissDialog();

            }

            @Override
            public void onMessage(String reason) {
                isPlay = false;
                showErrorDialog(reason);
            }
        }, wxParam);

    }

    @Override
    public String getWebTitle() {
        return "购买会员";
    }


}
