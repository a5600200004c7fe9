/*
 * Drives the phone-binding screen under Robolectric against the in-process backend store. Each
 * test logs in through the WeChat API call and opens the activity in WeChat-binding mode for the
 * returned user with a phone already typed. It then clicks buttons and polls the store until an
 * SMS code or the bound user's fields appear. Outcomes are read from the store, from toasts and
 * from the activity's next started intent.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.utils.UserPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BindingPhoneActivityTest extends AppTestCase {

    /** WeChat mode: the account made by the WeChat login binds the phone typed here. */
    private BindingPhoneActivity openForWechatUser() throws Exception {
        // The login reply's user_id must go into the intent's USERID extra; the openid passed here
        // is the one the binding test later finds on the user.
        String userId = new JSONObject(call(cb -> ApiRequests.loginWithWechat(cb, "openid-7", "unionid-7", "微信用户", "")))
                .getString("user_id");
        Intent intent = new Intent().putExtra(BindingPhoneActivity.LOGIN_TYPE, BindingPhoneActivity.WECHAT_BINDPHOEN)
                .putExtra(BindingPhoneActivity.USERID, userId);
        BindingPhoneActivity activity = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.phone_edit)).setText("13900000061");
        return activity;
    }

    @Test
    public void checkedInvitationCodeThenSmsCodeBindsThePhone() throws Exception {
        BindingPhoneActivity activity = openForWechatUser();
        // a valid invitation code (referrer phone) has the SMS code sent
        ((EditText) activity.findViewById(R.id.invitaioncode_edit)).setText("13800000000");
        click(activity.findViewById(R.id.check_invitaioncode));
        // The SMS code reaches the store only after the asynchronous request completes, so the
        // test polls before reading it back into the code field.
        waitFor(() -> BackendStore.smsCode("13900000061") != null);
        ((EditText) activity.findViewById(R.id.code_edit)).setText(BackendStore.smsCode("13900000061"));
        click(activity.findViewById(R.id.continue_tv));

        // Binding counts as done only when the activity finishes; its next started activity must
        // then be MainActivity.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The user is read by the id UserPrefs holds after binding, and must carry the typed
        // phone, the WeChat openid and the invitation phone as t_phone.
        JsonObject user = BackendStore.user(UserPrefs.getUserId());
        assertEquals("13900000061", user.get("phone").getAsString());
        assertEquals("openid-7", user.get("openid").getAsString());
        assertEquals("13800000000", user.get("t_phone").getAsString());
    }

    @Test
    public void typedPhoneGetsTheSmsCodeFromTheCodeButton() throws Exception {
        BindingPhoneActivity activity = openForWechatUser();
        click(activity.findViewById(R.id.btn_code));
        waitFor(() -> BackendStore.smsCode("13900000061") != null);
    }

    @Test
    public void unknownInvitationCodeIsRefused() throws Exception {
        BindingPhoneActivity activity = openForWechatUser();
        ((EditText) activity.findViewById(R.id.invitaioncode_edit)).setText("13911112222");
        click(activity.findViewById(R.id.check_invitaioncode));
        // The refusal arrives as a toast after the check request, so the test waits on its text.
        waitFor(() -> "邀请码填写错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused check stops the flow before any SMS request, so the store holds no code for
        // the typed phone.
        assertEquals(null, BackendStore.smsCode("13900000061"));
    }
}
