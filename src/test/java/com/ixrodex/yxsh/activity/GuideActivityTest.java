/*
 * Drives the guide screen as the home navigation opens it, with no extras. The test waits for the
 * article list, checks the list and banner page counts, then switches to the second category tab
 * and checks its single row and header. Finally it taps that row and checks the intent it starts.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends AppTestCase {

    @Test
    public void newsListSwitchesTabsAndOpensAnArticle() {
        // opened from the home five-nav 指南 entry, no extras
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        // The list adapter is attached only after the list request returns, so the counts are read
        // after waiting for it.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        MZBannerView banner = activity.findViewById(R.id.banner_normal);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Measuring and laying out the banner at 1080 by 400 pixels makes it bind its pages, so
        // the pager's page count can be read.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);   // binds the pages
        assertEquals(1, banner.getViewPager().getAdapter().getCount());

        TestSupport.click(activity.findViewById(R.id.rtv_college));
        // The tab click reloads the list, and a count of one shows that the new category's rows
        // replaced the old ones.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("SHARE", ((TextView) activity.findViewById(R.id.tvBoldTitle)).getText().toString());
        TestSupport.click(TestSupport.row(rows, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen gets the article id, and the data extra carries the whole row as JSON,
        // whose type field reads "3".
        assertEquals("4", intent.getStringExtra("id"));
        assertEquals("3", JSONObject.parseObject(intent.getStringExtra("data")).getString("type"));
    }
}
