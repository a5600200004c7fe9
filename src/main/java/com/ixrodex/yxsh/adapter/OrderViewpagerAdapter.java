/*
 * Serves a fixed list of order fragments and their tab titles to a ViewPager by position.
 */
package com.ixrodex.yxsh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrodex.yxsh.base.BaseFragment;

import java.util.List;

public class OrderViewpagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> pagelist;
    private List<String> titles;

    public OrderViewpagerAdapter(FragmentManager fm, List<BaseFragment> pagelist, List<String> titles) {
        super(fm);
        this.pagelist = pagelist;
        this.titles = titles;
    }
    @Override
    public Fragment getItem(int position) {
        return pagelist.get(position);
    }

    @Override
    public int getCount() {
        // Page count comes from titles, so pagelist must have at least as many entries, or getItem
        // throws for the extra positions.
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
