/*
 * Robolectric tests of the password reset screen. open() logs the phone in so the backend knows
 * the account, clears the stored preferences, then starts the screen and types the phone. One test
 * sends a code, reads it back from BackendStore and submits a new password. The other leaves the
 * code empty and expects a refusal toast while the screen stays open.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FindPasswordActivityTest extends AppTestCase {

    private FindPasswordActivity open(String phone) {
        LoginSteps.login(phone);
        // Clearing preferences after the login keeps the account in the backend but leaves the
        // app's stored values empty when the screen starts.
        PreferencesUtil.clear();
        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        return activity;
    }

    private static void type(FindPasswordActivity activity, String code, String password) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_repassword)).setText(password);
    }

    @Test
    public void smsCodeResetsThePassword() {
        FindPasswordActivity activity = open("13900000041");
        click(activity.findViewById(R.id.tv_send_code));
        // Sending is asynchronous, and the code exists in BackendStore only after this toast
        // appears.
        waitFor(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, BackendStore.smsCode("13900000041"), "new123");
        click(activity.findViewById(R.id.btn_submit));

        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The phone and the new password are then used in a request through LoginSteps.call.
        call(cb -> ApiRequests.getProjectDetails(cb, "13900000041", "new123", "2"));
    }

    @Test
    public void emptyCodeIsCheckedBeforeAnyRequest() {
        FindPasswordActivity activity = open("13900000042");
        type(activity, "", "new123");
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
