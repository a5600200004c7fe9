/*
 * Shows coupon categories as tabs over a pager of VoucherFragment pages. initData() requests the
 * category list, and the reply arrives in onSuccess(). There, each entry adds a title and a
 * fragment keyed by its id to two parallel lists, and the adapter is built from them. The
 * TabLayout is linked to the pager before the adapter is set. setTabView() then swaps each tab's
 * view for a custom layout and restyles the tabs on selection changes. The title lists and the
 * holder field are shared between these steps.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.home.HomeViewPageAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.CouponTitleBean;
import com.ixrodex.yxsh.fragment.VoucherFragment;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tlHomePager)
    TabLayout tlHomePager;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;
    HomeViewPageAdapter homeViewPageAdapter;
    /**
     * Overwritten for every tab wrapped, in setTabView() and in each selection callback, so it
     * only ever refers to the last tab handled.
     */
    private VoucherActivity.TabViewHolder holder;
    /**
     * Index i here matches index i in fragmentList. Both lists only grow, in onSuccess(), and are
     * never cleared here.
     */
    private List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    @Override
    public int getLayout() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initView() {

    }
    /**
     * toolbar is used straight after super.onCreate(), so it has to be bound by the time that call
     * returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blanking the toolbar's own title before it becomes the action bar means only the text in
        // tvTitle shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The heading comes from the launching bundle's "title" key.
        tvTitle.setText(getBundle().getString("title"));
    }

    @Override
    public void initData() {
        // The dialog is dismissed only in onSuccess() for request code 170.
        showLoadingDialog();
        // The activity passes itself as the callback, and the response comes back through
        // onSuccess() with its request code.
        ApiRequests.getCouponNav(this);
    }
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Only request code 170 is handled here; other codes get only the base class handling.
        if (requestCode == 170) {
            dismissDialog();
            CouponTitleBean couponTitleBean = JsonUtils.fromJson(result, CouponTitleBean.class);
            // When parsing yields null, no tabs or pages are built and the pager stays empty.
            if (couponTitleBean != null) {
                List<CouponTitleBean.ListBean> list = couponTitleBean.getList();
                // Example: entries (id 5, "A") and (id 9, "B") give titles ["A","B"] and pages
                // [VoucherFragment(5), VoucherFragment(9)]. Tab 0 then shows "A" over the id-5
                // page.
                for (int i = 0; i < list.size(); i++) {
                    titleList.add(list.get(i).getName());
                    Fragment fragment = VoucherFragment.newInstance(list.get(i).getId(), "");
                    fragmentList.add(fragment);
                    if (i == 0) {
                        Fragment f = VoucherFragment.newInstance(list.get(i).getId(), "");
                    }
                }
                homeViewPageAdapter = new HomeViewPageAdapter(fragmentList, titleList, getSupportFragmentManager(), this);
                // The limit equals the page count, so every category page stays alive while
                // swiping. With four categories the limit is 4 and no page is destroyed.
                mViewpager.setOffscreenPageLimit(fragmentList.size());
                // Linking comes before setAdapter(), so TabLayout builds its tabs from the
                // adapter's titles when the adapter is set. setTabView() must run after that, or
                // getTabAt(i) would return null.
                tlHomePager.setupWithViewPager(mViewpager);
                mViewpager.setAdapter(homeViewPageAdapter);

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
                });
            }
        }
    }
    /**
     * Expects one tab per entry in titleList, which holds once the adapter is set. Otherwise
     * getTabAt(i) returns null and the next line throws.
     */
    private void setTabView() {
        holder = null;
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tlHomePager.getTabAt(i);
            // The custom layout replaces the default tab content. It needs tv_tab_name and
            // ivTabicon, or the holder's fields are null.
            tab.setCustomView(R.layout.tab_item);
            holder = new VoucherActivity.TabViewHolder(tab.getCustomView());
            holder.tvTabName.setText(titleList.get(i));
            // Tab 0 is styled by hand because it is already selected when the listener is added,
            // so onTabSelected never fires for it.
            if (i == 0) {
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.color_EF294F));
                holder.ivTabIcon.setVisibility(View.VISIBLE);
            }
        }
        tlHomePager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new holder is built from the tab's custom view on every change, so the styling
                // lands on that tab, whatever holder held before.
                holder = new VoucherActivity.TabViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.color_EF294F));
                // Moves the pager to match the tapped tab.
                mViewpager.setCurrentItem(tab.getPosition());
                holder.ivTabIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts all three selection changes: the selected state, the text color (back to
                // the default) and the icon (hidden).
                holder = new VoucherActivity.TabViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.mdefault));
                holder.ivTabIcon.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Looks up the two children of one tab view when built. Nothing is cached per tab, so each
     * callback repeats the lookups.
     */
    class TabViewHolder {
        TextView tvTabName;
        ImageView ivTabIcon;
        public TabViewHolder(View view) {
            tvTabName = (TextView) view.findViewById(R.id.tv_tab_name);
            ivTabIcon = (ImageView) view.findViewById(R.id.ivTabicon);
        }
    }
}
