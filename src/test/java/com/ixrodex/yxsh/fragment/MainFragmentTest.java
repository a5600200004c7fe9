/*
 * Tests of MainFragment hosted in a TextAty. With a saved city code and coordinates it fills the
 * category, function and nearby-shop lists, and each row click should start an activity or show a
 * toast. A cached reply that is an empty JSON object must still lead to the six categories. The
 * saved values are written before hosting, so they are in place when the fragment loads.
 */
package com.ixrodex.yxsh.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.TextAty;
import com.ixrodex.yxsh.activity.ClassListActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.ShopMallActivity;
import com.ixrodex.yxsh.activity.TestSupport;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.VideoProgressUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainFragmentTest extends AppTestCase {

    @Test
    public void oldHomeLeadsToMallClassesAndNearbyShops() {
        // City and coordinates go through VideoProgressUtil.saveProgress, and they must be saved
        // before the fragment is created.
        VideoProgressUtil.saveProgress("city_code", "820000");
        VideoProgressUtil.saveProgress("latitude", "22.1987");   // standing at 鲜果小站's door
        VideoProgressUtil.saveProgress("longitude", "113.5491");
        TextAty host = TestSupport.host(MainFragment.newInstance());
        View page = host.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView categories = page.findViewById(R.id.main_category);
        // The category adapter is set only when loading ends, so the test waits for it; the nearby
        // list is then expected to already hold three shops.
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(6, categories.getAdapter().getItemCount());
        RecyclerView functions = page.findViewById(R.id.main_function);
        RecyclerView near = page.findViewById(R.id.lick_RecyclerView);
        assertEquals(3, near.getAdapter().getItemCount());

        TestSupport.click(TestSupport.row(categories, 4));   // 市场
        assertEquals(ShopMallActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(TestSupport.row(categories, 5));   // 课程
        assertEquals(ClassListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(TestSupport.row(functions, 0));
        // The first function row only shows this toast and starts no activity.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        TestSupport.click(TestSupport.row(near, 0));
        Intent shop = shadowOf(host).getNextStartedActivity();
        assertEquals(NewShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop row passes its id as the string extra "id"; the nearest shop is expected to
        // carry 101.
        assertEquals("101", shop.getStringExtra("id"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_recommend).getVisibility());
    }

    @Test
    public void cachedReplyWithoutListStillLoadsTheHome() {
        // Puts an empty JSON object under the "mainfragment" key before hosting, so the fragment
        // starts from a cached reply that has no list.
        PreferencesUtil.putString("mainfragment", "{}");
        TextAty host = TestSupport.host(MainFragment.newInstance());
        RecyclerView categories = host.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.main_category);
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(6, categories.getAdapter().getItemCount());
    }
}
