/*
 * Drives the settings screen: onCreate fills in the cache size, the bound WeChat nickname and the
 * version text, and decides which account rows are visible; onViewClicked then dispatches every
 * row click. Cache clearing deletes the image_cache folder recursively and measures it again with
 * getFolderSize. Version checks and account cancellation show a loading dialog and then send a
 * request; onSuccess dismisses that dialog and either offers an update or calls outAccount. The
 * logout button and a successful cancellation both end in outAccount, which wipes preferences,
 * notifies other screens over EventBus and restarts at LoginActivity.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.ThirdInfoEntity;
import com.ixrodex.cloudcity.bean.WXShareEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.RongCloudManager;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.UpdateBean;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.callback.ThirdInfoCallback;
import com.ixrodex.yxsh.dialog.PromptDialog;
import com.ixrodex.yxsh.dialog.ShareDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.AppFlags;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UpdateDialog;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;
import com.qiyukf.unicorn.api.Unicorn;

import io.rong.imkit.RongIM;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.view_clear_cache)
    RelativeLayout viewClearCache;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.view_wx)
    RelativeLayout viewWx;
    @BindView(R.id.btn_loginout)
    TextView btnLoginout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.view_version)
    RelativeLayout viewVersion;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view_checkversion)
    RelativeLayout viewCheckversion;
    @BindView(R.id.view_zx)
    RelativeLayout viewZX;
    @BindView(R.id.view_share)
    RelativeLayout viewShare;

    /**
     * Kept in a field so the cancel listener set in initUpdate can dismiss the same dialog
     * instance it belongs to.
     */
    private UpdateDialog updateDialog;
    /**
     * Rebuilt once in onCreate and shared by the WeChat login row and both share buttons, so it
     * must be set before any click reaches onViewClicked or share.
     */
    private WxApiHelper socialHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        checkCache();
        if (UserPrefs.getWxOpenid().equals("0")) {
            tvWx.setText("未绑定");
        } else {
            tvWx.setText(UserPrefs.getWxNickname());
        }
        // Runs right after the branch above and sets tvWx again, so its unbound check decides
        // the text that stays.
        setWx();
        tvVersion.setText("V" + SystemInfo.versionName);
        tvTitle.setText("设置");
        // 未登录时隐藏退出登录和注销
        if (UserPrefs.getUserId().equals("0")) {
            btnLoginout.setVisibility(View.GONE);
            viewZX.setVisibility(View.GONE);
        } else if (AppFlags.cancelAccountState == 0) {
            viewZX.setVisibility(View.VISIBLE);
        } else {
            viewZX.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initView() {
        initBar();
    }

    /**
     * Measures image_cache under the app cache dir and shows the total in human-readable units. A
     * missing folder measures 0, so after deleteImageCache removes the folder the label shows a
     * zero size.
     */
    private void checkCache() {
        File file = new File(getCacheDir().getAbsolutePath() + File.separator + "image_cache");
        Log.e("ESA", file.getPath());
        long cacheSum = getFolderSize(file);
        String sum = android.text.format.Formatter.formatFileSize(getApplicationContext(), cacheSum);
        tvCache.setText(sum);

    }

    // 设置微信昵称
    public void setWx() {
        // Treats an empty openid like the "0" placeholder, so both show the unbound text; any
        // other value shows the stored nickname.
        if (UserPrefs.getWxOpenid().equals("") || UserPrefs.getWxOpenid().equals("0")) {
            tvWx.setText("未绑定");
        } else {
            tvWx.setText(UserPrefs.getWxNickname());
        }
    }


    /**
     * One handler serves all seven listed ids; the binding class forwards each of their clicks
     * here, and the switch picks the action by view id.
     */
    @OnClick({R.id.view_clear_cache, R.id.view_wx, R.id.btn_loginout, R.id.view_aboutszb, R.id.view_checkversion, R.id.view_share, R.id.view_zx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_clear_cache: //清除缓存

                // Deletes first and measures again afterwards, so the label reflects the folder
                // after removal.
                deleteImageCache();
                checkCache();

                break;
            case R.id.view_wx: //绑定微信

                // The callbacks only write the returned nickname and openid, or the error text, to
                // FileLogger; tvWx keeps whatever setWx last set.
                socialHelper.login(this, new ThirdInfoCallback() {
                    /**
                     * 返回三方登录成功的用户信息
                     * 这里直接拿到三方的第一手信息，未和自己的服务器有任何交互
                     * @param info
                     */
                    @Override
                    public void onThirdInfo(ThirdInfoEntity info) {
                        String nickname = info.getNickname();
                        String openId = info.getOpenId();

                        FileLogger.info("nickname:" + nickname);
                        FileLogger.info("openId:" + openId);

                    }

                    /**
                     * 错误回调
                     */
                    @Override
                    public void onMessage(String msg) {
                        FileLogger.error("socialError", msg);
                    }
                });


                break;
            case R.id.btn_loginout: //退出登录
                // Type 1 makes the confirm button in showTips call outAccount directly.
                showTips("确认退出登录吗？", 1);
                break;
            case R.id.view_aboutszb:
                ActivityUtils.startActivity(AboutSzbActivity.class);
                break;
            case R.id.view_checkversion: //检查新版本
                showLoadingDialog();
                // The loading dialog shown just before is dismissed at the top of onSuccess,
                // whichever reply type arrives.
                ApiRequests.getAndroidVersion(this, SystemInfo.versionCode + "", SystemInfo.versionName);
                break;
            case R.id.view_zx:
                // Type 2 makes the confirm button send a cancellation request instead of logging
                // out at once; logout follows only when the reply is handled in onSuccess.
                showTips("确认要注销此账户吗？注销后您的账户信息将会被本平台全部清除，" +
                        "并且30天内无法再次注册登录！", 2);
                break;
            case R.id.view_share://分享

                ShareDialog shareDialog = new ShareDialog(SettingActivity.this);
                shareDialog.build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setOnWxchatClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // false for the chat button and true for the friend button; share
                                // passes the flag unchanged to WXShareEntity.
                                share(false);
                            }
                        })
                        .setOnFriendClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(true);
                            }
                        })
                        .show();

                break;

        }
    }

    @Override
    public void onSuccess(int receiveType, String toJson) {
        super.onSuccess(receiveType, toJson);
        try {
            // Dismissing before the switch closes the loading dialog for every reply type,
            // including types the switch ignores.
            dismissDialog();
            switch (receiveType) {
                case 186:
                    // A null ListBean skips both the update decision and the two clearing flags
                    // below.
                    UpdateBean.ListBean bean = JsonUtils.fromJson(toJson, UpdateBean.class).getList();
                    if (bean != null) {
                        // Codes are compared as strings for inequality: with
                        // SystemInfo.versionCode 12, a server code of "13" opens the update
                        // dialog, while "12" or an empty code shows the up-to-date toast.
                        if (!TextUtils.isEmpty(bean.getNew_version_code()) && !bean.getNew_version_code().equals(SystemInfo.versionCode + "")) {
                            initUpdate(bean);
                        } else {
                            showToast("您已经是最新版本！");
                        }
                        //按服务端标记清空本地存储
                        if (bean.getIs_clean_img() == 1) {
                            PreferencesUtil.clear();
                        }
                        // The two checks are independent, so a 1 in either flag clears all
                        // preferences, and both at 1 clear them twice with the same result.
                        if (bean.getIs_logout() == 1) {
                            PreferencesUtil.clear();
                        }
                    }
                    break;
                case 608:  // 注销
                    // A successful cancellation reply ends in the same logout path as the logout
                    // button.
                    outAccount();
                    break;

            }
        } catch (Exception e) {
            // An exception from parsing or from the dialogs is logged with the reply type and
            // swallowed, so a malformed reply leaves the screen as it was.
            Log.e("SettingActivity", "onSuccess failed for type " + receiveType, e);
        }

    }

    //分享
    private void share(boolean isShareFriend) {
        // Builds a web-page share whose title contains the app name and whose description is
        // empty; isShareFriend selects the target chosen in ShareDialog.
        ShareEntity entity = WXShareEntity.createWebPageInfo(
                isShareFriend,
                "https://share.example/Api/Share/download.html",
                R.mipmap.icon_share,
                "邀您下载" + getResources().getString(R.string.app_name) + "APP",
                "");

        socialHelper.share(
                this,
                new ReloadCallback() {
                    @Override
                    public void onReload() {


                    }

                    @Override
                    public void onMessage(String errorMsg) {
                        Toast.makeText(SettingActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                },
                entity);
    }

    /**
     * Sums file lengths recursively: a folder holding a 100-byte file and a subfolder with a
     * 50-byte file returns 150. A null or missing file returns 0.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        }
        return size;
    }

    private void deleteImageCache() {
        File file = new File(getCacheDir().getAbsolutePath() + File.separator + "image_cache");
        deleteDir(file);

    }

    /**
     * Depth-first: children are deleted before the directory itself, because File.delete fails on
     * a non-empty directory. The folder passed in is removed as well, not just emptied.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    deleteDir(file);
                }
            }
        }
        dir.delete();
    }

    //升级
    private void initUpdate(UpdateBean.ListBean bean) {

        // Passes the version name with a V prefix, the release notes as text, and the update flag
        // and download link exactly as the server bean holds them.
        updateDialog = new UpdateDialog(this, "V" + bean.getNew_version(), bean.getContent().toString(), bean.getIs_update(), bean.getNew_version_link(), "1");
        updateDialog.show();
        updateDialog.getWindow().setBackgroundDrawableResource(R.drawable.update_bg);
        // The cancel button only closes the dialog and changes no other state.
        updateDialog.cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View paramView) {
                updateDialog.dismiss();
            }
        });

    }

    /**
     * type sets what the confirm button does: 2 sends the cancellation request behind a loading
     * dialog, and any other value logs out at once. The negative button only closes the prompt.
     */
    private void showTips(String message, final int type) {
        PromptDialog promptDialog = new PromptDialog();
        promptDialog.setMessage(message)
                .setPositiveText(getResources().getString(R.string.ok))
                .setNegativeText(getResources().getString(R.string.cancel))
                .setOnPositiveButton(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        promptDialog.dismiss();
                        if (type == 2) {
                            showLoadingDialog();
                            ApiRequests.cancelUser(SettingActivity.this);
                        } else {
                            outAccount();
                        }
                    }
                })
                .setOnNegativeButton(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        promptDialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager(), "PromptDialog");
    }

    private void outAccount() {

        if ("1".equals("1")) {
            // Read before the clear so the value can be written back afterwards; contact_service
            // is the only preference kept across logout.
            String service = UserPrefs.getContactService();
            if ("YES".equals(service)) {
                RongIM.getInstance().logout();//融云客服退出登录
            }

            // Reset so that code reading RongCloudManager.connected no longer treats the session
            // as connected.
            RongCloudManager.connected = false;
            PreferencesUtil.clear();
            PreferencesUtil.putValue("contact_service", (Object) service);
        }
        //七鱼客服
        Unicorn.logout();

        //退出刷新首页和我的页面
        EventMsg eventMsg = new EventMsg();
        eventMsg.setAction("Refresh_Home");
        // The sticky post keeps the home refresh event for a subscriber that registers later,
        // while the mine refresh below reaches only subscribers already registered.
        EventBus.getDefault().postSticky(eventMsg);

        EventMsg msgMine = new EventMsg();
        msgMine.setAction("Refresh_Mine");
        EventBus.getDefault().post(msgMine);

        // Started from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK has to be set; the isclose extra is sent as the string "1".
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class).putExtra("isclose", "1");
        // setFlags replaces the whole flag set, so only CLEAR_TOP survives it. addFlags then ORs
        // NEW_TASK back in, leaving both set.
        MyApplication.getInstance().startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    }


}
