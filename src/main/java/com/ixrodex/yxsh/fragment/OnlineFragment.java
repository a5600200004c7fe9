/*
 * Shows an order screen: a title bar with a back arrow, a right-hand label that opens
 * PayOrderListActivity, and five tabs. Each tab is backed by an OnlineOrderListFragment built with
 * a different argument string. The BindView fields are filled by ButterKnife from the layout
 * returned by getLayout, and initView relies on them being non-null.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.PayOrderListActivity;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.widget.DisableScrollViewpager;

public class OnlineFragment extends BaseFragment {
    public static final String TAG = "OnlineFragment";
    @BindView(R.id.llBar)
    LinearLayout llBar;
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
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    DisableScrollViewpager viewPager;

    /**
     * Attaches an empty Bundle so getArguments is non-null; no values are passed.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        OnlineFragment fragment = new OnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_online;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initzToolbarState();
        tvTitle.setText("我的订单");
        tvRight.setText("买单明细");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PayOrderListActivity.class);
            }
        });
        // Called before setAdapter. TabLayout watches the ViewPager for adapter changes, so the
        // tabs are created from getPageTitle once the adapter below is set.
        tabLayout.setupWithViewPager(viewPager);
        // titles[i] labels fragments[i]. getCount uses fragments.length, so titles must be at
        // least as long, or getPageTitle throws ArrayIndexOutOfBoundsException.
        final String[] titles = new String[]{"全部", "未使用", "待收货", "已完成", "售后"};
        // Each tab passes its own string to getInstance, the first an empty string. For example,
        // position 3 pairs titles[3] with argument "4", so tab order and argument values do not
        // run in the same sequence.
        final Fragment[] fragments = new Fragment[]{OnlineOrderListFragment.getInstance(""),
                OnlineOrderListFragment.getInstance("0"),
                OnlineOrderListFragment.getInstance("1"),
                OnlineOrderListFragment.getInstance("4"),
                OnlineOrderListFragment.getInstance("3")};
        // The limit counts pages on each side of the current one, so 5 keeps all five lists alive
        // while swiping instead of destroying and rebuilding them.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        ivBack.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }
}
