/*
 * Tests the project order list and its detail page. buyProject logs a user in, gives him a 1000.00
 * balance and pays option 111 of project 11 from it, after which the list has one row that opens
 * ProjectOrderDetails. Without a purchase, the list shows its empty view and its title.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProjectOrderListActivityTest extends AppTestCase {

    /** A logged-in user who has paid option 111 of project 11 from his balance. */
    static void buyProject() {
        // The balance is set on the user JsonObject that login returns and equals the 1000.00
        // paid, so the payment uses all of it.
        TestSupport.login("13900000001").addProperty("balance", "1000.00");
        TestSupport.call(cb -> ApiRequests.payProjectByBalance(cb, "11", "111", "1000.00", "", "", "token"));
    }

    @Test
    public void paidOrderIsListedAndOpensItsDetails() {
        buyProject();
        // started from the mine page's 项目订单 entry, no extras
        ProjectOrderListActivity list = Robolectric.buildActivity(ProjectOrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // A non-null adapter is taken as the sign that the list has loaded, and the count is then
        // exactly one.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        TestSupport.click(TestSupport.row(rows, 0));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectOrderDetails.class.getName(), intent.getComponent().getClassName());

        ProjectOrderDetails details = Robolectric.buildActivity(ProjectOrderDetails.class, intent).setup().get();
        TextView payType = details.findViewById(R.id.tv_paytype);
        // The pay type is polled as the details' load marker, and the other fields are then read
        // directly.
        waitFor(() -> payType.length() > 0);
        assertEquals("余额", payType.getText().toString());
        assertEquals("鲜果小站·一份", ((TextView) details.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("¥1000.00", ((TextView) details.findViewById(R.id.tv_project_order_money)).getText().toString());
        // tv_shop_flag shows the shop's three tags joined with slashes.
        assertEquals("澳门/零售/生鲜", ((TextView) details.findViewById(R.id.tv_shop_flag)).getText().toString());
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        TestSupport.login("13900000001");
        ProjectOrderListActivity list = Robolectric.buildActivity(ProjectOrderListActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter() != null);
        // With no orders, llEmpty is visible once the adapter has been set.
        assertEquals(View.VISIBLE, list.findViewById(R.id.llEmpty).getVisibility());
        assertEquals("项目订单", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }
}
