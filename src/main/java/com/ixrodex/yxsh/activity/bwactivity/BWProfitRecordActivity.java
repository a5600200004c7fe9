/*
 * Shows the earnings detail screen as a two-page ViewPager of ProfitFragment instances, with a
 * hand-built tab bar above it. Tapping any part of a tab and swiping the pager both end in
 * setTabStatus, which restyles the two tabs and moves the pager, so the tab bar and the visible
 * page stay in step. The first page is built with argument "2" and titled as pending earnings, the
 * second with "1" and titled as received earnings.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.fragment.ProfitFragment;

/**
 * <pre>
 *     desc    : 收益明细
 * </pre>
 */
public class BWProfitRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.tvTabLine1)
    View tvTabLine1;
    @BindView(R.id.linTab1)
    LinearLayout linTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvTabLine2)
    View tvTabLine2;
    @BindView(R.id.linTab2)
    LinearLayout linTab2;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;

    @Override
    protected void initView() {
        tvTitle.setText("收益明细");
        String[] titles = {"待到账明细", "已到账明细"};
        // Both fragments are created once and kept in this array, and getItem hands back the same
        // instances by index, so the titles and fragments arrays must keep the same length and
        // order.
        Fragment[] fragments = {ProfitFragment.getInstance("2"), ProfitFragment.getInstance("1")};
        // With only two pages, a limit of 2 keeps both fragments alive while the other is shown,
        // so switching tabs does not rebuild them.
        mViewpager.setOffscreenPageLimit(fragments.length);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same method as tab clicks, which keeps the tab bar in step
                // with the page.
                setTabStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bwprofitrecord;
    }

    @Override
    public void initData() {

    }


    /**
     * The label, underline and container of each tab all lead to the same tab, so a tap anywhere
     * on a tab selects it.
     */
    @OnClick({R.id.tvTab1, R.id.tvTabLine1, R.id.linTab1, R.id.tvTab2, R.id.tvTabLine2, R.id.linTab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTab1:
            case R.id.tvTabLine1:
            case R.id.linTab1:
                setTabStatus(0);
                break;
            case R.id.tvTab2:
            case R.id.tvTabLine2:
            case R.id.linTab2:
                setTabStatus(1);
                break;

        }
    }

    /**
     * Position 0 highlights the first tab and any other value highlights the second. The chosen
     * tab gets a visible underline and the colored text; the other gets an invisible underline,
     * which still takes its space, and black text.
     */
    public void setTabStatus(int position) {
        if (position == 0) {
            tvTabLine1.setVisibility(View.VISIBLE);
            tvTab1.setTextColor(Color.parseColor("#273789"));
            tvTabLine2.setVisibility(View.INVISIBLE);
            tvTab2.setTextColor(Color.parseColor("#000000"));
        } else {
            tvTabLine2.setVisibility(View.VISIBLE);
            tvTab2.setTextColor(Color.parseColor("#273789"));
            tvTabLine1.setVisibility(View.INVISIBLE);
            tvTab1.setTextColor(Color.parseColor("#000000"));
        }
        // When this moves the pager to a new page, onPageSelected calls back here with the same
        // position, which repeats the same styling.
        mViewpager.setCurrentItem(position);
    }
}
