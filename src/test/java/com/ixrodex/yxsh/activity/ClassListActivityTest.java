/*
 * Tests the course list and the course detail screen. The list, opened without extras, shows an
 * open course and a coming-soon row; only the open one starts ClassRoomDetailsActivity. On the
 * detail, a logged-in user who has not bought the course is sent to OrderActivity to subscribe and
 * can open an audition section. A guest tapping buy gets a login prompt and nothing is started.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ClassListActivityTest extends AppTestCase {

    @Test
    public void openClassGoesToItsDetailsAndComingSoonOnlyToasts() {
        // started from the home five-nav 课程 entry, no extras
        ClassListActivity activity = Robolectric.buildActivity(ClassListActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 carries the visible coming-soon marker, and the click checks below rely on that
        // row.
        assertEquals(View.VISIBLE, TestSupport.row(rows, 1).findViewById(R.id.tv_soon).getVisibility());

        TestSupport.click(TestSupport.row(rows, 1));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // The coming-soon row only toasts, so no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.click(TestSupport.row(rows, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassRoomDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("31", intent.getStringExtra("id"));
    }

    /**
     * The buy label is set only when the detail reply arrives, so both detail tests poll until it
     * starts with the subscribe text.
     */
    private ClassRoomDetailsActivity details() {
        ClassRoomDetailsActivity activity = Robolectric.buildActivity(ClassRoomDetailsActivity.class,
                new Intent().putExtra("id", "31")).setup().get();
        TextView buy = activity.findViewById(R.id.tv_buy);
        waitFor(() -> buy.getText().toString().startsWith("订阅"));
        return activity;
    }

    @Test
    public void unboughtClassSubscribesThroughTheOrderScreenAndOffersAudition() {
        TestSupport.login("13900000001");
        ClassRoomDetailsActivity activity = details();
        assertEquals("订阅:¥99.00", ((TextView) activity.findViewById(R.id.tv_buy)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_free_study).getVisibility());

        TestSupport.click(activity.findViewById(R.id.tv_buy));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the prepaid id 3101 and the course id 31 under OrderActivity's own
        // extra keys.
        assertEquals("3101", order.getStringExtra(OrderActivity.PREPAID_ID));
        assertEquals("31", order.getStringExtra(OrderActivity.PREFER_LIFE_ID));
        TestSupport.click(activity.findViewById(R.id.tv_free_study));
        Intent audition = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionDetailsActivity.class.getName(), audition.getComponent().getClassName());
        // The audition button opens the section with id 311.
        assertEquals("311", audition.getStringExtra("id"));
    }

    @Test
    public void guestIsAskedToLogIn() {
        // No login happens in this test, so the screen is used as a guest.
        ClassRoomDetailsActivity activity = details();
        TestSupport.click(activity.findViewById(R.id.tv_buy));
        assertEquals("是否确定登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_message)).getText().toString());
        // Only the login dialog appears; the order screen is not started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
