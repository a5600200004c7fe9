/*
 * Lets the user set a login password or skip it. The submit button checks that both fields are
 * non-empty after trimming, shows the loading dialog and sends both values through
 * ApiRequests.setPassword, with this activity as the callback. The reply arrives in onSuccess,
 * where code 238 closes the dialog, confirms and opens MainActivity. Skipping opens MainActivity
 * directly. Either way finish() removes this screen, so Back cannot return to it.
 */
package com.ixrodex.yxsh.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;

/**
 * 设置登录密码：登录返回的 password 为 "0"（还没有密码）时由登录页打开，
 * 设置成功或跳过后进入首页。
 */
public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @Override
    public int getLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        // 跳过 is the toolbar's right-hand label; clicks on tvRight are handled as the skip case
        // below.
        setToolBar("设置密码", "跳过");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_submit, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both values are trimmed, so input made only of spaces counts as empty and is
                // rejected before any request is sent.
                String password = etPassword.getText().toString().trim();
                String repassword = etRepassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    showToast("请再次输入密码");
                    return;
                }
                // 两次是否一致由服务端判断
                showLoadingDialog();
                ApiRequests.setPassword(this, password, repassword);
                break;
            case R.id.tvRight://跳过
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // Only code 238 is handled here; any other code goes to the base class alone and leaves
        // this screen open.
        switch (what) {
            case 238:
                dismissDialog();
                showToast("密码设置成功");
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                break;
        }
    }
}
