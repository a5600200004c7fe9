/*
 * Hosts a page in an AgentWeb-managed WebView and lets that page start native payments,
 * authorisation purchases and image saves through a JavaScript object named "Android". Bridge
 * calls arrive off the UI thread, so they post their work to mHandler, whose messages run on the
 * main thread. Alipay results come back through the same handler from a worker thread, while
 * WeChat results arrive through a callback. After a successful payment, the page stored in
 * refreshurl is reloaded into the existing WebView. Subclasses supply the title, URL and type, and
 * can override onLoadFinish or onFirstLoadFinish; file chooser results are finished in
 * permissionSelectFile.
 */
package com.ixrodex.yxsh.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.bean.WXPayEntity;
import com.ixrodex.cloudcity.wxapi.WxApiHelper;
import com.ixrodex.cloudcity.wxapi.WxConfigHolder;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.agentweb.AgentWeb;
import com.ixrodex.yxsh.agentweb.DefaultWebClient;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.bean.RechargePayBean;
import com.ixrodex.yxsh.bean.ZfbResultBean;
import com.ixrodex.yxsh.callback.RetryCallback;
import com.ixrodex.yxsh.dialog.PayTypeDialog;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.Map;

public abstract class BaseWebActivity extends BaseActivity {


    /*适配低版本*/
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    /**
     * Also routed to permissionSelectFile, which acts only on FILE_CHOOSER_RESULT_CODE and passes
     * this code on to the superclass.
     */
    private static final int REQUEST_SELECT_FILE = 2;

    /**
     * Null until the first loadWebUrl call builds it; every lifecycle, key and menu handler checks
     * for null before using it.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Parent the WebView is attached to; initData sets it before the first loadWebUrl call, which
     * needs it.
     */
    LinearLayout mLinearLayout;
    /**
     * Cleared in onDestroy so a late onPageFinished no longer calls the load hooks.
     */
    private boolean loadFinish = true;
    /**
     * Reset by initData, so onFirstLoadFinish runs once for each initData call.
     */
    private boolean isFirstLoad = true;
    /**
     * Page reloaded after a WeChat or Alipay payment succeeds; written on the bridge thread by
     * payMoney and authorized, and read on the main thread.
     */
    private String refreshurl;
    /**
     * Created on first use by weChatPay and released in onDestroy.
     */
    private WxApiHelper socialHelper;
    private boolean isShowDialog = true;
    /**
     * Chooses the coloured progress bar over the default one; read only when the WebView is first
     * built.
     */
    public boolean isIndicator = true;

    /**
     * Pending chooser callback for the single-URI path, answered in permissionSelectFile on KitKat
     * and below.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending chooser callback on Lollipop and later; BaseWebChromeClient sets it, and
     * permissionSelectFile or ClearUploadClickListener answers it and sets it back to null.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * "file:" URI of the file the camera was told to write into, set by CameraPermissionCallback;
     * used as the result when the camera returns no intent.
     */
    String mCameraPhotoPath;
    /**
     * Fallback result on the KitKat path when the result intent is null.
     */
    private Uri mCapturedImageURI = null;

    @Override
    public void initData() {
        isFirstLoad = true;
        setToolBar(getWebTitle(), "");

        mLinearLayout = (LinearLayout) findViewById(R.id.ll_content);
        // An empty URL from the subclass leaves the activity without a WebView.
        if (!StringUtils.isEmpty(getUrl())) {
            // A null type counts as empty. Only "NO" loads the URL unchanged; any other value
            // appends the record id and user id. For example, URL "page" with extra id "5" and
            // user id "9" gives "page?id=5&user_id=9".
            String type = TextUtils.isEmpty(getType())?"":getType();
            if (type.equals("NO")) {
                loadWebUrl(getUrl());
            } else {
                loadWebUrl(getUrl() + String.format("?id=%s&user_id=%s", getStringExtra("id"), ApiRequests.getUserId()));
            }
        }
    }

    public void setShowLoadingDialog(boolean showLoadingDialog) {
        isShowDialog = showLoadingDialog;
    }

    /**
     * After the first call it reuses the existing WebView, so later calls such as the post-payment
     * refresh only navigate. The first call builds AgentWeb inside mLinearLayout, wires both
     * clients, applies the settings below and registers the bridge.
     */
    @SuppressLint("JavascriptInterface")
    public void loadWebUrl(String url) {
        if (null != mAgentWeb) {
            //刷新一下网页
            mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        } else {
            //网页加载
            AgentWeb.IndicatorBuilder version = AgentWeb.with(this).
                    setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // isIndicator true gives a progress bar in the fixed colour; false gives the library
            // default.
            AgentWeb.CommonBuilder setAgentWeb = isIndicator ? version.useDefaultIndicator(Color.parseColor("#EF294F")) : version.useDefaultIndicator();
            AgentWeb.PreAgentWeb agentWeb = setAgentWeb
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(mWebViewClient)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//https验证
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开第三方页面
                    .interceptUnknownUrl()
                    .createAgentWeb();
            // go(url) starts loading; the WebSettings below are applied after that call.
            mAgentWeb = agentWeb.ready().go(url);
            WebView webView = agentWeb.getWebView();
            //简单的设置一下即可
            mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
            mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
            mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
            mAgentWeb.getAgentWebSettings().getWebSettings().setGeolocationEnabled(true);
            // Needed for the window.Android bridge and for the alert commands that
            // BaseWebChromeClient parses.
            mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
            mAgentWeb.getAgentWebSettings().getWebSettings().setLoadsImagesAutomatically(true);
            mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);//Enhance the storage
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, an HTTPS page may not load HTTP subresources.
                mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // 注册供网页调用的 JS 接口
             webView.addJavascriptInterface(new WebJsInterface(), "Android");
            // The bridge object is added only when the WebView is first built, and it stays
            // registered for later reloads.
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * Built at construction with this activity; it sets uploadMessage, reads getWebTitle and shows
     * the file chooser dialog.
     */
    public WebChromeClient mWebChromeClient = new BaseWebChromeClient(this);

    /**
     * Methods exposed to page JavaScript as window.Android. They run on a WebView bridge thread,
     * so UI work goes through runOnUiThread or mHandler.
     */
    public class WebJsInterface {

        /**
         * Shows the payment type dialog for a shop recharge. The chosen channel posts WECHAT_PAY
         * or ALIPAY_PAY carrying the asset id, token and amount. An empty amount stops here with a
         * toast and leaves refreshurl unchanged.
         */
        @JavascriptInterface
        public void payMoney(final String assetId, final String businessMoney, final String minToken, String refreshUrl) {
            if (TextUtils.isEmpty(businessMoney)) {
                ToastUtils.showShort("请输入店铺流水");
                return;
            }
            // Stored before the dialog opens so the success path reloads this page.
            refreshurl = refreshUrl;
            // the bridge calls on its own thread; the dialog is made and shown on the UI thread
            runOnUiThread(() -> new PayTypeDialog(BaseWebActivity.this).build()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setWeChatListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // A new bean per tap, so each tap posts its own message; the request
                            // itself starts from mHandler on the main thread.
                            RechargePayBean bean = new RechargePayBean(assetId, minToken, businessMoney);
                            Message message = new Message();
                            message.what = WECHAT_PAY;
                            message.obj = bean;
                            mHandler.sendMessage(message);
                        }
                    })
                    .setAlipayListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            RechargePayBean bean = new RechargePayBean(assetId, minToken, businessMoney);
                            Message message = new Message();
                            message.what = ALIPAY_PAY;
                            message.obj = bean;
                            mHandler.sendMessage(message);
                        }
                    })
                    .show());
        }

        /**
         * Same dialog for an authorisation purchase. Only the token is known, so the bean's asset
         * id and amount are empty strings, and the message is AUTHWECHAT_PAY or AUTHALIPAY_PAY.
         */
        @JavascriptInterface
        public void authorized(final String minToken, String refreshUrl) {
            refreshurl = refreshUrl;
            // the bridge calls on its own thread; the dialog is made and shown on the UI thread
            runOnUiThread(() -> new PayTypeDialog(BaseWebActivity.this).build()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setWeChatListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            RechargePayBean bean = new RechargePayBean("", minToken, "");
                            Message message = new Message();
                            message.what = AUTHWECHAT_PAY;
                            message.obj = bean;
                            mHandler.sendMessage(message);
                        }
                    })
                    .setAlipayListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            RechargePayBean bean = new RechargePayBean("", minToken, "");
                            Message message = new Message();
                            message.what = AUTHALIPAY_PAY;
                            message.obj = bean;
                            mHandler.sendMessage(message);
                        }
                    })
                    .show());
        }

        /**
         * Forwards the page's string to mHandler, which hands it, with the application context, to
         * BitmapUtil.downloadAndSaveImage on the main thread.
         */
        @JavascriptInterface
        public void saveImage(String imageurl) {
            Message message = new Message();
            message.what = SAVE_IMAGE;
            message.obj = imageurl;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 支付宝支付业务
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Message codes for mHandler only. They do not share a space with activity request codes, so
     * SDK_PAY_FLAG and FILE_CHOOSER_RESULT_CODE can both be 1.
     */
    private final int SAVE_IMAGE = 2;
    private final int WECHAT_PAY = 3;
    private final int ALIPAY_PAY = 4;
    private final int AUTHWECHAT_PAY = 5;
    private final int AUTHALIPAY_PAY = 6;

    /**
     * 支付宝支付业务
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        // Runs on the looper of the thread that built the activity, the main thread. The toasts,
        // dialogs and WebView reloads below therefore run on the UI thread even for messages from
        // bridge or pay threads. Returning false lets Handler fall back to its own handleMessage,
        // which does nothing here.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {//支付宝充值回调
                    // msg.obj is the map PayTask.payV2 returned in aliPay; ZfbResultBean reads the
                    // status and memo from it.
                    @SuppressWarnings("unchecked")
                    ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj, true);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status 9000 records the stat event and reloads refreshurl. 6001 and
                    // 6002 give fixed toasts, and any other status shows the SDK memo.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            StatService.onEvent(BaseWebActivity.this, "PaySucess", "购买消费券");
                            showToast("购买成功");
                            // Reloads the page saved by the bridge call into the existing WebView.
                            loadWebUrl(refreshurl);
                            break;
                        case "6001":
                            showToast("取消支付");
                            break;
                        case "6002":
                            showToast("网络连接出错");
                            break;
                        default:
                            showToast(payResult.getMemo());
                            break;
                    }
                    break;
                }
                case SAVE_IMAGE:
                    String downloadbase64 = (String) msg.obj;
                    BitmapUtil.downloadAndSaveImage(MyApplication.getInstance(), downloadbase64);
                    break;
                case WECHAT_PAY:
                    RechargePayBean bean = (RechargePayBean) msg.obj;
                    // The loading dialog stays up until onSuccess dismisses it for Alipay, or the
                    // WeChat success callback does.
                    showLoadingDialog();
                    ApiRequests.rechargeProfitWechat(BaseWebActivity.this, bean.getAsset_id(), bean.getMin_token(), bean.getBusiness_money());
                    break;
                case ALIPAY_PAY:
                    RechargePayBean aliBean = (RechargePayBean) msg.obj;
                    showLoadingDialog();
                    ApiRequests.rechargeProfitAlipay(BaseWebActivity.this, aliBean.getAsset_id(), aliBean.getMin_token(), aliBean.getBusiness_money());
                    break;
                case AUTHWECHAT_PAY:
                    RechargePayBean bean2 = (RechargePayBean) msg.obj;
                    showLoadingDialog();
                    ApiRequests.buyAuthWechat(BaseWebActivity.this, bean2.getMin_token());
                    break;
                case AUTHALIPAY_PAY:
                    RechargePayBean aliBean2 = (RechargePayBean) msg.obj;
                    showLoadingDialog();
                    ApiRequests.buyAuthAlipay(BaseWebActivity.this, aliBean2.getMin_token());
                    break;
            }
            return false;
        }
    });

    /**
     * Server replies for the payment requests. Codes 261 and 263 carry an Alipay order string in
     * the "list" field, which starts aliPay when it is not empty. Codes 262 and 264 carry a
     * WXPayEntity whose list member goes to weChatPay. Other codes only reach the superclass.
     */
    @Override
    public void onSuccess(int method, String resultObj) {
        super.onSuccess(method, resultObj);
        switch (method) {
            case 261:
            case 263:
                // Dismissed before the Alipay SDK opens; an empty order string just leaves the
                // page as it is, with no toast.
                dismissDialog();
                JSONObject object = JSONObject.parseObject(resultObj);
                String zfbPayParam = object.getString("list");
                if (!TextUtils.isEmpty(zfbPayParam)) {
                    aliPay(zfbPayParam);
                }
                break;

            case 262:
            case 264:
                // This branch leaves the loading dialog up; weChatPay's success callback dismisses
                // it.
                WXPayEntity wxpayBean = JsonUtils.fromJson(resultObj, WXPayEntity.class);
                weChatPay(wxpayBean.list);
                break;
        }
    }

    /**
     * Builds the WeChat helper on first use and keeps it for later payments. onRetry is the
     * success path: it dismisses the dialog and reloads refreshurl, like the Alipay 9000 case.
     * onMessage shows the error text.
     */
    public void weChatPay(WXPayEntity wxpayBean) {
        if (null == socialHelper) {
            socialHelper = WxConfigHolder.getInstance().rebuildConfig();
        }
        socialHelper.pay(BaseWebActivity.this, new RetryCallback() {
            @Override
            public void onRetry() {
                StatService.onEvent(BaseWebActivity.this, "PaySucess", "购买消费券");
                dismissDialog();
                showToast("购买成功");
                loadWebUrl(refreshurl);

            }

            @Override
            public void onMessage(String errorMessage) {
                showErrorDialog(errorMessage);
            }
        }, wxpayBean);
    }


    /**
     * 支付宝
     */
    private void aliPay(final String info) {
        // payV2 blocks until the user finishes in the Alipay SDK, so it runs on a new thread and
        // its result map is posted back to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BaseWebActivity.this);
                Map<String, String> result = alipay.payV2(info, false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Every navigation the page starts opens a new WebDetailActivity, and returning true keeps
     * this WebView on its page. Type "NO" is the value initData treats as load-as-is, so no id or
     * user id is appended. Both overloads do the same thing.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Bundle bundle = new Bundle();
            bundle.putString("url", request.getUrl().toString());
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            return true;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            return true;
        }

        // Dismisses the loading dialog on every finished page. The hooks run only while loadFinish
        // is true; onFirstLoadFinish runs once per initData, before onLoadFinish.
        @Override
        public void onPageFinished(WebView webView, String newUrl) {
            super.onPageFinished(webView, newUrl);
            dismissDialog();
            if (loadFinish) {
                if (isFirstLoad) {
                    isFirstLoad = false;
                    onFirstLoadFinish();
                }
                onLoadFinish();
            }
        }

    };

      /***********************************  web 相关   *************************************/

    public void onLoadFinish() {
    }

    /**
     * Empty by default; runs before onLoadFinish for the first finished page after initData.
     */
    public void onFirstLoadFinish() {
    }


    /**
     * AgentWeb sees the key first; when it handles it, for example by going back in page history,
     * the activity does not.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != mAgentWeb && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toolbar back steps back in page history while AgentWeb can. The default action runs only
     * once AgentWeb exists and has nothing left to go back to.
     */
    @Override
    public void onClickLeft(View view) {
        if (null != mAgentWeb && !mAgentWeb.back()) {
            super.onClickLeft(view);
        }
    }


    /**
     * The WebView is paused before the activity; onResume likewise resumes it before
     * super.onResume.
     */
    @Override
    protected void onPause() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * Both chooser request codes go to permissionSelectFile, which forwards to the superclass
     * whatever it does not handle.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE ||
                requestCode == REQUEST_SELECT_FILE) {
            permissionSelectFile(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Answers the pending chooser callback with the picked URI, or null, then clears it, because
     * the WebView keeps waiting until it gets a value. A camera capture returns RESULT_OK with a
     * null intent, so the result is mCameraPhotoPath. A gallery pick gives the intent's data
     * string. A cancel gives null.
     */
    public void permissionSelectFile(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Other request codes, or no pending callback, go to the superclass unchanged.
            if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessage == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            if (resultCode == RESULT_OK) {
                if (data == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            uploadMessage.onReceiveValue(results);
            uploadMessage = null;
        }

        // Single-URI path for KitKat and below, using mUploadMessage.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadMessage == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                if (null == mUploadMessage) {
                    return;
                }
                Uri result = null;
                try {
                    if (resultCode != RESULT_OK) {
                        result = null;
                    } else {
                        // retrieve from the private variable if the intent is null
                        result = data == null ? mCapturedImageURI : data.getData();
                    }
                } catch (Exception e) {
                    // The callback below is still answered after this toast, with whatever result
                    // was set.
                    Toast.makeText(getApplicationContext(), "activity :" + e,
                            Toast.LENGTH_LONG).show();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }

        }
    }


    /**
     * The home item steps back in page history when AgentWeb can, and then reports the event as
     * handled; in all other cases the superclass decides.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (null != mAgentWeb && mAgentWeb.back()) {
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();

    }

    /**
     * loadFinish is cleared before the WebView is destroyed, so no load hook runs afterwards; the
     * WeChat helper is released only if it was built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadFinish = false;
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (socialHelper != null) {
            socialHelper.release();
        }
    }

    /**
     * An empty title lets BaseWebChromeClient show the page's own title in the toolbar.
     */
    public abstract String getWebTitle();

    public abstract String getUrl();

    /**
     * "NO" loads getUrl unchanged; any other value, including null, makes initData append id and
     * user_id.
     */
    public abstract String getType();

}
