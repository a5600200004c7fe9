/*
 * Shows the user's projects in a list that supports pull-to-refresh and load-more. getData sends a
 * project-list request for the current page, and onSuccess parses responses tagged 161 into
 * HomeProjectBean and hands the list to setData. setData creates the adapter on the first response
 * and afterwards either replaces or appends its data. The page field is the shared state: refresh
 * resets it to 0, load-more increments it before each request, and setData reads it to choose
 * between replacing and appending.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.home.HomeProjectAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.HomeProjectBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

/**
 * 我的项目列表
 */
public class MyProjectListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private HomeProjectAdapter homeProjectAdapter;
    /**
     * Zero-based page index sent with each request. It starts at 0 by Java default, so the first
     * load asks for page 0.
     */
    private int page;

    @Override
    public int getLayout() {
        return R.layout.activity_myprojectlist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的项目");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        showLoadingDialog();
        // The loading dialog shown above is closed again in onSuccess.
        ApiRequests.getProjectLib(this, page, "1");
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The dialog is dismissed before the switch, so it closes for any request code, not only
        // 161.
        dismissDialog();
        switch (requestCode) {

            case 161:
                HomeProjectBean bean = JsonUtils.fromJson(result, HomeProjectBean.class);
                // A null bean or a null list leaves the current items unchanged.
                if (bean != null) {
                    List<HomeProjectBean.ListBean> list = bean.getList();
                    if (list != null) {
                        setData(list);
                    }
                }
                break;

        }
    }

    /**
     * 设置数据
     */
    private void setData(List<HomeProjectBean.ListBean> list){
        // The first non-null list becomes the adapter's data directly, and the click listener is
        // attached only this once; later lists go through the page check below.
        if (homeProjectAdapter == null) {
            homeProjectAdapter = new HomeProjectAdapter(this, list);
            mRecyclerView.setAdapter(homeProjectAdapter);
            homeProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<HomeProjectBean.ListBean> list = homeProjectAdapter.getData();
                    Bundle bundle = new Bundle();
                    // A row opens the details screen only when its target is non-empty, passing
                    // the project id under the key project_id.
                    if (!TextUtils.isEmpty(list.get(position).getTarget())){
                        bundle.putString("project_id",list.get(position).getProject_id());
                        ActivityUtils.startActivity(bundle, MyProjectDetailsActivity.class);
                    }
                }
            });
        } else {
            // Page 0 means a refresh, so old items are cleared before the new ones are added.
            // After two load-mores, page is 2 and the new list is appended after the existing
            // items.
            if (page == 0) {
                homeProjectAdapter.getData().clear();
            }
            homeProjectAdapter.getData().addAll(list);
            homeProjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes setData replace the list rather than append to it.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Requests the next page, for example page 1 becomes 2, and its items are appended.
        page = page + 1;
        getData();
    }
}
