/*
 * Drives the merchant and my-store screens against the test backend. Before each test, the owner
 * of shop 101 and a buyer holding 200.00 log in. The buyer then pays shops through direct backend
 * commands, and the app's user is switched by writing userId to preferences. Each screen is built,
 * read after its requests finish, and checked against the backend through commands such as
 * businessDetails. Button clicks on guarded screens go through throttled, which waits out the 500
 * ms click guard.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant and my-store screens: cash, settlement, swap, records, application, stores, assets, bills, takings. */
public class MerchantTest extends AppTestCase {
    /**
     * The login replies of the owner and the buyer, each holding user_id; both are renewed before
     * every test.
     */
    private JsonObject owner;
    private JsonObject buyer;

    @Before
    public void setUp() {
        // the owner phone of shop 101 (shops.json)
        owner = TestSupport.login("13700000101");
        buyer = ShopCouponFixture.login("13900000004", "200.00");
    }

    private void buyerPays(String shopId, String money) {
        // Records a pay-bill by the buyer at the shop, with pay type "1", straight in the backend
        // without going through the pay screens.
        ShopCouponFixture.run("shop_buy", "user_id", buyer.get("user_id").getAsString(), "shop_id", shopId, "money", money, "pay_type", "1");
    }

    private void as(JsonObject user) {
        // Only the user id in preferences is switched; other stored login data stays as it was.
        PreferencesUtil.putValue("userId", user.get("user_id").getAsString());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // these screens let a click through only 500 ms after the last one (ClickThrottle2, also across tests)
    private static void throttled(android.view.View view) {
        // 550 ms clears the 500 ms guard with 50 ms to spare; because the wait comes before every
        // click, it covers back-to-back clicks and the last click of an earlier test alike.
        long end = System.currentTimeMillis() + 550;
        waitFor(() -> System.currentTimeMillis() > end);
        ShopCouponFixture.click(view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantManageShowsCashAndIncome() {
        // A payment of 80 at shop 101 gives the owner 80.00 cash and one income record.
        buyerPays("101", "80");
        as(owner);
        // the mine tab shows the owner 商家管理, which opens it with no extras
        MainActivity main = start(MainActivity.class, new Intent());
        ((android.view.ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(4).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        android.view.View manage = main.findViewById(R.id.tv_merchant_management);
        // The management entry becomes visible asynchronously, so the test waits for it before
        // clicking.
        waitFor(() -> manage.getVisibility() == android.view.View.VISIBLE);
        ShopCouponFixture.click(manage);
        // The started intent is fed into a new activity, so the screen gets exactly the extras the
        // mine page set.
        MerchantManageActivity activity = start(MerchantManageActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> "80.00".equals(text(activity, R.id.tv_cash_balance)));
        assertEquals("可用T值 0.00", text(activity, R.id.tv_available_t));
        RecyclerView records = activity.findViewById(R.id.recyclerView);
        waitFor(() -> ShopCouponFixture.size(records) == 1);
        assertEquals("买单收入", ((TextView) ShopCouponFixture.row(records, 0).findViewById(R.id.tv_title_type)).getText().toString());
        // The T cash row opens the swap screen with type 2.
        ShopCouponFixture.click(activity.findViewById(R.id.rl_t_cash));
        Intent swap = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversionTransactionActivity.class.getName(), swap.getComponent().getClassName());
        assertEquals(2, swap.getIntExtra("type", 0));
    }

    @Test
    public void cashSettlementTakesTheCashAndRefusesMoreThanThere() {
        buyerPays("101", "80");
        as(owner);
        CashSettlementActivity activity = start(CashSettlementActivity.class, new Intent());
        waitFor(() -> text(activity, R.id.tv_total_money).contains("80.00"));
        ((EditText) activity.findViewById(R.id.et_money)).setText("100");
        throttled(activity.findViewById(R.id.btn_commit));
        waitFor(() -> "可结算金额不足".equals(((TextView) activity.mLoadingDialog.findViewById(R.id.tv_hint)).getText().toString()));

        // The "all" button fills in the whole 80.00.
        throttled(activity.findViewById(R.id.tv_all_exchange));
        assertEquals("80.00", ((EditText) activity.findViewById(R.id.et_money)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_money)).setText("30");
        throttled(activity.findViewById(R.id.btn_commit));
        // Settling 30 of 80 finishes with RESULT_OK and leaves 50.00 cash in the backend.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ShopCouponFixture.run("businessDetails", "user_id", owner.get("user_id").getAsString()).toString().contains("\"cash\":\"50.00\""));
    }

    @Test
    public void conversionSwapsCashToTAndBack() {
        buyerPays("101", "80");
        as(owner);
        // Type 1 swaps cash into T.
        ConversionTransactionActivity activity = start(ConversionTransactionActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> text(activity, R.id.tv_current_sub_title).contains("1元现金"));
        ((EditText) activity.findViewById(R.id.et_count)).setText("20.5");
        // Entering 20.5 shows 20.5000, a one-to-one result to four decimal places.
        assertEquals("20.5000", text(activity, R.id.tv_conversion_result));
        throttled(activity.findViewById(R.id.btnTansfer));
        waitFor(activity::isFinishing);
        String account = ShopCouponFixture.run("businessDetails", "user_id", owner.get("user_id").getAsString()).toString();
        // After the swap, cash is 80 − 20.5 = 59.50 and T is 20.50.
        assertTrue(account, account.contains("\"cash\":\"59.50\"") && account.contains("\"t_num\":\"20.50\""));

        // Type 2 swaps T back to cash.
        ConversionTransactionActivity back = start(ConversionTransactionActivity.class, new Intent().putExtra("type", 2));
        ((EditText) back.findViewById(R.id.et_count)).setText("50");
        throttled(back.findViewById(R.id.btnTansfer));
        // Asking for 50 T against 20.50 is refused, and the message may come as a dialog hint or a
        // toast, so either one is accepted.
        waitFor(() -> "可用T值不足".equals(((TextView) back.mLoadingDialog.findViewById(R.id.tv_hint)).getText().toString())
                || "可用T值不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordDetailsTabsFilterByType() {
        buyerPays("101", "80");
        as(owner);
        // A withdrawal of 10 adds a second record, so the first tab lists 2 records and the second
        // tab lists 1.
        ShopCouponFixture.run("shopWithdrawal", "user_id", owner.get("user_id").getAsString(), "total", "10");
        MerchantRecordDetailsActivity activity = start(MerchantRecordDetailsActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        RecyclerView all = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(all) == 2);
        pager.setCurrentItem(1);
        // Idling lets the pager create and load the second tab's fragment before its list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView withdrawals = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(withdrawals) == 1);
        // Withdrawals show as negative amounts, here -10.00.
        assertEquals("-10.00", ((TextView) ShopCouponFixture.row(withdrawals, 0).findViewById(R.id.tv_cash_num)).getText().toString());
    }

    @Test
    public void openApplyCheckedSubmittedAndShownUnderReview() {
        as(owner);
        OpenApplyActivity activity = start(OpenApplyActivity.class, new Intent());
        // Submitting the empty form stops at the first missing field, the name.
        ShopCouponFixture.click(activity.tvSubmit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        activity.tvName.setText("李四");
        activity.tvShopName.setText("李记糖水");
        activity.tvPhone.setText("13900000003");
        ShopCouponFixture.click(activity.tvAddress);
        // Confirming the picker with its default choice fills in the address.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_sure).performClick();
        assertTrue(activity.tvAddress.getText().length() > 0);
        ShopCouponFixture.click(activity.tvSubmit);
        // The application reaches the backend asynchronously, so the test waits until this owner's
        // application can be read.
        waitFor(() -> ShopCouponFixture.application(owner) != null);
        assertEquals("李记糖水", ShopCouponFixture.application(owner).get("shop_name").getAsString());

        OpenApplyActivity again = start(OpenApplyActivity.class, new Intent());
        // Reopening loads the saved application: the button shows the under-review edit label and
        // the fields are filled again.
        waitFor(() -> "审核中，继续修改".equals(again.tvSubmit.getText().toString()));
        assertEquals("李四", again.tvName.getText().toString());
    }

    @Test
    public void myShopListsTheStoresOfCardsAndBills() {
        // the buyer holds a new user's cards and coupon of 101 and pays at 102
        buyerPays("102", "10");
        as(buyer);
        MyShopActivity activity = start(MyShopActivity.class, new Intent());
        waitFor(() -> ShopCouponFixture.size(activity.mRecyclerView) == 2);
        // 200.00 minus the 10 paid at shop 102 leaves 190.00.
        assertEquals("190.00", activity.tvMyBalance.getText().toString());
        assertEquals("我的卡包：3", activity.tvCardPackage.getText().toString());
        // row 0 is the header
        ShopCouponFixture.click(ShopCouponFixture.row(activity.mRecyclerView, 1).findViewById(R.id.tvTypeRed));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOffLineActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("101", pay.getStringExtra("id"));
    }

    @Test
    public void assetsBillsAndTakingsOfAStore() {
        buyerPays("101", "100");
        as(buyer);
        MyAssetsActivity assets = start(MyAssetsActivity.class, new Intent().putExtra("id", "101"));
        waitFor(() -> ShopCouponFixture.size(assets.mRecyclerView) == 1);
        // The buyer's asset row for the 100 payment shows +10.00.
        assertEquals("+10.00", ((TextView) ShopCouponFixture.row(assets.mRecyclerView, 0).findViewById(R.id.tvAssetsAddNumber)).getText().toString());
        ShopCouponFixture.row(assets.mRecyclerView, 0).performClick();
        Intent order = shadowOf(assets).getNextStartedActivity();
        OfflineOrderDetailsActivity details0 = start(OfflineOrderDetailsActivity.class, order);
        // The order number arrives with the detail request, and a length over 5 shows it has
        // loaded.
        waitFor(() -> text(details0, R.id.tv_ordernumber).length() > 5);
        assertEquals("买单人手机号：13900000004", text(details0, R.id.tv_phone));

        // the order tab opens the pay bills of all shops (no id)
        PayOrderListActivity bills = start(PayOrderListActivity.class, new Intent());
        waitFor(() -> ShopCouponFixture.size(bills.mRecyclerView) == 1);
        assertEquals("总金额：¥100.00", ((TextView) ShopCouponFixture.row(bills.mRecyclerView, 0).findViewById(R.id.tv_order_price)).getText().toString());

        // Switching to the owner shows the store's takings; a row opens that day's details with
        // shop_id and time extras.
        as(owner);
        ShopProfitActivity takings = start(ShopProfitActivity.class, new Intent().putExtra("id", "101"));
        waitFor(() -> ShopCouponFixture.size(takings.mRecyclerView) == 1);
        ShopCouponFixture.row(takings.mRecyclerView, 0).performClick();
        Intent day = shadowOf(takings).getNextStartedActivity();
        assertEquals("101", day.getStringExtra("shop_id"));
        ShopProFitDetailsActivity details = start(ShopProFitDetailsActivity.class, day);
        waitFor(() -> ShopCouponFixture.size(details.mRecyclerView) == 1);
        // The day's details list the buyer's 100 payment as +100.00.
        assertEquals("+100.00", ((TextView) ShopCouponFixture.row(details.mRecyclerView, 0).findViewById(R.id.tvMoney)).getText().toString());
        assertNotNull(day.getStringExtra("time"));
    }

    @Test
    public void payBillsLoadMoreAppendsTheNextPage() {
        // 21 payments at shop 102 is one more than the first page, which loads 20 rows.
        for (int i = 0; i < 21; i++) {
            buyerPays("102", "1");
        }
        as(buyer);
        PayOrderListActivity bills = start(PayOrderListActivity.class, new Intent());
        waitFor(() -> ShopCouponFixture.size(bills.mRecyclerView) == 20);
        // Calls the load-more callback directly instead of scrolling; the next page appends the
        // 21st row.
        bills.onLoadMore(bills.mSmartRefreshLayout);
        waitFor(() -> ShopCouponFixture.size(bills.mRecyclerView) == 21);
    }
}
