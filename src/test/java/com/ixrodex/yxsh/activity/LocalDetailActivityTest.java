/*
 * Opens the article detail screen the way the list screens do, from a real list reply. It checks
 * two kinds of article: a video article shows the player and hides the background image, and an
 * audio article toggles play and pause with matching icons, then plays to the end. The audio test
 * first registers the media URL with the media player shadow so the player can prepare it with a
 * known length.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.utils.AudioPlayer2;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class LocalDetailActivityTest extends AppTestCase {

    /** As the guide and find lists open an article: its id and the whole row as JSON. */
    private static LocalDetailActivity open(int category, int index) throws Exception {
        // Fetches the strategy list for the given category, with page arguments "0" and 0, and
        // keeps the raw reply text.
        String reply = TestSupport.call(cb -> ApiRequests.getStrategyList(cb, "0", 0, category));
        // Takes the index-th row of the reply's list array and keeps it as a JSON string for the
        // data extra.
        String row = new org.json.JSONObject(reply).getJSONArray("list").getJSONObject(index).toString();
        // The id comes from the row's strategy_id; wrapping the row in a one-element array and
        // taking element 0 gives back the same object.
        Intent intent = new Intent().putExtra("id", new JSONArray("[" + row + "]").getJSONObject(0).getString("strategy_id")).putExtra("data", row);
        return Robolectric.buildActivity(LocalDetailActivity.class, intent).setup().get();
    }

    @Test
    public void videoArticleShowsThePlayer() throws Exception {
        LocalDetailActivity activity = open(1, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jcv_player).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_bg).getVisibility());
        assertEquals("手把手教你用优惠券", ((TextView) activity.findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals("优选指南", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void audioArticlePlaysAndPausesItsSound() throws Exception {
        // MediaInfo(60000, 0) gives the sound a 60000 ms duration with no preparation delay, so
        // the 61-second idle below carries playback past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://app.example/media/share.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        LocalDetailActivity activity = open(3, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_play).getVisibility());
        ImageView icon = activity.findViewById(R.id.iv_play);

        TestSupport.click(activity.findViewById(R.id.m_play));
        waitFor(AudioPlayer2::isPlaying);
        // The icon is compared by the resource it was created from, read through the drawable
        // shadow.
        assertEquals(R.mipmap.ic_voice_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TestSupport.click(activity.findViewById(R.id.m_play));
        // Pausing takes effect within the click, so no wait is needed before checking.
        assertEquals(false, AudioPlayer2.isPlaying());
        assertEquals(R.mipmap.ic_voice, shadowOf(icon.getDrawable()).getCreatedFromResId());

        TestSupport.click(activity.findViewById(R.id.m_play));   // resumes, then plays to the end
        waitFor(AudioPlayer2::isPlaying);
        // Advancing the main looper 61 seconds runs playback past the 60-second length so that
        // completion fires.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitFor(() -> "播放完成".equals(ShadowToast.getTextOfLatestToast()));
    }
}
