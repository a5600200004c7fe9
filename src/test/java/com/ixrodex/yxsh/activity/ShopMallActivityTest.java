/*
 * Tests ShopMallActivity, a tabbed home screen whose ViewPager pages are fragments. The page shown
 * first is a HomeListFragment with a banner, a nav grid and a goods list. Position 1 is a
 * HomeProjectFragment, and category positions are HomeFlowFragments. open() stores a city name and
 * code through VideoProgressUtil before it builds the activity, because rtv_local shows the stored
 * name; it then waits for the tabs. page() can only find a fragment that the pager has already
 * created, so tests select a page and idle the main looper before they look it up.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.google.gson.JsonObject;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.fragment.HomeFlowFragment;
import com.ixrodex.yxsh.fragment.HomeListFragment;
import com.ixrodex.yxsh.fragment.HomeProjectFragment;
import com.ixrodex.yxsh.utils.VideoProgressUtil;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShopMallActivityTest extends AppTestCase {

    // opened from the old home's 市场 category, no extras
    private ShopMallActivity open() {
        VideoProgressUtil.saveProgress("city_name", "链上澳门");   // what the splash stores
        VideoProgressUtil.saveProgress("city_code", "820000");
        ShopMallActivity activity = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tlHomePager);
        // The tabs arrive after setup, so callers get the activity only once at least one tab
        // exists.
        waitFor(() -> tabs.getTabCount() > 0);
        return activity;
    }

    private static <T extends Fragment> T page(ShopMallActivity activity, Class<T> type) {
        // Returns the first fragment of the class, in fragment manager order. Pages not created
        // yet are not in the list, so looking one up fails with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void tabsFollowTheNavAndTheHomePageShowsTheCatalogue() {
        ShopMallActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tlHomePager);
        assertEquals(6, tabs.getTabCount());   // 推荐, 项目 and the four categories
        // Tab 2 is the first category, after the two fixed tabs, and its name is read from the
        // tab's custom view.
        assertEquals("生鲜水果", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_tab_two_name)).getText().toString());
        assertEquals("链上澳门", ((TextView) activity.findViewById(R.id.rtv_local)).getText().toString());

        View home = page(activity, HomeListFragment.class).getView();
        RecyclerView goods = home.findViewById(R.id.homeRvGoods);
        // Waits for the six catalogue goods; the banner, the llThreeFive row and the nav are
        // checked only after that.
        waitFor(() -> goods.getAdapter().getItemCount() == 6);
        assertEquals(2, ((MZBannerView) home.findViewById(R.id.banner_top)).getViewPager().getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llThreeFive).getVisibility());
        RecyclerView nav = home.findViewById(R.id.homeRvFive);
        assertEquals(4, nav.getAdapter().getItemCount());

        TestSupport.click(TestSupport.row(nav, 1));   // 指南
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(TestSupport.row(nav, 3));   // 课程
        assertEquals(ClassListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No one is logged in here, so 商学院 shows a confirmation dialog instead of starting a
        // screen.
        TestSupport.click(TestSupport.row(nav, 2));   // 商学院 needs a login
        assertEquals("是否确定登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_message)).getText().toString());
        TestSupport.click(home.findViewById(R.id.ivFourAD));
        // ivFourAD opens GoodsActivity for tag_id "2".
        Intent tag = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("2", tag.getStringExtra("tag_id"));
    }

    @Test
    public void searchAndCategoriesOpenTheirScreens() {
        ShopMallActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.llSearch));
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(activity.findViewById(R.id.iv_more_category));
        assertEquals(SortActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void projectTabListsTheProjectLibrary() {
        ShopMallActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.homeVP)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View projects = page(activity, HomeProjectFragment.class).getView();
        RecyclerView rows = projects.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        TestSupport.click(TestSupport.row(rows, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A project row opens a web page whose URL ends in the project id, which is 11 for the
        // first row.
        assertTrue(intent.getStringExtra("url").endsWith("/project/11.html"));
    }

    @Test
    public void categoryTabShowsItsGoods() {
        ShopMallActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.homeVP)).setCurrentItem(2);   // 生鲜水果
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeFlowFragment flow = page(activity, HomeFlowFragment.class);
        RecyclerView grid = flow.getView().findViewById(R.id.rvHomeFlow);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        TestSupport.click(TestSupport.row(grid, 1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 of the category grid is goods 1002, and its id is passed on as the "id" extra.
        assertEquals("1002", intent.getStringExtra("id"));
    }

    @Test
    public void preferredGoodsGoIntoTheCartOfAUser() {
        // Logs in before opening, so the cart tap adds the goods for this user.
        JsonObject user = TestSupport.login("13900000001");
        ShopMallActivity activity = open();
        HomeListFragment home = page(activity, HomeListFragment.class);
        RecyclerView goods = home.getView().findViewById(R.id.homeRvGoods);
        waitFor(() -> goods.getAdapter().getItemCount() == 6);
        TestSupport.click(TestSupport.row(goods, 0).findViewById(R.id.ivHomeShoppingCart));
        // The add result is shown in the home fragment's own dialog, read through getDialog().
        waitFor(() -> "添加成功".equals(((TextView) home.getDialog().findViewById(R.id.tv_hint)).getText().toString()));
        // Fetches the cart from the server to confirm that goods 1001, the first row, was stored.
        assertTrue(TestSupport.call(cb -> ApiRequests.getShoppingCart(cb)).contains("1001"));
    }
}
