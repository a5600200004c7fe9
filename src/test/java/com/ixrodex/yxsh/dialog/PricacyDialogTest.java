/*
 * Starts WelcomeGuideActivity so that its first-start consent dialog appears, then finds the
 * clickable spans in the content6 text and calls each one directly. The first span must start
 * WebDetailActivity with the user agreement URL and type NO. The second must start it with the
 * privacy title and URL. Started Intents are taken from the application's shadow one at a time,
 * each right after its click.
 */
package com.ixrodex.yxsh.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PricacyDialogTest extends AppTestCase {

    @Test
    public void agreementLinksOpenTheirPages() {
        // the consent dialog of the first start
        Robolectric.buildActivity(WelcomeGuideActivity.class).setup();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.content6);
        // Both links are ClickableSpans inside one TextView, so they are collected by span type
        // over the whole text.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Calling onClick on the span skips hit-testing a touch position in the text.
        links[0].onClick(text);
        Intent user = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("http://agreements.example/Api/share/web_content/id/12.html", user.getStringExtra("url"));
        assertEquals("NO", user.getStringExtra("type"));
        links[1].onClick(text);
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("隐私保护协议", privacy.getStringExtra("title"));
        assertEquals("https://agreements.example/Api/share/web_content/id/14.html", privacy.getStringExtra("url"));
    }
}
