/*
 * Turns an ApiResponse success callback into a switch on response.code. For three codes it shows a
 * short toast and launches a screen from the application context, clearing stored preferences
 * first for two of them. Any other code is passed to the abstract handleFailure. Subclasses
 * implement handleFailure and receive the response unchanged.
 */
package com.ixrodex.yxsh.callback;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.WelcomeGuideActivity;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.callback.SuccessCallback;

/**
 * Values 406, 408 and 501 of response.code are handled here. Every other response goes to
 * handleFailure, so subclasses never see those three.
 */
public abstract class ResultCodeHandler implements SuccessCallback {


    @Override
    public void Success(ApiResponse response) {
        if (response.code == 406) {//406账户在其他设备上登陆
            // If the toast throws, the exception is swallowed, so the preference clearing and
            // screen launch below still run.
            try {
                ToastUtils.showShort("该账户已在其他设备登录");
            } catch (Exception e) {

            }
            PreferencesUtil.clear();
            // The second setFlags replaces the first, and addFlags puts NEW_TASK back, so the
            // intent ends with CLEAR_TOP plus NEW_TASK, which a start from the application context
            // needs. The isclose extra is set to "1".
            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class)
                    .putExtra("isclose", "1")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (response.code == 408) {
            try {
                ToastUtils.showShort("请升级最新版本");
            } catch (Exception e) {

            }
            // Unlike the other two codes, this path leaves preferences intact and adds no extra to
            // the intent.
            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), WelcomeGuideActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (response.code == 501) {
            try {
                ToastUtils.showShort("登录过期，重新登录");
            } catch (Exception e) {

            }
            PreferencesUtil.clear();
            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class)
                    .putExtra("isclose", "1")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } else {
            handleFailure(response);
        }
    }

    public abstract void handleFailure(ApiResponse response);
}
