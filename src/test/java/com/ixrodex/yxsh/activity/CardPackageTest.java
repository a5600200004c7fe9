/*
 * Covers the card-package screens against the backend fixture: the three-tab package list of
 * stored-value cards, coupons and write-off cards, the detail screen for each kind, its usage
 * records and the payment entry. Before each test a user is logged in through ShopCouponFixture,
 * and tests seed cards and coupons for a user with the fixture's given and issue helpers.
 * Activities are built with the extras their callers pass: for the package list an empty id with
 * type "1" spans all shops and type "2" with a shop id limits it to that shop. Lists load
 * asynchronously, so every check polls the row count first.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.BackendStore;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的卡包: stored cards, coupons, write-off cards, their details and usage records. */
public class CardPackageTest extends AppTestCase {
    /**
     * The user logged in before each test, for whom most tests seed cards, coupons and purchases.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        user = ShopCouponFixture.login("13900000005", "50.00");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A tab's fragment has a view only after the pager selects that page and the main looper runs
     * the pending work. The page is therefore chosen and the looper idled before the adapter's
     * fragment for that index is asked for its RecyclerView.
     */
    private static RecyclerView tab(MyCardPackageActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        pager.setCurrentItem(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.mRecyclerView);
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewUserFindsTheCardsAndCouponsGivenAtSignUp() {
        // A second, new user is logged in instead of the setUp one, so only the sign-up gifts and
        // what this test adds show up.
        JsonObject fresh = BackendStore.user(LoginSteps.login("13900000015"));
        // the mine tab's vouchers
        CouponManagerActivity vouchers = start(CouponManagerActivity.class, new Intent());
        // A new user holds exactly one voucher, the sign-up one, on the mine tab.
        waitFor(() -> ShopCouponFixture.size(vouchers.mRecyclerView) == 1);
        assertEquals("生鲜代金券", text(ShopCouponFixture.row(vouchers.mRecyclerView, 0), R.id.tvCouponTitle));
        // 我的小店's card package, all shops; the shop side has handed out one more card
        JsonObject card = ShopCouponFixture.given(fresh, "d1");
        ShopCouponFixture.issue(fresh, "d2");
        MyCardPackageActivity activity = start(MyCardPackageActivity.class, new Intent().putExtra("id", "").putExtra("type", "1"));
        RecyclerView stored = tab(activity, 0);
        waitFor(() -> ShopCouponFixture.size(stored) == 4);
        // Row 0 is the shop header and row 1 the card; tapping it opens the detail with that
        // card_id and type "1".
        assertEquals("鲜果小站", text(ShopCouponFixture.row(stored, 0), R.id.tvHeadTitle));
        assertEquals("¥100.00", text(ShopCouponFixture.row(stored, 1), R.id.tvMoney));
        ShopCouponFixture.row(stored, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(card.get("card_id").getAsString(), detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));

        // Selecting another tab must load that page's own list; the coupons' second row shows the
        // threshold and the amount taken off.
        RecyclerView coupons = tab(activity, 1);
        waitFor(() -> ShopCouponFixture.size(coupons) == 2);
        assertEquals("满50.00减10.00", text(ShopCouponFixture.row(coupons, 1), R.id.tvTitle));
        RecyclerView writeOff = tab(activity, 2);
        waitFor(() -> ShopCouponFixture.size(writeOff) == 2);
    }

    @Test
    public void aShopsCardPackageHasOnlyThatShop() {
        ShopCouponFixture.issue(user, "d2");
        // ShopAbousDetailsActivity / ShopGoodsFragment: type "2" with the shop id
        MyCardPackageActivity activity = start(MyCardPackageActivity.class, new Intent().putExtra("id", "102").putExtra("type", "2"));
        RecyclerView stored = tab(activity, 0);
        // With shop 102 in the extras only that shop's cards load, headed by its name.
        waitFor(() -> ShopCouponFixture.size(stored) == 2);
        assertEquals("好味粮油行", text(ShopCouponFixture.row(stored, 0), R.id.tvHeadTitle));
    }

    @Test
    public void loadingMorePastTheLastPageKeepsTheCards() {
        MyCardPackageActivity activity = start(MyCardPackageActivity.class, new Intent().putExtra("id", "").putExtra("type", "1"));
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // 储值卡 and 核销卡: the sign-up card of each, then a pull-up that finds no further shops
        for (int index : new int[]{0, 2}) {
            RecyclerView list = tab(activity, index);
            waitFor(() -> ShopCouponFixture.size(list) == 2);
            // The page fragment handles the load-more callback itself, so the test drives it
            // directly with the page's refresh layout.
            BaseFragment page = (BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            // the reply closes the loading dialog
            page.showLoadingDialog();
            page.onLoadMore(page.mSmartRefreshLayout);
            // The closed dialog shows the empty reply has been handled; the list must then still
            // hold its 2 rows rather than be cleared.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(2, ShopCouponFixture.size(list));
        }
    }

    @Test
    public void storedCardDetailShowsBalanceRecordsAndPays() {
        JsonObject card = ShopCouponFixture.given(user, "d1");
        // A 30 payment with this card at shop 101, run through the fixture's shop_buy action, so
        // the balance and records change before the detail opens.
        ShopCouponFixture.run("shop_buy", "user_id", user.get("user_id").getAsString(), "shop_id", "101", "money", "30",
                "pay_type", "2", "card_id", card.get("card_id").getAsString());
        CardPackageDetailActivity activity = start(CardPackageDetailActivity.class, new Intent().putExtra("id", card.get("card_id").getAsString())
                .putExtra("shop_id", "101").putExtra("type", "1"));
        // The balance field is empty until the detail reply arrives; after the payment it must
        // read 70.00.
        waitFor(() -> activity.tvShopBalance.getText().length() > 0);
        assertEquals("70.00", activity.tvShopBalance.getText().toString());
        assertEquals("鲜果黑卡", activity.tvShopMember.getText().toString());

        ShopCouponFixture.click(activity.tvShopUseDetail);
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(UseDetailsActivity.class.getName(), records.getComponent().getClassName());
        // Robolectric does not launch started activities, so the records screen is built from the
        // captured intent.
        UseDetailsActivity use = start(UseDetailsActivity.class, records);
        waitFor(() -> ShopCouponFixture.size(use.mRecyclerView) == 2);
        // Row 1 is the 30 payment, shown as a negative amount with the shop's name.
        assertEquals("-30.00", text(ShopCouponFixture.row(use.mRecyclerView, 1), R.id.tvShoopMoney));
        assertEquals("鲜果小站", text(ShopCouponFixture.row(use.mRecyclerView, 1), R.id.tvShoopName));

        // Confirm leads to offline payment at the card's shop, passed as id 101.
        activity.tvConfirm.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOffLineActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("101", pay.getStringExtra("id"));
    }

    @Test
    public void couponAndWriteOffDetails() {
        JsonObject coupon = ShopCouponFixture.issue(user, "s2");
        // Detail type "2" shows a coupon's title and kind.
        CardPackageDetailActivity detail = start(CardPackageDetailActivity.class, new Intent().putExtra("id", coupon.get("coupon_id").getAsString())
                .putExtra("shop_id", "101").putExtra("type", "2"));
        waitFor(() -> detail.tvCouponTitle.getText().length() > 0);
        assertEquals("线下买单8折", detail.tvCouponTitle.getText().toString());
        assertEquals("打折券", detail.tvHintCoupon.getText().toString());

        JsonObject writeOff = ShopCouponFixture.given(user, "w1");
        // Detail type "3" shows a write-off card's code and the shop's phone.
        CardPackageDetailActivity code = start(CardPackageDetailActivity.class, new Intent().putExtra("id", writeOff.get("card_id").getAsString())
                .putExtra("shop_id", "101").putExtra("type", "3"));
        waitFor(() -> code.tvWriteShopTips.getText().length() > 0);
        assertEquals(writeOff.get("code").getAsString(), code.tvWriteShopTips.getText().toString());
        assertEquals("28000001", code.tvPhone.getText().toString());
        // Tapping the QR icon hands the write-off code on as the qrCode extra.
        ShopCouponFixture.click(code.ivErCode);
        assertEquals(writeOff.get("code").getAsString(), shadowOf(code).getNextStartedActivity().getStringExtra("qrCode"));
    }

    @Test
    public void missingCardShowsTheServerMessage() {
        // Only the next cardDetails request fails, with this message; the detail must then stay
        // blank and start nothing.
        BackendServer.failNext("cardDetails", 0, "卡券不存在");
        CardPackageDetailActivity activity = start(CardPackageDetailActivity.class, new Intent().putExtra("id", "99")
                .putExtra("shop_id", "101").putExtra("type", "1"));
        waitFor(() -> "卡券不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.tvShopBalance.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
