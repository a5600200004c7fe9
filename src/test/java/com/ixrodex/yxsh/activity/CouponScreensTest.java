/*
 * Robolectric tests that drive the voucher screens against the backend fixture. setUp logs an
 * account in, and each test seeds vouchers through ShopCouponFixture and builds the activity with
 * the extras its caller passes. Each test polls with waitFor until the asynchronous load has
 * filled the list before it touches any row. At checkout the chosen voucher comes back as the
 * activity result, while the manager lists every voucher but opens goods only from an unused one.
 * An account left with no vouchers shows the empty view, and the voucher zone shows one tab of
 * goods per voucher type.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** 代金券: choosing one at checkout, browsing them, the goods a voucher type covers. */
public class CouponScreensTest extends AppTestCase {
    /**
     * Set anew by setUp before every test; tests read its user_id and phone and hand it to the
     * fixture to seed vouchers.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        // The balance is 0.00, so nothing here depends on paying; the returned object identifies
        // the account for the seeding calls.
        user = ShopCouponFixture.login("13900000006", "0.00");
    }

    @Test
    public void checkoutChoosesAVoucherOfTheGoods() {
        // The returned voucher object is kept so its coupon_id can be compared with the one the
        // screen hands back.
        JsonObject fruit = ShopCouponFixture.given(user, "1");   // a new user's
        // A voucher of the second type is added so the list for goods 1001 has something to leave
        // out; the wait below expects exactly one row.
        ShopCouponFixture.issue(user, "2");
        // OrderActivity: the goods id, the current coupon, select mode
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, new Intent()
                .putExtra(CouponActivity.PREPAIDID, "1001").putExtra("coupon_id", "0").putExtra(CouponActivity.IS_SELECT, true)).setup().get();
        waitFor(() -> ShopCouponFixture.size(activity.mRecyclerView) == 1);
        View row = ShopCouponFixture.row(activity.mRecyclerView, 0);
        assertEquals("生鲜代金券", ((TextView) row.findViewById(R.id.tvCouponTitle)).getText().toString());
        // Ticking the only row selects it, and btOk then finishes with that voucher as the result.
        row.findViewById(R.id.ivChoose).performClick();
        ShopCouponFixture.row(activity.mRecyclerView, 0);
        activity.findViewById(R.id.btOk).performClick();
        // The caller reads CODE and the coupon_id and coupon_money extras; the fruit voucher is
        // worth 10.00.
        assertEquals(CouponActivity.CODE, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(fruit.get("coupon_id").getAsString(), result.getStringExtra("coupon_id"));
        assertEquals("10.00", result.getStringExtra("coupon_money"));
    }

    @Test
    public void voucherManagerListsVouchersAndOpensTheirGoods() {
        JsonObject fruit = ShopCouponFixture.given(user, "1");
        // The status change on the returned object is expected to reach the listed voucher, since
        // row 1 is later treated as used.
        ShopCouponFixture.issue(user, "2").addProperty("status", "used");
        // the mine tab: all vouchers, not selecting
        CouponManagerActivity activity = Robolectric.buildActivity(CouponManagerActivity.class, new Intent()
                .putExtra(CouponManagerActivity.IS_SELECT, false)).setup().get();
        // The used voucher is still listed, so two rows are expected and the empty view stays
        // GONE.
        waitFor(() -> ShopCouponFixture.size(activity.mRecyclerView) == 2);
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
        // a used voucher opens nothing
        ShopCouponFixture.row(activity.mRecyclerView, 1).performClick();
        // This is checked before row 0 is clicked, so a null here can only come from the used
        // row's click.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        ShopCouponFixture.row(activity.mRecyclerView, 0).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(fruit.get("coupon_id").getAsString(), goods.getStringExtra("coupon_id"));
    }

    @Test
    public void noVouchersShowsTheEmptyView() {
        // the user hands the voucher every new user gets over to someone else
        JsonObject other = ShopCouponFixture.login("13900000016", "0.00");
        // The second account's sign-up voucher is transferred by its coupon_id, from that
        // account's user_id to the first account's phone. The screen opened next is expected to
        // find no vouchers and show the empty view.
        ShopCouponFixture.run("transferCoupon", "user_id", other.get("user_id").getAsString(), "phone", user.get("phone").getAsString(),
                "coupon_id", ShopCouponFixture.given(other, "1").get("coupon_id").getAsString());
        CouponManagerActivity activity = Robolectric.buildActivity(CouponManagerActivity.class, new Intent()).setup().get();
        waitFor(() -> activity.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals("您还没有优惠券", ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void voucherTypesAreTabsOfTheirGoods() {
        // the old home's nav opens it with a title
        VoucherActivity activity = Robolectric.buildActivity(VoucherActivity.class, new Intent().putExtra("title", "代金券专区")).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tlHomePager);
        // Tabs are built after the voucher types load; two types give two tabs.
        waitFor(() -> tabs.getTabCount() == 2);
        ViewPager pager = activity.findViewById(R.id.mViewpager);
        pager.setCurrentItem(1);
        // Idling the main looper lets the pager attach page 1's fragment, so its view exists when
        // it is read below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView goods = page.findViewById(R.id.rvVoucher);
        // Goods of the second voucher type load into that page's list; two are expected.
        waitFor(() -> ShopCouponFixture.size(goods) == 2);
        View row = ShopCouponFixture.row(goods, 0);
        assertEquals("纯棉浴巾 2条装", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("优选家居馆", ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        // The cart icon is expected to add goods 1005, and the wait polls the shoppingCart request
        // until its answer mentions it.
        ShopCouponFixture.click(row.findViewById(R.id.ivShoppingCart));
        waitFor(() -> ShopCouponFixture.run("shoppingCart", "user_id", user.get("user_id").getAsString()).toString().contains("1005"));
        assertTrue(activity.tvTitle.getText().toString().equals("代金券专区"));
    }
}
