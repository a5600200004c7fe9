/*
 * Shows an about screen with the toolbar title, the app version prefixed with V, and a
 * user-agreement link that only works after its URL arrives. initData asks the server for the
 * user_agreement_url config value. onSuccess stores it in share_download_url. The click handler
 * then opens WebDetailActivity with that URL, and does nothing while it is still empty.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.info.SystemInfo;

public class AboutSzbActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tvUserAbout)
    TextView tvUserAbout;
    /**
     * Null until the config reply is parsed, and stays null if that reply never comes, so the
     * agreement link does nothing.
     */
    private String share_download_url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(getString(R.string.label_about_us));
    }

    @Override
    protected void initView() {
        tvVersion.setText("V" + SystemInfo.versionName);
    }


    @Override
    public void initData() {
        ApiRequests.getSysConfig(this,"user_agreement_url");
    }


    @Override
    public int getLayout() {
        return R.layout.y_activity_aboutactivity;
    }

    @OnClick(R.id.tvUserAbout)
    public void onViewClicked() {
        // Taps before the URL has arrived are ignored instead of opening a page with no address.
        if (!TextUtils.isEmpty(share_download_url)){
            Bundle bundle = new Bundle();
            bundle.putString("url", share_download_url);
            bundle.putString("title", "用户协议");
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
        }
    }

    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        // Only type 192 is read here; any other reply type gets just the base class handling.
        switch (type){
            case 192:
                share_download_url= JSONObject.parseObject(json).getString("user_agreement_url");
                break;
        }

    }
}
