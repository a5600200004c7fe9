/*
 * Exercises the JavaScript bridge that a BaseWebActivity registers for its pages under the name
 * Android, calling its methods as a page script would. page opens a WebDetailActivity on a fixed
 * URL, takes the WebView out of ll_content and returns the registered interface object. It hands
 * the activity back through a one-element array. The tests follow three paths: a membership
 * payment by WeChat reaches the install hint, a shop payment by Alipay ends in a toast other than
 * success, and a shop payment with an empty amount is refused with a toast.
 */
package com.ixrodex.yxsh.base;

import static com.ixrodex.yxsh.LoginSteps.click;
import static com.ixrodex.yxsh.LoginSteps.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.activity.WebDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BaseWebActivityTest extends AppTestCase {

    /** A web page (WebDetailActivity) and the "Android" object its script calls. */
    private static BaseWebActivity.WebJsInterface page(WebDetailActivity[] out) {
        Intent intent = new Intent().putExtra("url", "https://app.example/shop.html").putExtra("type", "NO");
        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        // Java has no out parameters, so the activity goes back through the array while the method
        // returns the bridge.
        out[0] = activity;
        // The WebView sits two levels down: ll_content's first child is a container whose first
        // child is the WebView, so a change to that layout breaks these casts.
        WebView webView = (WebView) ((android.view.ViewGroup) ((LinearLayout) activity.findViewById(R.id.ll_content)).getChildAt(0)).getChildAt(0);
        // Robolectric's WebView shadow keeps each object added with addJavascriptInterface under
        // its name.
        return (BaseWebActivity.WebJsInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    @Test
    public void pageAsksForMembershipPaidByWeChatWhichCannotPayHere() throws InterruptedException {
        LoginSteps.login("13900000441");
        WebDetailActivity[] activity = new WebDetailActivity[1];
        BaseWebActivity.WebJsInterface android = page(activity);
        // the page's script calls in on the web view's bridge thread
        Thread bridge = new Thread(() -> android.authorized("mid-token", "https://app.example/shop.html"));
        bridge.start();
        // join makes the bridge call finish before the test waits for the dialog it brings up.
        bridge.join();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wechat));

        // dialogText reads the activity's dialog text; without a WeChat app the payment stops at
        // this hint.
        waitFor(() -> "请先安装微信客户端".equals(dialogText(activity[0])));
    }

    @Test
    public void shopFlowPaidByAlipayComesBackUnpaid() {
        LoginSteps.login("13900000442");
        WebDetailActivity[] activity = new WebDetailActivity[1];
        // The second argument is the amount; 100.00 passes the amount check and opens the payment
        // choice dialog.
        page(activity).payMoney("1", "100.00", "mid-token", "https://app.example/shop.html");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay));

        // the Alipay SDK answers here without a payment: its memo is shown, never 购买成功
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopFlowWithoutAmountIsRefused() {
        WebDetailActivity[] activity = new WebDetailActivity[1];
        page(activity).payMoney("1", "", "mid-token", "https://app.example/shop.html");
        // An empty amount is refused with a toast, before any payment dialog.
        assertEquals("请输入店铺流水", ShadowToast.getTextOfLatestToast());
    }
}
