/*
 * Launch screen that gates startup on privacy consent, then runs a chain of requests before
 * opening MainActivity. Once consent is stored, it saves a default city and calls getStoreEx. The
 * 607 reply either leads home or, after a storage permission step, to getAndroidVersion. That
 * request's 186 reply may show an update dialog or clear stored user data. Navigation happens only
 * in startHomeActivity, which waits until isRequest and isCompleteAnim are both true. The 186
 * failure path and parse errors on 607 or 186 set both flags.
 */
package com.ixrodex.yxsh.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.UpdateBean;
import com.ixrodex.yxsh.dialog.PricacyDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.ChannelUtil;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UpdateDialog;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.utils.VideoProgressUtil;
import com.peldevia.retrofit.util.JsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeGuideActivity extends BaseActivity {

    @BindView(R.id.iv_ad_pic)
    GifImageView iv_ad_pic;
    /**
     * Both flags must be true before startHomeActivity navigates. Each path that calls it has set
     * whichever flag is still false.
     */
    boolean isCompleteAnim = false;
    boolean isRequest = false;

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("appPrivacy", Context.MODE_PRIVATE);
        // Consent is remembered in the "appPrivacy" preferences, so the dialog appears only until
        // the user agrees once.
        boolean isAgree = sharedPreferences.getBoolean("agree", false);
        if (isAgree) {
            saveSp();
            ApiRequests.getStoreEx(WelcomeGuideActivity.this, ChannelUtil.getChannel(this), SystemInfo.versionName);
        } else {
            PricacyDialog pricacyDialog = new PricacyDialog(this);
            pricacyDialog.setOnAgreeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On agreeing, the flag is saved, statistics collection is authorized and the
                    // application is initialized. The code then continues exactly as the
                    // already-agreed branch does.
                    getSharedPreferences("appPrivacy", Context.MODE_PRIVATE)
                            .edit().putBoolean("agree", true).apply();
                    StatService.setAuthorizedState(MyApplication.getInstance(), true);
                    MyApplication.getInstance().init();
                    saveSp();
                    ApiRequests.getStoreEx(WelcomeGuideActivity.this, ChannelUtil.getChannel(WelcomeGuideActivity.this), SystemInfo.versionName);
                }
            }).setOnRefuseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refusing closes the screen without sending any request.
                    finish();
                }
            }).show();
        }
    }

    /**
     * Overwrites the stored city name and code with fixed defaults each time this screen starts
     * after consent.
     */
    private void saveSp() {
        //默认定位城市
        VideoProgressUtil.saveProgress("city_name", "链上澳门");
        VideoProgressUtil.saveProgress("city_code", "820000");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ApiRequests.getAndroidVersion(this, SystemInfo.versionCode + "", SystemInfo.versionName);
    }

    @Override
    public boolean onFailure(int requestCode, String response) {
        try {
            dismissDialog();
            switch (requestCode) {
                case 233:
                    // For 233 the store request is sent again and any open update dialog is
                    // closed, the same as on success.
                    ApiRequests.getStoreEx(WelcomeGuideActivity.this, ChannelUtil.getChannel(WelcomeGuideActivity.this), SystemInfo.versionName);
                    if (updateDialog != null && updateDialog.isShowing())
                        updateDialog.dismiss();
                    break;
                case 186:
                    isRequest = true;
                    isCompleteAnim = true;
                    // intervalRange(0, 1, 0, 1, SECONDS) emits a single value at once and then
                    // completes, so startHomeActivity runs on the main thread almost immediately.
                    // The Disposable is kept so that onDestroy can cancel it.
                    disposable = Flowable.intervalRange(0, 1, 0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Long>() {
                                @Override
                                public void accept(Long ignore) throws Exception {
                                }
                            })
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    startHomeActivity();
                                }
                            }).subscribe();
                    break;
            }
        } catch (Exception e) {
            isRequest = true;
        }

        return true;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        try {
            dismissDialog();
            switch (requestCode) {
                case 233:
                    // the result is unused; a malformed response ends in the catch block
                    com.alibaba.fastjson.JSONObject.parseObject(response);
                    ApiRequests.getStoreEx(WelcomeGuideActivity.this, ChannelUtil.getChannel(WelcomeGuideActivity.this), SystemInfo.versionName);
                    if (updateDialog != null && updateDialog.isShowing())
                        updateDialog.dismiss();
                    break;
                case 186:
                    isRequest = true;
                    // isRequest is set before parsing, so the update and navigation steps below
                    // only need to set isCompleteAnim.
                    UpdateBean updateBean = JsonUtils.fromJson(response, UpdateBean.class);
                    if (updateBean.getList() != null) {
                        // new_version_code is compared as a string with the installed versionCode.
                        // For example, "12" against 12 means no update and leads home after 500
                        // ms, while "13" opens the update dialog.
                        if (!TextUtils.isEmpty(updateBean.getList().getNew_version_code()) && !updateBean.getList().getNew_version_code().equals(SystemInfo.versionCode + "")) {
                            initUpdate(updateBean.getList());
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isCompleteAnim = true;
                                    startHomeActivity();
                                }
                            }, 500);
                        }

                        // A value of 1 for either is_clean_img or is_logout clears all stored
                        // preferences except the contact service value and logs out of RongIM.
                        // These steps run alongside the update or navigation step above, not
                        // instead of it.
                        if (updateBean.getList().getIs_clean_img() == 1) {
                            String contact = UserPrefs.getContactService();
                            PreferencesUtil.clear();
                            PreferencesUtil.putValue("contact_service", (Object) contact);
                            RongIM.getInstance().logout();
                        }

                        if (updateBean.getList().getIs_logout() == 1) {
                            String contact = UserPrefs.getContactService();
                            PreferencesUtil.clear();
                            PreferencesUtil.putValue("contact_service", (Object) contact);
                            RongIM.getInstance().logout();
                        }

                    } else {
                        // A reply without a list skips the update check and goes straight home.
                        isCompleteAnim = true;
                        startHomeActivity();
                    }
                    break;
                case 607:
                    JSONObject jsonObject = new JSONObject(response);
                    // is_ex is stored in the static Constants.code. A value of 0 leads home after
                    // 1000 ms; any other value goes on to the version check.
                    Constants.code = jsonObject.getInt("is_ex");
                    if (Constants.code == 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isRequest = true;
                                isCompleteAnim = true;
                                startHomeActivity();
                            }
                        }, 1000);
                    } else {
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        // Write permission alone decides whether to ask. When asking, both read
                        // and write are requested with code 200, and onRequestPermissionsResult
                        // then sends the version request.
                        if (ContextCompat.checkSelfPermission(WelcomeGuideActivity.this
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WelcomeGuideActivity.this, permissions, 200);
                        } else {
                            ApiRequests.getAndroidVersion(this, SystemInfo.versionCode + "", SystemInfo.versionName);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // A parse error on 607 or 186 still sends the user home instead of leaving them on
            // this screen. Errors on other codes are ignored.
            if (requestCode == 607 || requestCode == 186) {
                isRequest = true;
                isCompleteAnim = true;
                startHomeActivity();
            }
        }

    }

    /**
     * Set by initUpdate. It is closed by the 233 handlers and by startHomeActivity before the
     * screen finishes.
     */
    private UpdateDialog updateDialog;

    private void initUpdate(UpdateBean.ListBean bean) {
        // The dialog receives the version name prefixed with "V", the content text, the is_update
        // value and the download link.
        updateDialog = new UpdateDialog(this, "V" + bean.getNew_version(), bean.getContent().toString(), bean.getIs_update(), bean.getNew_version_link());
        updateDialog.show();
        Window dialogWindow = updateDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.update_bg);
        // Cancelling dismisses the dialog and continues to MainActivity; isRequest is already true
        // from the 186 handler.
        updateDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                isCompleteAnim = true;
                startHomeActivity();
            }
        });
    }

    Disposable disposable;


    private void startHomeActivity() {
        try {
            // Does nothing until both flags are set. The version code is saved before the screen
            // finishes, and any exception is swallowed.
            if (isCompleteAnim && isRequest) {
                startActivity(new Intent(WelcomeGuideActivity.this, MainActivity.class));
                PreferencesUtil.putConfigValue("version_code", SystemInfo.versionCode);

                if (updateDialog != null && updateDialog.isShowing())
                    updateDialog.dismiss();
                finish();
            }
        } catch (Exception e) {

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Disposing stops the pending timer from calling startHomeActivity after the activity
            // is destroyed.
            if (disposable != null)
                disposable.dispose();
        } catch (Exception e) {

        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_welcome;
    }
}
