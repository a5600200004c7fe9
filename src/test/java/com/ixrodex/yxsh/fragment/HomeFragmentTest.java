/*
 * Robolectric tests that host the home page fragments in a TextAty through TestSupport.host and
 * check the tab strip, the notice and login prompt, and which activity each click starts. The tabs
 * are filled after the page loads, so every test polls with waitFor until six tabs exist before
 * reading them. The refresh test keeps the first ViewPager adapter and waits for a different one,
 * which shows that the tabs were rebuilt. The last test drives MainActivity's bottom navigator
 * instead of a hosted fragment.
 */
package com.ixrodex.yxsh.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.TextAty;
import com.ixrodex.yxsh.activity.HomeSearchActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.TestSupport;

import org.junit.Test;

public class HomeFragmentTest extends AppTestCase {

    /**
     * Takes the first fragment in the host's support fragment manager, so it relies on the hosted
     * fragment being the first one added; its view exists only once the fragment's view has been
     * created.
     */
    private static View page(TextAty host) {
        return host.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void guestHomeShowsNavTabsNoticeAndLoginPrompt() {
        TextAty host = TestSupport.host(HomeFragment.newInstance());
        View page = page(host);
        TabLayout tabs = page.findViewById(R.id.tlHomePager);
        // Polled rather than asserted at once, because the tabs appear only after loading; six is
        // the expected full set.
        waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("推荐", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_name)).getText().toString());
        waitFor(() -> page.findViewById(R.id.indtr_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_tologo).getVisibility());

        // getNextStartedActivity removes the intent it returns, so the later check after the
        // search click sees only that click's intent.
        TestSupport.click(page.findViewById(R.id.btn_tologo));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(page.findViewById(R.id.llSearch));
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshKeepsOneSetOfTabs() {
        HomeFragment home = (HomeFragment) HomeFragment.newInstance();
        TextAty host = TestSupport.host(home);
        TabLayout tabs = page(host).findViewById(R.id.tlHomePager);
        ViewPager pager = page(host).findViewById(R.id.homeVP);
        waitFor(() -> tabs.getTabCount() == 6);
        // The current adapter is kept so the wait after the refresh can tell when a new adapter
        // has been installed.
        PagerAdapter first = pager.getAdapter();
        home.onRefresh(page(host).findViewById(R.id.mSmartRefreshLayout));
        waitFor(() -> pager.getAdapter() != first);
        // Six tabs and six pages after the refresh show that the tabs were replaced, not appended
        // to the first six.
        assertEquals(6, tabs.getTabCount());
        assertEquals(6, pager.getAdapter().getCount());
    }

    @Test
    public void mallHomeBuildsTheSameTabs() {
        // Logs in before hosting, so the mall fragment is built for a signed-in user.
        TestSupport.login("13900000001");
        Fragment mall = ShopMallFragment.newInstance();
        TextAty host = TestSupport.host(mall);
        TabLayout tabs = page(host).findViewById(R.id.tlHomePager);
        waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("项目", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_name)).getText().toString());
        TestSupport.click(page(host).findViewById(R.id.llSearch));
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveIsTheFourthMainTab() {
        com.ixrodex.yxsh.activity.MainActivity main = org.robolectric.Robolectric.buildActivity(com.ixrodex.yxsh.activity.MainActivity.class).setup().get();
        android.view.ViewGroup navigator = main.findViewById(R.id.bottomNavigatorView);
        // Child index 3 is the fourth navigator item.
        TestSupport.click(navigator.getChildAt(3));
        // Flushes the tab switch so that isVisible reflects it; every fragment still visible
        // afterwards must be a LiveFragment.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(LiveFragment.class, f.getClass());
            }
        }
    }
}
