/*
 * Shows the shop categories as swipeable tabs, where each page is a ShopListFragment for one
 * category id. initView fills the city label from UserPrefs, or asks MainActivity.getLocationCity
 * to fill it when no name is stored, and makes the search bar open ShopSearchActivity. initData
 * shows a loading dialog and requests all categories with this activity as the callback. The reply
 * arrives in onSuccess, which turns the category list into parallel titleList and fragmentList
 * entries, a HomeViewPageAdapter and custom tab views. A tab listener then switches each tab's
 * look between selected and unselected. The holder field is scratch state shared by setTabView and
 * that listener.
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
import com.ixrodex.yxsh.bean.ShopCategoryBean;
import com.ixrodex.yxsh.fragment.ShopListFragment;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类
 */
public class ShopCategoryActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;
    /**
     * holder only ever points at the most recently wrapped tab view; it is overwritten for each
     * tab and on every tab event, so it carries nothing between calls.
     */
    private TabHolder holder;
    /**
     * titleList and fragmentList are parallel: index i in each describes the same tab and page.
     */
    private List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    HomeViewPageAdapter homeViewPageAdapter;
    @Override
    protected void initView() {
        // A null or empty stored city name triggers a location lookup that is handed tvCity to
        // fill; otherwise the saved name is shown directly.
        if (TextUtils.isEmpty(UserPrefs.getCityName())) {
            MainActivity.getLocationCity(this, tvCity);
        } else {
            tvCity.setText(UserPrefs.getCityName());
        }
        //搜索
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ShopSearchActivity.class);
            }
        });

    }

    @Override
    public void onSuccess(int what, String data) {
        super.onSuccess(what, data);
     // Only the reply tagged 221 is handled here; for other codes only the base class handling
     // runs.
     if(what==221){
         ShopCategoryBean mShopCategoryBean=JsonUtils.fromJson(data, ShopCategoryBean.class);
         // If fromJson yields null, the tab setup is skipped, but the loading dialog is still
         // dismissed below.
         if(mShopCategoryBean!=null){
             List<ShopCategoryBean.ListBean> mShopList= mShopCategoryBean.getList();
             // A synthetic "全部" entry with category id "0" is put first, but only when the list is
             // non-empty. For example, categories [A, B] become [全部, A, B] and three tabs, while
             // an empty list produces no tabs at all.
             if (mShopList.size() > 0) {
                 ShopCategoryBean.ListBean listBean = new ShopCategoryBean.ListBean();
                 listBean.setCategory_id("0");
                 listBean.setTitle("全部");
                 mShopList.add(0, listBean);
             }
             for (int i = 0; i < mShopList.size(); i++) {
                 titleList.add(mShopList.get(i).getTitle());
                 // Each page fragment is built from its category id, so the synthetic first entry
                 // gets the page for id "0".
                 Fragment mFragment = ShopListFragment.newInstance(mShopList.get(i).getCategory_id());
                 fragmentList.add(mFragment);
             }
             homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getSupportFragmentManager(), this);
             // Keeps up to four pages on each side of the current one alive, so swiping among
             // nearby categories does not recreate their fragments.
             mViewpager.setOffscreenPageLimit(4);
             tlHomePager.setupWithViewPager(mViewpager);
             mViewpager.setAdapter(homeViewPageAdapter);
             // setTabView must run after the adapter is set, because it styles the tabs the
             // TabLayout creates from the adapter's page titles.
             setTabView();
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
             } );
         }
         // dismissDialog runs for every 221 reply, whether parsing succeeded or not.
         dismissDialog();
     }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shopcategory;
    }

    /**
     * Replaces each tab's default view with tab_item showing its title and marks the first tab as
     * selected. It then adds a listener that restyles tabs as the selection changes. It expects
     * one tab per title, since getTabAt(i) must return a tab for every index.
     */
    private void setTabView() {
        holder = null;
        for (int i = 0; i < titleList.size(); i++) {
            //设置自定义标签样式
            TabLayout.Tab tabAt = tlHomePager.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);
            holder = new TabHolder(tabAt.getCustomView());
            holder.tvTabName.setText(titleList.get(i));
            // Only the first tab is styled as selected here, because the pager starts on page 0
            // and the listener added below reacts only to later selection changes.
            if (i == 0) {
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.color_EF294F));
                holder.ivTabIcon.setVisibility(View.VISIBLE);
            }
        }

        //根据选中的状态切换样式
        tlHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each callback wraps the tab's own custom view afresh, since holder may still
                // point at another tab.
                holder = new TabHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.color_EF294F));
                // Selecting a tab moves the pager to the same index.
                mViewpager.setCurrentItem(tab.getPosition());
                holder.ivTabIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new TabHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);
                // Unselected tabs go back to R.color.mdefault text and hide the icon, mirroring
                // onTabSelected.
                holder.tvTabName.setTextColor(getResources().getColor(R.color.mdefault));
                holder.ivTabIcon.setVisibility(View.GONE);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    /**
     * Looks up the name and icon views inside one tab_item view; it keeps no link to the tab
     * itself.
     */
    class TabHolder {
        TextView tvTabName;
        ImageView ivTabIcon;

        public TabHolder(View view) {
            tvTabName = (TextView) view.findViewById(R.id.tv_tab_name);
            ivTabIcon = (ImageView) view.findViewById(R.id.ivTabicon);
        }
    }
    @Override
    public void initData() {
        // The dialog opened here is closed in onSuccess once the category reply arrives.
        showLoadingDialog();
        ApiRequests.getAllCategory(this);
    }
}
