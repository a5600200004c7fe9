/*
 * First step of setting a value password. It sends a verification code to the phone number stored
 * in UserPrefs and passes the entered code on, as the "code" extra, to
 * BWSetPayAssetsPasswordActivity. The code button is disabled when tapped. A success for code 7
 * starts a 60-second countdown on the button, and any failure re-enables it at once. The timer
 * field links that success callback to onDestroy, which cancels the countdown.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.UserPrefs;

/**
 * 设置数值密码第一步：给本人手机发验证码，填好后带着 code 进入 BWSetPayAssetsPasswordActivity，
 * 设置成功时那边会关掉本页
 */
public class BWPassWordCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private CountDownTimer timer;

    @Override
    public int getLayout() {
        return R.layout.activity_bwpasswordcode;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置数值密码");
        tvPhone.setText(UserPrefs.getUserPhone());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // Disabling the button before the request prevents a second send while the first
                // is still pending.
                tvCode.setEnabled(false);
                showLoadingDialog();
                ApiRequests.sendLoginCode(this, UserPrefs.getUserPhone());
                break;
            case R.id.tv_submit:
                String code = editCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // The code is not checked here; it is only handed on to the next screen.
                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                ActivityUtils.startActivity(bundle, BWSetPayAssetsPasswordActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        if (what == 7) {
            dismissDialog();
            showToast("已发送验证码");
            //60秒后可重新获取
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are divided as integers, so 45300 ms shows as
                    // "45s".
                    tvCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    tvCode.setText("重新获取");
                    tvCode.setEnabled(true);
                }
            }.start();
        }
    }

    @Override
    public boolean onFailure(int what, String error) {
        // tvCode can already be null if the bindings were cleared before the failure arrived. Any
        // failing request, not only the code request, re-enables the button.
        if (tvCode != null) {
            tvCode.setEnabled(true);
        }
        return super.onFailure(what, error);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        // timer is null if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
