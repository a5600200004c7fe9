/*
 * Tests the user's project list and project details. In the list only a project with a page opens
 * its details, carrying the project id. The details screen shows the total earnings for a holder
 * and zero for a non-holder, and its more link leads to the profit list, whose payout rows open
 * nothing.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyProjectListActivityTest extends AppTestCase {

    @Test
    public void projectWithPageOpensMyProjectDetails() {
        TestSupport.login("13900000001");
        MyProjectListActivity activity = Robolectric.buildActivity(MyProjectListActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter() != null);
        // This user has two projects.
        assertEquals(2, rows.getAdapter().getItemCount());

        // The second row's project has no page, so clicking it starts nothing.
        TestSupport.click(TestSupport.row(rows, 1));   // 优选家居馆 has no page
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.click(TestSupport.row(rows, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProjectDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 passes its project id, 11, to the details screen.
        assertEquals("11", intent.getStringExtra("project_id"));
    }

    @Test
    public void holderSeesEarningsAndTheirRecords() {
        // Reuses the purchase steps of ProjectOrderListActivityTest so that the signed-in user
        // holds project 11.
        ProjectOrderListActivityTest.buyProject();
        Intent intent = new Intent().putExtra("project_id", "11");
        MyProjectDetailsActivity details = Robolectric.buildActivity(MyProjectDetailsActivity.class, intent).setup().get();
        TextView money = details.findViewById(R.id.tv_project_money);
        // The money label is filled only after the details request answers, so the test waits for
        // text.
        waitFor(() -> money.length() > 0);
        assertEquals("本项目合计收益：¥55.50", money.getText().toString());
        // The details screen lists one record, while the full profit list opened below has two
        // rows.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        TestSupport.click(details.findViewById(R.id.tv_lookmore));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ProfitListActivity.class.getName(), next.getComponent().getClassName());
        // The profit list is built from the intent the details screen started, so it gets the same
        // extras.
        ProfitListActivity profits = Robolectric.buildActivity(ProfitListActivity.class, next).setup().get();
        RecyclerView rows = profits.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        TestSupport.click(TestSupport.row(rows, 0));   // a payout row names no project to open
        assertNull(shadowOf(profits).getNextStartedActivity());
    }

    @Test
    public void nonHolderEarnsNothing() {
        // Opens the same project as a user who never bought it.
        TestSupport.login("13900000001");
        Intent intent = new Intent().putExtra("project_id", "11");
        MyProjectDetailsActivity details = Robolectric.buildActivity(MyProjectDetailsActivity.class, intent).setup().get();
        TextView money = details.findViewById(R.id.tv_project_money);
        waitFor(() -> money.length() > 0);
        assertEquals("本项目合计收益：¥0.00", money.getText().toString());
    }
}
