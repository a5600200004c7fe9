/*
 * Shows a form for creating an account tied to the stored phone number. The user enters a user
 * name and a password twice, and the phone field is prefilled from UserPrefs. Pressing confirm
 * runs local checks in submint. Only if all of them pass does it show a loading dialog and send
 * onekeyRegister with this activity as the callback. The result comes back through onSuccess,
 * which on request code 187 reports success and closes the screen.
 */
package com.ixrodex.yxsh.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;

public class RegisteredActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.line_toolbar)
    View line_toolbar;
    @BindView(R.id.iv_white_back)
    ImageView iv_white_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etInputNumber)
    EditText etInputNumber;
    /**
     * Declared as a TextView even though it is bound to etInputPhone. It is filled in code and
     * read back at submit time.
     */
    @BindView(R.id.etInputPhone)
    TextView etInputPhone;
    @BindView(R.id.etInputPassword)
    EditText etInputPassword;
    @BindView(R.id.etInputConfirmPassword)
    EditText etInputConfirmPassword;
    @BindView(R.id.btConfirm)
    Button btConfirm;

    @Override
    public int getLayout() {
        // The status bar is set up here, alongside returning the layout.
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_registered;
    }

    @Override
    protected void initView() {
        initBar();
        // Shows the white back icon in place of the standard one and hides the toolbar divider;
        // only the white icon closes the screen.
        iv_white_back.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.GONE);
        line_toolbar.setVisibility(View.GONE);
        iv_white_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("兑换");
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        etInputPhone.setText(UserPrefs.getUserPhone());

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submint();
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * The checks run in order: user name, password, confirmation, then match. The first failure
     * shows its message and stops. Inputs are trimmed, so " abc " and "abc" count as equal
     * passwords, and the trimmed value is what gets sent.
     */
    private void submint() {
        String number = etInputNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            showToast("请设置用户名");
            return;
        }

        String password = etInputPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        String confirmPassword = etInputConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请输入确认密码");
            return;
        }

        if (!password.equals(confirmPassword)) {
            showToast("两次输入密码不一致");
            return;
        }
        showLoadingDialog();
        // The phone is sent untrimmed, exactly as shown in the field.
        ApiRequests.onekeyRegister(this, number, password, etInputPhone.getText().toString());

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode,response);
        switch (requestCode){
            // Only code 187 is handled here; every other response reaches only the base class
            // handler.
            case 187:
                try {
                    showToast("注册成功！");
                    finish();
                }catch (Exception e){

                }
                break;
        }
    }
}
