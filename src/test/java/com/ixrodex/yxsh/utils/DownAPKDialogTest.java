/*
 * Drives DownAPKDialog's single button through a failed download, a retry, and starting the
 * installer, against the test backend. The backend.download.dir system property points the server
 * at a temporary folder, and it is cleared after each test. The FileProvider cache is reset first
 * so the install Uri uses this test's folders.
 */
package com.ixrodex.yxsh.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.ixrodex.backend.BackendServer;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.TextAty;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DownAPKDialogTest extends AppTestCase {

    @After
    public void noDownloads() {
        System.clearProperty("backend.download.dir");
    }

    @Test
    public void downloadsThenInstallsAndRetriesAfterFailure() throws Exception {
        // Reuses UpdateDialogTest's helper, so the provider's paths belong to this test.
        UpdateDialogTest.freshFileProvider();
        TextAty activity = Robolectric.buildActivity(TextAty.class).setup().get();
        DownAPKDialog dialog = new DownAPKDialog(activity).setPath(BackendServer.baseUrl() + "/download/app-release.apk");
        dialog.show();
        Button button = dialog.findViewById(R.id.btn_download);

        // nothing served yet: the download fails and can be tried again
        button.performClick();
        waitFor(() -> "重新下载".contentEquals(button.getText()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());

        byte[] apk = "apk bytes".getBytes(StandardCharsets.UTF_8);
        File served = Files.createTempDirectory("apk").toFile();
        Files.write(new File(served, "app-release.apk").toPath(), apk);
        // Set before the second click, so the retry finds the file.
        System.setProperty("backend.download.dir", served.getPath());
        button.performClick();
        waitFor(() -> "安装".contentEquals(button.getText()));
        // The saved file holds exactly the bytes that were served.
        assertArrayEquals(apk, Files.readAllBytes(dialog.getApkFile().toPath()));

        // The third click starts the package installer.
        button.performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
