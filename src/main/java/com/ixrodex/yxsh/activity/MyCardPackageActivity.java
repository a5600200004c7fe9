/*
 * Tabbed card-package screen with three fragment pages. Each page is built with the same store id
 * and the "type" value from the intent. The TabLayout is linked to the ViewPager, whose adapter
 * serves the fixed fragment list and takes each tab title from the parallel titles array by
 * position. A page-change listener keeps fragmentItem equal to the selected page index. All setup
 * happens in initView, and initData is empty.
 */
package com.ixrodex.yxsh.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.cardpackage.PackageCouponFragment;
import com.ixrodex.yxsh.fragment.cardpackage.PackageWriteOffFragment;
import com.ixrodex.yxsh.fragment.cardpackage.StoredCardFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCardPackageActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Index of the selected page. It is changed only in onPageSelected and keeps the int default
     * of 0 until a page is selected.
     */
    public int fragmentItem;

    @Override
    protected void initView() {
        tvTitle.setText("我的卡包");
        String storeID = getStringExtra("id");
        String value_shop_id = getStringExtra("type");
        // The titles and fragments must stay in the same order and have the same length, because
        // getPageTitle indexes titles with the pager position.
        final String[] titles = {"储值卡", "优惠券", "核销卡"};
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(StoredCardFragment.getInstance(storeID,value_shop_id));
        fragments.add(PackageCouponFragment.getInstance(storeID,value_shop_id));
        fragments.add(PackageWriteOffFragment.getInstance(storeID,value_shop_id));

        // The tabs are linked to the pager before its adapter is set, and they take their labels
        // from getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
        // The limit equals the page count (3), so all three fragments stay alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, so each page is created once in initView and
                // not inside getItem.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the index each time the pager reports a newly selected page.
                fragmentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_card_package;
    }

    @Override
    public void initData() {

    }
}
