/*
 * Tests the form for changing one's referrer. A helper fills in name, phone and reason and presses
 * submit, and each test checks the latest toast, whether the activity finishes and, on success,
 * the referrer phone stored for the user.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyRecommedActivityTest extends AppTestCase {

    /**
     * Fills all three fields and submits in one step, so each test starts from the state right
     * after the click.
     */
    private ModifyRecommedActivity open(String name, String phone) {
        ModifyRecommedActivity activity = Robolectric.buildActivity(ModifyRecommedActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_reason)).setText("认识的人");
        click(activity.findViewById(R.id.btn_submit));
        return activity;
    }

    @Test
    public void newReferrerIsRequested() {
        // The first login puts an account with the referrer's phone in the backend; the second
        // makes 13900000101 the signed-in user, whose id is kept to read back the record.
        LoginSteps.login("13900000102");
        String userId = LoginSteps.login("13900000101");
        ModifyRecommedActivity activity = open("李四", "13900000102");

        // The screen finishes once the request has answered, and only then are the toast and the
        // stored t_phone checked.
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000102", BackendStore.user(userId).get("t_phone").getAsString());
    }

    @Test
    public void emptyNameIsNotSent() {
        // The empty name is refused at once, with no wait, and the form stays open.
        ModifyRecommedActivity activity = open("", "13900000102");
        assertEquals("请输入推荐人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
