/*
 * Shows merchant records in four tabs, one MerchantRecordFragment per operation type, each given
 * its tab position as the op_type string.
 */
package com.ixrodex.yxsh.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.MerchantRecordFragment;

/**
 * 商家明细记录：按操作类型（op_type）分页签，每页是一个 MerchantRecordFragment
 */
public class MerchantRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    //op_type：0 全部，1 提现，2 现金转T，3 T转现金
    private final String[] titles = {"全部", "提现", "现金转T", "T转现金"};

    @Override
    public int getLayout() {
        return R.layout.activity_merchant_record_details;
    }

    @Override
    protected void initView() {
        setToolBar("明细记录", null);
        tabLayout.setupWithViewPager(mViewPager);
        // A limit of 4 for 4 pages keeps every tab's fragment alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position doubles as op_type, so the third tab (position 2) asks for type
                // "2"; the titles array must keep this order.
                return MerchantRecordFragment.getInstance(String.valueOf(position));
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab labels come from titles, which TabLayout reads through setupWithViewPager.
                return titles[position];
            }
        });
    }

    @Override
    public void initData() {

    }
}
