/*
 * Opens the VIP web page the way the mine screen does, with a url and two OrderActivity extras. It
 * checks that the WebView loads that url with an id and the logged-in user appended, then that the
 * buy button forwards both extras to OrderActivity.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SzbMemberActivityTest extends AppTestCase {

    @Test
    public void vipPageLoadsForTheUserAndBuyOpensTheOrder() {
        String userId = LoginSteps.login("13900000451");
        // as NewMineFragment opens it from the myPage links
        Intent intent = new Intent().putExtra("url", "https://app.example/Api/web/vip.html")
                .putExtra(OrderActivity.PREFER_LIFE_ID, "1").putExtra(OrderActivity.PREPAID_ID, "1001");
        SzbMemberActivity activity = Robolectric.buildActivity(SzbMemberActivity.class, intent).setup().get();
        // The expected url carries id=null because the intent sets no id extra.
        assertEquals("https://app.example/Api/web/vip.html?id=null&user_id=" + userId,
                shadowOf(WebDetailActivityTest.webView(activity)).getLastLoadedUrl());

        // The buy click must pass PREPAID_ID and PREFER_LIFE_ID through unchanged.
        click(activity.findViewById(R.id.rtv_buy));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra(OrderActivity.PREPAID_ID));
        assertEquals("1", order.getStringExtra(OrderActivity.PREFER_LIFE_ID));
    }
}
