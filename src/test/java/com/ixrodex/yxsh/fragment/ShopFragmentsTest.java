/*
 * Robolectric tests that put one shop fragment at a time on a StoreCheckActivity through show(),
 * wait for the fixture backend's data to reach its lists, then click a row or shortcut and check
 * the Intent that the click started. setUp runs before every test: it clears sticky EventBus
 * events and logs in through ShopCouponFixture, keeping the returned user so coupons can be issued
 * to it. Each show() call builds a new host and stores it in the host field, so host always refers
 * to the screen of the last fragment shown. next() reads started activities from the application's
 * shadow, not the host's. The coupon test builds SelectCouponActivity with its own extras instead
 * and reads the second page of its pager.
 */
package com.ixrodex.yxsh.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopCouponFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.MyAssetsActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.PayOffLineActivity;
import com.ixrodex.yxsh.activity.PayOrderListActivity;
import com.ixrodex.yxsh.activity.SelectCouponActivity;
import com.ixrodex.yxsh.activity.ShopImagePreviewActivity;
import com.ixrodex.yxsh.activity.StoreCheckActivity;
import com.ixrodex.yxsh.bean.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shop fragments, hosted in the app's plain placeholder screen where no screen hosts them. */
public class ShopFragmentsTest extends AppTestCase {
    /**
     * Login result from setUp; only the coupon test uses it, to issue a coupon to this user.
     */
    private JsonObject user;
    /**
     * Assigned on each show() call; the shopkeeper test checks this host's shadow as well as the
     * application's.
     */
    private StoreCheckActivity host;

    @Before
    public void setUp() {
        // Sticky events stay on the default bus between tests, so clearing them first keeps an
        // EventMsg posted by one test from reaching the fragments of the next.
        EventBus.getDefault().removeAllStickyEvents();
        // The balance given here is the one the my-shop test later reads back from tvMyBalance.
        user = ShopCouponFixture.login("13900000008", "30.00");
    }

    /**
     * Builds and sets up the placeholder activity, then adds the fragment to android.R.id.content;
     * the generic return type lets callers keep the concrete fragment type without a cast.
     */
    private <T extends Fragment> T show(T fragment) {
        host = Robolectric.buildActivity(StoreCheckActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so getView() is already non-null when
        // show() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Pops the next intent, so a second call returns the one after it, or null when none is left.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Needs the fragment to be attached already, because getView() is null before that.
     */
    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void homeLocalListsTheCitysShops() {
        // ShopMallActivity / HomeFragment tab
        HomeLocalFragment fragment = show(HomeLocalFragment.newInstance("", ""));
        RecyclerView shops = list(fragment, R.id.mRecyclerView);
        // The shops load asynchronously, so the test polls until the fixture counts three rows
        // before reading them.
        waitFor(() -> ShopCouponFixture.size(shops) == 3);
        assertEquals("鲜果小站", ((TextView) ShopCouponFixture.row(shops, 0).findViewById(R.id.tvShopName)).getText().toString());
        // The second row, at index 1, should open the details of shop "102".
        ShopCouponFixture.row(shops, 1).performClick();
        Intent detail = next();
        assertEquals(NewShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("id"));
    }

    @Test
    public void shopkeeperListsShopsAndPicksACity() {
        ShopkeeperFragment fragment = (ShopkeeperFragment) show(ShopkeeperFragment.newInstance());
        RecyclerView shops = list(fragment, R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(shops) == 3);
        ShopCouponFixture.click(fragment.getView().findViewById(R.id.rtv_local));
        // Either the activity or the application context may start the city picker, so the wait
        // accepts both, and the line below pops from whichever holds it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(host).peekNextStartedActivity() != null);
        Intent city = shadowOf(host).peekNextStartedActivity() != null ? shadowOf(host).getNextStartedActivity() : next();
        assertTrue(city.getStringExtra("list").contains("珠海"));
    }

    @Test
    public void myShopTabListsStoresAndOpensPay() {
        MyShopFragment fragment = (MyShopFragment) show(MyShopFragment.newInstance(""));
        RecyclerView stores = list(fragment, R.id.mRecyclerView);
        waitFor(() -> ShopCouponFixture.size(stores) == 1);
        // Matches the balance passed to login in setUp.
        assertEquals("30.00", fragment.tvMyBalance.getText().toString());
        ShopCouponFixture.click(ShopCouponFixture.row(stores, 1).findViewById(R.id.tvTypeRed));
        Intent pay = next();
        assertEquals(PayOffLineActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("101", pay.getStringExtra("id"));
    }

    @Test
    public void shopMainShowsGoodsBySection() {
        NewShopMainFragment fragment = show(NewShopMainFragment.getInstance("102"));
        RecyclerView goods = list(fragment, R.id.rvGoods);
        waitFor(() -> ShopCouponFixture.size(goods) == 3);
        // Three goods fall under a single section, so the sort list has one entry.
        assertEquals(1, list(fragment, R.id.rvSort).getAdapter().getItemCount());
        // The third goods row, at index 2, should open goods "1004".
        ShopCouponFixture.row(goods, 2).performClick();
        Intent detail = next();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("id"));
    }

    @Test
    public void brandStoryShowsTheShopAndItsPictures() {
        ShopCategoryFragment fragment = show(ShopCategoryFragment.getInstance("102"));
        // The shop's story arrives asynchronously; a non-empty label shows that the fields below
        // have been filled.
        waitFor(() -> fragment.tvLabelName.getText().length() > 0);
        assertEquals("品牌故事 |好味粮油行", fragment.tvShopTitle.getText().toString());
        assertEquals(View.GONE, fragment.rlVideo.getVisibility());
        // Clicking the toggle expands the story text, after which the toggle offers to collapse it
        // again.
        ShopCouponFixture.click(fragment.tvShowDetail);
        assertEquals("收起", fragment.tvShowDetail.getText().toString());
        ShopCouponFixture.row(fragment.mRecyclerViewCategory, 0).performClick();
        assertEquals(ShopImagePreviewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void shopShortcutsOpenTheShopsRecords() {
        // No wait is needed here: the shortcuts start their screens on click, using the shop id
        // given to getInstance.
        ShopGoodsFragment fragment = show(ShopGoodsFragment.getInstance("101"));
        ShopCouponFixture.click(fragment.tvMyAsset);
        Intent assets = next();
        assertEquals(MyAssetsActivity.class.getName(), assets.getComponent().getClassName());
        assertEquals("101", assets.getStringExtra("id"));
        ShopCouponFixture.click(fragment.tvMyDetail);
        assertEquals(PayOrderListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void discountTabOnlyTakesCouponsTheAmountReaches() {
        // Issues coupon "s2" to the logged-in user before the chooser loads its lists.
        ShopCouponFixture.issue(user, "s2");
        // Posted as sticky, so a subscriber that registers after this line still receives it.
        EventBus.getDefault().postSticky(new EventMsg());
        // PayOffLineActivity opens the chooser with the shop and the amount entered
        SelectCouponActivity activity = Robolectric.buildActivity(SelectCouponActivity.class,
                new Intent().putExtra("id", "101").putExtra("money", "15")).setup().get();
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // Selecting page 1 and then idling the main looper lets the pager create and attach that
        // page's fragment before it is read.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CouponFragment discount = (CouponFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // With an amount of "15" the single coupon is marked unusable, and clicking it leaves the
        // adapter's selected position at -1, so nothing is chosen.
        waitFor(() -> discount.couponFragmentAdapter.getData().size() == 1);
        RecyclerView coupons = list(discount, R.id.mRecyclerView);
        assertEquals("不可使用", ((TextView) ShopCouponFixture.row(coupons, 0).findViewById(R.id.tvBeUsable)).getText().toString());
        ShopCouponFixture.row(coupons, 0).performClick();
        assertEquals(-1, discount.couponFragmentAdapter.position);
    }
}
