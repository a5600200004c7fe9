/*
 * Covers the code-entry screen reached with a phone and isclose "1". Opening it sends the SMS code
 * and shows the phone with the +86 prefix. The four-box code view takes the code digit by digit,
 * and only the full code starts a login, which finishes with result 1002 and opens main. Back
 * finishes with 1003 and no login.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.PhoneCodeView;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LogingCodeActivityTest extends AppTestCase {

    private LogingCodeActivity open(String phone) {
        Intent intent = new Intent().putExtra(LogingCodeActivity.PHONE, phone).putExtra("isclose", "1");
        return Robolectric.buildActivity(LogingCodeActivity.class, intent).setup().get();
    }

    @Test
    public void codeSentOnOpenLogsInOnceTyped() {
        LogingCodeActivity activity = open("13900000051");
        assertEquals("+86 13900000051", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        // The code is sent when the screen opens, so the test waits until the backend holds it.
        waitFor(() -> BackendStore.smsCode("13900000051") != null);

        PhoneCodeView codeView = activity.findViewById(R.id.cod_edit_edit);
        // The first child of the code view holds one box per digit, four in all.
        assertEquals(4, ((ViewGroup) codeView.getChildAt(0)).getChildCount());   // a box a digit
        // typed digit by digit: the login goes out once, with the whole code
        for (char digit : BackendStore.smsCode("13900000051").toCharArray()) {
            // The loading dialog is still null before each digit, so no login request has begun
            // before the last digit is typed.
            assertNull(activity.mLoadingDialog);
            ((EditText) codeView.getChildAt(1)).append(String.valueOf(digit));
        }

        waitFor(activity::isFinishing);
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The user id now in preferences belongs to the backend account with this phone.
        assertEquals("13900000051", BackendStore.user(UserPrefs.getUserId()).get("phone").getAsString());
    }

    @Test
    public void backLeavesWithoutLogin() {
        LogingCodeActivity activity = open("13900000052");
        click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
        assertEquals(1003, shadowOf(activity).getResultCode());
    }
}
