/*
 * Starts the main screen with no extras and checks its five-item bottom navigator. The home
 * fragment shows first, items 1 and 4 switch to their fragments, item 4 is then marked selected,
 * and setNavigatorViewShow(false) hides the bar. visibleFragment flushes pending transactions and
 * returns the first visible fragment in the manager's list, or null.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.fragment.NewestMineFragment;
import com.ixrodex.yxsh.fragment.OnlineFragment;
import com.ixrodex.yxsh.fragment.bluewind.BWNewHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void showsBottomNavigatorAndSwitchesTabs() {
        // started as the splash starts it: no extras
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup navigator = activity.findViewById(R.id.bottomNavigatorView);
        assertEquals(View.VISIBLE, navigator.getVisibility());
        assertEquals(5, navigator.getChildCount());
        assertTrue(visibleFragment(activity) instanceof BWNewHomeFragment);

        // Items are addressed by position in the navigator, so reordering the bar changes which
        // fragment each click shows.
        navigator.getChildAt(1).performClick();
        assertTrue(visibleFragment(activity) instanceof OnlineFragment);
        navigator.getChildAt(4).performClick();
        assertTrue(visibleFragment(activity) instanceof NewestMineFragment);
        assertTrue(navigator.getChildAt(4).isSelected());

        activity.setNavigatorViewShow(false);
        assertEquals(View.GONE, navigator.getVisibility());
    }

    private static Fragment visibleFragment(MainActivity activity) {
        // Tab switches are committed as transactions; without running them, the previous fragment
        // would still be the visible one.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns at the first visible fragment, so if two were visible only the earlier one
            // in the list would count.
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
