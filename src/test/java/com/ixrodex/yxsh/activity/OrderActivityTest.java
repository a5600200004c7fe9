/*
 * Tests ordering goods from a shop. open builds OrderActivity with the extras GoodsDetailActivity
 * passes, waits until the total shows a price, and returns it. Tests then set a remark through
 * EditRemarkeActivity's result, change the count, toggle the policy check, and submit by
 * confirming the OrderDialog, paying by balance, WeChat or Alipay. The assertions read the
 * fixture's user balance, its stored orders and the last message it captured.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.dialog.OrderDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OrderActivityTest extends AppTestCase {

    /** Opened as GoodsDetailActivity opens it for goods without spec. */
    private OrderActivity open(String goodsId, String shopId) {
        // PREPAID_ID carries the goods id and PREFER_LIFE_ID the shop id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("share_user_id", "0").putExtra("buy_tips", "")
                .putExtra(OrderActivity.PREPAID_ID, goodsId).putExtra(OrderActivity.PREFER_LIFE_ID, shopId);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.all_price);
        // The total shows ¥ only after the goods details arrive, so callers receive a filled form.
        waitFor(() -> total.getText().toString().contains("¥"));
        return activity;
    }

    private static String total(OrderActivity activity) {
        return ((TextView) activity.findViewById(R.id.all_price)).getText().toString();
    }

    /**
     * Confirms through the latest dialog, failing first if it is not the order dialog.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OrderDialog);
        ShopFixture.click(dialog.findViewById(R.id.tv_order_confirm));
    }

    @Test
    public void balancePaymentPaysTheOrderWithItsRemark() {
        JsonObject user = ShopFixture.login("13900000002", "100.00");
        OrderActivity activity = open("1002", "101");
        assertEquals("海南香蕉 3斤装", ((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString());
        assertTrue(total(activity).endsWith("19.90"));

        ShopFixture.click(activity.findViewById(R.id.beizhu));
        // The remark screen is started for a result; its intent is used both to build the editor
        // and to deliver the result back.
        Intent remark = shadowOf(activity).getNextStartedActivityForResult().intent;
        EditRemarkeActivity edit = Robolectric.buildActivity(EditRemarkeActivity.class, remark).setup().get();
        ((TextView) edit.findViewById(R.id.et_remarke)).setText("请放门卫");
        ShopFixture.click(edit.findViewById(R.id.btn_save));
        // Robolectric does not pass results between activities built separately, so the editor's
        // result code and intent are handed to the order screen here.
        shadowOf(activity).receiveResult(remark, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("请放门卫", ((TextView) activity.findViewById(R.id.beizhu)).getText().toString());

        ShopFixture.click(activity.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderDialog);
        confirm();
        waitFor(activity::isFinishing);
        // 100.00 minus 19.90 is 80.10.
        assertEquals("80.10", user.get("balance").getAsString());
        JsonObject order = ShopFixture.orders().get(0);
        // Status 1 is paid; the remark is stored as memo.
        assertEquals("1", order.get("status").getAsString());
        assertEquals("2", order.get("type").getAsString());
        assertEquals("请放门卫", order.get("memo").getAsString());
    }

    @Test
    public void voucherRowCountsOnlyTheVouchersOfTheGoods() {
        ShopFixture.login("13900000010", "100.00");   // a new user holds the 生鲜 voucher (fruit, category 1)
        // Rice shows 不可用 and apples 可用, because the new user's voucher matches only fruit.
        assertEquals("不可用", ((TextView) open("1003", "101").findViewById(R.id.coupon_money)).getText().toString());   // rice
        assertEquals("可用", ((TextView) open("1001", "101").findViewById(R.id.coupon_money)).getText().toString());    // apples
    }

    @Test
    public void freightAndCountMakeTheTotal() {
        ShopFixture.login("13900000003", "100.00");
        OrderActivity activity = open("1001", "101");
        // 39.90 + freight 8.00 for the default address
        waitFor(() -> total(activity).endsWith("47.90"));
        ShopFixture.click(activity.findViewById(R.id.iv_add));
        // Two items give 47.90 times 2, or 95.80, so the freight is counted once per item.
        waitFor(() -> total(activity).endsWith("95.80"));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_input)).getText().toString());
    }

    @Test
    public void notEnoughBalanceLeavesNoPaidOrder() {
        JsonObject user = ShopFixture.login("13900000004", "10.00");
        OrderActivity activity = open("1002", "101");
        ShopFixture.click(activity.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderDialog);
        confirm();
        // 19.90 is more than the 10.00 balance, so the refusal leaves the balance alone and no
        // order is stored.
        waitFor(() -> "余额不足".equals(ShopFixture.message()));
        assertFalse(activity.isFinishing());
        assertEquals("10.00", user.get("balance").getAsString());
        assertTrue(ShopFixture.orders().isEmpty());
    }

    @Test
    public void policyMustBeAccepted() {
        ShopFixture.login("13900000005", "100.00");
        OrderActivity activity = open("1002", "101");
        // One click unchecks the policy box, so submit is refused.
        ShopFixture.click(activity.findViewById(R.id.iv_rule_check));
        ShopFixture.click(activity.findViewById(R.id.submit));
        assertEquals("请同意退换货政策", ShopFixture.message());
    }

    @Test
    public void wechatOrderStaysUnpaidUntilWechatReportsPayment() {
        JsonObject user = ShopFixture.login("13900000006", "100.00");
        OrderActivity activity = open("1002", "101");
        ShopFixture.click(activity.findViewById(R.id.wechat_paytype));
        ShopFixture.click(activity.findViewById(R.id.submit));
        // WeChat is not installed here: the SDK refuses the request and the order waits unpaid
        waitFor(() -> "请先安装微信客户端".equals(ShopFixture.message()));
        // The order exists unpaid, status 0, before WeChat is asked.
        assertEquals("0", ShopFixture.orders().get(0).get("status").getAsString());
        assertEquals("100.00", user.get("balance").getAsString());

        // test only: WeChat answers "paid" the way WXPayEntryActivity reports it
        activity.sendBroadcast(new Intent("wx_pay_receiver_action").setPackage(activity.getPackageName()).putExtra("key_wx_pay_code", 0));
        // The success code closes the order screen.
        waitFor(activity::isFinishing);
    }

    @Test
    public void goodsWithoutShippingNeedNoAddress() {
        ShopFixture.login("13900000007", "100.00");
        OrderActivity activity = open("3001", "103");
        // Goods 3001 at shop 103 need no shipping, so the address row shows this text and cannot
        // be tapped.
        assertEquals("虚拟物品无需填写地址", ((TextView) activity.findViewById(R.id.add_address_tv)).getText().toString());
        assertFalse(activity.findViewById(R.id.select_address).isEnabled());
    }

    @Test
    public void serverErrorOnDetailsIsShown() {
        ShopFixture.login("13900000008", "100.00");
        // The details request fails once with this message, which the screen must show.
        BackendServer.failNext("project_details", 0, "商品已下架");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.PREPAID_ID, "1002").putExtra(OrderActivity.PREFER_LIFE_ID, "101");
        Robolectric.buildActivity(OrderActivity.class, intent).setup();
        waitFor(() -> "商品已下架".equals(ShopFixture.message()));
    }

    @Test
    public void alipayOrderStaysUnpaidUntilAlipayReportsPayment() throws Exception {
        ShopFixture.login("13900000009", "100.00");
        OrderActivity activity = open("1002", "101");
        ShopFixture.click(activity.findViewById(R.id.zfb_paytype));
        ShopFixture.click(activity.findViewById(R.id.submit));
        // the Alipay SDK runs and answers without a payment; its memo is shown
        waitFor(() -> ShopFixture.message() != null && !"正在加载".equals(ShopFixture.message()));
        assertTrue(!"购买成功".equals(ShopFixture.message()));
        assertEquals("0", ShopFixture.orders().get(0).get("status").getAsString());
        assertTrue(!activity.isFinishing());

        // test only: the answer of a completed Alipay payment
        java.lang.reflect.Field field = OrderActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        java.util.Map<String, String> paid = new java.util.HashMap<>();
        paid.put("resultStatus", "9000");
        ((android.os.Handler) field.get(activity)).obtainMessage(1, paid).sendToTarget();
        waitFor(activity::isFinishing);
        assertEquals("购买成功", ShopFixture.message());
    }
}
