/*
 * Shows a guide screen for the user's city: a banner of pictures above a paged list for one of
 * three categories. The first load, a refresh and a tap on any of the three buttons all clear the
 * adapter and ask for page 0; load more raises the page by one. Every request goes through getData
 * and every reply through onSuccess. onSuccess rebuilds the banner, then either starts a new
 * adapter or appends to the current one. category, page and adapter are the state those paths
 * share.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.LocalAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.NewLocalBean;
import com.ixrodex.yxsh.fragment.HomeListFragment;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Define：
 * 指南
 */
public class GuideActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.rtv_project_say)
    RTextView rtvProjectSay;
    @BindView(R.id.rtv_platform_say)
    RTextView rtvPlatformSay;
    @BindView(R.id.rtv_college)
    RTextView rtvCollege;
    @BindView(R.id.tvBoldTitle)
    TextView tvBoldTitle;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Null means the next reply starts a new list, so it is cleared before any request that should
     * replace the rows.
     */
    private LocalAdapter adapter;
    /**
     * Indexed by category minus one. The same index picks the bold heading from TITLE_BOLD.
     */
    private final String[] TITLE_ARRAY = {"- 新闻公告，走心推荐 -", "- 随时报道，项目公告 -", "- 用户分享，我来呈现 -"};
    private final String[] TITLE_BOLD = {"NEWS", "PROJECT", "SHARE"};
    /**
     * 1, 2 or 3, set by the buttons and sent with every request. It starts at 1.
     */
    private int category = 1;
    /**
     * Zero-based page number, reset to 0 whenever the list starts over.
     */
    private int page = 0;
    /**
     * Kept as a field because the banner click listener reads it at click time, so a tap uses the
     * banners from the latest reply.
     */
    private List<NewLocalBean.BannerBean> bannerList;

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        tvTitle.setText("指南");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @OnClick({R.id.rtv_project_say, R.id.rtv_platform_say, R.id.rtv_college})
    public void onViewClicked(View view) {
        // Cleared up front, so the reply for the new category replaces the old rows instead of
        // being appended.
        adapter = null;
        switch (view.getId()) {
            case R.id.rtv_project_say:
                category = 1;
                page = 0;
                tvListTitle.setText(TITLE_ARRAY[0]);
                tvBoldTitle.setText(TITLE_BOLD[0]);
                getData();
                break;
            case R.id.rtv_platform_say:
                // Example: the platform button sets category 2 and page 0, and shows the second
                // entries of both title arrays.
                category = 2;
                page = 0;
                tvListTitle.setText(TITLE_ARRAY[1]);
                tvBoldTitle.setText(TITLE_BOLD[1]);
                getData();
                break;
            case R.id.rtv_college:
                category = 3;
                page = 0;
                tvListTitle.setText(TITLE_ARRAY[2]);
                tvBoldTitle.setText(TITLE_BOLD[2]);
                getData();
                break;
        }
    }

    /**
     * The loading dialog shown here is dismissed in onSuccess.
     */
    private void getData() {
        showLoadingDialog();
        ApiRequests.getStrategyList(this, UserPrefs.getCityCode(), page, category);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        final JSONObject object = JSONObject.parseObject(response);
        try {
            // Dismissed before the request code check, so the dialog closes for any reply that
            // parses.
            dismissDialog();
            // Only replies with request code 3 are handled. Others leave the screen unchanged.
            if (requestCode == 3) {
                List<NewLocalBean.ListBean> list = JSONArray.parseArray(object.getString("list"), NewLocalBean.ListBean.class);
                bannerList = JSONArray.parseArray(object.getString("banner"), NewLocalBean.BannerBean.class);
                //Banner----------------------------------------------------
                if (bannerList != null && bannerList.size() > 0) {
                    bannerNormal.setVisibility(View.VISIBLE);
                } else {
                    bannerNormal.setVisibility(View.GONE);
                }
                // The listener is set again on every reply.
                bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        Bundle bundle = new Bundle();
                        // i is the tapped page's index. It matches bannerList because the pages
                        // are built from that list in the same order.
                        bundle.putString("url", bannerList.get(i).getUrl());
                        bundle.putString("type", "NO");
                        bundle.putString("title", "  ");
                        ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                    }
                });
                // The holder binds a picture address, so the pages are the banners' pictures.
                List<String> bannerPics = new ArrayList<>();
                for (int i = 0; bannerList != null && i < bannerList.size(); i++) {
                    bannerPics.add(bannerList.get(i).getPic());
                }
                bannerNormal.setPages(bannerPics, new MZHolderCreator() {
                    @Override
                    public HomeListFragment.BannerViewHolder createViewHolder() {
                        return new HomeListFragment.BannerViewHolder();
                    }
                });
                bannerNormal.setIndicatorVisible(false);
                bannerNormal.start();
                //---------------------Banner
                if (list == null) list = new ArrayList<>();
                if (adapter == null) {
                    adapter = new LocalAdapter(this, list, category);
                    adapter.bindToRecyclerView(mRecyclerView);
                    // Turns off nested scrolling for the list, so it takes no part in nested
                    // scroll events with its parents.
                    mRecyclerView.setNestedScrollingEnabled(false);
                    // A new adapter only follows the first load, a refresh or a category change,
                    // so the refresh is what gets finished here.
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    adapter.addData(list);
                    // Appending only follows load more, so the load more is what gets finished
                    // here.
                    mSmartRefreshLayout.finishLoadMore();
                }
                // A page with fewer than 20 rows turns load more off. A full page turns it back on.
                if (list.size() < 20) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        // a refresh reloads the first page into a fresh adapter
        adapter = null;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: after the first page (page 0), the first load more asks for page 1. Its rows
        // are appended because the adapter is kept.
        page++;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay pauses while the screen is off and restarts in onResume.
        bannerNormal.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerNormal.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Guarded against a null banner, and any exception from pause is ignored.
            if (bannerNormal != null) {
                bannerNormal.pause();
            }
        } catch (Exception e) {

        }
    }
}
