/*
 * Lets the user set a new wallet password, using a verification code passed in by the previous
 * screen. Two eye icons toggle whether each password field shows its text. Submit checks the two
 * entries and sends them with the code through resetBiPassword. When response 246 arrives, the
 * screen records the password in preferences, then closes both BWPassWordCodeActivity and itself.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.ixrodex.yxsh.utils.PreferencesUtil;

public class BWSetPayAssetsPasswordActivity extends BaseActivity {
    @BindView(R.id.ivPassword)
    ImageView ivPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivPassword2)
    ImageView ivPassword2;
    @BindView(R.id.etPassword2)
    EditText etPassword2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The visibility state of each field. Both start hidden, and each icon tap inverts only its
     * own flag.
     */
    private boolean isShowPass = false;
    private boolean isShowPass2 = false;
    /**
     * Code read from the "code" intent extra and sent unchanged with the password request.
     */
    private String phoneCode;

    @Override
    public int getLayout() {
        return R.layout.activity_bwsetpayassetspassword;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置数值密码");
        phoneCode=getStringExtra("code");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ivPassword, R.id.ivPassword2, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPassword:
                isShowPass = !isShowPass;
                if (isShowPass) {
                    //如果选中，显示密码
                    ivPassword.setImageResource(R.mipmap.bwcion_show);
                    // HideReturnsTransformationMethod shows the typed characters, and
                    // PasswordTransformationMethod masks them again.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    ivPassword.setImageResource(R.mipmap.bwicon_hide);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.ivPassword2:
                isShowPass2 = !isShowPass2;
                if (isShowPass2) {
                    //如果选中，显示密码
                    ivPassword2.setImageResource(R.mipmap.bwcion_show);
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    ivPassword2.setImageResource(R.mipmap.bwicon_hide);
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword2.setSelection(etPassword2.getText().length());
                break;
            case R.id.tv_submit:
                // Both entries are trimmed, so leading and trailing spaces neither count toward
                // the length nor cause a mismatch.
                String password = etPassword.getText().toString().trim();
                String password2 = etPassword2.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty, then mismatch, then
                // length. For example, "abc" entered twice passes the first two checks but fails
                // the 8 to 20 character range.
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                if (!password2.equals(password)){
                    showToast("两次密码不一致");
                    return;
                }
                if (password.length()<8||password.length()>20){
                    showToast("密码格式不对");
                    return;
                }
                //设置密码
                showLoadingDialog();
                // The loading dialog stays up until a response arrives; only the 246 branch here
                // dismisses it.
                ApiRequests.resetBiPassword(this,phoneCode,password,password2);
                break;
        }
    }

    @Override
    public void onSuccess(int id, String data) {
        super.onSuccess(id, data);
        switch (id){
            case 246:
                // Records "1" under wallet_password before closing the code screen and this one.
                PreferencesUtil.putValue("wallet_password",(Object) "1");
                dismissDialog();
                ActivityUtils.finishActivity(BWPassWordCodeActivity.class);
                finish();
                break;
        }
    }
}
