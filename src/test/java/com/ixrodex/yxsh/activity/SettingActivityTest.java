/*
 * Tests the rows of SettingActivity. Logout and account cancellation each go through a
 * PromptDialog confirmation before they act. The version check either toasts that the app is
 * current or shows an UpdateDialog. Clearing the cache empties the image_cache directory. About
 * opens its own screen, and share opens a dialog. open() builds the activity with no extras,
 * confirm() taps a row and then the dialog's positive button, and nextStarted() reads the next
 * started intent from the application shadow.
 */
package com.ixrodex.yxsh.activity;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.RongCloudManager;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UpdateDialog;
import com.ixrodex.yxsh.utils.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTestCase {

    /** Opened from the mine tab with no extras. */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps the row, then 确定 in the PromptDialog it asks with. */
    private static void confirm(SettingActivity activity, int row) {
        click(activity.findViewById(row));
        // The dialog is found by its fragment tag. If the row showed no dialog the lookup gives
        // null, and the tap on the next line then throws.
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PromptDialog");
        click(prompt.getView().findViewById(R.id.tv_positiveButton));
    }

    private static Intent nextStarted() {
        // Reads from the application shadow rather than the activity's own shadow, so this helper
        // also serves for the LoginActivity built later in the same test.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logoutLeavesChatAndServiceClearsDataAndOpensLogin() {
        LoginSteps.login("13900000201");
        // Sets the contact_service preference and the RongCloudManager.connected flag, so that
        // logout has both of them to undo.
        PreferencesUtil.putValue("contact_service", "YES");
        RongCloudManager.connected = true;
        SettingActivity activity = open();
        confirm(activity, R.id.btn_loginout);

        // After logout the user id reads "0" and the token is empty, which are the guest values
        // the other tests start from.
        assertEquals("0", UserPrefs.getUserId());
        assertEquals("", UserPrefs.getUserToken());
        assertFalse(RongCloudManager.connected);
        // The Unicorn logout is seen only through a "logout" entry logged under that tag.
        assertTrue(ShadowLog.getLogsForTag("Unicorn").stream().anyMatch(l -> "logout".equals(l.msg)));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("isclose"));
    }

    @Test
    public void cancelledAccountIsGoneAndItsPhoneCannotLogInAgain() {
        String userId = LoginSteps.login("13900000202");
        SettingActivity activity = open();
        confirm(activity, R.id.view_zx);

        // Cancellation finishes after the confirm tap returns, so the test waits until the backend
        // record is gone and the local user id is back to "0".
        waitFor(() -> BackendStore.user(userId) == null && "0".equals(UserPrefs.getUserId()));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the phone tries again on that login screen: refused there, not sent on to the referrer step
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        LoginActivityTest.enterPhoneAndCode(again, "13900000202");
        click(again.findViewById(R.id.tvIsSelect));
        click(again.findViewById(R.id.btn_login));
        waitFor(() -> "该账户已注销，30天内无法再次注册登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        // The refused login leaves the guest id in place.
        assertEquals("0", UserPrefs.getUserId());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheUpdate() {
        SettingActivity activity = open();
        click(activity.findViewById(R.id.view_checkversion));
        waitFor(() -> "您已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        // Publishing a version code one above the app's own makes the same tap offer an update
        // instead of the latest-version toast.
        BackendStore.setAppVersion(SystemInfo.versionCode + 1, "9.9.9");
        click(activity.findViewById(R.id.view_checkversion));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cacheIsClearedAndAGuestHasNoLogout() throws Exception {
        // Writes a 2048-byte file into cacheDir/image_cache before the activity opens, so the size
        // shown in tv_cache starts with a digit other than 0.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = open();
        TextView cache = activity.findViewById(R.id.tv_cache);
        assertFalse(cache.getText().toString().startsWith("0"));

        click(activity.findViewById(R.id.view_clear_cache));
        // Clearing removes the directory itself, not only the file in it, and the label then
        // starts with 0.
        assertTrue(cache.getText().toString().startsWith("0"));
        assertFalse(dir.exists());
        // This test logs no one in, so the guest sees neither the logout row nor the view_zx row.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_loginout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_zx).getVisibility());
    }

    @Test
    public void aboutOpensAndSharingNeedsWeChat() {
        SettingActivity activity = open();
        click(activity.findViewById(R.id.view_aboutszb));
        assertEquals(AboutSzbActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(activity.findViewById(R.id.view_share));
        // tv_wxchat in the share dialog targets WeChat. With no client installed, the app toasts
        // and no screen is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxchat));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
