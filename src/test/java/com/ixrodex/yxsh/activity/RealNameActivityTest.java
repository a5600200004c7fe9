/*
 * Checks RealNameActivity's submit. A logged-in user's name and ID number are accepted: the 绑定成功
 * (bound) dialog shows, the backend user is updated, and the name is kept in preferences. A
 * missing name is refused with a toast.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static com.ixrodex.yxsh.LoginSteps.dialogText;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RealNameActivityTest extends AppTestCase {

    @Test
    public void nameAndIdNumberVerifyTheUser() {
        String userId = LoginSteps.login("13900000071");
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.edit_code)).setText("110101199001011234");
        click(activity.findViewById(R.id.submit));

        waitFor(() -> "绑定成功".equals(dialogText(activity)));
        // After binding, the backend user's is_real reads "0", and UserPrefs returns the name that
        // was entered.
        assertEquals("0", BackendStore.user(userId).get("is_real").getAsString());
        assertEquals("张三", UserPrefs.getRealName());
    }

    @Test
    public void emptyNameIsNotSent() {
        // No login here: the empty name is refused with a toast straight after the tap.
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_code)).setText("110101199001011234");
        click(activity.findViewById(R.id.submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }
}
