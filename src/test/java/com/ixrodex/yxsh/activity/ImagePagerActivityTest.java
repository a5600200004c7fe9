/*
 * Opens the image pager with three URLs and start index 1, and checks that the one-based
 * "position/total" indicator follows the pager. It then finds the detail fragment for the third
 * picture and long-presses its image to confirm a dialog shows. longPress is also used by the
 * single-image screen test: it gives the view a local drawable, sends only a touch-down and
 * advances the main looper clock so the long-press timeout fires.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.fragment.ImageDetailFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ImagePagerActivityTest extends AppTestCase {

    @Test
    public void opensAtTheTappedImageAndPagesThroughDetailFragments() {
        // as the goods details open their pictures
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("https://x.example/1.png", "https://x.example/2.png", "https://x.example/3.png"));
        // Index 1 is zero-based, so the indicator starts at "2/3".
        Intent intent = new Intent().putExtra("image_urls", urls).putExtra("image_index", 1);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        TextView indicator = activity.findViewById(R.id.indicator);
        assertEquals("2/3", indicator.getText().toString());

        ViewPager pager = activity.findViewById(R.id.pager);
        // Moving to item 2 updates the indicator at once to "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
        // Flushes the pager's fragment transactions so the third page's fragment exists and has a
        // view before the search below.
        activity.getSupportFragmentManager().executePendingTransactions();
        ImageDetailFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their url argument because the pager keeps neighbouring
            // pages alive too; if none matches, page stays null and the long press fails.
            if (f instanceof ImageDetailFragment && "https://x.example/3.png".equals(f.getArguments().getString("url"))) {
                page = (ImageDetailFragment) f;
            }
        }
        longPress(page.getView().findViewById(R.id.image));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A press held on the picture (as if loaded: there's no network for Glide here). */
    static void longPress(View image) {
        ((ImageView) image).setImageResource(R.mipmap.ic_launcher);
        // The event times use uptimeMillis, the clock the looper shadow advances.
        long now = SystemClock.uptimeMillis();
        // No ACTION_UP follows, so the press stays held while the clock moves.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling two seconds runs past the system long-press timeout, so the image's long-click
        // handler runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
