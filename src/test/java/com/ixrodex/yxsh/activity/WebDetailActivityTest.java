/*
 * Checks how the web-detail screen builds the address it loads into its WebView, and where its
 * toolbar menu leads. Both tests launch the activity through Robolectric with extras matching what
 * its callers pass. They then read the last loaded URL from the WebView's shadow. The second test
 * logs a user in first so that the user id can appear in the query.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class WebDetailActivityTest extends AppTestCase {

    /**
     * Reaches the WebView by position: the first child of ll_content is a container whose own
     * first child is the WebView, so a change to that nesting breaks the casts.
     */
    static WebView webView(android.app.Activity activity) {
        LinearLayout content = activity.findViewById(R.id.ll_content);
        android.view.ViewGroup frame = (android.view.ViewGroup) content.getChildAt(0);
        return (WebView) frame.getChildAt(0);
    }

    @Test
    public void agreementPageLoadsItsUrlAsGiven() {
        // as LoginActivity opens the user agreement
        Intent intent = new Intent().putExtra("url", "https://agreements.example/a.html")
                .putExtra("title", "用户协议").putExtra("type", "NO");
        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        // With type NO the url extra is loaded unchanged, with no query added.
        assertEquals("https://agreements.example/a.html", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void otherPagesGetIdAndUserAndTheMenuOpensTheDataPage() {
        String userId = LoginSteps.login("13900000431");
        // as the mine tab opens the data centre
        Intent intent = new Intent().putExtra("url", "https://app.example/data.html").putExtra("id", "7")
                .putExtra("dataurl", "https://app.example/detail.html").putExtra("isShow", true).putExtra("title", "数据中心");
        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        // Without type NO, the id extra and the logged-in user's id are appended as a query: here
        // ?id=7&user_id= followed by the id that login returned.
        assertEquals("https://app.example/data.html?id=7&user_id=" + userId, shadowOf(webView(activity)).getLastLoadedUrl());

        // Selecting a menu item whose id is R.id.toolbar opens the dataurl page, passed on with
        // type NO so that page loads without the query.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.toolbar));
        Intent data = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://app.example/detail.html", data.getStringExtra("url"));
        assertEquals("NO", data.getStringExtra("type"));
    }
}
