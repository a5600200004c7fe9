/*
 * Covers the states of AnswerVideoActivity's main button, which follow what the backend holds for
 * the logged-in user. With an unwatched video the button plays it in MyJzvdStdActivity, with every
 * video watched it leads to the quiz, and with a passed quiz it downloads, signs and uploads the
 * agreement. Each test records progress through TestSupport before opening the screen, and open
 * polls until the hint text is filled.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.bean.AnswerVideoBean;
import com.ixrodex.yxsh.fragment.NewMineFragment;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AnswerVideoActivityTest extends AppTestCase {

    // started from the mine page's 学习 entry, no extras
    private AnswerVideoActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), AnswerVideoActivity.class));
    }

    private AnswerVideoActivity open(Intent intent) {
        AnswerVideoActivity activity = Robolectric.buildActivity(AnswerVideoActivity.class, intent).setup().get();
        TextView hint = activity.findViewById(R.id.tvAnswerHint);
        // Polling on the hint means the button text is read only after the screen has shown its
        // data, not its initial text.
        waitFor(() -> hint.length() > 0);
        return activity;
    }

    private static String button(AnswerVideoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvPlayVideo)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void unwatchedVideosPlayInTheirPlayer() {
        TestSupport.login("13900000001");
        // Only video 41 is recorded as watched, so the list handed to the player holds just the
        // other one, id 42.
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "41"));
        AnswerVideoActivity activity = open();
        assertEquals("观看视频", button(activity));
        TestSupport.click(activity.findViewById(R.id.tvPlayVideo));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyJzvdStdActivity.class.getName(), intent.getComponent().getClassName());
        List<AnswerVideoBean.ListBean> videos = (List<AnswerVideoBean.ListBean>) intent.getSerializableExtra("video");
        assertEquals(1, videos.size());
        assertEquals("42", videos.get(0).getVideo_id());
    }

    @Test
    public void allWatchedLeadsToTheQuiz() {
        TestSupport.login("13900000001");
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "41"));
        // With both 41 and 42 recorded, the button reads 去答题 and opens TipActivity with action
        // "1".
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "42"));
        AnswerVideoActivity activity = open();
        assertEquals("去答题", button(activity));
        TestSupport.click(activity.findViewById(R.id.tvPlayVideo));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("action"));
    }

    @Test
    public void passedQuizDownloadsSignsAndUploadsTheAgreement() throws Exception {
        JsonObject user = TestSupport.login("13900000001");
        TestSupport.call(cb -> ApiRequests.saveQuestionPass(cb, "1"));   // as AnswerActivity saves a passed quiz
        // the mine page's user info stores the pass, the agreement state and its address; its 学习 entry opens the page
        Fragment mine = NewMineFragment.newInstance();
        // The screen is opened as the mine page opens it: the fragment is hosted, the test waits
        // until its user info has stored agreement flag "1", and the 学习 tap's intent then builds
        // the activity.
        TestSupport.host(mine);
        waitFor(() -> "1".equals(PreferencesUtil.getString2(Constants.htcAgreementKey, "")));
        TestSupport.click(mine.getView().findViewById(R.id.rel_my_study_uxgk));
        // The started intent is read from the application's shadow, where the hosted fragment's
        // start is recorded.
        AnswerVideoActivity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("签署协议", button(activity));

        TestSupport.click(activity.findViewById(R.id.tvPlayVideo));
        // The tap downloads the agreement into downloads/ under the external cache; the wait ends
        // once the file is as long as the bytes get returns for the same city name key.
        File pdf = new File(activity.getExternalCacheDir(), "downloads/示例合同书.pdf");
        byte[] agreement = get(UserPrefs.getCityNameKey());
        waitFor(() -> pdf.length() == agreement.length);
        // the signing screen (outside the app) hands back the signed file
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("out_path", pdf.getPath()));
        waitFor(() -> "已签署".equals(button(activity)));
        // After the upload, the user record holds is_htc_agreement "2" and an htc_agreement
        // address whose content equals the downloaded bytes.
        assertEquals("2", user.get("is_htc_agreement").getAsString());
        assertArrayEquals(agreement, get(user.get("htc_agreement").getAsString()));
    }
}
