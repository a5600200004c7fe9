/*
 * Maps the five main-screen positions to newly created fragments and to string tags for a
 * FragmentNavigatorAdapter. getCount comes from the tabNames array, while onCreateFragment and
 * getTag each have their own switch. Adding or reordering a tab therefore means editing all three
 * in the same order.
 */
package com.ixrodex.yxsh.tabs;

import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.ixrodex.yxsh.fragment.ExchangeRegionFragment;
import com.ixrodex.yxsh.fragment.LiveFragment;
import com.ixrodex.yxsh.fragment.NewestMineFragment;
import com.ixrodex.yxsh.fragment.OnlineFragment;
import com.ixrodex.yxsh.fragment.bluewind.BWMainFragment;
import com.ixrodex.yxsh.fragment.bluewind.BWMineFragment;
import com.ixrodex.yxsh.fragment.bluewind.BWNewHomeFragment;

public class MainTabs implements FragmentNavigatorAdapter {
    /**
     * Five entries give five tabs. onCreateFragment(int) and getTag(int) must cover positions 0 to 4, or a position
     * returns null or an empty label.
     */
    private static final String[] tabNames = {"main", "order", "exchange", "live", "mine"};

    public MainTabs() {
    }
    //获取对应位置的Fragment
    @Override
    public Fragment onCreateFragment(int i) {
        Fragment fragment = null;
        switch (i) {
            case 0:
                // Every call builds a new fragment; nothing here caches instances between calls.
                fragment =  BWNewHomeFragment.newInstance();
                break;
            case 1:
                fragment = OnlineFragment.newInstance();
                break;
            case 2:
                fragment = ExchangeRegionFragment.newInstance();
                break;
            case 3:
                fragment = LiveFragment.newInstance();
                break;
            case 4:
                fragment = NewestMineFragment.newInstance();
                break;
        }
        return fragment;
    }

    //获取对应位置的标签
    @Override
    public String getTag(int i) {
        String tabName = "";
        switch (i) {
            case 0:
                // The tag is read from a static TAG field, so it is available without creating the
                // fragment.
                tabName = BWMainFragment.TAG;
                break;
            case 1:
                tabName = OnlineFragment.TAG;
                break;
            case 2:
                tabName = ExchangeRegionFragment.TAG;
                break;
            case 3:
                tabName = LiveFragment.TAG;
                break;
            case 4:
                tabName = BWMineFragment.TAG;
                break;
        }
        return tabName;
    }
    //获取总数
    @Override
    public int getCount() {
        // Returns 5; the tab label strings themselves are not read anywhere in this class.
        return tabNames.length;
    }
}
