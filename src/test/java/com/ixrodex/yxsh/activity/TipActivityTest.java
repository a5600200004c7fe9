/*
 * Exercises the quiz flow across TipActivity and AnswerActivity, where action 1 is the quiz intro,
 * 2 the agreement step and 4 the failure notice. startQuiz records both videos as watched so the
 * intro unlocks, and answers are picked by clicking a laid-out option row and then the next
 * button. Results are checked on screen and in the backend user object that login returns, which
 * the app's requests update.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.fragment.MineFragment;
import com.ixrodex.yxsh.utils.UserPrefs;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TipActivityTest extends AppTestCase {

    /**
     * setup() runs onCreate through onResume, so views can be read as soon as this returns.
     */
    private static TipActivity tip(String action, String number) {
        Intent intent = new Intent().putExtra("action", action).putExtra("number", number);
        return Robolectric.buildActivity(TipActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The quiz as TipActivity("1") hands it to AnswerActivity once every video is watched. */
    private static AnswerActivity startQuiz() {
        // Marks both videos watched; without these calls the intro shows the locked dialog
        // instead.
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "41"));
        TestSupport.call(cb -> ApiRequests.recordHtcVideo(cb, "42"));
        TipActivity tip = tip("1", null);
        waitFor(() -> text(tip, R.id.tv_tip).startsWith("本次答题"));
        assertEquals("本次答题共3题，答对2题算通过", text(tip, R.id.tv_tip));
        TestSupport.click(tip.findViewById(R.id.tv_submit));
        Intent intent = shadowOf(tip).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), intent.getComponent().getClassName());
        // The intro finishes itself when it launches the quiz.
        assertTrue(tip.isFinishing());
        return Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
    }

    /**
     * Each call picks one option by position and presses next, which moves one question forward or
     * submits on the last.
     */
    private static void answer(AnswerActivity quiz, int option) {
        TestSupport.click(TestSupport.row(quiz.findViewById(R.id.list_answer), option));
        TestSupport.click(quiz.findViewById(R.id.tv_next_request));
    }

    @Test
    public void quizIsLockedUntilTheVideosAreWatched() {
        TestSupport.login("13900000001");
        TipActivity tip = tip("1", null);
        waitFor(() -> tip.findViewById(R.id.tv_submit).isEnabled());
        TestSupport.click(tip.findViewById(R.id.tv_submit));
        assertEquals("请先观看全部视频再答题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_message)).getText().toString());
    }

    @Test
    public void passingTheQuizIsSavedAndOffersTheAgreement() {
        JsonObject user = TestSupport.login("13900000001");
        AnswerActivity quiz = startQuiz();
        assertEquals("1/3", text(quiz, R.id.tv_page));
        TestSupport.click(quiz.findViewById(R.id.tv_next_request));
        assertEquals("请选择答题", ShadowToast.getTextOfLatestToast());
        answer(quiz, 0);
        answer(quiz, 1);
        // On the last of three questions the next button becomes the submit button.
        assertEquals("提交", text(quiz, R.id.tv_next_request));
        answer(quiz, 1);   // wrong, still 2 of 3
        // Two right of three meets the pass mark: the pass is saved on the backend user and in
        // UserPrefs, and action 2 opens next.
        waitFor(quiz::isFinishing);
        assertEquals("1", user.get("question_pass").getAsString());
        assertEquals("1", UserPrefs.getQuestionPass());
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("action"));
        assertEquals("签署协议", text(Robolectric.buildActivity(TipActivity.class, next).setup().get(), R.id.tv_submit));
    }

    @Test
    public void agreementIsDownloadedSignedAndUploaded() throws Exception {
        JsonObject user = TestSupport.login("13900000001");
        // Hosting the mine fragment loads user info, which stores the agreement address under the
        // city-name key that the wait below polls.
        TestSupport.host(MineFragment.newInstance());   // the (old) mine page's user info gives the agreement's address
        waitFor(() -> UserPrefs.getCityNameKey().endsWith("/agreement.pdf"));
        TipActivity tip = tip("2", null);   // as AnswerActivity opens it after a pass
        TestSupport.click(tip.findViewById(R.id.tv_submit));
        File pdf = new File(tip.getExternalCacheDir(), "downloads/示例合同书.pdf");
        byte[] agreement = get(UserPrefs.getCityNameKey());
        // The download counts as done once the cached file is as long as the bytes fetched
        // directly from the same address.
        waitFor(() -> pdf.length() == agreement.length);
        // the signing screen (outside the app) hands back the signed file
        tip.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("out_path", pdf.getPath()));
        waitFor(() -> "2".equals(user.get("is_htc_agreement").getAsString()));
        assertArrayEquals(agreement, get(user.get("htc_agreement").getAsString()));
    }

    @Test
    public void failingTheQuizCountsTheWrongAnswers() {
        TestSupport.login("13900000001");
        AnswerActivity quiz = startQuiz();
        answer(quiz, 1);
        answer(quiz, 0);
        answer(quiz, 0);   // one right of three
        Intent next = shadowOf(quiz).getNextStartedActivity();
        // One right of three gives 3 minus 1 = 2 wrong answers, the count shown in the failure
        // text.
        assertEquals("4", next.getStringExtra("action"));
        TipActivity failed = Robolectric.buildActivity(TipActivity.class, next).setup().get();
        assertEquals("答错2道题\n抱歉，您未通过本次考试", text(failed, R.id.tv_tip));
        TestSupport.click(failed.findViewById(R.id.tv_submit));
        assertTrue(failed.isFinishing());
    }
}
