/*
 * Robolectric tests for the course section screens. SectionListActivity is opened with a class id,
 * lists that class's sections, and starts SectionDetailsActivity with the tapped section's id.
 * SectionDetailsActivity loads one section, shows its name and duration, and plays its audio
 * through a MediaPlayer whose length becomes the seek bar maximum. The play button switches the
 * button image between the play and stop drawables, and the completion callback puts progress and
 * the image back.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SectionListActivityTest extends AppTestCase {

    @Test
    public void sectionsOfTheClassOpenTheirDetails() {
        // as ClassRoomDetailsActivity opens a bought class
        SectionListActivity activity = Robolectric.buildActivity(SectionListActivity.class, new Intent().putExtra("id", "31")).setup().get();
        RecyclerView rows = activity.findViewById(R.id.mRecyclerView);
        // The list fills only after setup returns, so the test waits for both rows of class 31
        // before tapping one.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        TestSupport.click(TestSupport.row(rows, 1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The second row (index 1) is section 312, and its id is passed on as the "id" extra.
        assertEquals("312", intent.getStringExtra("id"));
    }

    @Test
    public void sectionAudioLoadsAndPlayTogglesIt() {
        // ShadowMediaPlayer can only prepare a source that has registered media info; this gives
        // the section's URL a 90000 ms duration, which the seek bar maximum must then equal.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://app.example/media/311.mp3"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        SectionDetailsActivity activity = Robolectric.buildActivity(SectionDetailsActivity.class, new Intent().putExtra("id", "311")).setup().get();
        TextView total = activity.findViewById(R.id.tv_time2);
        // Waits for tv_time2 to receive text before it checks the name, duration and seek bar
        // fields.
        waitFor(() -> total.length() > 0);
        assertEquals("零售门店经营", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("课程时长：12:30", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(90000, ((SeekBar) activity.findViewById(R.id.seekbar)).getMax());

        TestSupport.click(activity.findViewById(R.id.iv_play_status));
        assertEquals(R.mipmap.ic_stop_normal, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_play_status)).getDrawable()).getCreatedFromResId());
        // The completion callback is called directly with null because the shadow player is never
        // played to its end here.
        activity.onXCompletion((MediaPlayer) null);
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
        assertEquals(R.mipmap.ic_play_normal, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_play_status)).getDrawable()).getCreatedFromResId());
    }
}
