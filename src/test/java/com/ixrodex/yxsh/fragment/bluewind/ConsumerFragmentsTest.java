/*
 * Tests of the consumer-voucher fragments, each hosted in StoreCheckActivity after setUp clears
 * sticky events and logs in with a zero balance. The first test waits for
 * ConsumerVoucherFragment's pager and switches it to page 1. It then checks the single voucher on
 * that page, its price and the screen its buy button opens, and finally the shortcut to the user's
 * own vouchers. The second test stores userId "0" before adding a ConsumerFragment and expects a
 * claim click to open an OrderDialog.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.StoreCheckActivity;
import com.ixrodex.yxsh.activity.bwactivity.ConsumerVoucherDetailsActivity;
import com.ixrodex.yxsh.activity.bwactivity.MineConusmerVoucherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The voucher home fragment (unreferenced variant of ConsumerVoucherActivity) and its paid-zone list. */
public class ConsumerFragmentsTest extends AppTestCase {

    @Before
    public void setUp() {
        // Clears sticky events so a message left by an earlier test cannot reach these fragments.
        EventBus.getDefault().removeAllStickyEvents();
        ShopCouponFixture.login("13900000009", "0.00");
    }

    @Test
    public void voucherHomePaidZoneOpensTheVoucherToBuy() {
        StoreCheckActivity host = Robolectric.buildActivity(StoreCheckActivity.class).setup().get();
        ConsumerVoucherFragment fragment = new ConsumerVoucherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The pager's adapter is set asynchronously, so the click below waits for it.
        waitFor(() -> fragment.mViewpager.getAdapter() != null);
        // Clicking llMyFunction switches the pager to its second page.
        ShopCouponFixture.click(fragment.llMyFunction);
        assertEquals(1, fragment.mViewpager.getCurrentItem());
        // 付费专区 is ConsumerFragment (LimitedTimeFreeFragment.newInstance) with asset type "2"
        ConsumerFragment paid = (ConsumerFragment) ((FragmentPagerAdapter) fragment.mViewpager.getAdapter()).getItem(1);
        // The page is told apart by its "type" argument.
        assertEquals("2", paid.getArguments().getString("type"));
        RecyclerView list = paid.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(list) == 1);
        View row = ShopCouponFixture.row(list, 0);
        assertEquals("¥9.90", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        ShopCouponFixture.click(row.findViewById(R.id.tvBug));
        // This screen is started from the application context, so it is read from the
        // application's shadow.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsumerVoucherDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));

        ShopCouponFixture.click(fragment.relMineCosmerVoucher);
        assertEquals(MineConusmerVoucherActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutClaimAsksToLogIn() {
        StoreCheckActivity host = Robolectric.buildActivity(StoreCheckActivity.class).setup().get();
        // Written before the fragment is added, so the fragment's first load already sees this
        // user id.
        com.ixrodex.yxsh.utils.PreferencesUtil.putValue("userId", "0");
        ConsumerFragment free = (ConsumerFragment) LimitedTimeFreeFragment.newInstance("0", "1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, free).commitNow();
        RecyclerView list = free.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(list) == 2);
        // The buy button of the first of the two loaded rows.
        ShopCouponFixture.click(ShopCouponFixture.row(list, 0).findViewById(R.id.tvBug));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.ixrodex.yxsh.dialog.OrderDialog);
    }
}
