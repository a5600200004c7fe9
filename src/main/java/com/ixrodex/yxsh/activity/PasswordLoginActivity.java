/*
 * Password login screen. The user must first accept the agreements by tapping a checkbox image,
 * then enter a phone number and password. The login reply is handled in onSuccess, which stores
 * the returned user fields in PreferencesUtil, sets the push alias, sends refresh broadcasts,
 * opens MainActivity and finishes. initData fetches the two agreement URLs into fields that the
 * clickable links in tvUserAgree read; a link tapped before they arrive only repeats the fetch.
 * socialHelper is built in initData and released in onDestroy. The loading dialog shown before the
 * login request is closed from onSuccess or onFailure.
 */
package com.ixrodex.yxsh.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.Jpush.MyJPushMessageReceiver;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.utils.AppBroadcasts;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.peldevia.retrofit.util.JsonUtils;

public class PasswordLoginActivity extends BaseActivity {


    @BindView(R.id.img_close)
    ImageButton imgClose;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.tv_userAgree)
    TextView tvUserAgree;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.lin_password)
    LinearLayout linPassword;
    @BindView(R.id.tvIsSelect)
    ImageView tvIsSelect;
    /**
     * Agreement checkbox state. It starts false, so login is refused until the tvIsSelect image
     * has been tapped once, and each later tap flips it.
     */
    private boolean isSelect = false;

    /**
     * Built in initData and released in onDestroy; nothing else in this class uses it.
     */
    private WxApiHelper socialHelper;

    @Override
    protected void initView() {

        // Lays out tvUserAgree as grey text with two clickable agreement titles; the pieces appear
        // in the order they are appended.
        ClickableTextBuilder builder = new ClickableTextBuilder();
        builder.append("登录即代表您同意", 0, Color.parseColor("#999999"));
        builder.appendClickable("《用户协议》", 0, 0xFF273789, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL stays null until the config reply parsed in case 192 of onSuccess has
                // arrived. A tap before then only re-sends the request and opens nothing, so the
                // user has to tap again.
                if(TextUtils.isEmpty(user_agreement_url)){
                    ApiRequests.getSysConfig(PasswordLoginActivity.this,"user_agreement_url,privacy_agreement_url");
                }else{
                    // WebDetailActivity is given the url, the title shown and a type of "NO".
                    Bundle bundle=new Bundle();
                    bundle.putString("url",user_agreement_url);
                    bundle.putString("title","用户协议");
                    bundle.putString("type","NO");
                    ActivityUtils.startActivity(bundle,WebDetailActivity.class);
                }

            }
        });
        builder.append("和", 0, Color.parseColor("#999999"));
        builder.appendClickable("《隐私保护协议》", 0, 0xFF273789, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lazy check as the user agreement link, but on the privacy URL.
                if(TextUtils.isEmpty(privacy_agreement_url)){
                    ApiRequests.getSysConfig(PasswordLoginActivity.this,"user_agreement_url,privacy_agreement_url");
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("url",privacy_agreement_url);
                    bundle.putString("title","隐私保护协议");
                    bundle.putString("type","NO");
                    ActivityUtils.startActivity(bundle,WebDetailActivity.class);
                }



            }
        });
        // Nothing is shown in tvUserAgree until the built text is applied here.
        builder.applyTo(tvUserAgree);
    }

    @Override
    public void initData() {
        socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        // Asks for both agreement URLs in one request by passing the keys comma-separated; case
        // 192 reads back the same two keys.
        ApiRequests.getSysConfig(this, "user_agreement_url,privacy_agreement_url");

    }

    /**
     * Both are null until the config reply arrives and are read by the two agreement links.
     */
    private String user_agreement_url;
    private String privacy_agreement_url;
    @Override
    public void onSuccess(int requestCode, String result) {
        // The base class handles the reply first; this method then dispatches on requestCode.
        super.onSuccess(requestCode, result);
        User user;

        switch (requestCode) {
            case 5:
                // Dismissed up front because the early returns below skip the dismissDialog call
                // at the end of the method.
                dismissDialog();
                user = JsonUtils.fromJson(result, User.class);
                if (user == null) {
                    showToast(getResources().getString(R.string.error_json));
                    return;
                } else {
                    if (user != null) {
                        // Accounts with is_phone or is_t_phone equal to "1" are refused with a
                        // prompt to log in by phone, and nothing is stored.
                        if (user.is_phone.equals("1") || user.is_t_phone.equals("1")) {
                            showToast("请用手机号登录");
                            return;
                        } else {
                            // Preferences are written before the alias, broadcasts and
                            // MainActivity start, so anything reading these keys afterwards sees
                            // the new user. This branch writes nine keys and leaves out userName,
                            // tphone and rong_token, which case 1 also stores.
                            PreferencesUtil.putValue("userPhone", (Object) user.phone);
                            PreferencesUtil.putValue("userAvatar", (Object) user.pic);
                            PreferencesUtil.putValue("userId", (Object) user.user_id);
                            PreferencesUtil.putValue("userHTC", (Object) user.htc);
                            PreferencesUtil.putValue("userSuan", (Object) user.count_num);
                            PreferencesUtil.putValue("userBalance", (Object) user.balance);
                            PreferencesUtil.putValue("wx_openid", (Object) user.openid);
                            PreferencesUtil.putValue("wx_nikename", (Object) user.getWechat_name());
                            PreferencesUtil.putValue("user_token", (Object) user.getUser_token());
                            // Ties push delivery to the logged-in user id.
                            MyJPushMessageReceiver.setAlias(PasswordLoginActivity.this, user.user_id);

                            // The user-info, city and order-list broadcasts go out in this order;
                            // the order-list one carries an empty string.
                            AppBroadcasts.sendUpdateUserInfoBroadcast();
                            AppBroadcasts.sendChangeCityBroadcast();
                            AppBroadcasts.sendUpdateOrderListBroadcast("");
                            ActivityUtils.startActivity(MainActivity.class);
                            // Closes the login screen so going back from MainActivity does not
                            // return here.
                            finish();
                        }

                    } else {
                        ToastUtils.showShort("登录信息错误");
                    }

                }
                break;
            case 1://获取密码登录结果
                // Unlike case 5 there is no is_phone check here; any user that parses is saved and
                // logged in.
                user=JsonUtils.fromJson(result, User.class);
                if(user==null){
                    showToast(getResources().getString(R.string.error_json));
                    dismissDialog();
                    return;
                }
                // Writes twelve keys, among them userName, tphone and rong_token, which case 5
                // does not set.
                PreferencesUtil.putValue("userPhone", (Object) user.phone);
                PreferencesUtil.putValue("userName", (Object) user.getNickname());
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

                MyJPushMessageReceiver.setAlias(PasswordLoginActivity.this, user.user_id);

                AppBroadcasts.sendUpdateUserInfoBroadcast();
                AppBroadcasts.sendChangeCityBroadcast();
                AppBroadcasts.sendUpdateOrderListBroadcast("");

                ActivityUtils.startActivity(MainActivity.class);
                finish();
                dismissDialog();
                break;

            case 192:
                // Parses the config reply as a plain JSON object. A key missing from the reply
                // leaves its field null, which keeps that agreement link in fetch-again mode.
                JSONObject jsonObject= JSONObject.parseObject(result);
                user_agreement_url=jsonObject.getString("user_agreement_url");
                privacy_agreement_url=jsonObject.getString("privacy_agreement_url");

                break;

            default:
                break;
        }
        dismissDialog();
    }

    @Override
    public boolean onFailure(int requestCode, String message) {
        showToast(message);
        dismissDialog();
        return false;
    }

    @OnClick({R.id.img_close, R.id.btn_login, R.id.tv_forget_password,R.id.tvIsSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvIsSelect:
                // Only flips the flag and swaps the icon; no request is sent.
                isSelect=!isSelect;
                if(isSelect){
                    tvIsSelect.setImageResource(R.mipmap.select_reason);
                }else{
                    tvIsSelect.setImageResource(R.mipmap.notselect_reason);
                }
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_login:
                // Checks run in a fixed order: agreement, then phone, then password. Each failure
                // shows a toast and sends nothing. Both fields are only tested for being empty and
                // are not trimmed.
                if(!isSelect){
                    showToast("请先阅读下方协议并勾选");
                    return;
                }

                String phone=editPhone.getText().toString();
                String code=editCode.getText().toString();

                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                // A number beginning with "100" opens PassWordActivity with the number under
                // PassWordActivity.PHONE instead of logging in. The typed password is not passed
                // on, and no loading dialog is shown.
                if(phone.startsWith("100")){
                    //设置密码
                    Bundle bundle=new Bundle();
                    bundle.putString(PassWordActivity.PHONE,phone);
                    ActivityUtils.startActivity(bundle,PassWordActivity.class);

                }else{
                    // The dialog is closed by onSuccess or onFailure. The phone, the password and
                    // the fixed value "2" are passed to getProjectDetails.
                    showLoadingDialog();
                    ApiRequests.getProjectDetails(PasswordLoginActivity.this,phone, code, "2");
                }

                break;
            case R.id.tv_forget_password:
                ActivityUtils.startActivity(FindPasswordActivity.class);
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against initData not having run, in which case socialHelper is still null.
        if (socialHelper != null) {
            socialHelper.release();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_password_login;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler through
        // PasswordLoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
