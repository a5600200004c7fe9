/*
 * Second step of a transfer out: shows the amount, name and destination from the intent, asks for
 * the value password and sends ApiRequests.withdrawBi. initView keeps id, code and number in
 * fields, and the submit click sends them with the entered password. On response code 247,
 * onSuccess closes the BWZhuanchuActivity screen and shows the success dialog.
 */
package com.ixrodex.yxsh.activity.bwactivity;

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

/**
 * 转出第二步：确认转出地址和数量，输入数值密码后提交（withdrawBi）
 */
public class BWPayAssetsPassActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * These three intent values are sent unchanged with the password; code is also what tvAddress
     * shows.
     */
    private String assetid;
    private String code;
    private String number;

    @Override
    public int getLayout() {
        return R.layout.activity_bwpayassetspass;
    }

    @Override
    protected void initView() {
        tvTitle.setText("转出");
        assetid = getStringExtra("id");
        code = getStringExtra("code");
        number = getStringExtra("number");
        // The name extra is only displayed and is not kept, so it is not part of the request.
        tvNumber.setText(number + " " + getStringExtra("name"));
        tvAddress.setText(code);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimmed first, so a password of spaces alone counts as empty and no request is
                // sent.
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入数值密码");
                    return;
                }
                showLoadingDialog();
                ApiRequests.withdrawBi(this, assetid, number, code, password);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        if (what == 247) {
            // ActivityUtils.finishActivity closes any open BWZhuanchuActivity before the success
            // dialog appears, so that earlier step does not stay on the back stack.
            ActivityUtils.finishActivity(BWZhuanchuActivity.class);
            showSuccessDialog("转出成功", true);
        }
    }
}
