/*
 * Checks the category screen. Once the async load fills both lists with four rows, tapping the
 * second category starts GoodsActivity with tag_id 2. That goods screen, built from the captured
 * intent, lists only that category's two items.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SortActivityTest extends AppTestCase {

    @Test
    public void categoriesOpenTheirGoods() {
        // opened from the mall's more-categories button, no extras
        SortActivity activity = Robolectric.buildActivity(SortActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.lv_menu);
        RecyclerView categories = activity.findViewById(R.id.lv_category);
        // The category list fills asynchronously, so the menu count is asserted only after this
        // wait.
        waitFor(() -> categories.getAdapter().getItemCount() == 4);
        assertEquals(4, menu.getAdapter().getItemCount());
        assertEquals("粮油副食", ((TextView) TestSupport.row(menu, 1).findViewById(R.id.item_menuname)).getText().toString());

        // row() first measures and lays out the list at 1080x1920, because a RecyclerView that has
        // no layout has no view holder for any position.
        TestSupport.click(TestSupport.row(categories, 1).findViewById(R.id.tv_title));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("tag_id"));

        // the goods of 粮油副食 alone
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.mRecyclerView);
        // Waits until a GoodsListAdapter is installed, so the cast below cannot fail.
        waitFor(() -> list.getAdapter() instanceof GoodsListAdapter);
        List<String> names = new ArrayList<>();
        ((GoodsListAdapter) list.getAdapter()).getData().forEach(g -> names.add(g.getPrepaid_name()));
        assertEquals(Arrays.asList("东北大米 10kg", "花生油 5L"), names);
    }
}
