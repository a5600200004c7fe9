/*
 * Checks the code button on the change-phone screen. An empty number is refused with a toast, and
 * a filled one gets a four-digit code while the button turns off. When the backend reports
 * failure, the button comes back on.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UpdatePhoneActivityTest extends AppTestCase {

    @Test
    public void newPhoneGetsACodeAndTheButtonWaits() {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        // The phone field is still empty at this click.
        click(activity.findViewById(R.id.tv_code));
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900000081");
        click(activity.findViewById(R.id.tv_code));
        waitFor(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, BackendStore.smsCode("13900000081").length());
        assertFalse(activity.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void codeNotSentLetsTheUserAskAgain() {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900000082");
        // failNext makes the next login_send_code call fail with code 0, so the button that the
        // click turns off must be turned back on by the failure path.
        BackendServer.failNext("login_send_code", 0, "发送太频繁");
        click(activity.findViewById(R.id.tv_code));
        waitFor(() -> activity.findViewById(R.id.tv_code).isEnabled());
    }
}
