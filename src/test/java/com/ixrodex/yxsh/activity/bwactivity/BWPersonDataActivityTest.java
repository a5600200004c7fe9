/*
 * Checks that profile edits reach the backend user record. Nickname, gender and city are saved,
 * and a gallery picture chosen as the avatar is uploaded with the save. Nickname editing goes
 * through BWUpdatePersonDataActivity, whose result is fed back by hand, while gender and city come
 * from dialogs. withChosenAvatar prepares the avatar case and leaves the logged-in id in the uid
 * field. The two avatar tests read that field inside their wait conditions.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ixrodex.backend.BackendServer;
import com.ixrodex.backend.WalletFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BWPersonDataActivityTest extends AppTestCase {

    @Test
    public void editedProfileIsSaved() {
        String uid = WalletFixture.login("13900000051");
        BWPersonDataActivity activity = Robolectric.buildActivity(BWPersonDataActivity.class).setup().get();
        // The default name is 用户 followed by the last four digits of the phone, here 0051.
        assertEquals("用户0051", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        // nickname through the edit screen
        WalletFixture.click(activity.findViewById(R.id.tvUserName));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        BWUpdatePersonDataActivity update = Robolectric.buildActivity(BWUpdatePersonDataActivity.class, edit).setup().get();
        assertEquals("修改昵称", ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
        ((TextView) update.findViewById(R.id.etUserName)).setText("小蓝");
        update.findViewById(R.id.tv_right).performClick();
        // The edit screen's result is passed back to the profile screen by hand, using its result
        // code and Intent.
        shadowOf(activity).receiveResult(edit, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        // gender from the select dialog, city from the city dialog
        WalletFixture.click(activity.findViewById(R.id.tvGender));
        // The second option in the gender dialog is saved as sex 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_second).performClick();
        WalletFixture.click(activity.findViewById(R.id.tvAddress));
        Dialog city = ShadowDialog.getLatestDialog();
        city.findViewById(R.id.tv_picker_sure).performClick();
        // The city dialog is confirmed with whatever it preselects, so the test reads the shown
        // text and later compares the saved residence to it.
        String picked = ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString();

        WalletFixture.click(activity.findViewById(R.id.tvSave));
        // Saving is asynchronous; the nickname showing up on the backend marks the save as done
        // before the other fields are checked.
        waitFor(() -> "小蓝".equals(WalletFixture.user(uid).get("nickname").getAsString()));
        assertEquals("2", WalletFixture.user(uid).get("sex").getAsString());
        assertEquals(picked, WalletFixture.user(uid).get("residence").getAsString());
    }

    /**
     * Set by withChosenAvatar so that the wait lambdas can read the user id; each avatar test
     * calls withChosenAvatar before reading it.
     */
    private String uid;

    /** The profile screen with a picture {1, 2, 3} chosen from the gallery as the new avatar. */
    private BWPersonDataActivity withChosenAvatar(String phone) throws Exception {
        uid = WalletFixture.login(phone);
        // substring(7) keeps the last four digits of the eleven-digit phone, for example 0052,
        // matching the default name form.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userName", "用户" + phone.substring(7)).commit();
        BWPersonDataActivity activity = Robolectric.buildActivity(BWPersonDataActivity.class).setup().get();
        // A three-byte file in the cache directory serves as the picture, so its content can be
        // compared after upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Write-storage permission is granted before the avatar tap, which then starts the gallery
        // Intent read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WalletFixture.click(activity.findViewById(R.id.fr_head));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // The gallery answers RESULT_OK with a file Uri pointing at the picture.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return activity;
    }

    @Test
    public void chosenAvatarIsUploadedAndSaved() throws Exception {
        BWPersonDataActivity activity = withChosenAvatar("13900000052");
        WalletFixture.click(activity.findViewById(R.id.tvSave));
        // pic stays empty until the upload completes; the URL it then holds must serve back the
        // same three bytes.
        waitFor(() -> !WalletFixture.user(uid).get("pic").getAsString().isEmpty());
        assertArrayEquals(new byte[]{1, 2, 3}, get(WalletFixture.user(uid).get("pic").getAsString()));
    }

    @Test
    public void failedUploadIsReported() throws Exception {
        BWPersonDataActivity activity = withChosenAvatar("13900000053");
        // With the backend stopped the upload cannot complete, and the screen must show 提交失败 in
        // its hint dialog.
        BackendServer.stop();
        WalletFixture.click(activity.findViewById(R.id.tvSave));
        waitFor(() -> activity.getDialog().isShowing() && "提交失败".equals(((TextView) activity.getDialog().findViewById(R.id.tv_hint)).getText().toString()));
    }
}
