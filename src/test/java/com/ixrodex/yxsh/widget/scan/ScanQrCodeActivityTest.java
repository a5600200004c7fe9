/*
 * Tests ScanQrCodeActivity. open() grants camera and storage permissions, builds the activity and
 * runs its pending fragment transactions, so the CaptureFragment is already in scan_container. The
 * first test hands a text straight to analyzeCallback and expects RESULT_OK with that text under
 * "scan_info". The second picks a gallery file with no code in it and expects an error toast while
 * the activity stays open.
 */
package com.ixrodex.yxsh.widget.scan;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScanQrCodeActivityTest extends AppTestCase {

    /** As the transfer screen (BWZhuanchuActivity) opens it for a result, camera and storage granted. */
    private static ScanQrCodeActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanQrCodeActivity activity = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();
        // Runs the queued transaction now, so findFragmentById finds the scanner right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void readCodeIsReturnedAsScanInfo() {
        ScanQrCodeActivity activity = open();
        assertEquals(CaptureFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.scan_container).getClass());

        // no camera here: the scanner's callback is handed a read text
        activity.analyzeCallback.onAnalyzeSuccess(null, "0x5e1f00aa");
        // Finishing happens asynchronously, so the test polls for it.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0x5e1f00aa", shadowOf(activity).getResultIntent().getStringExtra("scan_info"));
    }

    @Test
    public void galleryPictureWithoutCodeIsReported() throws Exception {
        ScanQrCodeActivity activity = open();
        click(activity.findViewById(R.id.from_image));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // 64 zero bytes are not a readable picture, so no code can be read from it.
        Files.write(picture.toPath(), new byte[64]);
        // Delivers the result as if the picker had returned the file's Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
