/*
 * Follows the welcome screen through its privacy-consent gate. Consent lives in the appPrivacy
 * shared preferences under agree. Without it, the PricacyDialog shows on launch; refusing finishes
 * the activity, and agreeing stores true. With consent already stored, the dialog is skipped and
 * the screen moves on to MainActivity, even when the version-check request fails. That hand-off is
 * not immediate, so those tests wait for a started activity before reading it.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.ixrodex.backend.BackendServer;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.dialog.PricacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WelcomeGuideActivityTest extends AppTestCase {

    private WelcomeGuideActivity launch() {
        return Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
    }

    @Test
    public void firstStartShowsPrivacyDialogAndRefusingCloses() {
        WelcomeGuideActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PricacyDialog);
        assertTrue(dialog.isShowing());

        // Refusing must both finish the screen and leave agree unwritten, which consent() then
        // reads as false.
        dialog.findViewById(R.id.refuse).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(consent());
    }

    @Test
    public void agreeingStoresConsentAndReachesMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before launch in each test that expects to reach
        // MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeGuideActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        assertTrue(consent());

        // The start of MainActivity comes later than the click, so the test waits until a start is
        // recorded rather than reading it at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedVersionCheckStillReachesMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Writing agree before launch skips the dialog, so only the version check lies between
        // launch and MainActivity.
        app.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        // The next new_get_android request is made to fail with this message; the launch must
        // still go on to MainActivity.
        BackendServer.failNext("new_get_android", 0, "网络错误");
        WelcomeGuideActivity activity = launch();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondStartWithConsentSkipsDialog() {
        RuntimeEnvironment.getApplication().getSharedPreferences("appPrivacy", Context.MODE_PRIVATE)
                .edit().putBoolean("agree", true).commit();
        launch();
        // Null means no dialog at all was shown during this launch.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Reads the stored consent, falling back to false when the key was never written.
     */
    private boolean consent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appPrivacy", Context.MODE_PRIVATE)
                .getBoolean("agree", false);
    }
}
