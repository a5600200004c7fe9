/*
 * Builds one tab and one shop list page per shop category. newInstance stores a JSON array of
 * categories under "text". initView parses it, turns each category's title into a tab label and
 * its cate_id into a ShopListFragment, and wires the pages through HomeViewPageAdapter into a
 * ViewPager linked to the TabLayout. The tabs appear once the adapter is set, and only then does
 * the closing loop give each one a custom view and highlight the first; the selection listener
 * reads those custom views back through ShopTabHolder.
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
import com.ixrodex.yxsh.fragment.ShopListFragment;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BwCityShopFragment extends BaseFragment {

    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;

    List<String> titleList=new ArrayList<>();
    List<Fragment> fragmentList=new ArrayList<>();
    private HomeViewPageAdapter homeViewPageAdapter;
    private BWHomeFragment.TabHolder holder1;
    private ShopTabHolder holder;
    private List<OpenHomeBean.CategoryBean.ShopCateBean> categoryBeans;

    /**
     * The argument is JSON text listing categories, not a single id, because initView parses it
     * with fromJsonArray.
     */
    public static Fragment newInstance(String category_id) {
        BwCityShopFragment shopListFragment = new BwCityShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text",category_id);
        shopListFragment.setArguments(bundle);
        return shopListFragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            String pos = getArguments().getString("text");
            categoryBeans = JsonUtils.fromJsonArray(pos, OpenHomeBean.CategoryBean.ShopCateBean.class);
        }
        titleList.clear();
        fragmentList.clear();
        // Titles and pages are filled in step, so index i in titleList names the page at index i
        // in fragmentList; for example, two categories give two tabs and two ShopListFragments.
        for (int i = 0; i < categoryBeans.size(); i++) {
            titleList.add(categoryBeans.get(i).getTitle());
            Fragment shopListFragment = ShopListFragment.newInstance(categoryBeans.get(i).getCate_id());
            fragmentList.add(shopListFragment);
        }
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getChildFragmentManager(), getActivity());
        // The pager has no adapter yet here; the tabs are created when setAdapter runs next, and
        // getTabAt in the final loop depends on that.
        tlHomePager.setupWithViewPager(mViewpager);
        mViewpager.setAdapter(homeViewPageAdapter);
        // Keeps all category pages in memory when switching tabs; ViewPager treats a value below
        // 1, as with an empty category list, as 1.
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
                // Reads the custom view that the closing loop of initView attached; the holder is
                // rebuilt from the tab on every call.
                holder = new ShopTabHolder(tab.getCustomView());
                holder.titleView.setSelected(true);
                holder.titleView.setTextColor(getResources().getColor(R.color.colorAccent));
                // Switching the page here keeps the pager in step with a tapped tab.
                mViewpager.setCurrentItem(tab.getPosition());
                holder.iconView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ShopTabHolder(tab.getCustomView());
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
        // The first tab was selected while the tabs were being created, before the listener
        // existed, so its highlighted look is set here directly; with an empty category list the
        // loop does nothing.
        for (int i=0;i<titleList.size();i++) {
            TabLayout.Tab tab = tlHomePager.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            holder = new ShopTabHolder(tab.getCustomView());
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
        return R.layout.fragment_bwcityshopgoods;
    }

    @Override
    public void initData() {

    }

    class ShopTabHolder {
        TextView titleView;
        ImageView iconView;
        public ShopTabHolder(View view) {
            titleView=view.findViewById(R.id.tv_tab_name);
            iconView=view.findViewById(R.id.ivTabicon);
        }
    }

}
