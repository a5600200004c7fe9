/*
 * Shows a project's web page inside an embedded AgentWeb view and turns the page's events into app
 * navigation. initView builds the web view in the ll_content container and loads the "url" extra,
 * and the lifecycle overrides pass pause, resume and destroy on to it. Links the page tries to
 * follow open in WebDetailActivity instead of loading here. JavaScript alert messages are parsed
 * as underscore-separated commands that open order, goods, video, image, project, pay or external
 * browser screens. The buy button forwards the extras that ProjectDetailsActivity supplied to
 * BuyProjectActivity and then closes this page.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.agentweb.AgentWeb;
import com.ixrodex.yxsh.agentweb.DefaultWebClient;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.FileLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectExplain extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_content)
    LinearLayout container;
    @BindView(R.id.line_operation)
    View lineOperation;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Created once in initView and null before that, so each lifecycle override checks it before
     * forwarding.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected void initView() {
        // When the web view already exists, only the URL is reloaded, instead of building a second
        // view inside the container.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().loadUrl(getStringExtra("url"));
            return;
        } else {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

                    .useDefaultIndicator(Color.parseColor("#EF294F"))
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(mWebViewClient)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                    .interceptUnknownUrl()
                    .createAgentWeb()
                    .go(getStringExtra("url"));
        }


    }


    @Override
    public void initData() {
    }


    @Override
    public int getLayout() {
        return R.layout.activity_projectexplain;
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // The web view pauses before the activity's own pause and resumes after the activity's
            // own resume, so it is only active while the activity is.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // The web view is torn down before the activity itself is destroyed.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Bundle bundle = new Bundle();
            bundle.putString("url", webResourceRequest.getUrl().toString());
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("type", "NO");
            ActivityUtils.startActivity(bundle, WebDetailActivity.class);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Closes the base activity's loading dialog once the page has finished loading.
            dismissDialog();
        }
    };


    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            FileLogger.error("message  " + message);
            if (!StringUtils.isEmpty(message)) {
                String[] split = message.split("_");
                // The length checks keep the later indexes inside the array; a "WechatPay" message
                // with fewer than three parts does nothing.
                if (split[0].equals("WechatPay") && split.length > 2) {
                    String prefer_life_id = split[1];
                    String prepaid_id = split[2];
                    ActivityUtils.startActivity(new Intent(mInstances, OrderActivity.class)
                            .putExtra(OrderActivity.PREFER_LIFE_ID, prefer_life_id)
                            .putExtra(OrderActivity.PREPAID_ID, prepaid_id));
                } else if (split[0].equals("Wecaht") && split.length > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", split[1]);
                    ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                } else if (split[0].equals("video")) {
                    String goodsVideo = "";
                    // The argument is rebuilt by joining the remaining tokens with "_" because a
                    // URL may contain underscores. For example, "video_a_b.mp4" splits into video,
                    // a and b.mp4 and is rejoined as "a_b.mp4".
                    for (int i = 1; i < split.length; i++) {
                        goodsVideo += split[i];
                        if (i < split.length - 1) {
                            goodsVideo += "_";
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("videourl", goodsVideo);
                    ActivityUtils.startActivity(bundle, GoodsVedioActivity.class);
                } else if (split[0].equals("goodsPic")) {
                    String goodsVideo = "";
                    for (int i = 1; i < split.length; i++) {
                        goodsVideo += split[i];
                        if (i < split.length - 1) {
                            goodsVideo += "_";
                        }
                    }
                    // The single image is wrapped in a one-item list and shown from index 0.
                    List<String> imageThumbList = new ArrayList<>();
                    imageThumbList.add(goodsVideo);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image_urls", (Serializable) imageThumbList);
                    bundle.putInt("image_index", 0);
                    ActivityUtils.startActivity(bundle, ImagePagerActivity.class);
                }


                if (split[0].equals("project")) {
                    // String.split drops trailing empty strings, so "project_5_" yields only two
                    // parts and takes this branch. "project__7" also takes it, because its second
                    // part is empty.
                    if (split.length < 3 || TextUtils.isEmpty(split[1]) || TextUtils.isEmpty(split[2])) {
                        showToast("数据确实");
                        // The alert must still be confirmed on this early return so the page's
                        // alert() call completes.
                        result.confirm();
                        return true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", split[1]);
                    bundle.putString("option_id", split[2]);
                    ActivityUtils.startActivity(bundle, ProjectDetailsActivity.class);
                } else if (split[0].equals("pay")) {
                    if (split.length < 2 || TextUtils.isEmpty(split[1])) {
                        showToast("数据缺失");
                        result.confirm();
                        return true;
                    }

                    String project_id = split[1];
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", project_id);
                    ActivityUtils.startActivity(bundle, PayActivity.class);
                } else if (split[0].equals("browser")) {
                    String goodsVideo = "";
                    for (int i = 1; i < split.length; i++) {
                        goodsVideo += split[i];
                        if (i < split.length - 1) {
                            goodsVideo += "_";
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The rejoined text is parsed as a URI and handed to any app that can view it,
                    // outside this web view.
                    Uri content_url = Uri.parse(goodsVideo);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            } else {
                showToast("参数错误");
            }

            // Confirming and returning true means no native alert dialog is shown for any message,
            // whether or not it is a command.
            result.confirm();

            return true;
        }


    };

    @OnClick({R.id.iv_close, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_buy:
                // Forwards the extras ProjectDetailsActivity put in its bundle unchanged.
                // Finishing afterwards removes this page from the back stack, so pressing back on
                // the purchase screen returns to the details screen.
                Bundle bundle = new Bundle();
                bundle.putString("project_id", getStringExtra("project_id"));
                bundle.putString("option_id", getStringExtra("option_id"));
                bundle.putString("project_name",getStringExtra("project_name"));
                bundle.putString("project_money", getStringExtra("project_money"));
                bundle.putString("coupon_isuse", getStringExtra("coupon_isuse"));
                ActivityUtils.startActivity(bundle, BuyProjectActivity.class);

                finish();
                break;
        }
    }

}
