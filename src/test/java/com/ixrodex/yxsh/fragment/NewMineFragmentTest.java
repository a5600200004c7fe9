/*
 * Tests of NewMineFragment, added straight into a plain TextAty with commitNow. A logged-in user
 * should see the invite code stored for them in the backend, and the member entry should open the
 * VIP page with a URL and a prepaid id. A guest should see the login text and get an OrderDialog
 * when tapping the addresses entry.
 */
package com.ixrodex.yxsh.fragment;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.TextAty;
import com.ixrodex.yxsh.activity.OrderActivity;
import com.ixrodex.yxsh.activity.SzbMemberActivity;
import com.ixrodex.yxsh.dialog.OrderDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewMineFragmentTest extends AppTestCase {

    private static Fragment host() {
        TextAty activity = Robolectric.buildActivity(TextAty.class).setup().get();
        Fragment fragment = NewMineFragment.newInstance();
        // commitNow makes the fragment's view available as soon as host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void userSeesInviteCodeAndMembershipOpensTheVipPage() {
        String userId = LoginSteps.login("13900000411");
        Fragment fragment = host();
        TextView code = fragment.getView().findViewById(R.id.tv_code);
        // The expected code is read from the backend's record for this user, not written as a
        // fixed literal.
        String myCode = BackendStore.user(userId).get("my_code").getAsString();
        // Polled because the code text is filled in only after the profile loads.
        waitFor(() -> ("专属邀请码：" + myCode).equals(code.getText().toString()));

        click(fragment.getView().findViewById(R.id.fl_member));
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SzbMemberActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("https://app.example/Api/web/vip.html", vip.getStringExtra("url"));
        // The prepaid id travels under the OrderActivity.PREPAID_ID key, not a literal key.
        assertEquals("1001", vip.getStringExtra(OrderActivity.PREPAID_ID));
    }

    @Test
    public void guestIsAskedToLogInForTheAddresses() {
        Fragment fragment = host();
        // The Java escape leaves one backslash, so the shown text is 登录\注册.
        assertEquals("登录\\注册", ((TextView) fragment.getView().findViewById(R.id.tv_phone)).getText().toString());
        click(fragment.getView().findViewById(R.id.my_address));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderDialog);
    }
}
