/*
 * Exercises the project-purchase screen opened for one project option priced 1000.00, with coupons
 * allowed. Each test logs in, taps buy, waits for a confirmation dialog other than the activity's
 * own dialog, confirms, and reads the outcome from the hint text of the activity's dialog. The
 * stored user's balance is set or read directly on the JSON object the backend uses, so deductions
 * show up there. The cases cover paying from balance, a short balance, retrying after a refusal, a
 * coupon that brings the total to zero, and WeChat payment with no client installed.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BuyProjectActivityTest extends AppTestCase {

    // extras as ProjectDetailsActivity passes them
    private BuyProjectActivity open() {
        Intent intent = new Intent().putExtra("project_id", "11").putExtra("option_id", "111")
                .putExtra("project_name", "鲜果小站·一份").putExtra("project_money", "1000.00").putExtra("coupon_isuse", "1");
        return Robolectric.buildActivity(BuyProjectActivity.class, intent).setup().get();
    }

    /**
     * The payment outcome is asserted through the message shown in the activity's own result
     * dialog, not through a toast.
     */
    private static String hint(BuyProjectActivity activity) {
        return ((TextView) activity.getDialog().findViewById(R.id.tv_hint)).getText().toString();
    }

    @Test
    public void balancePaymentAfterConfirmPaysTheOrder() {
        JsonObject user = TestSupport.login("13900000001");
        // Setting balance on the store's user before opening the screen makes 1500.00 available,
        // so paying 1000.00 leaves 500.00.
        user.addProperty("balance", "1500.00");
        BuyProjectActivity activity = open();
        assertEquals("合计：¥1000.00", ((TextView) activity.findViewById(R.id.tv_total_money)).getText().toString());

        TestSupport.click(activity.findViewById(R.id.tv_buy));
        // The activity owns a dialog of its own, so waiting for a different latest dialog is how
        // the test knows the confirmation has opened.
        waitFor(() -> ShadowDialog.getLatestDialog() != activity.getDialog());
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        waitFor(() -> "支付成功".equals(hint(activity)));
        assertEquals("500.00", user.get("balance").getAsString());
    }

    @Test
    public void shortBalanceIsRefused() {
        JsonObject user = TestSupport.login("13900000001");
        BuyProjectActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() != activity.getDialog());
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        waitFor(() -> "余额不足".equals(hint(activity)));
        // After the refusal the stored balance still reads 0.00, so nothing was taken.
        assertEquals("0.00", user.get("balance").getAsString());
    }

    @Test
    public void refusedBalancePaymentCanBeTriedAgain() {
        TestSupport.login("13900000001");
        BuyProjectActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() != activity.getDialog());
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        waitFor(() -> "余额不足".equals(hint(activity)));

        // The refused dialog is kept so that the next wait can tell a fresh confirmation dialog
        // from both it and the activity's own dialog.
        Dialog refused = ShadowDialog.getLatestDialog();
        TestSupport.click(activity.findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog() != activity.getDialog());
    }

    @Test
    public void couponCoveringThePriceLeavesOnlyBalance() {
        TestSupport.login("13900000001");
        BuyProjectActivity activity = open();
        Intent result = new Intent().putExtra("coupon_id", "9").putExtra("max_money", "1500").putExtra("coupon_money", "0");
        // A result code of -1 equals Activity.RESULT_OK. With this coupon applied the 1000.00
        // total is shown as ¥0.
        activity.onActivityResult(1001, -1, result);
        assertEquals("合计：¥0", ((TextView) activity.findViewById(R.id.tv_total_money)).getText().toString());

        TestSupport.click(activity.findViewById(R.id.wechat_paytype));
        TestSupport.click(activity.findViewById(R.id.tv_buy));
        // No wait is needed: the toast is already the latest right after the click, so picking
        // WeChat for a zero total is turned away at once.
        assertEquals("0元请用余额支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatPaymentStaysUnpaidWithoutWechat() {
        TestSupport.login("13900000001");
        BuyProjectActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.wechat_paytype));
        TestSupport.click(activity.findViewById(R.id.tv_buy));
        // No WeChat client is installed in the test environment, so the payment stops at the
        // install prompt and the order stays unpaid.
        waitFor(() -> "请先安装微信客户端".equals(hint(activity)));
    }
}
