/*
 * Covers paying a shop offline. PayOffLineActivity is opened with a shop id, takes the chosen
 * coupon and stored-value card as EventMsg objects, computes the amount due and pays, and
 * BuySuccessActivity shows the receipt. Selections are fed straight into onMessageEvent, and
 * separate tests check that SelectCouponActivity and StoredCardActivity post those same messages
 * as sticky events. Sticky events are cleared before each test so one test's selection cannot leak
 * into the next. PayActivity's balance payment and a failed receipt lookup are also checked.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.fragment.FullCouponFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Offline pay at a shop: amount, coupon, stored card, payment, receipt. */
public class OfflinePayTest extends AppTestCase {
    /**
     * The fixture's user record; tests read its balance from it and give it coupons and cards.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        // The choosers and the payment screen pass sticky EventMsg objects, which outlive a test
        // unless they are removed.
        EventBus.getDefault().removeAllStickyEvents();
        user = ShopCouponFixture.login("13900000001", "100.00");
    }

    private PayOffLineActivity payOffLine(String shopId) {
        // NewShopDetailsActivity, MyShopActivity and CardPackageDetailActivity start it with the shop id
        PayOffLineActivity activity = Robolectric.buildActivity(PayOffLineActivity.class,
                new Intent().putExtra("id", shopId)).setup().get();
        // Both the shop name and the card label are filled by requests, so the activity is
        // returned only once both show text.
        waitFor(() -> activity.tvShopName.getText().length() > 0 && activity.tvStored.getText().length() > 0);
        return activity;
    }

    @Test
    public void couponAndCardCoverTheBillAndOpenTheReceipt() {
        // a new user's coupon and card of the shop
        JsonObject coupon = ShopCouponFixture.given(user, "s1");
        JsonObject card = ShopCouponFixture.given(user, "d1");
        PayOffLineActivity activity = payOffLine("101");
        assertEquals("收款方：鲜果小站", activity.tvShopName.getText().toString());
        // The user holds one coupon of this shop.
        assertEquals("共1张", activity.tvOffer.getText().toString());
        activity.editMoney.setText("60");

        // what SelectCouponActivity and StoredCardActivity send back
        activity.onMessageEvent(event("PayOffLine_Full_Top", "10.00", "1", coupon.get("coupon_id").getAsString(), "0"));
        // A card with a 100.00 balance covers the remaining 50, shown as -¥50.00, which leaves
        // ¥0.00 to pay.
        activity.onMessageEvent(event("PayOffLine_Stored_TOP", "100.00", card.get("card_id").getAsString(), "鲜果黑卡", "0"));
        assertEquals("鲜果黑卡：-¥50.00", activity.tvStored.getText().toString());
        assertEquals("¥0.00", activity.tvTotalMoney.getText().toString());

        ShopCouponFixture.click(activity.btnPay);
        // peek waits without taking the intent, so the next line still gets it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuySuccessActivity.class.getName(), receipt.getComponent().getClassName());
        JsonObject bill = ShopCouponFixture.bills().get(0);
        // Status 1 is the paid bill.
        assertEquals("1", bill.get("status").getAsString());
        // The card balance drops from 100.00 by the 50.00 it covered.
        assertEquals("50.00", card.get("k_money").getAsString());
        assertEquals("used", coupon.get("status").getAsString());

        BuySuccessActivity success = Robolectric.buildActivity(BuySuccessActivity.class, receipt).setup().get();
        waitFor(() -> success.tvShopName.getText().length() > 0);
        assertEquals("付款给-鲜果小站", success.tvShopName.getText().toString());
        // The receipt shows the cash part, which is zero here.
        assertEquals("0.00", success.tvMoney.getText().toString());
    }

    @Test
    public void couponChosenAfterTheCardKeepsTheCardsDeduction() {
        // With the card chosen first and the coupon second: 100 minus 10 is 90, the card's 30
        // balance still deducts in full, and 60 remains.
        PayOffLineActivity activity = payOffLine("101");
        activity.editMoney.setText("100");
        activity.onMessageEvent(event("PayOffLine_Stored_TOP", "30.00", "1", "鲜果黑卡", "0"));
        activity.onMessageEvent(event("PayOffLine_Full_Top", "10.00", "1", "1", "0"));
        assertEquals("鲜果黑卡：-¥30.00", activity.tvStored.getText().toString());
        assertEquals("¥60.00", activity.tvTotalMoney.getText().toString());
    }

    @Test
    public void wechatPayStaysUnpaidAndCancelsTheBill() {
        JsonObject coupon = ShopCouponFixture.issue(user, "s2");
        PayOffLineActivity activity = payOffLine("101");
        activity.editMoney.setText("50");
        // A discount coupon where msg1 8 means 8折, 80 percent: 50 at 80 percent is 40, shown as
        // -¥10.00.
        activity.onMessageEvent(event("PayOffLine_Coupon_TOP", "8", "2", coupon.get("coupon_id").getAsString(), "0"));
        assertEquals("8折券：-¥10.00", activity.tvOffer.getText().toString());
        assertEquals("可获得4.00个鲜果数值", activity.tvShopAssets.getText().toString());

        ShopCouponFixture.click(activity.btnPay);
        // WeChat isn't installed: the bill is cancelled and the coupon free again
        waitFor(() -> ShopCouponFixture.bills().size() == 1 && "2".equals(ShopCouponFixture.bills().get(0).get("status").getAsString()));
        assertEquals("40.00", ShopCouponFixture.bills().get(0).get("real_money").getAsString());
        assertEquals("unused", coupon.get("status").getAsString());
        // Nothing was paid, so no receipt is started.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void wechatPaidResultOpensTheReceipt() {
        PayOffLineActivity activity = payOffLine("101");
        activity.editMoney.setText("30");
        ShopCouponFixture.click(activity.btnPay);
        // WeChat isn't installed: the app shows it and cancels, its pay result receiver stays registered
        waitFor(() -> ShopCouponFixture.bills().size() == 1 && "2".equals(ShopCouponFixture.bills().get(0).get("status").getAsString()));
        // test-only: the pay service reports the bill paid and WeChat returns success to the app
        String orderNo = ShopCouponFixture.bills().get(0).get("order_no").getAsString();
        // The bill is marked paid in the backend before the app hears of success, so the receipt
        // lookup finds it paid.
        ShopCouponFixture.paid(orderNo);
        // setPackage limits the broadcast to the app itself; code 0 is the success value.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("wx_pay_receiver_action")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("key_wx_pay_code", 0));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The receipt intent carries the bill's order number as id.
        assertEquals(orderNo, shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        assertEquals("1", ShopCouponFixture.bills().get(0).get("status").getAsString());
    }

    @Test
    public void emptyAmountAndMissingCardsAreRefused() {
        // the user holds no coupon or card of this shop
        PayOffLineActivity activity = payOffLine("102");
        // Shop 102 has nothing for this user, so the coupon row reads 暂无可用 and tapping the card
        // row shows the same text as a toast.
        assertEquals("暂无可用", activity.tvOffer.getText().toString());
        ShopCouponFixture.click(activity.llStored);
        assertEquals("暂无可用", ShadowToast.getTextOfLatestToast());
        ShopCouponFixture.click(activity.btnPay);
        // An empty amount is refused before any bill is created.
        assertEquals("请输入买单金额", ShadowToast.getTextOfLatestToast());
        assertTrue(ShopCouponFixture.bills().isEmpty());
    }

    @Test
    public void selectCouponSendsTheChosenFullReductionBack() {
        ShopCouponFixture.issue(user, "s2");
        // PayOffLineActivity posts the current selection (none yet) before opening the chooser
        EventBus.getDefault().postSticky(new EventMsg());
        SelectCouponActivity activity = Robolectric.buildActivity(SelectCouponActivity.class,
                new Intent().putExtra("id", "101").putExtra("money", "60")).setup().get();
        FullCouponFragment full = (FullCouponFragment) fragment(activity, 0);
        // The coupon list fills after its request answers.
        waitFor(() -> full.fullCouponAdapter.getData().size() == 1);
        RecyclerView list = full.getView().findViewById(R.id.mRecyclerView);
        TextView title = ShopCouponFixture.row(list, 0).findViewById(R.id.tvTitle);
        assertEquals("满50.00减10.00", title.getText().toString());
        ShopCouponFixture.row(list, 0).performClick();

        // onClickLeft is called directly, so no view is passed.
        activity.onClickLeft(null);
        // The answer is sticky, so it can still be read after the chooser has finished.
        EventMsg back = EventBus.getDefault().getStickyEvent(EventMsg.class);
        assertEquals("PayOffLine_Full_Top", back.getAction());
        assertEquals("10.00", back.getMsg1());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedCardChooserSendsTheCardBack() {
        JsonObject card = ShopCouponFixture.given(user, "d1");
        // A sticky message with action PayOffLine_Stored stands for the payment screen's current
        // selection when it opens the card chooser.
        EventMsg current = new EventMsg();
        current.setAction("PayOffLine_Stored");
        EventBus.getDefault().postSticky(current);
        StoredCardActivity activity = Robolectric.buildActivity(StoredCardActivity.class,
                new Intent().putExtra("id", "101").putExtra("money", "60")).setup().get();
        waitFor(() -> activity.storedCardAdapter.getData().size() == 1);
        ShopCouponFixture.row(activity.mRecyclerView, 0).performClick();
        ShopCouponFixture.click(activity.findViewById(R.id.tvConfirm));
        EventMsg back = EventBus.getDefault().getStickyEvent(EventMsg.class);
        assertEquals("PayOffLine_Stored_TOP", back.getAction());
        // msg2 holds the card id and msg1 its balance, the same fields the payment screen reads in
        // the first test.
        assertEquals(card.get("card_id").getAsString(), back.getMsg2());
        assertEquals("100.00", back.getMsg1());
    }

    @Test
    public void payActivityPaysFromTheBalance() {
        // ShopActivity's pay button passes the shop id as project_id
        PayActivity activity = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("project_id", "102")).setup().get();
        waitFor(() -> activity.tvShopName.getText().length() > 0);
        assertEquals("好味粮油行", activity.tvShopName.getText().toString());
        activity.editMoney.setText("40");
        // Picks balance among the pay types before paying.
        ShopCouponFixture.click(activity.findViewById(R.id.balance_paytype));
        ShopCouponFixture.click(activity.btnPay);
        waitFor(() -> !ShopCouponFixture.bills().isEmpty());
        // 100.00 minus 40 is 60.00; this is polled because the balance changes after the bill
        // appears.
        waitFor(() -> "60.00".equals(user.get("balance").getAsString()));
        assertEquals("1", ShopCouponFixture.bills().get(0).get("status").getAsString());
    }

    @Test
    public void payActivityBalanceShortShowsTheServerMessage() {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("project_id", "102")).setup().get();
        // 400 is more than the 100.00 balance; the server's refusal shows in the loading dialog's
        // hint and the balance is unchanged.
        activity.editMoney.setText("400");
        ShopCouponFixture.click(activity.findViewById(R.id.balance_paytype));
        ShopCouponFixture.click(activity.btnPay);
        waitFor(() -> "余额不足".equals(((TextView) activity.mLoadingDialog.findViewById(R.id.tv_hint)).getText().toString()));
        assertEquals("100.00", user.get("balance").getAsString());
    }

    @Test
    public void receiptOfAnUnknownOrderKeepsItsTexts() {
        // The next buyHome call answers with code 0 and this message.
        BackendServer.failNext("buyHome", 0, "订单不存在");
        BuySuccessActivity activity = Robolectric.buildActivity(BuySuccessActivity.class,
                new Intent().putExtra("id", "XX1")).setup().get();
        waitFor(() -> "订单不存在".equals(((TextView) activity.mLoadingDialog.findViewById(R.id.tv_hint)).getText().toString()));
        // The failed answer fills nothing, so the money label stays empty.
        assertEquals("", activity.tvMoney.getText().toString());
    }

    /**
     * Builds the message a chooser posts; what msg1 to msg4 mean depends on the action.
     */
    private static EventMsg event(String action, String msg1, String msg2, String msg3, String msg4) {
        EventMsg msg = new EventMsg();
        msg.setAction(action);
        msg.setMsg1(msg1);
        msg.setMsg2(msg2);
        msg.setMsg3(msg3);
        msg.setMsg4(msg4);
        return msg;
    }

    /**
     * Reads a tab of the chooser's pager through its FragmentPagerAdapter; index 0 is cast as the
     * full-reduction tab by the caller.
     */
    private static Fragment fragment(SelectCouponActivity activity, int index) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.mViewPager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}
