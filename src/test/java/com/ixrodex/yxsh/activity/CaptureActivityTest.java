/*
 * Checks that the capture screen hosts the scanning library's CaptureFragment in its child
 * container. When the scanner's callback reports a read text, the activity finishes with RESULT_OK
 * and that text in the "result" extra.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CaptureActivityTest extends AppTestCase {

    @Test
    public void hostsTheScannerAndReturnsWhatItReads() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Fragment transactions from setup are committed lazily; running them now lets the
        // fragment be found by its container id.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.childContainer) instanceof CaptureFragment);

        // no camera here: the scanner's callback is handed a read text
        activity.analyzeCallback.onAnalyzeSuccess(null, "https://app.example/pay?id=9");
        // Finishing straight from the callback means the result is set without any further user
        // step.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://app.example/pay?id=9", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
