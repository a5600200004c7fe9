/*
 * Checks ProjectDetailsActivity when it is opened with a project id and an option id. open returns
 * only once the project name has loaded. Option 111 goes straight to BuyProjectActivity with its
 * price and coupon flag. Option 112 leads to its explain page, but only for a logged-in user,
 * since a guest gets a login prompt.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProjectDetailsActivityTest extends AppTestCase {

    // started as the goods page's JS bridge "project_<id>_<option>" starts it
    private ProjectDetailsActivity open(String projectId, String optionId) {
        // Only the two ids are passed and everything shown is fetched, which is why open waits for
        // the name before returning.
        Intent intent = new Intent().putExtra("project_id", projectId).putExtra("option_id", optionId);
        ProjectDetailsActivity activity = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_project_name);
        waitFor(() -> name.length() > 0);
        return activity;
    }

    @Test
    public void loadsTheOptionAndBuyOpensPayment() {
        TestSupport.login("13900000001");
        ProjectDetailsActivity activity = open("11", "111");
        assertEquals("鲜果小站·一份", ((TextView) activity.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("¥1000.00", ((TextView) activity.findViewById(R.id.tv_project_money)).getText().toString());
        // The other-profit field reads 无 (none) for this option.
        assertEquals("无", ((TextView) activity.findViewById(R.id.tv_other_profit)).getText().toString());

        TestSupport.click(activity.findViewById(R.id.btn_buy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyProjectActivity.class.getName(), next.getComponent().getClassName());
        // The Intent carries the option id, the price without its ¥ sign, and coupon_isuse "1".
        assertEquals("111", next.getStringExtra("option_id"));
        assertEquals("1000.00", next.getStringExtra("project_money"));
        assertEquals("1", next.getStringExtra("coupon_isuse"));
    }

    @Test
    public void optionWithExplainPageOpensItAndGuestIsAskedToLogIn() {
        // No user is logged in yet, so the first tap on buy must raise the 是否确定登录 (log in?)
        // dialog.
        ProjectDetailsActivity activity = open("11", "112");
        TestSupport.click(activity.findViewById(R.id.btn_buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定登录", ((TextView) dialog.findViewById(R.id.tv_order_message)).getText().toString());

        // The same activity is tapped again without being reopened, so the login state counts at
        // the moment of the tap.
        TestSupport.login("13900000001");
        TestSupport.click(activity.findViewById(R.id.btn_buy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectExplain.class.getName(), next.getComponent().getClassName());
        // The explain url ends with the project id followed by explain.html.
        assertTrue(next.getStringExtra("url").endsWith("/11/explain.html"));
    }
}
