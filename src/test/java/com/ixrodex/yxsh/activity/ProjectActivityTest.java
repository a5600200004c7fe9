/*
 * Covers two project screens started from plain Intents. In ProjectActivity, tapping a listed row
 * opens WebDetailActivity with that row's name as its title. ProjectExplain, given the extras
 * ProjectDetailsActivity sends, passes them on to BuyProjectActivity and finishes when buy is
 * tapped.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProjectActivityTest extends AppTestCase {

    @Test
    public void libraryRowOpensTheProjectPage() {
        // unreferenced: started plainly
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        // waitFor only waits for the first rows to appear, and the count is then asserted exactly,
        // so the fixture must serve two rows.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        TestSupport.click(TestSupport.row(rows, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("鲜果小站连锁", intent.getStringExtra("title"));
    }

    @Test
    public void explainPageBuyGoesOnToPayment() {
        // as ProjectDetailsActivity opens an option that has an explain page
        Intent intent = new Intent().putExtra("url", "https://app.example/Api/Share/project/11/explain.html")
                .putExtra("project_id", "11").putExtra("option_id", "112").putExtra("project_name", "鲜果小站·五份")
                .putExtra("project_money", "5000.00").putExtra("coupon_isuse", "1");
        ProjectExplain explain = Robolectric.buildActivity(ProjectExplain.class, intent).setup().get();
        TestSupport.click(explain.findViewById(R.id.tv_buy));
        Intent next = shadowOf(explain).getNextStartedActivity();
        assertEquals(BuyProjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5000.00", next.getStringExtra("project_money"));
        // ProjectExplain finishes as it starts payment, so pressing back from payment does not
        // return to the explain page.
        assertEquals(true, explain.isFinishing());
    }
}
