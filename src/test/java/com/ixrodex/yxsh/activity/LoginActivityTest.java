/*
 * Exercises the phone login screen against the test backend. A new phone with a valid SMS code
 * goes on to the referrer step, carrying phone and code. A registered phone logs in, stores the
 * user id, user token and IM token, and sets the push alias. A missing agreement, an empty code, a
 * wrong code and the keyboard action without the agreement are all refused with toasts. The close
 * button either opens main or finishes with result 51, and WeChat paths end in a dialog text or a
 * phone-login prompt.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.call;
import static com.ixrodex.yxsh.LoginSteps.click;
import static com.ixrodex.yxsh.LoginSteps.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.cloudcity.wxapi.WXEntryActivity;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    private LoginActivity open(Intent intent) {
        // setup runs create, start and resume with the given intent before the activity is
        // returned.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the phone, asks for the code and types it as the SMS gives it. */
    static void enterPhoneAndCode(LoginActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        // Asking for the code makes the backend issue one, and the sent toast marks the request as
        // done, so the code can then be read from the backend store.
        click(activity.findViewById(R.id.tv_send_code));
        waitFor(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.edit_code)).setText(BackendStore.smsCode(phone));
    }

    @Test
    public void newPhoneGoesOnToTheReferrerStep() {
        LoginActivity activity = open(new Intent());
        enterPhoneAndCode(activity, "13900000001");
        // The agreement box must be ticked before login, as the refusal test below shows.
        click(activity.findViewById(R.id.tvIsSelect));
        click(activity.findViewById(R.id.btn_login));

        // The next screen starts only after the backend reply, so the test waits for a pending
        // intent before taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveTphoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("phone"));
        assertEquals(BackendStore.smsCode("13900000001"), next.getStringExtra("code"));
    }

    @Test
    public void registeredPhoneLogsInStoresTheUserAndOpensMain() {
        // Logging in once registers the phone and sets a password; clearing preferences afterwards
        // leaves the app logged out while the account stays in the backend.
        String userId = LoginSteps.login("13900000002");
        call(cb -> ApiRequests.setPassword(cb, "abc123", "abc123"));
        PreferencesUtil.clear();

        LoginActivity activity = open(new Intent());
        enterPhoneAndCode(activity, "13900000002");
        click(activity.findViewById(R.id.tvIsSelect));
        click(activity.findViewById(R.id.btn_login));

        // Finishing marks the end of the login flow, and the main screen intent is read after it.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, UserPrefs.getUserId());
        assertEquals(BackendStore.user(userId).get("user_token").getAsString(), UserPrefs.getUserToken());
        assertEquals(BackendStore.user(userId).get("s_ry_token").getAsString(), UserPrefs.getRongToken());
        // The alias in the "jpush" preferences is written asynchronously, so the test waits for it
        // to equal the user id.
        waitFor(() -> userId.equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null)));
    }

    @Test
    public void agreementEmptyCodeAndWrongCodeAreRefused() {
        LoginActivity activity = open(new Intent());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900000003");
        // With the agreement unticked, login is refused before the code is looked at.
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请先阅读下方协议并勾选", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.tvIsSelect));
        // With the agreement ticked but the code empty, login is refused with the code prompt.
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The phone is registered and preferences cleared, so the wrong code is checked against a
        // real account; afterwards the stored user id is still "0", the logged-out value.
        LoginSteps.login("13900000003");
        PreferencesUtil.clear();
        ((EditText) activity.findViewById(R.id.edit_code)).setText("000000");
        click(activity.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", UserPrefs.getUserId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keyboardActionAlsoNeedsTheAgreement() {
        LoginActivity activity = open(new Intent());
        EditText phone = activity.findViewById(R.id.edit_phone);
        phone.setText("13900000004");
        // IME_ACTION_NEXT on the phone field also submits, and it is refused the same way without
        // starting any screen.
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("请先阅读下方协议并勾选", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void closeOpensMainWhenIscloseIsOneElseFinishesWith51() {
        // With isclose "1", the close button opens the main screen.
        LoginActivity fromLogout = open(new Intent().putExtra("isclose", "1"));
        click(fromLogout.findViewById(R.id.img_close));
        assertEquals(MainActivity.class.getName(), shadowOf(fromLogout).getNextStartedActivity().getComponent().getClassName());

        LoginActivity fromScreen = open(new Intent());
        click(fromScreen.findViewById(R.id.img_close));
        assertTrue(fromScreen.isFinishing());
        // Without isclose, the screen finishes with result code 51 for its caller.
        assertEquals(51, shadowOf(fromScreen).getResultCode());
    }

    @Test
    public void wechatLoginRefusedAndAccountWithoutPhoneSentToPhoneLogin() {
        LoginActivity activity = open(new Intent());
        click(activity.findViewById(R.id.tvIsSelect));
        click(activity.findViewById(R.id.tv_wechat_login));
        // No WeChat app is installed under Robolectric, so the login dialog says so.
        assertEquals("请先安装微信客户端", dialogText(activity));

        // what WeChat hands back here: the auth refused
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // Feeds the denied response straight to the WeChat callback activity, after which the
        // login screen's dialog shows the cancel text.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        waitFor(() -> "微信授权已取消".equals(dialogText(activity)));

        // the code's own step after a WeChat identity: an account without phone is not logged in
        ApiRequests.loginWithWechat(activity, "openid-1", "unionid-1", "微信用户", "");
        waitFor(() -> "请用手机号登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", UserPrefs.getUserId());
    }
}
