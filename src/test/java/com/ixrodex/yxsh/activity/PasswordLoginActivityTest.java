/*
 * Exercises PasswordLoginActivity for a user who already has a password. open registers the phone,
 * sets abc123 as its password over the API and clears preferences, then types the phone and the
 * given password and taps tvIsSelect, leaving the login tap to each test. A right password
 * finishes into MainActivity and stores the user's id and token. A wrong one leaves the stored
 * user id at "0", and the forgot link opens FindPasswordActivity.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordLoginActivityTest extends AppTestCase {

    /** Opened from LoginActivity's 密码登录, for a user who has set a password. */
    private PasswordLoginActivity open(String phone, String password) {
        LoginSteps.login(phone);
        // The password set is always abc123, so passing any other string to open makes the login
        // fail.
        call(cb -> ApiRequests.setPassword(cb, "abc123", "abc123"));
        // Clearing preferences here means any id or token found later was written by this screen's
        // login.
        PreferencesUtil.clear();
        PasswordLoginActivity activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_code)).setText(password);
        click(activity.findViewById(R.id.tvIsSelect));
        // The activity is returned before btn_login is tapped, so the test decides when the login
        // is sent.
        return activity;
    }

    @Test
    public void phoneAndPasswordLogIn() {
        PasswordLoginActivity activity = open("13900000031", "abc123");
        click(activity.findViewById(R.id.btn_login));

        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored user id is checked against the backend record by its phone, and the stored
        // Rong token must equal that record's s_ry_token.
        String userId = UserPrefs.getUserId();
        assertEquals("13900000031", BackendStore.user(userId).get("phone").getAsString());
        assertEquals(BackendStore.user(userId).get("s_ry_token").getAsString(), UserPrefs.getRongToken());
    }

    @Test
    public void wrongPasswordIsRefusedAndForgotOpensFindPassword() {
        PasswordLoginActivity activity = open("13900000032", "abc999");
        click(activity.findViewById(R.id.btn_login));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The stored user id is still "0", so the refused login stored no user.
        assertEquals("0", UserPrefs.getUserId());

        click(activity.findViewById(R.id.tv_forget_password));
        assertEquals(FindPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
