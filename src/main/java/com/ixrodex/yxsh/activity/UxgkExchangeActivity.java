/*
 * Hosts two ExchangeFragment pages in a tabbed ViewPager and forwards the shared right-hand
 * toolbar button to whichever page is shown. The fragments array is the only link between the
 * activity and the pages. The adapter keeps it pointing at the instances the FragmentManager
 * actually attaches, and both the page-change listener and the click handler index it by pager
 * position.
 */
package com.ixrodex.yxsh.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.ExchangeFragment;

/**
 * 兑换UXGK：项目（exchangeType "1"）和代金券（"4"）两个列表，右上角“全选/取消”作用于当前页，
 * 文字和显示由 ExchangeFragment 维护
 */
public class UxgkExchangeActivity extends BaseActivity {
    @BindView(R.id.tvRight)
    public TextView tvRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private final String[] titles = {"项目", "代金券"};
    /**
     * Indexes 0 and 1 must match titles; instantiateItem replaces these instances when the
     * FragmentManager already holds fragments for those positions.
     */
    private final ExchangeFragment[] fragments = {ExchangeFragment.getInstance("1"), ExchangeFragment.getInstance("4")};

    @Override
    public int getLayout() {
        return R.layout.activity_uxgk_exchange;
    }

    @Override
    protected void initView() {
        setToolBar("兑换UXGK", null);
        // Linked before setAdapter; the tabs are filled from getPageTitle once the adapter is set.
        tabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs never
        // recreates either one.
        mViewPager.setOffscreenPageLimit(fragments.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // After the activity is recreated, the FragmentManager returns its restored
                // fragment here without calling getItem, so storing it keeps setAll and
                // selectALLStatus acting on the attached page.
                fragments[position] = (ExchangeFragment) item;
                return item;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragments[position].selectALLStatus();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tvRight)
    public void onViewClicked() {
        fragments[mViewPager.getCurrentItem()].setAll();
    }
}
