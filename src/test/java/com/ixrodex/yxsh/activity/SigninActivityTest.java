/*
 * Drives the daily sign-in screen for a freshly logged-in user. It waits for the first load to
 * show the submit label and zero counters, clicks submit, then checks the toast, the new counters
 * and that the button has turned off.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SigninActivityTest extends AppTestCase {

    /**
     * Reads a view's current text by id; it throws ClassCastException if the id is not a TextView.
     */
    private static String text(SigninActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signingCountsTheDayAndThenIsDoneForToday() {
        LoginSteps.login("13900000421");
        // opened from the mine tab with no extras
        SigninActivity activity = Robolectric.buildActivity(SigninActivity.class).setup().get();
        // The label arrives with the async load, so the counters are read only after it shows.
        waitFor(() -> "立即签到".equals(text(activity, R.id.sign_submit)));
        assertEquals("0", text(activity, R.id.tv_sign_number3));
        assertEquals("0", text(activity, R.id.tv_sign_inter));

        click(activity.findViewById(R.id.sign_submit));
        waitFor(() -> "已签到".equals(text(activity, R.id.sign_submit)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(activity, R.id.tv_sign_number2));
        // One click must count exactly one day and add ten points, while tv_sign_number2 stays at
        // 0.
        assertEquals("1", text(activity, R.id.tv_sign_number3));
        assertEquals("10", text(activity, R.id.tv_sign_inter));
        assertFalse(activity.findViewById(R.id.sign_submit).isEnabled());
    }
}
