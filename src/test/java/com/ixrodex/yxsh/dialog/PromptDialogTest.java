/*
 * Logs in a user, opens SettingActivity and taps the logout button, which adds a PromptDialog
 * fragment under the tag PromptDialog. The test checks the message and positive-button texts in
 * the prompt's mRootView. It then taps the negative button and expects the fragment to be removed
 * and the stored user id to be unchanged.
 */
package com.ixrodex.yxsh.dialog;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.activity.SettingActivity;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PromptDialogTest extends AppTestCase {

    @Test
    public void logoutPromptShowsItsTextsAndCancelKeepsTheUser() {
        String userId = LoginSteps.login("13900000211");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_loginout));

        // The prompt is a dialog fragment looked up by tag, and its dialog is already showing once
        // click returns.
        PromptDialog prompt = (PromptDialog) activity.getSupportFragmentManager().findFragmentByTag("PromptDialog");
        assertTrue(prompt.getDialog().isShowing());
        assertEquals("确认退出登录吗？", ((TextView) prompt.mRootView.findViewById(R.id.tv_message)).getText().toString());
        // The positive text comes from R.string.ok, so it is compared with that resource instead
        // of a literal.
        assertEquals(activity.getString(R.string.ok), ((TextView) prompt.mRootView.findViewById(R.id.tv_positiveButton)).getText().toString());

        click(prompt.mRootView.findViewById(R.id.tv_negativeButton));
        assertFalse(prompt.isAdded());
        // Cancel must not log out: the id stored at login is still returned.
        assertEquals(userId, UserPrefs.getUserId());
    }
}
