/*
 * Lets a user bind a phone number and finish signing in by entering the number (or receiving it
 * through the launch intent), requesting a verification code, optionally checking an invitation
 * code, and submitting the code. initView reads the mode from the intent extras, and that mode
 * decides whether the phone comes from the editable field or from the intent. Clicks in
 * onViewClicked fire ApiRequests calls. Their replies come back through onSuccess keyed by an
 * integer, where the code is sent, the returned user is saved to PreferencesUtil, and the screen
 * closes with result 1002. A Timer thread counts down through the Handler, which updates the code
 * button on the main thread, and onDestroy stops the timer.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.Jpush.MyJPushMessageReceiver;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.IsFirstLoginInfo;
import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BindingPhoneActivity extends BaseActivity {
    @BindView(R.id.kefu_btn)
    ImageButton kefuBtn;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.invitaioncode_edit)
    EditText invitaioncodeEdit;
    @BindView(R.id.check_invitaioncode)
    Button checkInvitaioncode;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.continue_tv)
    TextView continueTv;
    @BindView(R.id.phone_tv)
    TextView phontTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.invitaioncode_tv)
    TextView invitaioncodeTv;
    @BindView(R.id.invitaioncode_lin)
    LinearLayout invitaioncodeLin;
    /**
     * Mode from the LOGIN_TYPE extra, compared with WECHAT_BINDPHOEN and PHONE_BINDPHOEN; any
     * other value takes the non-WeChat branches of onViewClicked.
     */
    private String type;
    /**
     * Number used for sending and submitting the code; it comes from the PHONE extra, or in WeChat
     * mode it is re-read from phoneEdit before each use.
     */
    private String phone;
    /**
     * Sent with the WeChat login and to saveTPhoneByUser; it is set from the invitation field on
     * check, or from the "phone" field of reply 215 through setTphone, and stays null until one of
     * those runs.
     */
    private String thpone;
    /**
     * Extra "isclose"; when it equals "1", the non-phone-bind branch of reply 1 also opens
     * MainActivity before finishing.
     */
    public String isclose;
    /**
     * Read from the USERID extra only in WeChat mode, and then passed to loginWithWechatCode.
     */
    private String userId;
    /**
     * Intent extra keys and mode values put into the launching intent; LOGIN_TYPE holds one of the
     * two mode strings below.
     */
    public static String LOGIN_TYPE = "login_type";
    public static String WECHAT_BINDPHOEN = "wechat_bind";/**类型为微信*/
    public static String  PHONE_BINDPHOEN = "phone_bind";
    public static String  PHONE = "phone";
    public static String  USERID = "userid";
    @BindView(R.id.btn_code)
    Button btnCode;
    /**
     * Current countdown; it is replaced on each code request and cancelled on send error and in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Starting value, in seconds, of the resend countdown shown on btnCode.
     */
    private final int COUNT_DOWN_SECOND = 60;
    @Override
    public int getLayout() {
        return R.layout.y_activity_bindingphone;
    }
    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra(LOGIN_TYPE);
        phone =  intent.getStringExtra(PHONE);
        isclose =  intent.getStringExtra("isclose");
        // In WeChat mode a supplied phone is prefilled and locked so the user cannot change it.
        if (WECHAT_BINDPHOEN.equals(type)){
            userId =  intent.getStringExtra(USERID);
            if (!TextUtils.isEmpty(phone)){
                phoneEdit.setText(phone);
                phoneEdit.setEnabled(false);
            }
        }
        else if (PHONE_BINDPHOEN.equals(type)){
            // In phone-bind mode the phone label and field are hidden, so the number from the
            // intent is used as is.
            phontTv.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }
    /**
     * All five bound clickable views share this handler through the binding's debouncing
     * listeners, and it dispatches on the view id.
     */
    @OnClick({R.id.btn_code,R.id.back, R.id.kefu_btn,R.id.continue_tv, R.id.check_invitaioncode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kefu_btn:
                CustomerServiceUtils.openCustomerService(BindingPhoneActivity.this);
                break;
            // Submit: in WeChat mode the phone is taken from the field, and both modes need a
            // non-empty code. WeChat mode sends userId, phone, code and thpone; otherwise the
            // intent phone and the code go out with the fixed "1".
            case R.id.continue_tv:
                if (WECHAT_BINDPHOEN.equals(type)){
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())){
                        showToast("请输入手机号");
                        return;
                    }
                    else {
                        phone  = phoneEdit.getText().toString();
                    }
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())){
                    showToast("请输入验证码");
                    return;
                }
                if (WECHAT_BINDPHOEN.equals(type)){
                    ApiRequests.loginWithWechatCode(BindingPhoneActivity.this,
                            userId,phone,
                            codeEdit.getText().toString(),thpone);
                }else
                    ApiRequests.getProjectDetails(BindingPhoneActivity.this,
                            phone,
                            codeEdit.getText().toString(),"1");
                break;
            case R.id.btn_code:
                getTvGetVerifyCode();
                break;
            // An empty invitation field calls getDefaultT instead of checking. Otherwise the
            // entered code is stored in thpone before checkTuiPeople runs, so later submits carry
            // it.
            case R.id.check_invitaioncode:
                if (TextUtils.isEmpty(invitaioncodeEdit.getText().toString())){
                    ApiRequests.getDefaultT(this);
                    return;
                }else {
                    if (WECHAT_BINDPHOEN.equals(type)){
                        if (TextUtils.isEmpty(phoneEdit.getText().toString())){
                            showToast("请输入手机号");
                            return;
                        }
                        else {
                            phone  = phoneEdit.getText().toString();
                        }
                    }
                    thpone = invitaioncodeEdit.getText().toString();
                    ApiRequests.checkTuiPeople(this,phone,invitaioncodeEdit.getText().toString());
                }

                break;
        }
    }

    @Override
    public void onSuccess(int whichApi, String entity) {
        super.onSuccess(whichApi, entity);
        switch (whichApi) {
            case 7:
                showToast("已发送验证码");
                break;
            // Reply 1 stores the phone in every case. In phone-bind mode it then saves thpone
            // against the returned user id and does not finish here. Otherwise it stores the full
            // profile, registers the push alias and closes.
            case 1:
                User user = JsonUtils.fromJson(entity, User.class);
                PreferencesUtil.putValue("userPhone",(Object) user.phone);
                if (type.equals(PHONE_BINDPHOEN)){
                    ApiRequests.saveTPhoneByUser(this, user.getUser_id(), thpone);
                }else {
                    PreferencesUtil.putValue("userPhone",(Object) user.phone);
                    PreferencesUtil.putValue("userName",(Object) user.username);
                    PreferencesUtil.putValue("userAvatar",(Object) user.pic);
                    PreferencesUtil.putValue("userId",(Object) user.user_id);
                    PreferencesUtil.putValue("userHTC",(Object) user.htc);
                    PreferencesUtil.putValue("userSuan",(Object) user.count_num);
                    PreferencesUtil.putValue("userBalance",(Object) user.balance);
                    PreferencesUtil.putValue("wx_openid",(Object) user.openid);
                    PreferencesUtil.putValue("wx_nikename",(Object) user.wechat_name);
                    PreferencesUtil.putValue("tphone",(Object) user.t_phone);
                    PreferencesUtil.putValue("user_token",(Object) user.getUser_token());
                    MyJPushMessageReceiver.setAlias(this, user.user_id);
                    // An isclose of "1" also starts MainActivity; either way the caller receives
                    // result 1002.
                    if (isclose!=null&&isclose.equals("1")){
                        startActivity(new Intent(BindingPhoneActivity.this, MainActivity.class));
                    }
                    setResult(1002, new Intent());
                    finish();
                    dismissDialog();
                }


                break;
            // Reply 215 carries a "phone" value. The code is sent first, and then that value is
            // stored as thpone so the next submit includes it.
            case 215:
                 JSONObject jsonObject = JSONObject.parseObject(entity);
                 String tphone = jsonObject.getString("phone");
                getTvGetVerifyCode();
                setTphone(tphone);
                break;
            // Reply 216: an is_correct of "0" starts code sending, "1" shows an error toast, and
            // any other value does nothing.
            case 216:
                final IsFirstLoginInfo isFirstLoginInfo = JsonUtils.fromJson(entity, IsFirstLoginInfo.class);
                if (isFirstLoginInfo.is_correct.equals("0")){
                    getTvGetVerifyCode();
                }else if (isFirstLoginInfo.is_correct.equals("1")){
                    showToast("邀请码填写错误");
                }
                break;
            // Replies 217 and 218 both persist the returned user and always open MainActivity
            // before finishing with 1002; 218 does not write userName and does not call
            // dismissDialog.
            case 217:
                User u = JsonUtils.fromJson(entity, User.class);
                PreferencesUtil.putValue("userPhone",(Object) u.phone);
                PreferencesUtil.putValue("userName",(Object) u.username);
                PreferencesUtil.putValue("userAvatar",(Object) u.pic);
                PreferencesUtil.putValue("userId",(Object) u.user_id);
                PreferencesUtil.putValue("userHTC",(Object) u.htc);
                PreferencesUtil.putValue("userSuan",(Object) u.count_num);
                PreferencesUtil.putValue("userBalance",(Object) u.balance);
                PreferencesUtil.putValue("wx_openid",(Object) u.openid);
                PreferencesUtil.putValue("wx_nikename",(Object) u.wechat_name);
                PreferencesUtil.putValue("tphone",(Object) u.t_phone);
                PreferencesUtil.putValue("user_token",(Object) u.getUser_token());
                MyJPushMessageReceiver.setAlias(BindingPhoneActivity.this, u.user_id);

                startActivity(new Intent(BindingPhoneActivity.this, MainActivity.class));
                setResult(1002, new Intent());
                finish();
                dismissDialog();
                break;
            case 218:
                User us = JsonUtils.fromJson(entity, User.class);
                PreferencesUtil.putValue("userPhone",(Object) us.phone);
                PreferencesUtil.putValue("userAvatar",(Object) us.pic);
                PreferencesUtil.putValue("userId",(Object) us.user_id);
                PreferencesUtil.putValue("userHTC",(Object) us.htc);
                PreferencesUtil.putValue("userSuan",(Object) us.count_num);
                PreferencesUtil.putValue("userBalance",(Object) us.balance);
                PreferencesUtil.putValue("wx_openid",(Object) us.openid);
                PreferencesUtil.putValue("wx_nikename",(Object) us.wechat_name);
                PreferencesUtil.putValue("tphone",(Object) us.t_phone);
                PreferencesUtil.putValue("user_token",(Object) us.getUser_token());
                MyJPushMessageReceiver.setAlias(BindingPhoneActivity.this, us.user_id);

                startActivity(new Intent(BindingPhoneActivity.this, MainActivity.class));
                setResult(1002, new Intent());
                finish();
                break;
        }
    }
    /**
     * Needs phone set. In WeChat mode it is copied from the field first, so an empty field shows
     * the prompt. The button stays disabled
     * until the countdown reaches 0.
     */
    public void getTvGetVerifyCode() {
        if (WECHAT_BINDPHOEN.equals(type)) {
            phone = phoneEdit.getText().toString();
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The button is locked before the request goes out, so repeated taps cannot send a second
        // code while the countdown runs.
        btnCode.setVisibility(View.VISIBLE);
        btnCode.setEnabled(false);
        btnCode.requestFocus();
        ApiRequests.sendLoginCode(this, phone);
        // Cancelling the old timer keeps two countdowns from writing to the button at the same
        // time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick comes after 1 ms, then one every 1000 ms. Ticks send 60, 59, … 1, 0;
        // after sending 0 the counter is -1, so the task cancels itself, giving 61 messages over
        // about a minute.
        timer.schedule(new TimerTask() {
            int countDown = COUNT_DOWN_SECOND;
            @Override
            public void run() {
                Message message = new Message();
                message.what = countDown --;
                handler.sendMessage(message);
                if (countDown < 0) {
                    this.cancel();
                }
            }
        }, 1, 1000);
    }
    /**
     * Shows the message, then, if a countdown exists, stops it and re-enables the button at once;
     * with no timer yet only the toast appears.
     */
    public void login_send_error(String message) {
        showToast(message);
        if (timer != null) {
            timer.cancel();
            btnCode.setText("重新获取");
            btnCode.setEnabled(true);
        }
    }
    /**
     * The Handler is created on the main thread while the activity is constructed, so ticks sent
     * from the Timer thread are handled where views may be touched. A value of 0 or less
     * re-enables the button, and positive values show the seconds left, e.g. 42 becomes "42s".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // btnCode is null once the binding is cleared, so late messages are dropped.
            if (btnCode != null) {
                if (msg.what <= 0) {
                    btnCode.setText("重新获取");
                    btnCode.setEnabled(true);
                } else {
                    btnCode.setText(msg.what + "s");
                }
            }
        }
    };
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Sets the value sent as thpone on the next submit.
     */
    public void setTphone(String tphone){
        thpone = tphone;
    }
}
