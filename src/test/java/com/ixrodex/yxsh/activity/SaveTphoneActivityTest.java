/*
 * Tests SaveTphoneActivity, where a first-time user enters a referrer's phone. open asks the
 * backend for a login code and passes that code and the phone as extras. A known referrer saves
 * t_phone on the new user, stores it and a token locally and moves on to SetPasswordActivity. An
 * unknown referrer is refused by a dialog and the screen stays open.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static com.ixrodex.yxsh.LoginSteps.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SaveTphoneActivityTest extends AppTestCase {

    /** Opened as LoginActivity opens it for a first login: the phone and the code typed there. */
    private SaveTphoneActivity open(String phone) {
        call(cb -> ApiRequests.sendLoginCode(cb, phone));
        // BackendStore.smsCode reads the code the backend issued, so the screen submits a code the
        // backend will accept.
        Intent intent = new Intent().putExtra("code", BackendStore.smsCode(phone)).putExtra("phone", phone);
        return Robolectric.buildActivity(SaveTphoneActivity.class, intent).setup().get();
    }

    @Test
    public void referrerIsSavedWithTheNewUserWhoSetsAPasswordNext() {
        SaveTphoneActivity activity = open("13900000011");
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        click(activity.findViewById(R.id.btn_login));

        waitFor(activity::isFinishing);
        assertEquals(SetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The referrer is checked on the backend record of the stored user id and again in
        // preferences.
        assertEquals("13800000000", BackendStore.user(UserPrefs.getUserId()).get("t_phone").getAsString());
        assertEquals("13800000000", UserPrefs.getTphone());
        assertFalse(UserPrefs.getUserToken().isEmpty());
    }

    @Test
    public void unknownReferrerIsRefused() {
        SaveTphoneActivity activity = open("13900000012");
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13911112222");
        click(activity.findViewById(R.id.btn_login));

        waitFor(() -> "推荐人不存在".equals(dialogText(activity)));
        // The user id is still "0", so no login was stored for the refused referrer.
        assertEquals("0", UserPrefs.getUserId());
        assertFalse(activity.isFinishing());
    }
}
