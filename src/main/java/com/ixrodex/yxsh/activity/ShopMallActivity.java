/*
 * Hosts a shop mall screen whose tabs come from the server's navigation list. initView shows the
 * city and wires the search and category buttons. initData requests the list, and onSuccess, for
 * reply 160, parses it, stores the raw JSON and passes the entries to setTablayout. setTablayout
 * builds one fragment and one title per entry and connects the ViewPager and TabLayout. setTabView
 * then gives each tab a custom view and switches the icons as tabs change. When any entry has type
 * 4, isShowMyShop makes position 1 the starting page and enables a login prompt on tab 0.
 */
package com.ixrodex.yxsh.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.home.HomeViewPageAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.HomePagerTitleBean;
import com.ixrodex.yxsh.fragment.HomeFlowFragment;
import com.ixrodex.yxsh.fragment.HomeListFragment;
import com.ixrodex.yxsh.fragment.HomeLocalFragment;
import com.ixrodex.yxsh.fragment.HomeProjectFragment;
import com.ixrodex.yxsh.fragment.MyShopFragment;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ruffian.library.RTextView;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMallActivity extends BaseActivity {
    @BindView(R.id.homeBg)
    ImageView homeBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rtv_local)
    RTextView rtvLocal;
    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    @BindView(R.id.homeVP)
    ViewPager homeVP;
    @BindView(R.id.iv_more_category)
    ImageView ivMoreCategory;


    /**
     * titleList and fragmentList are filled together, one title and one fragment per navigation
     * entry, so index i of each list belongs to tab i.
     */
    List<String> titleList = new ArrayList<>();
    HomeViewPageAdapter homeViewPageAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set once any navigation entry has type 4. It picks tab 1 as the start tab and turns on the
     * login check for tab 0.
     */
    private boolean isShowMyShop;

    @Override
    public int getLayout() {
        // Applies the status bar style as a side step of supplying the layout id.
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_shopmall;
    }

    @Override
    protected void initView() {
        // With no stored city name, the city is located and written into rtvLocal; otherwise the
        // stored name is shown directly.
        if (TextUtils.isEmpty(UserPrefs.getCityName())) {
            MainActivity.getLocationCity(this, rtvLocal);
        } else {
            rtvLocal.setText(UserPrefs.getCityName());
        }
        ivMoreCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(SortActivity.class);
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(HomeSearchActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        ApiRequests.getTopNav(this);
    }

    @Override
    public void onSuccess(int type, String response) {
        super.onSuccess(type, response);
        // The dialog is dismissed and the first load is finished for every reply, whatever its
        // tag. Only tag 160 builds the tabs.
        dismissDialog();
        if (type == 160) {
            HomePagerTitleBean titleBean = JsonUtils.fromJson(response, HomePagerTitleBean.class);
            if (titleBean != null) {
                List<HomePagerTitleBean.HeadNavBean> head_nav = titleBean.getHead_nav();
                // The raw navigation JSON is kept under "mainnav", and only after parsing gave a
                // non-null bean.
                PreferencesUtil.putValue("mainnav", (Object) response);
                setTablayout(head_nav);
            }
        }
        finishFirstLoad();
    }

    /**
     * Each entry's type picks the fragment: 1 for a list, 2 for a project, 3 for local shops in
     * the stored city code, 4 for the user's shop by category id, and any other value for a flow
     * by category id. For example, entries of types 1, 4 and 7 give three tabs, set isShowMyShop
     * and start on tab 1.
     */
    private void setTablayout(List<HomePagerTitleBean.HeadNavBean> head_nav) {
        for (int i = 0; i < head_nav.size(); i++) {
            titleList.add(head_nav.get(i).getTitle());
            if (head_nav.get(i).getType() == 1) {
                Fragment fragment = HomeListFragment.newInstance("", "");
                fragmentList.add(fragment);
            } else if (head_nav.get(i).getType() == 2) {
                Fragment fragment = HomeProjectFragment.newInstance();
                fragmentList.add(fragment);
            } else if (head_nav.get(i).getType() == 3) {    //同城店铺
                HomeLocalFragment fragment = HomeLocalFragment.newInstance("", UserPrefs.getCityCode());
                fragmentList.add(fragment);
            } else if (head_nav.get(i).getType() == 4) {    //我的店铺
                isShowMyShop = true;
                Fragment fragment = MyShopFragment.newInstance(head_nav.get(i).getCategory_id());
                fragmentList.add(fragment);
            } else {
                Fragment fragment = HomeFlowFragment.newInstance(head_nav.get(i).getCategory_id(), "");
                fragmentList.add(fragment);
            }
        }
        homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getSupportFragmentManager(), this);
        // The pager is attached before its adapter is set. TabLayout then builds its tabs from the
        // adapter once the adapter is set, which setTabView needs so that getTabAt returns a tab
        // for each title.
        tlHomePager.setupWithViewPager(homeVP);
        homeVP.setAdapter(homeViewPageAdapter);
        setTabView();
        homeVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        if (isShowMyShop) {
            // When a type 4 entry exists, the pager starts at position 1.
            homeVP.setCurrentItem(1);
        }
    }

    /**
     * A single holder, reassigned for whichever tab view a callback touches; it carries nothing
     * from one callback to the next.
     */
    private TabViewHolder holder = null;

    /**
     * Inflates R.layout.two_tab_item into each tab and writes its title. The icon is first shown
     * on tab 1 when isShowMyShop is set and on tab 0 otherwise, which matches the page the pager
     * starts on. The listener then shows the icon on each newly selected tab and hides it on the
     * tab left.
     */
    private void setTabView() {
        holder = null;
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tlHomePager.getTabAt(i);
            tab.setCustomView(R.layout.two_tab_item);
            holder = new TabViewHolder(tab.getCustomView());
            holder.name.setText(titleList.get(i));
            if (isShowMyShop) {
                if (i == 1) {
                    holder.icon.setVisibility(View.VISIBLE);
                    homeVP.setCurrentItem(1);
                }
            } else {
                if (i == 0) {
                    holder.icon.setVisibility(View.VISIBLE);
                }
            }
        }
        tlHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isShowMyShop) {
                    // 未登录时跳转登录
                    if (tab.getPosition() == 0 && UserPrefs.getUserId().equals("0")) {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                }
                holder = new TabViewHolder(tab.getCustomView());
                // The pager still moves to the selected tab even when the login screen is opened.
                homeVP.setCurrentItem(tab.getPosition());

                holder.icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new TabViewHolder(tab.getCustomView());

                holder.icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Finds the title text and icon inside one tab's custom view. A new holder is built from
     * tab.getCustomView() at each use.
     */
    class TabViewHolder {
        TextView name;
        ImageView icon;

        public TabViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.tv_tab_two_name);
            icon = (ImageView) itemView.findViewById(R.id.ivTWOTabicon);
        }
    }
}
