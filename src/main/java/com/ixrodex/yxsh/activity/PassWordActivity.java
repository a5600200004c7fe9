/*
 * Second login step: shows the phone number passed under the PHONE extra, checks that a password
 * was typed, and sends the phone and password through ApiRequests.getProjectDetails. When response
 * code 1 arrives, it parses a User, stores its fields in PreferencesUtil, sets the push alias to
 * the user id, opens MainActivity, and finishes with result code 1002.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.Jpush.MyJPushMessageReceiver;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

public class PassWordActivity extends BaseActivity {

  /**
   * Intent extra key the caller must use for the phone number; public and non-final, so other
   * classes can read it.
   */
  public static String PHONE = "phone";
  @BindView(R.id.phone)
  TextView phone;
  @BindView(R.id.password_edit)
  EditText passwordEdit;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.kefu_btn)
  ImageButton kefuBtn;
  private String userphone;
  @BindView(R.id.back)
  ImageButton back;

  @Override
  public int getLayout() {
    return R.layout.y_activity_password;
  }

  @Override
  public void initData() {

  }

  @Override
  protected void initView() {
    // If the extra is absent, userphone is null and string concatenation shows "+86 null".
    userphone = getIntent().getStringExtra(PHONE);
    phone.setText("+86 " + userphone);

  }

  @OnClick(R.id.btn_submit)
  public void onViewClicked() {

    // TextUtils.isEmpty only tests for zero length, so a password of spaces passes and is sent as
    // typed.
    if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
      showToast("请输入密码");
      return;
    }

    // The loading dialog stays up until onSuccess dismisses it on either the parse-failure path or
    // the success path.
    showLoadingDialog("正在登录");
    ApiRequests.getProjectDetails(this, userphone, passwordEdit.getText().toString(), "1");


  }

  @Override
  public void onSuccess(int what, String result) {
    super.onSuccess(what, result);
    switch (what){
        case 1:
            // JsonUtils returns null when parsing fails; that path shows the JSON error string,
            // closes the dialog and stays on this screen.
            User user = JsonUtils.fromJson(result, User.class);
            if (user == null) {
                showToast(getResources().getString(R.string.error_json));
                dismissDialog();
                return;
            }
            // The Object casts send every value, whatever its type, to the same putValue overload.
            PreferencesUtil.putValue("userPhone", (Object) user.phone);
            PreferencesUtil.putValue("userAvatar", (Object) user.pic);
            PreferencesUtil.putValue("userId", (Object) user.user_id);
            PreferencesUtil.putValue("userHTC", (Object) user.htc);
            PreferencesUtil.putValue("userSuan", (Object) user.count_num);
            PreferencesUtil.putValue("userBalance", (Object) user.balance);
            PreferencesUtil.putValue("wx_openid", (Object) user.openid);
            PreferencesUtil.putValue("wx_nikename", (Object) user.wechat_name);
            PreferencesUtil.putValue("tphone", (Object) user.t_phone);
            PreferencesUtil.putValue("user_token", (Object) user.getUser_token());

            MyJPushMessageReceiver.setAlias(PassWordActivity.this,user.user_id);

            ActivityUtils.startActivity( MainActivity.class);
            // The result code 1002 is set before finish() so the calling activity receives it once
            // this one closes.
            setResult(1002, new Intent());
            finish();
            dismissDialog();

            break;
    }
  }
}
