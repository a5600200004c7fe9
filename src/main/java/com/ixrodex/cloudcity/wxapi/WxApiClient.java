/*
 * Runs WeChat operations from one activity. Each public method that expects a result first
 * registers a broadcast receiver for the matching action, then hands the request to the SDK. When
 * the result arrives, the receiver unregisters itself and maps the result onto the caller's
 * callback. Only one receiver is held at a time, so starting a new operation drops the previous
 * listener. Login and share listen on the same action and tell their results apart by which extra
 * is present. Login then leaves the main thread for two HTTP calls and calls back on the UI
 * thread.
 */
package com.ixrodex.cloudcity.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.ixrodex.cloudcity.bean.ShareEntity;
import com.ixrodex.cloudcity.bean.ThirdInfoEntity;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.bean.WxOpenMInProEntity;
import com.ixrodex.yxsh.callback.ExtendedCallback;
import com.ixrodex.yxsh.callback.ReloadCallback;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.callback.StringCallback;
import com.ixrodex.yxsh.callback.ThirdInfoCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次微信调用（登录、分享、支付、打开小程序）。请求经微信 SDK 发出，结果由 WXEntryActivity
 * 以广播送回（见 WxApiHelper 的 send*Result），收到后交给调用方的回调；用完由 WxApiHelper release()。
 */
public class WxApiClient {
    /**
     * 小程序原始 id
     */
    private static final String MINI_PROGRAM_ID = "WX_MINI_PROGRAM_ID_PLACEHOLDER";

    /**
     * Used to register receivers, to decode resources and to return to the UI thread, so the
     * listeners live on this activity.
     */
    private final Activity activity;
    private final String appId;
    private final String appSecret;
    private final IWXAPI api;
    /**
     * The one registered listener, or null when none is registered. Only listen() sets it, and
     * unlisten() clears it.
     */
    private BroadcastReceiver receiver;

    public WxApiClient(Activity activity, String appId, String appSecret) {
        this.activity = activity;
        this.appId = appId;
        this.appSecret = appSecret;
        // The third argument is the SDK's signature-check flag.
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    /**
     * 微信授权登录：拿到 code 后换取 access_token，再取用户信息
     */
    public void login(final ThirdInfoCallback callback) {
        // Registered before sendReq so that a result arriving quickly is not missed.
        listen("wx_auth_receiver_action", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String code = intent.getStringExtra("key_wx_auth_code");
                // 同一个 action 也用于分享结果
                if (code == null) {
                    return;
                }
                // Unregistering before the branch stops listening on both the cancel path and the
                // success path. A later share broadcast therefore cannot reach this login
                // callback.
                unlisten();
                // The cancel marker arrives in the same code extra, so it is checked before the
                // value is treated as a real authorization code.
                if ("key_wx_auth_cancel_code".equals(code)) {
                    callback.onMessage("微信授权已取消");
                } else {
                    fetchUserInfo(code, callback);
                }
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        send(req, callback);
    }

    /**
     * 分享到微信好友或朋友圈（小程序只能发给好友）
     */
    public void share(final ReloadCallback callback, ShareEntity entity) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = entity.getTitle();
        msg.description = entity.getDescription();
        switch (entity.getType()) {
            case ShareEntity.TYPE_IMAGE:
                msg.mediaObject = new WXImageObject(entity.getImage());
                // The thumbnail is a filtered copy scaled to exactly 150x150, so a 1080x1920 image
                // is squashed into a square, not cropped.
                msg.setThumbImage(Bitmap.createScaledBitmap(entity.getImage(), 150, 150, true));
                break;
            case ShareEntity.TYPE_WEB_PAGE:
                msg.mediaObject = new WXWebpageObject(entity.getWebpageUrl());
                // An id of 0 means no resource, and the message is then sent without a thumbnail.
                if (entity.getThumbResId() != 0) {
                    msg.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), entity.getThumbResId()));
                }
                break;
            case ShareEntity.TYPE_MINI_PROGRAM:
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = entity.getWebpageUrl();
                miniProgram.userName = MINI_PROGRAM_ID;
                miniProgram.path = entity.getPath();
                msg.mediaObject = miniProgram;
                msg.thumbData = entity.getThumbData();
                break;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current milliseconds makes each transaction distinct; for example, 1234
        // gives "share1234".
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        // Mini-program entities never set timeline, so they always go to WXSceneSession.
        req.scene = entity.isTimeline() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        listen("wx_auth_receiver_action", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts on this action without the share extra, such as login codes, are
                // ignored, and the receiver stays registered.
                if (!intent.hasExtra("key_wx_share_call_back")) {
                    return;
                }
                unlisten();
                // A missing extra would default to false and read as a failure, but the hasExtra
                // check above has already excluded that case.
                if (intent.getBooleanExtra("key_wx_share_call_back", false)) {
                    callback.onReload();
                } else {
                    callback.onMessage("分享失败");
                }
            }
        });
        send(req, callback);
    }

    /**
     * 微信支付，参数来自下单接口的 list；成功回调 onRetry
     */
    public void pay(final RetryCallback callback, WXPayEntity entity) {
        PayReq req = new PayReq();
        req.appId = entity.appid;
        req.partnerId = entity.partnerid;
        req.prepayId = entity.prepayid;
        req.packageValue = entity.packageValue;
        req.nonceStr = entity.noncestr;
        req.timeStamp = entity.timestamp;
        req.sign = entity.sign;
        listen("wx_pay_receiver_action", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast on the pay action ends the listening, because no other operation
                // uses this action.
                unlisten();
                // In the SDK's codes, 0 means success and -2 means the user cancelled. A missing
                // extra gives -1, which falls into the failure branch along with every other code.
                int code = intent.getIntExtra("key_wx_pay_code", -1);
                if (code == 0) {
                    callback.onRetry();
                } else if (code == -2) {
                    callback.onMessage("支付已取消");
                } else {
                    callback.onMessage("支付失败");
                }
            }
        });
        send(req, callback);
    }

    /**
     * 打开小程序的指定页面
     */
    public void launchMiniProgram(ExtendedCallback callback, WxOpenMInProEntity entity) {
        // No listener is registered, so the only feedback is the missing-client message from
        // send().
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = entity.getPath();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        send(req, callback);
    }

    /**
     * Stops any pending listener and detaches the SDK handle from the activity.
     */
    public void release() {
        unlisten();
        api.detach();
    }

    /**
     * 微信没装或版本太低时 sendReq 返回 false；结果监听留到收到结果或 release() 为止
     */
    private void send(BaseReq req, StringCallback callback) {
        // The return value only says whether the request reached WeChat; the outcome of the
        // operation arrives later through the broadcast.
        if (!api.sendReq(req)) {
            callback.onMessage("请先安装微信客户端");
        }
    }

    private void listen(String action, BroadcastReceiver broadcastReceiver) {
        // Drops any earlier listener first, so at most one receiver is registered and an
        // unfinished earlier operation stops getting results.
        unlisten();
        receiver = broadcastReceiver;
        // Android 13 added the export flag for runtime receivers; NOT_EXPORTED keeps broadcasts
        // from other apps away from this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, new IntentFilter(action));
        }
    }

    private void unlisten() {
        // The null check makes repeated calls harmless, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 用授权 code 换 access_token 和 openid，再取昵称、头像，在主线程回调
     */
    private void fetchUserInfo(final String code, final ThirdInfoCallback callback) {
        // Network calls are not allowed on the main thread, so both requests run on a new thread.
        // Every outcome is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    JSONObject token = get(client, "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId
                            + "&secret=" + appSecret + "&code=" + code + "&grant_type=authorization_code");
                    // Reached only when the token call succeeded, because get() throws on a
                    // nonzero errcode and skips to the catch.
                    JSONObject user = get(client, "https://api.weixin.qq.com/sns/userinfo?access_token="
                            + token.getString("access_token") + "&openid=" + token.getString("openid"));
                    final ThirdInfoEntity info = new ThirdInfoEntity(user.getString("openid"), user.getString("unionid"),
                            user.getString("nickname"), user.getString("headimgurl"));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onThirdInfo(info);
                        }
                    });
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMessage("获取微信用户信息失败");
                        }
                    });
                }
            }
        }).start();
    }

    private static JSONObject get(OkHttpClient client, String url) throws IOException {
        // try-with-resources closes the response and releases its connection, whether parsing
        // succeeds or throws.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject json = JSONObject.parseObject(response.body().string());
            // 出错时微信返回 errcode/errmsg
            if (json.getIntValue("errcode") != 0) {
                throw new IOException(json.getString("errmsg"));
            }
            return json;
        }
    }
}
