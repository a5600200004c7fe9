/*
 * Checks PassWordActivity as LoginActivity reaches it. openFromLogin types a phone and a
 * one-character code, taps tvIsSelect and login, and builds the password screen from the Intent
 * that was started. The login test first registers the phone through LoginSteps and sets a
 * password over the API, then clears preferences so that the screen starts logged out. The other
 * test checks that an empty password is refused.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

public class PassWordActivityTest extends AppTestCase {

    /** LoginActivity sends a phone starting with 100 to the password step instead of the code check. */
    private PassWordActivity openFromLogin(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_code)).setText("1");
        click(login.findViewById(R.id.tvIsSelect));
        click(login.findViewById(R.id.btn_login));
        // The Intent LoginActivity started is reused as it is, so its extras, including the phone,
        // reach the password screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PassWordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PassWordActivity.class, next).setup().get();
    }

    @Test
    public void passwordLogsInThePhoneOfTheExtra() {
        String userId = LoginSteps.login("10012345678");
        call(cb -> ApiRequests.setPassword(cb, "abc123", "abc123"));
        // Clearing preferences drops the session LoginSteps left behind, so the user id and token
        // checked at the end must have been stored by the password login.
        PreferencesUtil.clear();

        PassWordActivity activity = openFromLogin("10012345678");
        // The phone from the extra is shown with the +86 prefix.
        assertEquals("+86 10012345678", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.password_edit)).setText("abc123");
        click(activity.findViewById(R.id.btn_submit));

        waitFor(activity::isFinishing);
        // Before finishing, the screen sets result code 1002 and starts MainActivity.
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, UserPrefs.getUserId());
        // The stored token must equal the user_token on the backend user record.
        assertEquals(BackendStore.user(userId).get("user_token").getAsString(), UserPrefs.getUserToken());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        PassWordActivity activity = openFromLogin("10012345679");
        click(activity.findViewById(R.id.btn_submit));
        // With password_edit left empty, the toast is there straight after the tap, with no
        // waiting.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
