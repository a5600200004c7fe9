/*
 * Sets a referrer phone and checks both outcomes. A registered phone is saved on the backend user
 * and in UserPrefs with the change flag at 0, and the screen closes. An unknown phone raises a
 * dialog and leaves the stored referrer as it was.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UpdateRefereePhoneActivityTest extends AppTestCase {

    /** Opened from the profile screen (BWPersonDataActivity) of a logged-in user. */
    private UpdateRefereePhoneActivity open(String referrer) {
        // Types the phone and presses the title bar's right action to submit; the reply is not
        // awaited here.
        UpdateRefereePhoneActivity activity = Robolectric.buildActivity(UpdateRefereePhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tv_tphone)).setText(referrer);
        activity.findViewById(R.id.tv_right).performClick();
        return activity;
    }

    @Test
    public void registeredPhoneBecomesTheReferrer() {
        // The referrer must be registered first; the second login makes the adopting user the
        // current one.
        LoginSteps.login("13900000092");
        String userId = LoginSteps.login("13900000091");
        UpdateRefereePhoneActivity activity = open("13900000092");

        waitFor(activity::isFinishing);
        assertEquals("13900000092", BackendStore.user(userId).get("t_phone").getAsString());
        assertEquals("13900000092", UserPrefs.getTphone());
        assertEquals("0", UserPrefs.getIsChangeT());
    }

    @Test
    public void unknownReferrerIsRefused() {
        String userId = LoginSteps.login("13900000093");
        UpdateRefereePhoneActivity activity = open("13911112222");
        waitFor(() -> "推荐人不存在".equals(LoginSteps.dialogText(activity)));
        // The backend user's referrer keeps its earlier value after the refusal.
        assertEquals("13800000000", BackendStore.user(userId).get("t_phone").getAsString());
    }
}
