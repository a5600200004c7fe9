/*
 * Shows the user's wallet totals and opens the top-up, withdrawal, asset and help screens. The
 * wallet request is sent with a loading dialog from initData and again on every onResume.
 * onSuccess fills the four balance views from the response with code 101 and keeps its item for
 * the help menu. Every branch of onSuccess dismisses the dialog. A WeChat helper is built in
 * onCreate and released in onDestroy, and a response with code 109 saves the openId and nickname
 * fields to preferences.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.MywalletInfo;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

public class Y_WalletActivity extends BaseActivity {

    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.balance_all)
    TextView balanceAll;
    @BindView(R.id.balance_frozen)
    TextView balanceFrozen;
    @BindView(R.id.balance_wait)
    TextView balanceWait;
    @BindView(R.id.chongzhi_btn)
    Button chongzhiBtn;
    @BindView(R.id.tixian_btn)
    Button tixianBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Item from the last wallet response; it stays null until one arrives, and while it is null
     * the help menu entry does nothing here.
     */
    MywalletInfo.ItemBean mMywalletInfo;
    private WxApiHelper socialHelper;
    private String openId;
    private String unionId;
    private String pic;
    private String nickname;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialHelper = WxConfigHolder.getInstance().rebuildConfig();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(getString(R.string.title_wallet));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.y_menu_wallet, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getMyWallet(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_info) {
            ActivityUtils.startActivity(WalletMingsiActivity.class);
            return true;
        } else if (item.getItemId() == R.id.menu_proplem && mMywalletInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url",mMywalletInfo.getWebUrl());
            bundle.putString("title","钱包说明");
            ActivityUtils.startActivity(bundle,WebDetailActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.balance_wait, R.id.chongzhi_btn, R.id.tixian_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_wait:
                ActivityUtils.startActivity(this,AssetsActivity.class);
                break;
            case R.id.chongzhi_btn:
                Bundle bundle = new Bundle();
                // Passes this activity's own url extra on to the top-up screen.
                bundle.putString("url",getStringExtra("url"));
                ActivityUtils.startActivity(bundle,ChongzhiActivity.class);
                break;
            case R.id.tixian_btn:
                // A stored useris_real of "1" shows a dialog whose confirm button opens
                // RealNameActivity; any other value goes straight to NewWithdrawActivity.
                if (PreferencesUtil.getStringOrEmpty("useris_real").equals("1")){
                    new OrderDialog(this, "请绑定身份证").setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(RealNameActivity.class);
                        }
                    }).show();

                }else {
                    ActivityUtils.startActivity(NewWithdrawActivity.class);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);

        switch (requestCode) {
            case 101:
                MywalletInfo mywalletInfo = JsonUtils.fromJson(result, MywalletInfo.class);
                // The views are set only when both the response and its item parse to non-null;
                // otherwise the dialog is just dismissed.
                if (mywalletInfo!=null&&mywalletInfo.getItem()!=null){
                    mMywalletInfo =  mywalletInfo.getItem();
                    //收益
                    balanceTv.setText(mywalletInfo.getItem().getEarnings());
                    // The balance is also saved to preferences under userBalance.
                    PreferencesUtil.putValue("userBalance",(Object) mMywalletInfo.getBalance());
                    balanceAll.setText("总余额： ¥" + mMywalletInfo.getBalance());
                    balanceFrozen.setText("冻结金额： ¥" + mMywalletInfo.getFrozen_money());
                    balanceWait.setText("待确认余额： ¥" + mMywalletInfo.getOrder_frozen_money());


                    dismissDialog();return;
                }
                dismissDialog();
                break;

            case 109:
                // Saves the openId and nickname fields as they are, then broadcasts a user info
                // update before closing the dialog.
                PreferencesUtil.putValue("wx_openid", (Object) openId);
                PreferencesUtil.putValue("wx_nikename", (Object) nickname);
                showToast("绑定成功");
                AppBroadcasts.sendUpdateUserInfoBroadcast();
                dismissDialog();return;

                default:
                    dismissDialog();
                    break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the totals on every resume, so coming back from a screen opened here shows fresh
        // values.
        showLoadingDialog();
        ApiRequests.getMyWallet(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        socialHelper.release();
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_wallet;
    }
}
