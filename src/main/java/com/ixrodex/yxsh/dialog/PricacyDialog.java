/*
 * Shows a non-cancellable-by-outside-tap consent dialog whose body text embeds two tappable
 * agreement titles, each opening WebDetailActivity with its address, title and a "type" of "NO".
 * Either title first checks its stored address. If that address is empty, the tap instead asks the
 * server for both addresses and opens nothing, so a later tap uses whatever the response stored.
 * The agree and refuse buttons do nothing until their setters are called, and each then runs the
 * caller's listener before dismissing.
 */
package com.ixrodex.yxsh.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class PricacyDialog extends AlertDialog {

    /**
     * Filled by ButterKnife.bind in the constructor, so these three views are usable only after
     * that call.
     */
    @BindView(R.id.refuse)
    TextView btnCancel;
    @BindView(R.id.agree)
    TextView btnSubimt;
    @BindView(R.id.content6)
    TextView useInfo;
    /**
     * Start non-empty; only loadAgreementUrls replaces them, and an empty value is what makes a
     * tap fetch instead of open.
     */
    private String privacyUrl="https://agreements.example/Api/share/web_content/id/14.html";
    private String userAgreementUrl ="http://agreements.example/Api/share/web_content/id/12.html";

    public PricacyDialog(Context context) {
        super(context,R.style.dialog);
        // Tapping outside the dialog does not close it, so the user has to pick one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        // Binding must come before builder.applyTo(useInfo) below, which would otherwise hit a
        // null field.
        ButterKnife.bind(this, v);
        // Stretching the inflated root to the full screen width keeps the dialog from wrapping to
        // its text width.
        v.setMinimumWidth(ScreenUtils.getScreenWidth());
        setView(v);
        getWindow().setGravity(Gravity.CENTER);
        ClickableTextBuilder builder = new ClickableTextBuilder();
        builder.append("我们将保障您的信息安全，您也可以随时查看、更正、删除您的个人信息。 您可以阅读完整版，了解详细信息", 0, Color.parseColor("#333333"));
        // Each clickable segment reads its field at tap time, not when the text is built, so
        // addresses fetched later are picked up without rebuilding the text.
        builder.appendClickable("《用户协议》", 0, -14207095, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(userAgreementUrl)) {
                    loadAgreementUrls();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", userAgreementUrl);
                bundle.putString("title", "用户协议");
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            }
        });
        builder.append("和", 0, Color.parseColor("#333333"));
        builder.appendClickable("《隐私保护协议》", 0, -14207095, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(privacyUrl)) {
                    loadAgreementUrls();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", privacyUrl);
                bundle.putString("title", "隐私保护协议");
                bundle.putString("type", "NO");
                ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            }
        });
        // Segments appear in append order: lead-in text, user agreement, the joining word, then
        // privacy agreement.
        builder.applyTo(useInfo);
    }
    /**
     * The listener must be non-null, since the wrapper calls it unconditionally; it runs before
     * dismiss(), so the listener still sees the dialog showing.
     */
    public PricacyDialog setOnAgreeClickListener(View.OnClickListener listener) {
        btnSubimt.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    /**
     * Same contract as the agree setter: the caller's listener runs first, then the dialog closes.
     */
    public PricacyDialog setOnRefuseClickListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }
    /**
     * 请求用户协议和隐私协议的url
     */
    private void loadAgreementUrls() {
        // The last argument lists the two config keys wanted, comma-separated; the response is
        // then read with the same two key names.
        ApiRequests.getSysConfig(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message) {
                try {
                    JSONObject json = new JSONObject(message);
                    // Keys are read in order, so if "user_agreement_url" parses but
                    // "privacy_agreement_url" is absent, the first field is already overwritten
                    // while the second keeps its old value.
                    userAgreementUrl = json.getString("user_agreement_url");
                    privacyUrl = json.getString("privacy_agreement_url");

                } catch (JSONException e) {
                    // A malformed response only logs, leaving both addresses as they were; the tap
                    // that triggered the request never opens a page either way.
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onFailure(int code, String message) {
                return false;
            }

            @Override
            public void onSuccess(int code, String message, Bundle data) {

            }

            @Override
            public boolean onFailure(int code, String message, Bundle data) {
                return false;
            }
        }, "user_agreement_url,privacy_agreement_url");
    }
}
