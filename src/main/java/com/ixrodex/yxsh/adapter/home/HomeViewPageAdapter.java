/*
 * Pager adapter over two lists, one of fragments and one of titles, kept at matching positions.
 * The page count follows the fragment list alone, and a position past the end of the title list
 * gets a null title. getItemId and getItemPosition both work from fragment instances, so after
 * setData and notifyDataSetChanged the pager can tell which pages still hold the same fragment.
 */
package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * 标题 + fragment 的分页适配器，TabLayout.setupWithViewPager 从 getPageTitle 取标题。
 * setData 换一批 fragment 后 notifyDataSetChanged 会按新的 fragment 重建各页。
 */
public class HomeViewPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public HomeViewPageAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Only swaps the lists; the pager sees the change only after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }

    /**
     * 以 fragment 实例区分页面，换了 fragment 的位置会重新创建
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list reports its current index; a removed one gets POSITION_NONE
        // so the pager drops its page. Fragment equality is by instance, so indexOf matches only
        // the same object.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : PagerAdapter.POSITION_NONE;
    }
}
