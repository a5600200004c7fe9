/*
 * One test checks MainActivity's home tab. rows() waits for a list to reach a given count, then
 * measures it at 1000 px wide and lays it out, so its child views exist and getChildAt can reach
 * them. The test checks that a catalogue strip item replaces the shown goods name, that a
 * waterfall item opens shop "102", and that the scroll position hides or shows the bottom
 * navigator.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BWNewHomeFragmentTest extends AppTestCase {

    private static RecyclerView rows(View home, int id, int count) {
        RecyclerView list = home.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // A RecyclerView creates child views only during layout; without measure and layout,
        // getChildAt returns null. A height spec of 0 is the UNSPECIFIED mode, so the list takes
        // its own height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void homeTabShowsCatalogueAndOpensShop() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.getSupportFragmentManager().findFragmentByTag(BWMainFragment.TAG).getView();
        rows(home, R.id.top_recyclerview, 4);
        RecyclerView strip = rows(home, R.id.recyclerview, 6);
        TextView name = home.findViewById(R.id.tv_g_name);
        assertEquals("红富士苹果 5斤装", name.getText().toString());
        assertEquals("游客", ((TextView) home.findViewById(R.id.rtv_switch_role)).getText().toString());
        // Clicking the third strip item, at index 2, replaces the goods name shown above the
        // strip.
        strip.getChildAt(2).findViewById(R.id.iv_confession).performClick();
        assertEquals("东北大米 10kg", name.getText().toString());

        RecyclerView waterfall = rows(home, R.id.rv_water, 6);
        waterfall.getChildAt(3).findViewById(R.id.cl_item_water).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("102", shop.getStringExtra("id"));

        // scrolling down hides the bottom navigator, back at the top shows it
        NestedScrollView scroll = home.findViewById(R.id.scroll_view);
        // A fixed height of 400 gives the scroll view a viewport smaller than its content, so
        // scrollTo(0, 200) really leaves the top.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1000, 400);
        scroll.scrollTo(0, 200);
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigatorView).getVisibility());
        scroll.scrollTo(0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigatorView).getVisibility());
    }
}
