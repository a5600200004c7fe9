/*
 * Resets a password in two network steps: the send-code link requests an SMS code and starts a
 * countdown, then submit sends the phone, the code and both password entries. Both replies come
 * back through onSuccess, told apart by the what code, and onFailure restores the send link when
 * the code request fails. The timer field is shared between onSuccess, which creates it, and
 * onDestroy, which cancels it.
 */
package com.ixrodex.yxsh.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;

/**
 * 找回密码：手机号 + 短信验证码 + 新密码（forgetPassword），由密码登录页的“忘记密码”打开。
 */
public class FindPasswordActivity extends BaseActivity {
    /**
     * Length of the resend lockout; it is multiplied by 1000L to give milliseconds for
     * CountDownTimer.
     */
    private static final int COUNT_DOWN_SECOND = 60;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Null until a code is sent successfully, and replaced on each successful send.
     */
    private CountDownTimer timer;

    @Override
    public int getLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initView() {
        setToolBar("找回密码", "");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_send_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read before the switch because both branches check it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code://获取验证码
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // 请求失败时在 onFailure 里恢复
                tvSendCode.setEnabled(false);
                // The link is already disabled at this point, so repeat taps cannot send more
                // requests; it stays off through the countdown.
                showLoadingDialog();
                // The reply is handled as what 7 in onSuccess and onFailure.
                ApiRequests.sendLoginCode(this, phone);
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String repassword = etRepassword.getText().toString().trim();
                // Checks run in order and only the first empty field is reported; for example,
                // with phone and code filled but no password, the toast asks for the new password.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入新密码");
                } else if (TextUtils.isEmpty(repassword)) {
                    showToast("请再次输入新密码");
                } else {
                    showLoadingDialog();
                    // Both password entries are sent as typed; the reply is handled as what 237.
                    ApiRequests.resetPassword(this, phone, code, password, repassword);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        // The base handler runs first for every code.
        super.onSuccess(what, result);
        switch (what) {
            case 7://验证码已发送，60秒后可重新获取
                dismissDialog();
                showToast("已发送验证码");
                // Ticks once a second and shows the whole seconds left, so 45300 ms remaining
                // displays 45s; the link stays disabled until onFinish re-enables it.
                timer = new CountDownTimer(COUNT_DOWN_SECOND * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvSendCode.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvSendCode.setText("重新获取");
                        tvSendCode.setEnabled(true);
                    }
                }.start();
                break;
            case 237://密码已重置，回到密码登录
                dismissDialog();
                showToast("密码修改成功");
                finish();
                break;
        }
    }

    @Override
    public boolean onFailure(int what, String error) {
        // Only the code request re-enables the link; a failed reset leaves the form as it is, and
        // the base handler's return value is passed through.
        if (what == 7) {
            tvSendCode.setEnabled(true);
        }
        return super.onFailure(what, error);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the text view after the activity is gone;
        // timer is null if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
