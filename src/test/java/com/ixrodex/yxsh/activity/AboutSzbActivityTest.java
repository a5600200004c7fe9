/*
 * Opens the about screen and checks the version label against SystemInfo.versionName. It then taps
 * the user agreement link until WebDetailActivity is started, and checks the url and type extras
 * passed to it.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.info.SystemInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutSzbActivityTest extends AppTestCase {

    @Test
    public void showsTheVersionAndOpensTheUserAgreementOnceItsUrlCame() {
        AboutSzbActivity activity = Robolectric.buildActivity(AboutSzbActivity.class).setup().get();
        assertEquals("V" + SystemInfo.versionName, ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // the link opens only once the config reply has brought its url
        waitFor(() -> {
            click(activity.findViewById(R.id.tvUserAbout));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://agreements.example/Api/share/web_content/id/12.html", web.getStringExtra("url"));
        assertEquals("NO", web.getStringExtra("type"));
    }
}
