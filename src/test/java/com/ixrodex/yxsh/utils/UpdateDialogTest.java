/*
 * Checks the app-update path from WelcomeGuideActivity. It serves an APK from a temporary folder,
 * sets the backend's version, stores privacy consent and grants storage permission, then waits for
 * UpdateDialog. After confirming, it checks the installer intent, the downloaded bytes, the
 * progress text and the install button. freshFileProvider is shared with DownAPKDialogTest.
 */
package com.ixrodex.yxsh.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WelcomeGuideActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UpdateDialogTest extends AppTestCase {

    @After
    public void noDownloads() {
        System.clearProperty("backend.download.dir");
    }

    /** FileProvider keeps the folders of the first test that used it; each test has new ones. */
    static void freshFileProvider() throws Exception {
        // Reaches FileProvider's private static cache by reflection; it must be cleared before any
        // Uri is built in the test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void offeredUpdateDownloadsAndOpensInstaller() throws Exception {
        freshFileProvider();
        byte[] apk = "apk bytes of version 2".getBytes(StandardCharsets.UTF_8);
        File served = Files.createTempDirectory("apk").toFile();
        Files.write(new File(served, "app-release.apk").toPath(), apk);
        System.setProperty("backend.download.dir", served.getPath());
        // The dialog is expected to show the version name given here with a "V" in front.
        BackendStore.setAppVersion(2, "1.1.0");

        // a second start after consent: version check, then the update prompt
        RuntimeEnvironment.getApplication().getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        // Storage permission is granted up front, so the download can go ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeGuideActivity activity = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.1.0", ((android.widget.TextView) dialog.findViewById(R.id.tvVersionCode)).getText().toString());

        dialog.findViewById(R.id.tvConfirm).performClick();
        // The download runs asynchronously; the installer intent shows that it has finished.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The Uri authority is the package name followed by ".utilcode.provider".
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".utilcode.provider", install.getData().getAuthority());
        File[] downloaded = new File(activity.getExternalCacheDir(), "downloads").listFiles();
        // The download folder sits under the external cache dir; its first file must match the
        // served bytes.
        assertArrayEquals(apk, Files.readAllBytes(downloaded[0].toPath()));
        assertEquals("100%", ((android.widget.TextView) dialog.findViewById(R.id.tvProgress)).getText().toString());
        assertTrue(dialog.findViewById(R.id.tvInstall).isShown());
    }
}
