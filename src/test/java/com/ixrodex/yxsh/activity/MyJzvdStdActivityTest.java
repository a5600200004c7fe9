/*
 * Tests the video player that the answer-video screen opens. The helper logs in, waits for that
 * screen's hint, clicks play, and builds the player from the intent it started, so the player gets
 * the same extras as in real use. The tests then record a watched video, step through both videos
 * until the quiz tip opens, and close the player with back.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyJzvdStdActivityTest extends AppTestCase {

    // the player as AnswerVideoActivity's 观看视频 opens it: both videos still to watch
    private MyJzvdStdActivity player() {
        TestSupport.login("13900000001");
        AnswerVideoActivity videos = Robolectric.buildActivity(AnswerVideoActivity.class).setup().get();
        waitFor(() -> ((TextView) videos.findViewById(R.id.tvAnswerHint)).length() > 0);
        TestSupport.click(videos.findViewById(R.id.tvPlayVideo));
        Intent intent = shadowOf(videos).getNextStartedActivity();
        return Robolectric.buildActivity(MyJzvdStdActivity.class, intent).setup().get();
    }

    @Test
    public void watchedVideoIsRecordedAndTheLastLeadsToTheQuiz() {
        MyJzvdStdActivity activity = player();
        // Two videos come from the answer-video screen's list.
        assertEquals(2, activity.getSize());
        assertTrue(activity.getVedioStatus());
        activity.htc_video_record();   // what the countdown does when it reaches 0
        // The record is confirmed through the backend by polling the question video list until a
        // video is marked seen.
        waitFor(() -> TestSupport.call(cb -> ApiRequests.getQuestionVideoList(cb)).contains("\"is_see_video\":\"1\""));

        // The first call moves from index 0 to 1, whose id is 42; the second has no video left, so
        // it starts TipActivity with action 1 and finishes.
        activity.nextVideo();
        assertEquals(1, activity.getPosition());
        assertEquals("42", activity.getVoiedId());
        activity.nextVideo();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("action"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforePlayingCloses() {
        MyJzvdStdActivity activity = player();
        // isPlaying is set directly to take the back path for a video that has not started.
        activity.isPlaying = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
