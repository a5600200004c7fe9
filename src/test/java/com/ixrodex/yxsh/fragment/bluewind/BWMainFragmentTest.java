/*
 * Tests for the blue-wind fragments. host() attaches each fragment to a fresh DyzxActivity, and
 * the test clicks a tile or label, then checks the host's shadow for the started screen and its
 * extras. The main fragment's tiles pass category ids or a type. The home fragment opens shops and
 * a city picker. The profile and function-menu tests first log in through WalletFixture. The last
 * test builds AmDynamiicActivity directly and waits for the list inside its embedded fragment.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.backend.ShopFixture;
import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AmDynamiicActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWAssetsListActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWQcbqActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWSzcsActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWWalletActivity;
import com.ixrodex.yxsh.activity.bwactivity.BWZzssActivity;
import com.ixrodex.yxsh.activity.bwactivity.DyzxActivity;
import com.ixrodex.yxsh.mylib.EasySideBarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BWMainFragmentTest extends AppTestCase {

    /** The fragment in a plain screen of the app (the title-only 电影中心). */
    private static DyzxActivity host(Fragment fragment) {
        // A new activity on each call means no host is shared between tests; commitNow makes
        // getView() usable as soon as this returns.
        DyzxActivity host = Robolectric.buildActivity(DyzxActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void bwMainOpensNewsTilesAndShopTabs() {
        Fragment main = BWMainFragment.newInstance();
        DyzxActivity host = host(main);
        View view = main.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.rel_tologo).getVisibility());
        // The TabLayout may not be in the view yet, so it is null-checked before its tabs are
        // counted.
        waitFor(() -> view.findViewById(R.id.tlHomePager) != null
                && ((TabLayout) view.findViewById(R.id.tlHomePager)).getTabCount() == 4);
        WalletFixture.click(view.findViewById(R.id.rivSzcs));
        Intent news = shadowOf(host).getNextStartedActivity();
        assertEquals(BWSzcsActivity.class.getName(), news.getComponent().getClassName());
        // The first tile carries category "21"; the third tile, checked below, carries "23".
        assertEquals("21", news.getStringExtra("cate_id"));
        WalletFixture.click(view.findViewById(R.id.rivAmbq));
        Intent shops = shadowOf(host).getNextStartedActivity();
        assertEquals(BWQcbqActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("1", shops.getStringExtra("type"));
        // the third tile shows the third category (政治时事)
        WalletFixture.click(view.findViewById(R.id.rivAmzx));
        Intent politics = shadowOf(host).getNextStartedActivity();
        assertEquals(BWZzssActivity.class.getName(), politics.getComponent().getClassName());
        assertEquals("23", politics.getStringExtra("cate_id"));
    }

    @Test
    public void bwHomeOpensMustGoShops() {
        Fragment home = BWHomeFragment.newInstance();
        DyzxActivity host = host(home);
        View view = home.getView();
        // The click is repeated inside the poll: the tile may not react until its data has
        // arrived, so a single early click could start nothing.
        waitFor(() -> {
            WalletFixture.click(view.findViewById(R.id.rivQcbq));
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        Intent shops = shadowOf(host).getNextStartedActivity();
        assertEquals(BWQcbqActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("1", shops.getStringExtra("type"));
        // the city name opens the city picker with the server's cities
        WalletFixture.click(view.findViewById(R.id.tvSwitchCity));
        // The city picker is read through ShopFixture.awaitStarted, not from the host's shadow.
        Intent cities = ShopFixture.awaitStarted();
        assertEquals(EasySideBarActivity.class.getName(), cities.getComponent().getClassName());
    }

    @Test
    public void bwMineShowsTheProfile() {
        WalletFixture.login("13900000071", "13900000070");
        Fragment mine = new BWMineFragment();
        host(mine);
        TextView name = mine.getView().findViewById(R.id.tvUserName);
        // The expected user name ends with the last four digits of the phone used to log in.
        waitFor(() -> "用户0071".equals(name.getText().toString()));
    }

    @Test
    public void functionMenuOpensWalletAndAssets() {
        WalletFixture.login("13900000072", "13900000070");
        Fragment menu = BWMyFuncationFragment.newInstance();
        DyzxActivity host = host(menu);
        // The menu items start their screens on click, so no wait is needed between clicking and
        // reading the shadow.
        WalletFixture.click(menu.getView().findViewById(R.id.tvWallet));
        assertEquals(BWWalletActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        WalletFixture.click(menu.getView().findViewById(R.id.tvAssets));
        assertEquals(BWAssetsListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myDynamicsListTheNews() {
        AmDynamiicActivity activity = Robolectric.buildActivity(AmDynamiicActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mFragment).findViewById(R.id.mRecyclerView);
        // The list sits inside the R.id.mFragment container and is expected to reach five rows.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }
}
