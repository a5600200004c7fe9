/*
 * Drives the order detail screens under Robolectric against the fixture backend. Each test logs a
 * user in through ShopFixture, has it create a paid order, and opens a detail screen with that
 * order's id in the "orderid" extra. It then taps a button, takes the Intent that was started from
 * ShopFixture.awaitStarted, and builds that Intent into the next activity. Loads that finish after
 * setup are checked with waitFor. The backend's changes are read back from the order JsonObject
 * the fixture returned, and the tests expect fields such as type, refund_flag and is_confirm to
 * change in it after the screens act.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order detail screens and what they lead to: tracking, refund, exchange codes, the pay-bill detail. */
public class OrderDetailsActivityTest extends AppTestCase {

    /**
     * Builds the screen from an Intent with one string extra and runs it through setup (create,
     * start, resume), so its views exist when it returns; data fetched from the backend may still
     * be arriving, which is why callers check it through waitFor.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, and an id
     * missing from the layout makes findViewById return null and the call throw
     * NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shippedOrderIsSignedForAndTracked() {
        JsonObject user = ShopFixture.login("13900000051", "0.00");
        JsonObject order = ShopFixture.paidOrder(user, "1002", 1);
        String id = order.get("order_id").getAsString();
        // as the order list opens shipped goods
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, "orderid", id);
        // The product name is the sign that the order has loaded, and the pay type and
        // refund-button checks after it depend on that.
        waitFor(() -> "海南香蕉 3斤装".equals(text(detail, R.id.prepaid_name)));
        assertEquals("支付方式：余额", text(detail, R.id.pay_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refund).getVisibility());

        // The tracking link must start LogisticsInfoActivity; its Intent is kept in track and
        // built twice below, so both tracking screens get the same extras.
        ShopFixture.click(detail.findViewById(R.id.tv_chakanwuliu));
        Intent track = ShopFixture.awaitStarted();
        assertEquals(LogisticsInfoActivity.class.getName(), track.getComponent().getClassName());
        LogisticsInfoActivity logistics = Robolectric.buildActivity(LogisticsInfoActivity.class, track).setup().get();
        // For this shipped order the fixture's tracking shows 运输中 (in transit) with three entries.
        waitFor(() -> "运输中".equals(text(logistics, R.id.tv_status)));
        assertEquals(3, ((RecyclerView) logistics.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Completing the order should move the backend order's type to "4", and the button hides
        // only after the screen sees that, so the two are awaited one after the other.
        ShopFixture.click(detail.findViewById(R.id.btn_complete_order));
        waitFor(() -> "4".equals(order.get("type").getAsString()));
        waitFor(() -> detail.findViewById(R.id.btn_complete_order).getVisibility() == View.GONE);
        // A fresh LogisticsInfoActivity is built from the same Intent instead of re-reading the
        // first one, whose status was read before the order was completed; only a new load can
        // show 已签收 (signed for).
        LogisticsInfoActivity signed = Robolectric.buildActivity(LogisticsInfoActivity.class, track).setup().get();
        waitFor(() -> "已签收".equals(text(signed, R.id.tv_status)));
    }

    @Test
    public void refundNeedsAReasonAndPutsTheOrderInRefunding() {
        JsonObject user = ShopFixture.login("13900000052", "0.00");
        JsonObject order = ShopFixture.paidOrder(user, "1002", 1);
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, "orderid", order.get("order_id").getAsString());
        waitFor(() -> text(detail, R.id.prepaid_name).length() > 0);
        // The refund link on the detail opens RefundActivity, and that screen is built from the
        // captured Intent.
        ShopFixture.click(detail.findViewById(R.id.tv_refund));
        Intent intent = ShopFixture.awaitStarted();
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
        // Submitting before a reason is chosen only shows the prompt asking for one.
        ShopFixture.click(refund.findViewById(R.id.btn_refund));
        assertEquals("请选择退款原因", ShopFixture.message());

        // The tap sits inside the condition so that every retry taps again and checks the newest
        // dialog, until one holds all five reason rows.
        waitFor(() -> {
            ShopFixture.click(refund.findViewById(R.id.refund_reason));   // the reasons come from the server
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && ((RecyclerView) d.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 5;
        });
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rv = reasons.findViewById(R.id.recyclerview);
        // RecyclerView has no child views until it is laid out, so the layout call must come
        // before getChildAt; child 1 is the second reason.
        ShopFixture.layout(rv);
        rv.getChildAt(1).performClick();
        ShopFixture.click(reasons.findViewById(R.id.btn_submit));
        // Submitting the dialog copies the chosen reason into the refund_reason field.
        assertEquals("拍错了/多拍了", text(refund, R.id.refund_reason));
        ShopFixture.click(refund.findViewById(R.id.btn_refund));
        // The second tap on refund raises a confirm dialog, and only after tv_order_confirm is
        // tapped does RefundActivity finish.
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        waitFor(refund::isFinishing);
        // Once the screen has closed, the backend order carries refund_flag "3" and the reason
        // text exactly as chosen.
        assertEquals("3", order.get("refund_flag").getAsString());
        assertEquals("拍错了/多拍了", order.get("refund_reason").getAsString());
        waitFor(() -> "退款中".equals(text(detail, R.id.tv_refund_status)));   // the detail reloads on the broadcast
    }

    @Test
    public void virtualOrderShowsItsCodesAndConfirms() {
        JsonObject user = ShopFixture.login("13900000053", "0.00");
        // Quantity 2 gives the order two exchange codes, which the code list below expects as two
        // rows.
        JsonObject order = ShopFixture.paidOrder(user, "3001", 2);
        String id = order.get("order_id").getAsString();
        VirtualGoodsOrderDetailsActivity detail = open(VirtualGoodsOrderDetailsActivity.class, "orderid", id);
        // 未使用 (unused) marks the loaded order, and the detail's code text must include the order's
        // first exchange_code.
        waitFor(() -> "未使用".equals(text(detail, R.id.tv_ordertype)));
        assertTrue(text(detail, R.id.tv_exchange_code).contains(order.get("exchange_code").getAsString()));

        ShopFixture.click(detail.findViewById(R.id.tv_loadmore));      // 查看更多: two codes
        Intent intent = ShopFixture.awaitStarted();
        assertEquals(ExchangeCodeLiseActivity.class.getName(), intent.getComponent().getClassName());
        ExchangeCodeLiseActivity codes = Robolectric.buildActivity(ExchangeCodeLiseActivity.class, intent).setup().get();
        RecyclerView rv = codes.findViewById(R.id.mRecyclerView);
        // The adapter may still be null right after setup, so it is checked for null before its
        // count is read.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        ShopFixture.layout(rv);
        assertEquals("未使用", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        String code = order.get("exchange_code").getAsString();      // the first row shows its first and last four
        // For a twelve-character code such as ABCD1234WXYZ, the first four and last four around
        // four asterisks give ABCD****WXYZ.
        assertEquals(code.substring(0, 4) + "****" + code.substring(code.length() - 4),
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_exchange_code)).getText().toString());

        // Completing a virtual order goes through the reminder dialog's submit, and it sets
        // is_confirm to "1" instead of moving type to "4" as the shipped order did.
        ShopFixture.click(detail.findViewById(R.id.btn_complete_order));
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reminder_submit));
        waitFor(() -> "1".equals(order.get("is_confirm").getAsString()));
        assertEquals("0", order.get("type").getAsString());   // codes stay usable
    }

    @Test
    public void virtualOrderAssetsRowOpensTheAssets() {
        JsonObject user = ShopFixture.login("13900000056", "0.00");
        JsonObject order = ShopFixture.paidOrder(user, "3001", 2);
        VirtualGoodsOrderDetailsActivity detail = open(VirtualGoodsOrderDetailsActivity.class, "orderid", order.get("order_id").getAsString());
        waitFor(() -> "未使用".equals(text(detail, R.id.tv_ordertype)));
        // Waiting for the status first means the row is tapped on a loaded screen; the row must
        // start AssetsActivity.
        ShopFixture.click(detail.findViewById(R.id.lin_shuzhibao));
        assertEquals(AssetsActivity.class.getName(), ShopFixture.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void entityOrderFromTheAssetsRecordConfirmsReceipt() {
        JsonObject user = ShopFixture.login("13900000054", "0.00");
        JsonObject order = ShopFixture.paidOrder(user, "1001", 1);
        // as the asset records open an order with shipped goods
        EntityGoodsOrderDetailsActivity detail = open(EntityGoodsOrderDetailsActivity.class, "orderid", order.get("order_id").getAsString());
        // The shop name shows once the entity order has loaded.
        waitFor(() -> text(detail, R.id.tv_brand_name).equals("鲜果小站"));
        // Confirming receipt goes through the reminder dialog, as for virtual goods, but here it
        // moves type to "4".
        ShopFixture.click(detail.findViewById(R.id.tv_receive_operation));
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reminder_submit));
        waitFor(() -> "4".equals(order.get("type").getAsString()));
        assertEquals("1", order.get("bi_type").getAsString());     // the 5 HTC of the apples are now obtained
        // The wallet is polled on its own because type reaching "4" does not by itself show that
        // the holding has been credited.
        waitFor(() -> "5".equals(WalletFixture.holding(user.get("user_id").getAsString(), "1")));
    }

    @Test
    public void someoneElsesOrderIsNotShown() {
        JsonObject owner = ShopFixture.login("13900000055", "0.00");
        JsonObject order = ShopFixture.paidOrder(owner, "1002", 1);
        // Logging a second user in makes the detail request come from someone other than the
        // owner, and the screen is expected to show 订单不存在 (order does not exist).
        ShopFixture.login("13900000056", "0.00");
        open(OrderDetailsActivity.class, "orderid", order.get("order_id").getAsString());
        waitFor(() -> "订单不存在".equals(ShopFixture.message()));
    }

    @Test
    public void trackingWithoutOrderIdIsRefused() {
        ShopFixture.login("13900000057", "0.00");
        // With no Intent extras there is no order id, and the message 非法订单号 (invalid order number)
        // must already be there when setup returns, with no waiting.
        Robolectric.buildActivity(LogisticsInfoActivity.class).setup();
        assertEquals("非法订单号", ShopFixture.message());
    }

    @Test
    public void payBillDetailShowsTheShopBill() {
        ShopFixture.login("13900000058", "0.00");
        // The bill is built as key/value pairs, and its money fields agree: a 50.00 total less a
        // 5.00 discount gives the 45.00 actually paid.
        JsonObject bill = new JsonObject();
        for (String[] kv : new String[][]{{"shop_id", "101"}, {"shop_name", "鲜果小站"}, {"shop_logo", ""}, {"tag", "生鲜"},
                {"total_money", "50.00"}, {"discounts_money", "5.00"}, {"real_money", "45.00"}, {"deposit_card_money", "0.00"},
                {"add_number", "4.5"}, {"bi_name", "HTC"}, {"bi_amount", "0"}, {"order_no", "B202401010001"}, {"pay_time", "2024-01-01 12:00:00"},
                {"pay_type", "余额"}, {"phone", "13900000058"}}) {
            bill.addProperty(kv[0], kv[1]);
        }
        // The bill is stored under "B1", the same value the Intent below passes as "id".
        ShopFixture.buyOrder("B1", bill);
        // as 买单明细 opens a row: order id and pay type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineOrderDetailsActivity.class).putExtra("id", "B1").putExtra("type", "1");
        OfflineOrderDetailsActivity activity = Robolectric.buildActivity(OfflineOrderDetailsActivity.class, intent).setup().get();
        // The price shown is total_money, so it reads ¥50.00 and not the ¥45.00 actually paid.
        waitFor(() -> "¥50.00".equals(text(activity, R.id.tv_order_price)));
        assertEquals("鲜果小站", text(activity, R.id.tv_brand_name));
        assertEquals("支付方式：余额", text(activity, R.id.tv_paytype));
    }
}
