/*
 * Routes each navigation the WebView asks about: http and https URLs go to the wrapped delegate
 * client, and any other scheme becomes an Intent. If an installed activity can handle that Intent,
 * it is started directly, offered through a confirm dialog, or only blocked, according to
 * openOtherPageWays. A page start hides the AgentWeb error view and a main-frame load error shows
 * it, and each callback is then passed on to the delegate.
 */
package com.ixrodex.yxsh.agentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

/**
 * AgentWeb 的 WebViewClient：http(s) 链接交给调用方的 WebViewClient，
 * 其他协议（weixin://、alipays://、intent:// 等）按 OpenOtherPageWays 打开第三方应用；
 * 主页面出错时显示错误页。
 */
public class DefaultWebClient extends WebViewClient {

    /** 打开第三方应用的方式：直接打开、先询问、不打开 */
    public enum OpenOtherPageWays {
        /**
         * DISALLOW still makes openOtherApp return true, so the link is neither opened in another
         * app nor loaded in the WebView.
         */
        DERECT, ASK, DISALLOW
    }

    private final AgentWeb agentWeb;
    private final WebViewClient delegate;
    private final OpenOtherPageWays openOtherPageWays;
    /**
     * Result for a non-web URL that cannot be parsed or that no installed activity can handle;
     * false lets the WebView try to load it itself.
     */
    private final boolean interceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, WebViewClient delegate, OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.delegate = delegate;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isWebUrl(url)) {
            return delegate.shouldOverrideUrlLoading(view, url);
        }
        return openOtherApp(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (isWebUrl(url)) {
            return delegate.shouldOverrideUrlLoading(view, request);
        }
        return openOtherApp(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing the error view first means a reload after a failure starts with the page
        // visible again.
        agentWeb.showErrorView(false);
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures show the error view, so a failing image or script inside a page
        // does not cover the page.
        if (request.isForMainFrame()) {
            agentWeb.showErrorView(true);
        }
        delegate.onReceivedError(view, request, error);
    }

    private static boolean isWebUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /** 返回 true 表示 WebView 不再加载这个链接 */
    private boolean openOtherApp(String url) {
        final Intent intent;
        try {
            intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        if (url.startsWith("intent://")) {
            // 网页给出的 intent 只能打开可从浏览器启动的页面
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector matters as much as the category, because an
            // explicit target written into the intent string would otherwise skip intent-filter
            // matching.
            intent.setComponent(null);
            intent.setSelector(null);
        }
        if (intent.resolveActivity(agentWeb.activity.getPackageManager()) == null) {
            // 没有应用能打开
            return interceptUnknownUrl;
        }
        // With ASK the method returns true before the user answers, so pressing cancel leaves the
        // WebView on the current page.
        switch (openOtherPageWays) {
            case DERECT:
                agentWeb.activity.startActivity(intent);
                break;
            case ASK:
                new AlertDialog.Builder(agentWeb.activity)
                        .setMessage("是否打开其他应用？")
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                agentWeb.activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
        return true;
    }
}
