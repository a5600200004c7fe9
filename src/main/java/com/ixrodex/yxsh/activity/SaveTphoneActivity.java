/*
 * Completes a login that needs an extra phone number. The starting screen passes in a phone and a
 * code. The user can send them along with a number typed here, or take the skip path. Both buttons
 * show a loading dialog and send a request with this activity as the callback. When the response
 * with request code 1 arrives, the user record is parsed and saved to preferences, and the push
 * alias and broadcasts are updated. The app then goes to password setup or to the main screen, and
 * the login screens are closed.
 */
package com.ixrodex.yxsh.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.Jpush.MyJPushMessageReceiver;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

public class SaveTphoneActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageButton imgClose;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_jump_login)
    TextView btnJumpLogin;
    /**
     * Phone and code come from intent extras in initView and are passed unchanged to both
     * requests.
     */
    private String phone;
    private String code;

    @Override
    public int getLayout() {
        return R.layout.activity_savetphone;
    }

    @Override
    protected void initView() {
        phone = getStringExtra("phone");
        code = getStringExtra("code");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.img_close, R.id.btn_login, R.id.btn_jump_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_login:
                showLoadingDialog();
                // Sends the stored phone and code together with the trimmed number the user typed.
                ApiRequests.loginWithTPhone(this, phone, code, editPhone.getText().toString().trim());
                break;
            case R.id.btn_jump_login:
                showLoadingDialog();
                // Skip path: the same phone and code, with the typed number left out and a fixed
                // "1" argument.
                ApiRequests.getProjectDetails(this, phone, code, "1");
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // The only response handled here; all others reach only the base class.
            case 1:
                User user = JsonUtils.fromJson(response, User.class);
                // A null parse result stops here with an error toast and hides the loading dialog,
                // so nothing is stored.
                if (user == null) {
                    showToast(getResources().getString(R.string.error_json));
                    dismissDialog();
                    return;
                }
                // Every profile field, tokens included, is written before the broadcasts are sent,
                // so receivers that read preferences see the new values.
                PreferencesUtil.putValue("userPhone", (Object) user.phone);
                PreferencesUtil.putValue("userName", (Object) user.username);
                PreferencesUtil.putValue("userAvatar", (Object) user.pic);
                PreferencesUtil.putValue("userId", (Object) user.user_id);
                PreferencesUtil.putValue("userHTC", (Object) user.htc);
                PreferencesUtil.putValue("userSuan", (Object) user.count_num);
                PreferencesUtil.putValue("userBalance", (Object) user.balance);
                PreferencesUtil.putValue("wx_openid", (Object) user.openid);
                PreferencesUtil.putValue("wx_nikename", (Object) user.wechat_name);
                PreferencesUtil.putValue("tphone", (Object) user.t_phone);
                PreferencesUtil.putValue("user_token", (Object) user.getUser_token());
                PreferencesUtil.putValue("rong_token", (Object) user.s_ry_token);
                // Binds the push alias to the new user id.
                MyJPushMessageReceiver.setAlias(this, user.user_id);
                AppBroadcasts.sendUpdateUserInfoBroadcast();
                AppBroadcasts.sendChangeCityBroadcast();
                AppBroadcasts.sendUpdateOrderListBroadcast("");

                // A password value of "0" sends the user to set a password first; any other value
                // goes straight to the main screen.
                if (user.getPassword().equals("0")){
                    ActivityUtils.startActivity(SetPasswordActivity.class);
                }else {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                // Closes the login screen as well as this one, so pressing back does not return to
                // the login flow.
                ActivityUtils.finishActivity(LoginActivity.class);
                finish();
                dismissDialog();
                break;
        }
    }
}
