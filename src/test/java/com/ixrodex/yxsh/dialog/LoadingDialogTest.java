/*
 * Checks the timed dialogs a TextAty inherits. showSuccessDialog shows its text in tv_hint and,
 * with the finish flag true, closes itself and finishes the activity after a delay.
 * showLoadingTipsDialog shows a title and a reason and closes without finishing the activity. The
 * main looper is advanced by two seconds with idleFor, so delayed dismiss tasks run without real
 * waiting.
 */
package com.ixrodex.yxsh.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.TextAty;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoadingDialogTest extends AppTestCase {

    @Test
    public void successWithFinishClosesTheScreen() {
        TextAty activity = Robolectric.buildActivity(TextAty.class).setup().get();
        activity.showSuccessDialog("支付成功", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        // Runs every main-looper task due within two seconds, which includes the delayed dismiss
        // and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tipsDialogShowsTitleAndReasonThenCloses() {
        TextAty activity = Robolectric.buildActivity(TextAty.class).setup().get();
        activity.showLoadingTipsDialog("复制成功", "请用浏览器打开", 1);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof LoadingTipsDialog);
        assertEquals("复制成功", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请用浏览器打开", ((TextView) tips.findViewById(R.id.tv_reason)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tips.isShowing());
        // Unlike success with finish set to true, the tips dialog leaves its host open.
        assertFalse(activity.isFinishing());
    }
}
