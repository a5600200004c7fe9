/*
 * Drives the message screen under Robolectric against the test backend. A logged-in user with one
 * paid order opens the activity with no extras, and the test waits for the system-message list to
 * load and lays it out so its rows exist as child views. It then clicks two rows and checks the
 * intents they start, and switches between the service and system tabs. Two helpers read a row's
 * text and find whichever fragment is visible.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.fragment.SystemMesageFragment;

import io.rong.imkit.fragment.ConversationListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MessageActivityTest extends AppTestCase {

    @Test
    public void systemMessagesOpenLogisticsAndPagesAndTabsSwitch() {
        JsonObject user = ShopFixture.login("13900000101", "0.00");
        // The order id is kept to compare with the orderId extra that the logistics intent must
        // carry.
        String orderId = ShopFixture.paidOrder(user, "1001", 1).get("order_id").getAsString();
        // started as the mine tab starts it: no extras
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // The adapter appears once the message data has loaded; reading the count before that
        // would hit a null adapter.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // A RecyclerView creates child views only after measure and layout, so without these two
        // calls getChildAt would return null; 1080 by 1920 gives room for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // newest first: the shipped order, then the platform's activity notice
        View shipped = list.getChildAt(0);
        assertTrue(text(shipped, R.id.intry).startsWith("[红富士苹果 5斤装]您的订单已发货"));
        shipped.findViewById(R.id.chakan).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call for the notice
        // row gets that row's intent and not this one.
        Intent logistics = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogisticsInfoActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(orderId, logistics.getStringExtra("orderId"));

        View notice = list.getChildAt(1);
        assertEquals("新鲜水果节开始啦，全场满 99 减 20", text(notice, R.id.intry));
        notice.findViewById(R.id.lin_piloumessage).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://share.example/Api/Share/activity.html", page.getStringExtra("url"));
        // The notice row opens the web page with its url and a type extra of NO.
        assertEquals("NO", page.getStringExtra("type"));

        activity.findViewById(R.id.tv_service_message).performClick();
        assertTrue(visible(activity) instanceof ConversationListFragment);
        shadowOf(Looper.getMainLooper()).idle();   // the tab labels take one click per frame
        activity.findViewById(R.id.tv_system_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(activity) instanceof SystemMesageFragment);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first visible fragment in the support manager's list, or null when none is
     * visible, which makes the instanceof checks fail.
     */
    private static Fragment visible(MessageActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
