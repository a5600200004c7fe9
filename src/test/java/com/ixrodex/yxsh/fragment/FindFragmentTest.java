/*
 * Stores a city name and code through VideoProgressUtil, then hosts FindFragment in a TextAty
 * through TestSupport and checks that the location label shows the stored city. Once the article
 * list has two rows, tapping the first must start LocalDetailActivity with the article id 1.
 * Tapping the message button must start MessageActivity.
 */
package com.ixrodex.yxsh.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.TextAty;
import com.ixrodex.yxsh.activity.LocalDetailActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.activity.TestSupport;
import com.ixrodex.yxsh.utils.VideoProgressUtil;

import org.junit.Test;

public class FindFragmentTest extends AppTestCase {

    @Test
    public void articlesOpenTheirDetailAndMessagesTheirList() {
        VideoProgressUtil.saveProgress("city_name", "链上澳门");   // what the splash stores
        // Both values are stored before the fragment is hosted, so the label already shows the
        // city when host returns.
        VideoProgressUtil.saveProgress("city_code", "820000");
        TextAty host = TestSupport.host(FindFragment.newInstance());
        View page = host.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("链上澳门", ((TextView) page.findViewById(R.id.rtv_local)).getText().toString());
        RecyclerView rows = page.findViewById(R.id.mRecyclerView);
        // Rows arrive with the list request, so the count is polled until both are bound.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        TestSupport.click(TestSupport.row(rows, 0));
        // Started Intents are read from the host activity's shadow, one per click, in click order.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LocalDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        TestSupport.click(page.findViewById(R.id.rtv_message));
        assertEquals(MessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
