/*
 * Builds a WebView host through a chain of builders: AgentBuilder takes the parent,
 * IndicatorBuilder the progress colour, and CommonBuilder the optional clients, error layout and
 * link handling. createAgentWeb then builds the frame, WebView, progress bar and error view, but
 * nothing joins the parent until ready or go, which add the frame only once. The WebView's clients
 * are wrappers: DefaultWebClient wraps the caller's WebViewClient, and IndicatorChromeClient
 * drives the progress bar before forwarding to the caller's WebChromeClient. The objects returned
 * by getWebCreator, getAgentWebSettings and getWebLifeCycle all act on the same WebView.
 */
package com.ixrodex.yxsh.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 网页容器（AgentWeb 4.x 的精简版）：在给定的父布局里放一个 WebView，
 * 带顶部进度条、主页面加载出错时的错误页，以及第三方应用链接的处理（DefaultWebClient）。
 * 用法：AgentWeb.with(activity).setAgentWebParent(..).useDefaultIndicator(..)...createAgentWeb().ready().go(url)
 */
public class AgentWeb {

    /**
     * Only accepted by setSecurityType, which keeps no value.
     */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#1AAD19");

    /**
     * Package-visible, unlike the other fields, so other classes in this package can reach the
     * host activity.
     */
    final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    /**
     * Stays null unless an error layout was given; showErrorView checks for that.
     */
    private View errorView;

    private AgentWeb(CommonBuilder builder) {
        activity = builder.activity;
        parent = builder.parent;
        layoutParams = builder.layoutParams;
        // The frame stacks the WebView, then the progress bar, then the error view; later children
        // draw over earlier ones, so the bar and the error page cover the page.
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Horizontal bar with a range of 0 to 100, the same range WebChromeClient reports; it
        // stays hidden until a load reports progress.
        indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
        indicator.setVisibility(View.GONE);
        // Two density-independent pixels: at density 3.0 this gives 6 px, with any fraction
        // truncated by the int cast.
        int height = (int) (2 * activity.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));

        // 0 means no error layout was set, which is the int default in CommonBuilder.
        if (builder.errorLayout != 0) {
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false);
            errorView.setVisibility(View.GONE);
            frame.addView(errorView);
            // errorClickId -1 makes the whole error layout the reload target; any other id must
            // exist inside that layout.
            View clickView = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reloads the page; this listener does not hide the error view.
                    webView.reload();
                }
            });
        }

        // A plain WebViewClient is used when none was given, so the wrapper always has a delegate;
        // the chrome client below gets the same fallback.
        WebViewClient viewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        webView.setWebViewClient(new DefaultWebClient(this, viewClient, builder.openOtherPageWays, builder.interceptUnknownUrl));
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        webView.setWebChromeClient(new IndicatorChromeClient(chromeClient));

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for every page this instance loads.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * Each call makes a new small wrapper, but every wrapper returns the same WebView.
     */
    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings() {
            @Override
            public WebSettings getWebSettings() {
                return webView.getSettings();
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                // The frame is taken out of its parent before destroy, so the destroyed WebView no
                // longer sits in the view tree.
                if (frame.getParent() != null) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                webView.destroy();
            }
        };
    }

    /** 网页能后退就后退并返回 true */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only the back key counts, and it is consumed only when the page history can go back;
        // otherwise false lets the activity handle it, and back is not called for other keys.
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /**
     * Does nothing when no error layout was set.
     */
    void showErrorView(boolean show) {
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void attach() {
        // The parent check means repeated ready or go calls add the frame only once.
        if (frame.getParent() == null) {
            parent.addView(frame, layoutParams);
        }
    }

    /** 更新进度条后把回调交给调用方的 WebChromeClient */
    private class IndicatorChromeClient extends WebChromeClient {
        /**
         * The caller's client, or a plain WebChromeClient, that receives every callback after the
         * bar is updated.
         */
        private final WebChromeClient delegate;

        IndicatorChromeClient(WebChromeClient delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: progress 40 shows the bar at 40%, and 100 hides it; the caller's client is
            // told in both cases.
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            delegate.onProgressChanged(view, newProgress);
        }

        /**
         * Only the callbacks overridden here reach the delegate; any other WebChromeClient
         * callback gets the base class behaviour instead.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            delegate.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return delegate.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return delegate.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return delegate.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface AgentWebSettings {
        WebSettings getWebSettings();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    /**
     * First step of the chain; it only holds the activity until the parent is given.
     */
    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call starts a new CommonBuilder, so two chains from one AgentBuilder do not share
         * settings.
         */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder();
            builder.activity = activity;
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(DEFAULT_INDICATOR_COLOR);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            // The colour is IndicatorBuilder's only setting; every later option goes to the
            // returned CommonBuilder.
            builder.indicatorColor = color;
            return builder;
        }
    }

    public static class CommonBuilder {
        private Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private int errorLayout;
        /**
         * -1 means the whole error layout is the reload target.
         */
        private int errorClickId = -1;
        /**
         * ASK unless changed; passed as is to DefaultWebClient.
         */
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        /**
         * False unless interceptUnknownUrl is called, and nothing sets it back to false.
         */
        private boolean interceptUnknownUrl;

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** 主页面加载出错时显示的布局；点击 clickId 的控件（-1 为整个布局）重新加载 */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        /** STRICT_CHECK 只在 Android 4.2 以下有事可做（去掉系统自带的 JS 接口），这里不必处理 */
        public CommonBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /** 没有应用能打开的链接直接拦截，不交给 WebView 加载 */
        public CommonBuilder interceptUnknownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        /**
         * Builds the whole view tree now; the frame joins the parent only at ready or go.
         */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** 把网页容器加进父布局 */
        public PreAgentWeb ready() {
            agentWeb.attach();
            return this;
        }

        public AgentWeb go(String url) {
            // go calls ready itself, so calling ready first is optional, and a null url attaches
            // the frame without loading anything.
            ready();
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }

        /**
         * Returns the WebView whether or not the frame has been attached yet.
         */
        public WebView getWebView() {
            return agentWeb.webView;
        }
    }
}
