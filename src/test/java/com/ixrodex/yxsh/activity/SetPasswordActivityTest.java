/*
 * Tests SetPasswordActivity for a user who has just logged in with a code through LoginSteps.
 * Matching entries are submitted, the activity finishes and starts MainActivity, and the backend
 * user record then holds "1" under password. A password login through ApiRequests with the same
 * phone and new password then succeeds. Mismatched entries bring up a dialog with the mismatch
 * message, and the tvRight action finishes the screen and goes to MainActivity.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static com.ixrodex.yxsh.LoginSteps.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.api.ApiRequests;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SetPasswordActivityTest extends AppTestCase {

    /** Opened with no extras after a login whose user has no password yet. */
    private SetPasswordActivity open(String password, String repassword) {
        // setup() takes the activity through create, start and resume, so the two fields exist
        // before text is typed into them.
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_repassword)).setText(repassword);
        return activity;
    }

    @Test
    public void passwordIsSetThenServesForPasswordLogin() {
        String userId = LoginSteps.login("13900000021");
        SetPasswordActivity activity = open("abc123", "abc123");
        click(activity.findViewById(R.id.btn_submit));

        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The backend record keeps the value "1" under password, not the text that was typed.
        assertEquals("1", BackendStore.user(userId).get("password").getAsString());
        // Asks for project details with the phone and the new password, which shows that the new
        // password now serves for login.
        call(cb -> ApiRequests.getProjectDetails(cb, "13900000021", "abc123", "2"));
    }

    @Test
    public void differentPasswordsAreRefusedAndSkipGoesHome() {
        LoginSteps.login("13900000022");
        SetPasswordActivity activity = open("abc123", "abc124");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(() -> "两次输入的密码不一致".equals(dialogText(activity)));

        // tvRight is the skip action in the title bar.
        click(activity.findViewById(R.id.tvRight));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
