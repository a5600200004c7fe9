/*
 * Web page screen for one recommendation. It takes the page address from the "url" extra and
 * parses the "data" extra into a HomeRecommendBean, which supplies the page title and the share
 * details. The share icon opens a dialog with two options. Each option calls share with a
 * different flag, and share builds the recommendation link and passes it to the share helper.
 */
package com.ixrodex.yxsh.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseWebActivity;
import com.ixrodex.yxsh.bean.HomeRecommendBean;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.dialog.ShareDialog2;

public class RecommendDetailActivity extends BaseWebActivity {
    private HomeRecommendBean bean;
    private WxApiHelper socialHelper;
    @Override
    public String getUrl() {
        return getStringExtra("url");
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    protected void initView() {
        // Parsed here because getWebTitle and share both read bean, so this must run before either
        // of them.
        bean = JSONObject.parseObject(getStringExtra("data"), HomeRecommendBean.class);
    }

    @Override
    public int getLayout() {
        return R.layout.y_activity_recommend_detail;
    }

    @Override
    public String getWebTitle() {
        // Throws if bean is still null, that is if initView has not yet run.
        return bean.getTitle();
    }
    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        // The helper is created on the first share tap and reused after that.
        if (socialHelper == null) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        new ShareDialog2(RecommendDetailActivity.this).setOnWxchatClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(false);
            }
        }).setOnFriendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(true);
            }
        }).show();
    }
    private void share(boolean b) {
        // The link appends the recommend id and the current user id as query parameters. For
        // example, webUrl "W", id 5 and user 9 give "W?id=5&user_id=9". The dialog's flag b is
        // passed through as the first argument.
        ShareEntity wxShareEntity = WXShareEntity.createWebPageInfo(b, bean.getWebUrl()+"?id="+bean.getRecommend_id()+"&user_id="+ApiRequests.getUserId(),
                R.mipmap.ic_launcher, bean.getTitle(),getString(R.string.app_name));
        socialHelper.share(this, new ReloadCallback() {
            @Override
            public void onReload() {

            }

            @Override
            public void onMessage(String message) {
                ToastUtils.showShort(message);
            }
        }, wxShareEntity);
    }
}
