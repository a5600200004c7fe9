/*
 * Runs the phone-and-code login screen. The keyboard action, an agreement checkbox, the send,
 * login, WeChat, password and close controls all start ApiRequests calls or navigation, and the
 * server replies come back through onSuccess and onFailure, keyed by an action number. A
 * successful code send (action 7) starts a 60-second countdown on a Timer, whose ticks pass
 * through a main-thread Handler to relabel the send button. A first-login reply (action 6) either
 * opens SaveTphoneActivity or makes a further request, and account replies (actions 1 and 5) are
 * written to preferences before the screen moves to SetPasswordActivity or MainActivity. The
 * agreement URLs (action 192) are requested on start and again whenever a link is tapped before
 * they are known.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.ThirdInfoEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.Jpush.MyJPushMessageReceiver;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.IsFirstLoginInfo;
import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.callback.ThirdInfoCallback;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.DownAPKDialog;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    /**
     * These fields are assigned by LoginActivity_ViewBinding from the layout named in getLayout,
     * and unbind sets each back to null, so code that can run after unbinding must check them
     * first, as the Handler does for tvSendCode.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.edit_phone)
    EditText editPhone;//手机号输入框
    @BindView(R.id.edit_code)
    EditText editCode;//验证码输入框
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;//获取验证码
    @BindView(R.id.lin_password)
    LinearLayout linPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;//登录
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;//微信登录
    @BindView(R.id.tv_userAgree)
    TextView tvUserAgree;//用户协议
    @BindView(R.id.tvIsSelect)
    ImageView tvIsSelect;//是否同意协议

    View lineToolbar;
    /**
     * This is set only by the action 192 reply, and stays null if that reply lacks the key. While
     * it is empty, tapping the matching link requests the config again instead of opening a page.
     */
    private String user_agreement_url;
    private String privacy_agreement_url;
    private User user;
    /**
     * A new timer is created on each successful code send (action 7). It is cancelled on a
     * first-login result of "0" and in onDestroy.
     */
    private Timer timer;

    /**
     * This is the countdown's starting value. With the tick scheme in case 7, the button shows 60s
     * down to 1s and then returns to 重新获取.
     */
    private final int COUNT_DOWN_SECOND = 60;

    /**
     * This is obtained in initData, used by the WeChat button and released in onDestroy.
     */
    private WxApiHelper socialHelper; // 社交工具类

    /**
     * Each tap on tvIsSelect flips this flag. While it is false, login by button, keyboard or
     * WeChat stops with a toast.
     */
    private boolean isSelect = false; //是否勾选注册协议
    /**
     * This comes from the launching Intent's "isclose" extra. A value of "1" makes close and back
     * open MainActivity with a sticky Refresh_Home event; any other value, or none, finishes with
     * result 51.
     */
    String isclose;
    /**
     * The dialog is created on the first version mismatch (action 117) and reused, and the
     * isShowing check keeps repeated replies from reopening it.
     */
    DownAPKDialog downAPKDialog;

    @Override
    protected void initView() {
        isclose = getIntent().getStringExtra("isclose");
        editPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Pressing send, next or done on the keyboard starts the same phone check as the
                // login button. Like the button, it first requires the agreement checkbox and a
                // code.
                if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE) {
                    if (!isSelect) {
                        showToast("请先阅读下方协议并勾选");
                        return true;
                    }
                    String phone = editPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入手机号");
                        return true;
                    }
                    if (TextUtils.isEmpty(editCode.getText().toString())) {
                        ToastUtils.showShort("请输入验证码");
                        return true;
                    }
                    // Numbers starting with "100" skip the server check and open PassWordActivity
                    // with the phone. For example, 10012345678 opens that screen, while
                    // 13812345678 shows the loading dialog and calls checkFirstLogin.
                    if (phone.startsWith("100")) {
                        Bundle bundle = new Bundle();
                        bundle.putString(PassWordActivity.PHONE, phone);
                        ActivityUtils.startActivity(bundle, PassWordActivity.class);
                    } else {
                        showLoadingDialog();
                        ApiRequests.checkFirstLogin(LoginActivity.this, phone);
                    }
                    return true;
                }
                return false;
            }
        });

        // The agreement sentence is built from grey plain runs and two blue clickable runs, and
        // applyTo places it in tvUserAgree.
        ClickableTextBuilder builder = new ClickableTextBuilder();
        builder.append("登录即代表您同意", 0, Color.parseColor("#999999"));
        builder.appendClickable("《用户协议》", 0, 0xFF273789, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the action 192 reply arrives, or after it came without this key,
                // only re-requests both URLs. The user must tap again once they are stored.
                if (TextUtils.isEmpty(user_agreement_url)) {
                    ApiRequests.getSysConfig(LoginActivity.this, "user_agreement_url,privacy_agreement_url");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", user_agreement_url);
                    bundle.putString("title", "用户协议");
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            }
        });
        builder.append("和", 0, Color.parseColor("#999999"));
        builder.appendClickable("《隐私保护协议》", 0, 0xFF273789, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(privacy_agreement_url)) {
                    ApiRequests.getSysConfig(LoginActivity.this, "user_agreement_url,privacy_agreement_url");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", privacy_agreement_url);
                    bundle.putString("title", "隐私保护协议");
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            }
        });
        builder.applyTo(tvUserAgree);

        // WeChat login is offered only when Constants.code equals 1. Otherwise the button is
        // removed from the layout with GONE.
        if (Constants.code == 1)
            tvWechatLogin.setVisibility(View.VISIBLE);
        else
            tvWechatLogin.setVisibility(View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }


    @Override
    public void initData() {
        // This must be set before the WeChat button is used, because onViewClicked calls
        // socialHelper.login directly.
        socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        // Both agreement URLs are asked for with one comma-separated key list. The reply is
        // handled as action 192.
        ApiRequests.getSysConfig(this, "user_agreement_url,privacy_agreement_url");
    }

    @OnClick({R.id.tv_send_code, R.id.img_close,
            R.id.tvIsSelect, R.id.btn_login, R.id.tv_wechat_login, R.id.tv_password_login})
    public void onViewClicked(View view) {
        // The bound view's id picks the branch. All six ids are wired to this method by
        // LoginActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.tv_send_code://获取验证码
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The button stays disabled until the send ends. onFailure re-enables it for
                // action 7, and on success the countdown's final tick of 0 re-enables it.
                tvSendCode.setEnabled(false);
                showLoadingDialog();
                ApiRequests.sendLoginCode(this, editPhone.getText().toString());
                break;
            case R.id.tvIsSelect://勾选协议
                // The flag and the checkbox image change together, so the image always shows the
                // state the login checks read.
                isSelect = !isSelect;
                if (isSelect) {
                    tvIsSelect.setImageResource(R.mipmap.select_reason);
                } else {
                    tvIsSelect.setImageResource(R.mipmap.notselect_reason);
                }
                break;
            case R.id.btn_login://登录
                if (!isSelect) {
                    showToast("请先阅读下方协议并勾选");
                    return;
                }
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // This is the same routing as the keyboard handler: "100" numbers go to
                // PassWordActivity, and all others are checked with the server.
                if (phone.startsWith("100")) {
                    Bundle bundle = new Bundle();
                    bundle.putString(PassWordActivity.PHONE, phone);
                    ActivityUtils.startActivity(bundle, PassWordActivity.class);
                } else {
                    showLoadingDialog();
                    ApiRequests.checkFirstLogin(this, phone);
                }
                break;
            case R.id.tv_wechat_login://微信登录
                if (!isSelect) {
                    showToast("请先阅读下方协议并勾选");
                    return;
                }
                // On success, the WeChat identity goes to loginWithWechat with the loading dialog
                // shown. An empty openid ends the attempt with no message, and onMessage shows the
                // helper's error text in a dialog.
                socialHelper.login(this, new ThirdInfoCallback() {
                    @Override
                    public void onThirdInfo(ThirdInfoEntity thirdInfo) {
                        FileLogger.debug("微信登录 成功" + JsonUtils.toJson(thirdInfo));

                        String openid = thirdInfo.getOpenId();
                        String unionid = thirdInfo.getUnionId();
                        String nickName = thirdInfo.getNickname();
                        String avatar = thirdInfo.getAvatar();
                        if (TextUtils.isEmpty(openid)) {
                            return;
                        }
                        showLoadingDialog();
                        ApiRequests.loginWithWechat(LoginActivity.this, openid, unionid, nickName, avatar);
                    }

                    @Override
                    public void onMessage(String message) {
                        showErrorDialog(message);
                    }
                });
                break;
            case R.id.tv_password_login: //密码登录
                ActivityUtils.startActivity(PasswordLoginActivity.class);
                break;
            case R.id.img_close: //关闭
                // The exit rule is the same as in onKeyUp, except that when isclose is "1" this
                // screen is not finished and stays under MainActivity.
                if (isclose != null && isclose.equals("1")) {
                    EventMsg eventMsg = new EventMsg();
                    eventMsg.setAction("Refresh_Home");
                    EventBus.getDefault().postSticky(eventMsg);

                    ActivityUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    // Result 51 with an empty Intent tells a caller that started this screen for a
                    // result that login was closed.
                    setResult(51, new Intent());
                    finish();
                }
                break;
        }
    }


    @Override
    public void onSuccess(int whatAction, String serverData) {
        // The base class sees every reply first. The switch then handles only the action numbers
        // used here and ignores all others.
        super.onSuccess(whatAction, serverData);
        switch (whatAction) {
            case 1:
                try {
                    // A null parse shows the JSON error toast and dismisses the dialog without
                    // navigating. An exception is only logged, and the dismissDialog at the end of
                    // this block is then skipped.
                    User user = JsonUtils.fromJson(serverData, User.class);
                    if (user == null) {
                        showToast(getResources().getString(R.string.error_json));
                        dismissDialog();
                        return;
                    }
                    // The profile and tokens are stored under fixed preference keys. The push
                    // alias is then set to the user id, and broadcasts tell other screens to
                    // reload user, city and order data.
                    PreferencesUtil.putValue("userPhone", user.phone);
                    PreferencesUtil.putValue("userName", user.getNickname());
                    PreferencesUtil.putValue("userAvatar", user.pic);
                    PreferencesUtil.putValue("userId", user.user_id);
                    PreferencesUtil.putValue("userHTC", user.htc);
                    PreferencesUtil.putValue("userSuan", user.count_num);
                    PreferencesUtil.putValue("userBalance", user.balance);
                    PreferencesUtil.putValue("wx_openid", user.openid);
                    PreferencesUtil.putValue("wx_nikename", user.wechat_name);
                    PreferencesUtil.putValue("tphone", user.t_phone);
                    PreferencesUtil.putValue("rong_token", user.s_ry_token);
                    PreferencesUtil.putValue("user_token", user.getUser_token());
                    MyJPushMessageReceiver.setAlias(this, user.user_id);
                    AppBroadcasts.sendUpdateUserInfoBroadcast();
                    AppBroadcasts.sendChangeCityBroadcast();
                    AppBroadcasts.sendUpdateOrderListBroadcast("");
                    // A password value of "0" sends the user to SetPasswordActivity first, and any
                    // other value goes straight to MainActivity. Either way this screen finishes.
                    if (user.getPassword().equals("0")) {
                        ActivityUtils.startActivity(SetPasswordActivity.class);
                    } else
                        ActivityUtils.startActivity(MainActivity.class);
                    finish();
                    dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("devlog", "EXCEPTION:" + e.toString());
                }
                break;
            case 5:
                try {

                    // Unlike action 1, the dialog is dismissed before parsing, so a null parse or
                    // an exception here leaves no dialog open.
                    dismissDialog();
                    User user = JsonUtils.fromJson(serverData, User.class);
                    if (user == null) {
                        showToast(getResources().getString(R.string.error_json));
                        return;
                    }
                    if (user != null) {
                        // The WeChat result is accepted only when neither is_phone nor is_t_phone
                        // is "1".
                        if (!user.is_phone.equals("1") && !user.is_t_phone.equals("1")) {
                            // The same keys as action 1 are written here, in a different order, so
                            // both login paths leave the same stored session.
                            PreferencesUtil.putValue("userPhone", user.phone);
                            PreferencesUtil.putValue("userAvatar", user.pic);
                            PreferencesUtil.putValue("userId", user.user_id);
                            PreferencesUtil.putValue("userHTC", user.htc);
                            PreferencesUtil.putValue("userSuan", user.count_num);
                            PreferencesUtil.putValue("userBalance", user.balance);
                            PreferencesUtil.putValue("wx_openid", user.openid);
                            PreferencesUtil.putValue("wx_nikename", user.getWechat_name());
                            PreferencesUtil.putValue("user_token", user.getUser_token());
                            PreferencesUtil.putValue("userName", user.getNickname());
                            PreferencesUtil.putValue("tphone", user.t_phone);
                            PreferencesUtil.putValue("rong_token", user.s_ry_token);
                            MyJPushMessageReceiver.setAlias(this, user.user_id);
                            AppBroadcasts.sendUpdateUserInfoBroadcast();
                            AppBroadcasts.sendChangeCityBroadcast();
                            AppBroadcasts.sendUpdateOrderListBroadcast("");
                            if (user.getPassword().equals("0")) {
                                ActivityUtils.startActivity(SetPasswordActivity.class);
                            } else
                                ActivityUtils.startActivity(MainActivity.class);
                            finish();
                        } else {
                            // When either flag is "1", nothing is stored, and the user is told to
                            // log in with the phone number.
                            showToast("请用手机号登录");
                        }
                    } else {
                        ToastUtils.showShort("登录信息错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("devlog", "EXCEPTION:" + e.toString());
                }
                break;

            case 6:
                //判断是否第一次登录
                try {
                    FileLogger.error("data", serverData);
                    IsFirstLoginInfo isFirstLoginInfo = JsonUtils.fromJson(serverData, IsFirstLoginInfo.class);
                    if (isFirstLoginInfo == null) {
                        showToast(getResources().getString(R.string.error_json));
                        return;
                    }
                    // A value of "0" stops the countdown, restores the send button and passes the
                    // typed code and phone to SaveTphoneActivity. A value of "1" keeps the dialog
                    // open and requests with the trimmed phone and code plus "1". Any other value
                    // does nothing.
                    if (isFirstLoginInfo.is_first_login.equals("0")) {
                        dismissDialog();
                        tvSendCode.setText("重新获取");
                        tvSendCode.setEnabled(true);
                        if (timer != null)
                            timer.cancel();
                        startActivity(new Intent(LoginActivity.this, SaveTphoneActivity.class)
                                .putExtra("code", editCode.getText().toString())
                                .putExtra("phone", editPhone.getText().toString()));
                    } else if (isFirstLoginInfo.is_first_login.equals("1")) {
                        ApiRequests.getProjectDetails(this, editPhone.getText().toString().trim(), editCode.getText().toString().trim(), "1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("devlog", "EXCEPTION:" + e.toString());
                }
                break;

            case 117:
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(serverData);
                    // optString returns an empty string for a missing key. That empty value also
                    // differs from versionName, so it still opens the dialog.
                    String anzhuo_hao = jsonObject.optString("anzhuo_hao");
                    String anzhuo_url = jsonObject.optString("anzhuo_url");
                    // Versions are compared by plain string equality, so any difference, older or
                    // newer, offers the download of anzhuo_url.
                    if (!anzhuo_hao.equals(SystemInfo.versionName)) {
                        if (downAPKDialog == null)
                            downAPKDialog = new DownAPKDialog(this);
                        if (!downAPKDialog.isShowing()) {
                            downAPKDialog.setPath(anzhuo_url);
                            downAPKDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 7://发送验证码
                try {
                    dismissDialog();
                    ToastUtils.showShort("已发送验证码");
                    // The timer fires after 1 ms and then every 1000 ms. Each run sends the
                    // current count and then decrements it, so messages carry 60, 59 … 0, and the
                    // task cancels itself right after sending 0. That makes 61 messages over about
                    // 60 seconds.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        // Each task keeps its own count, so a second send starts a fresh countdown
                        // from 60.
                        int second = COUNT_DOWN_SECOND;

                        @Override
                        public void run() {
                            // Runs are sent to the Handler because a TimerTask runs on the timer's
                            // own thread, and views may only be changed on the main thread.
                            Message msg = new Message();
                            msg.what = second--;
                            handler.sendMessage(msg);
                            if (second < 0) {
                                cancel();
                            }
                        }
                    }, 1, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("devlog", "EXCEPTION:" + e.toString());
                }
                break;

            case 192:
                try {
                    // fastjson's getString returns null for an absent key. That leaves the link in
                    // its re-request mode.
                    JSONObject jsonObject = JSONObject.parseObject(serverData);
                    user_agreement_url = jsonObject.getString("user_agreement_url");
                    privacy_agreement_url = jsonObject.getString("privacy_agreement_url");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("devlog", "EXCEPTION:" + e.toString());
                }
                break;
        }
    }

    @Override
    public boolean onFailure(int whatAction, String errorString) {
        // A failed code send (action 7) only re-enables the send button, without a toast. Every
        // other failed action shows the error text, and the base class result is returned in both
        // cases.
        if (whatAction != 7) {
            showToast(errorString);
        } else {
            tvSendCode.setEnabled(true);
        }
        return super.onFailure(whatAction, errorString);
    }

    /**
     * The no-argument Handler is built while the activity is constructed, so its messages run on
     * the main looper. msg.what carries the remaining seconds, and 0 or less ends the countdown.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // This guards against unbinding setting tvSendCode to null while timer messages are
            // still queued.
            if (tvSendCode != null) {
                if (msg.what <= 0) {
                    tvSendCode.setText("重新获取");
                    tvSendCode.setEnabled(true);
                } else {
                    tvSendCode.setText(String.valueOf(msg.what) + "s");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the helper and cancelling the timer stops WeChat callbacks and new countdown
        // ticks once the screen is gone.
        if (null != socialHelper)
            socialHelper.release();
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public final static int CODE = 1002;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed with the same two outcomes as the close button. Other keys return
        // false, so they get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isclose != null && isclose.equals("1")) { //是否跳转首页
                EventMsg eventMsg = new EventMsg();
                eventMsg.setAction("Refresh_Home");
                EventBus.getDefault().postSticky(eventMsg);

                ActivityUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));
            } else {
                setResult(51, new Intent());
                finish();
            }
            return true;
        }
        return false;
    }

}
