/*
 * Robolectric tests of the cart. Each test seeds the backend through ShopFixture, opens
 * GoodscarActivity, works its rows and buttons, then checks the backend's cart, orders or balance.
 * The settle test chains three screens by hand: the cart's started intent builds PayOrderActivity,
 * the pay screen's for-result intent builds CouponActivity, and that screen's result goes back
 * through receiveResult. Other tests cover deleting in management mode, settling with nothing
 * chosen, a cart rebuilt by recreate, and the logged-out prompt.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.CartAdapter;
import com.ixrodex.yxsh.fragment.GoodsCarFragment;
import com.ixrodex.yxsh.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class GoodscarActivityTest extends AppTestCase {

    /** Opened as the mine page and the goods page open it: no extras. */
    private GoodscarActivity openCart() {
        GoodscarActivity activity = Robolectric.buildActivity(GoodscarActivity.class).setup().get();
        // Waits until rows exist, so it only suits a cart with goods; each caller adds some first.
        waitFor(() -> cartRows(activity) > 0);
        return activity;
    }

    private static int cartRows(GoodscarActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.mRecyclerView);
        // Returns zero until the CartAdapter is set, so waitFor can poll it.
        return rv.getAdapter() instanceof CartAdapter ? ((CartAdapter) rv.getAdapter()).getData().size() : 0;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settlesTheCartAndPaysFromTheBalance() {
        JsonObject user = ShopFixture.login("13900000011", "200.00");
        JsonObject voucher = ShopCouponFixture.given(user, "1");   // 生鲜代金券 of sign-up, 10.00 off fruit
        // The totals below imply two bananas at 19.90 and one of goods 1003 at 69.00, so 39.80 +
        // 69.00 = 108.80. The two goods sit in two shops, hence two rows.
        ShopFixture.addToCart(user, "1002", 2);
        ShopFixture.addToCart(user, "1003", 1);
        GoodscarActivity cart = openCart();
        assertEquals(2, cartRows(cart));   // one row per shop

        // The first iv_item_choose found selects every row, as the 108.80 total covering both
        // goods shows.
        ShopFixture.click(cart.findViewById(R.id.iv_item_choose));
        assertEquals("¥108.80", text(cart, R.id.tv_sum_money));
        ShopFixture.click(cart.findViewById(R.id.btn_submit));
        Intent settle = ShopFixture.awaitStarted();
        assertEquals(PayOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The settle intent carries the goods total without freight.
        assertEquals("108.80", settle.getStringExtra(Constants.totalMoneyKey));

        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, settle).setup().get();
        // goods 108.80 + freight 10.00 of the rice
        waitFor(() -> text(pay, R.id.all_price).endsWith("118.80"));
        // the bananas' line takes the voucher
        ShopFixture.click(TestSupport.row(pay.findViewById(R.id.recyclerview), 0).findViewById(R.id.coupon_money));
        // The voucher pick is started for result; the test builds CouponActivity from that intent
        // and passes its result back by hand.
        Intent pick = shadowOf(pay).getNextStartedActivityForResult().intent;
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        waitFor(() -> ShopCouponFixture.size(coupons.mRecyclerView) == 1);
        TestSupport.row(coupons.mRecyclerView, 0).findViewById(R.id.ivChoose).performClick();
        TestSupport.row(coupons.mRecyclerView, 0);
        coupons.findViewById(R.id.btOk).performClick();
        shadowOf(pay).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The 10.00 voucher takes the total from 118.80 down to 108.80.
        assertTrue(text(pay, R.id.all_price).endsWith("108.80"));

        ShopFixture.click(pay.findViewById(R.id.submit));
        // Submitting shows an OrderDialog to confirm paying from the balance.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.ixrodex.yxsh.dialog.OrderDialog);
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        waitFor(pay::isFinishing);
        // Paying 108.80 out of 200.00 leaves 91.20.
        assertEquals("91.20", user.get("balance").getAsString());
        assertEquals(2, ShopFixture.orders().size());
        // There is one order per shop; the first is the bananas' order and holds the voucher.
        JsonObject bananas = ShopFixture.orders().get(0);
        assertEquals(voucher.get("coupon_id").getAsString(), bananas.get("coupon_id").getAsString());
        assertEquals("10.00", bananas.get("coupon_money").getAsString());
        // The voucher object given at the start now reads used.
        assertEquals("used", voucher.get("status").getAsString());
        assertTrue(ShopFixture.cart(user).isEmpty());
    }

    @Test
    public void managementDeletesTheChosenGoods() {
        JsonObject user = ShopFixture.login("13900000012", "0.00");
        ShopFixture.addToCart(user, "1002", 1);
        GoodscarActivity cart = openCart();
        // tv_right switches the cart to management mode; the chosen goods are then deleted after
        // the dialog is confirmed.
        ShopFixture.click(cart.findViewById(R.id.tv_right));
        ShopFixture.click(cart.findViewById(R.id.iv_item_choose));
        ShopFixture.click(cart.findViewById(R.id.tvDelete));
        ShopFixture.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm));
        waitFor(() -> cartRows(cart) == 0);
        assertTrue(ShopFixture.cart(user).isEmpty());
    }

    @Test
    public void settlingNothingIsRefused() {
        JsonObject user = ShopFixture.login("13900000013", "0.00");
        ShopFixture.addToCart(user, "1002", 1);
        GoodscarActivity cart = openCart();
        ShopFixture.click(cart.findViewById(R.id.btn_submit));
        // With nothing chosen, settling only shows this message.
        assertEquals("您还没有选择商品", ShopFixture.message());
    }

    private static GoodsCarFragment cartOf(GoodscarActivity activity) {
        // The cart fragment is found by its TAG in the activity's fragment manager.
        return (GoodsCarFragment) activity.getSupportFragmentManager().findFragmentByTag(GoodsCarFragment.TAG);
    }

    @Test
    public void cartMadeAgainBySystemTotalsOnItsOwnScreen() {
        JsonObject user = ShopFixture.login("13900000014", "0.00");
        ShopFixture.addToCart(user, "1002", 2);
        ActivityController<GoodscarActivity> controller = Robolectric.buildActivity(GoodscarActivity.class).setup();
        waitFor(() -> cartRows(controller.get()) > 0);
        // as after a rotation: the system makes the screen and its cart fragment again
        controller.recreate();
        GoodscarActivity cart = controller.get();
        waitFor(() -> cartRows(cart) > 0);
        // Choosing the one row gives two bananas at 19.90, a total of 39.80.
        ShopFixture.click(TestSupport.row(cart.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.cb_choose));
        assertEquals("¥39.80", text(cart, R.id.tv_sum_money));
        // a request that fails tells it on this screen
        BackendServer.failNext("shoppingCart", 0, "购物车暂不可用");
        cartOf(cart).getCartData();
        waitFor(() -> "购物车暂不可用".equals(ShopFixture.message()));
    }

    @Test
    public void loggedOutCartAsksToLogIn() {
        GoodscarActivity cart = Robolectric.buildActivity(GoodscarActivity.class).setup().get();
        // When logged out, the login prompt is visible instead of the cart.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rel_tologo).getVisibility());
        ShopFixture.click(cart.findViewById(R.id.btn_tologo));
        assertEquals(LoginActivity.class.getName(), ShopFixture.nextStarted().getComponent().getClassName());
    }
}
