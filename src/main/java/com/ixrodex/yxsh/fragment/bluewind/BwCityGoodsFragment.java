/*
 * Shows a tab strip above a pager that here holds a single untitled page listing goods.
 * newInstance stores a string under the "text" argument, and initView parses it as a JSON array of
 * shop categories. initView then builds the page list, hands it to HomeViewPageAdapter and links
 * the TabLayout to the ViewPager. Tab styling follows a fixed order: the adapter is set first so
 * the tabs exist, the selection listener is added next, and only then does the last loop give each
 * tab the custom view that the listener later reads back through GoodsTabHolder.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.home.HomeViewPageAdapter;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.bwbean.OpenHomeBean;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BwCityGoodsFragment extends BaseFragment {

    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;

    List<String> titleList=new ArrayList<>();
    List<Fragment> fragmentList=new ArrayList<>();
    private HomeViewPageAdapter homeViewPageAdapter;
    private BWHomeFragment.TabHolder holder1;
    private GoodsTabHolder holder;
    private List<OpenHomeBean.CategoryBean.ShopCateBean> categoryBeans;
    /**
     * Packs the given string under the "text" key; initView reads it back from that same key, so
     * both places must agree on it.
     */
    public static Fragment newInstance(String category_id) {
        BwCityGoodsFragment shopListFragment = new BwCityGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text",category_id);
        shopListFragment.setArguments(bundle);
        return shopListFragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments categoryBeans stays unset; the single page built below does not depend
        // on it.
        if (getArguments() != null) {
            String pos = getArguments().getString("text");
            categoryBeans = JsonUtils.fromJsonArray(pos, OpenHomeBean.CategoryBean.ShopCateBean.class);
        }
        // Clearing first keeps a second initView on the same instance from adding a duplicate tab
        // and page.
        titleList.clear();
        fragmentList.clear();
        // A single untitled tab holding the goods list
            titleList.add("");
            // With this empty id, BwGoodsListFragment ignores its Refresh_Home event, which only
            // refreshes for a non-empty id.
            Fragment shopListFragment = BwGoodsListFragment.newInstance("");
            fragmentList.add(shopListFragment);
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getChildFragmentManager(), getActivity());
        // The pager has no adapter yet at this point; the tabs are created when setAdapter runs on
        // the next line, and getTabAt in the loop below only works after that.
        tlHomePager.setupWithViewPager(mViewpager);
        mViewpager.setAdapter(homeViewPageAdapter);
        // Keeps every page alive off screen; with this one page the limit is 1.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        tlHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on the custom view set in the loop at the end of initView; the holder is
                // rebuilt from the tab on each call instead of being cached.
                holder = new GoodsTabHolder(tab.getCustomView());
                holder.titleView.setSelected(true);
                holder.titleView.setTextColor(getResources().getColor(R.color.colorAccent));
                // Moving the pager keeps the shown page in step when a tab is tapped rather than
                // swiped.
                mViewpager.setCurrentItem(tab.getPosition());
                holder.iconView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new GoodsTabHolder(tab.getCustomView());
                holder.titleView.setSelected(false);
                holder.titleView.setTextColor(getResources().getColor(R.color.mdefault));
                holder.iconView.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



        // Give every tab the custom layout and highlight the first one
        holder = null;
        // The first tab was already selected while the tabs were being created, before the
        // listener existed, so its highlighted look is applied by hand here.
        for (int i=0;i<titleList.size();i++) {
            TabLayout.Tab tab = tlHomePager.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            holder = new GoodsTabHolder(tab.getCustomView());
            holder.titleView.setText(titleList.get(i));
            if (i==0){
                holder.titleView.setSelected(true);
                holder.titleView.setTextColor(getResources().getColor(R.color.colorAccent));
                holder.iconView.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    public int getLayout() {
        return R.layout.fragment_bw_liangou;
    }

    @Override
    public void initData() {

    }

    class GoodsTabHolder {
        TextView titleView;
        ImageView iconView;
        public GoodsTabHolder(View view) {
            titleView=view.findViewById(R.id.tv_tab_name);
            iconView=view.findViewById(R.id.ivTabicon);
        }
    }

}
