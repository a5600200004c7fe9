/*
 * Checks the login gate isJion on a BaseFragment and on its activity. With no stored userId it
 * returns false and shows a confirm dialog whose confirm button starts LoginActivity. Once a
 * userId is stored it returns true and shows no dialog. MessageActivity supplies the fragment as
 * its first attached fragment.
 */
package com.ixrodex.yxsh.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BaseFragmentTest extends AppTestCase {

    @Test
    public void loginGateAsksGuestsToLogIn() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Clears dialogs shown while the activity started, so the latest dialog can only come from
        // isJion.
        ShadowDialog.reset();
        assertFalse(fragment.isJion());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确定登录", ((TextView) ask.findViewById(R.id.tv_order_message)).getText().toString());
        ask.findViewById(R.id.tv_order_confirm).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Reset again, so a null latest dialog proves that the logged-in calls showed none.
        ShadowDialog.reset();
        // Stores the id that isJion reads for the logged-in case.
        PreferencesUtil.putValue("userId", "10001");
        assertTrue(fragment.isJion());
        assertTrue(activity.isJion());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
