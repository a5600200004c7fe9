/*
 * Drives the SMS-code login screen. initData reads the phone extra, sends a code request at once
 * and watches the code input, sending the login request once four or more characters are entered.
 * Replies arrive in onSuccess and onFailure keyed by request code: 7 for the code request and 1
 * for the login. A successful code request starts a Timer whose ticks pass through the handler to
 * count the button down. A successful login saves the user fields, notifies the app and finishes;
 * the timer and handler are torn down in onDestroy.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.Jpush.MyJPushMessageReceiver;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.LogUtil;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.widget.PhoneCodeView;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LogingCodeActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cod_edit_edit)
    PhoneCodeView codEditEdit;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.kefu_btn)
    ImageButton kefuBtn;
    /**
     * Only the value "1" makes a successful login start MainActivity before finishing.
     */
    String isclose;
    private String userphone;
    public static String PHONE = "phone";
    public int getLayout() {
        return R.layout.y_activity_codelogin;
    }

    protected void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        userphone = intent.getStringExtra(PHONE);
         isclose = intent.getStringExtra("isclose");
        // The number gets a fixed +86 prefix; a missing extra shows as "+86 null".
        phone.setText("+86 " + userphone );

        codEditEdit.setInputCompleteListener(new PhoneCodeView.InputCompleteListener() {
            @Override
            public void onTextAdded() {
                // This check runs after each added character, so a login request goes out whenever
                // the content is four or more characters long.
                if (codEditEdit.getTextContent().length()>= 4){
                    showLoadingDialog("正在登录");
                    ApiRequests.getProjectDetails(LogingCodeActivity.this, userphone, codEditEdit.getTextContent(),"1");
                }
            }

            @Override
            public void onTextRemoved() {

            }
        });
        // The first code request goes out as soon as the screen opens; the button stays disabled
        // until the countdown ends or the request fails.
        getTvGetVerifyCode(userphone);
    }

    @Override
    public void onSuccess(int requestCode, String t) {
        super.onSuccess(requestCode, t);
        // A login reply that fails to parse only shows an error and closes the dialog, so the
        // screen stays open for another try.
        if (requestCode == 1) {
            User user = JsonUtils.fromJson(t, User.class);
            if (user == null) {
                showToast(getResources().getString(R.string.error_json));
                dismissDialog();
                return;
            }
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
            PreferencesUtil.putValue("rong_token", (Object) user.s_ry_token);
            PreferencesUtil.putValue("user_token", (Object) user.getUser_token());
            MyJPushMessageReceiver.setAlias(LogingCodeActivity.this,user.user_id);
            AppBroadcasts.sendUpdateUserInfoBroadcast();
            AppBroadcasts.sendChangeCityBroadcast();

            if (isclose!=null && isclose.equals("1")) {
                ActivityUtils.startActivity(MainActivity.class);
            }
            // Result 1002 here and 1003 on the back button let the caller tell the two exits
            // apart; it must be set before finish to reach the caller.
            setResult(1002, new Intent());
            EventMsg eventMsg = new EventMsg();
            eventMsg.setAction("Refresh_Home");
            // Posted sticky so a subscriber that registers after this activity is gone still
            // receives the refresh.
            EventBus.getDefault().postSticky(eventMsg);
            finish();
            dismissDialog();

        } else if (requestCode == 7) {

            LogUtil.log("shuzhibao  " + t);
            dismissDialog();
            ToastUtils.showShort("已发送验证码");
            // The first tick fires after 1 ms, then once a second. s starts at 60 and each tick
            // sends s before decrementing it, so messages 60 down to 1 label the button and the
            // 61st, 0, restores it. After 0 is sent s is -1 and the task cancels itself.
            timer = new Timer();
            // count down once per second, the handler updates the button text
            timer.schedule(new TimerTask() {
                int s = COUNT_DOWN_SECOND;

                @Override
                public void run() {
                    // The TimerTask runs on the timer's own thread, so the button is only touched
                    // through the handler on the main thread.
                    Message msg = new Message();
                    msg.what = s--;
                    handler.sendMessage(msg);
                    if (s < 0) {
                        cancel();
                    }
                }
            }, 1, 1000);

        }

    }

    @Override
    public boolean onFailure(int requestCode, String t) {
        // A failed code request stops any countdown and re-enables the button at once so the user
        // can retry.
        if (requestCode == 7) {
            if (timer != null) {
                timer.cancel();
            }
            btnCode.setText("重新获取");
            btnCode.setEnabled(true);
        }
        return super.onFailure(requestCode, t);
    }


    private final int COUNT_DOWN_SECOND = 60;

    /**
     * Disabling first stops repeated taps from sending more code requests while one is pending or
     * counting down.
     */
    private void getTvGetVerifyCode(String phone) {
        btnCode.setEnabled(false);
        ApiRequests.sendLoginCode(this, phone);


    }


    private Timer timer = null;


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // btnCode is null once the view binding's unbind has cleared it, so late messages are
            // dropped.
            if (btnCode == null) {
                return;
            } else if (msg.what <= 0) {
                btnCode.setText("重新获取");
                btnCode.setEnabled(true);
            } else {
                btnCode.setText(String.valueOf(msg.what) + "s");
            }
        }
    };



    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Cancelling stops new ticks, and removing queued messages keeps ticks already sent from
        // reaching handleMessage after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.btn_code, R.id.kefu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(1003, new Intent());
                finish();
                break;
            case R.id.btn_code:
                getTvGetVerifyCode(userphone);
                break;
            case R.id.kefu_btn:
                CustomerServiceUtils.openCustomerService(LogingCodeActivity.this);
                break;
        }
    }
}
