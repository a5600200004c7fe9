/*
 * Shows the user's project orders as a paged list that supports pull-to-refresh and load-more.
 * Requests pass the current page number and are answered in onSuccess. The first answer creates
 * the adapter from its list. Later answers append to the list, or replace it when the page is 0.
 * After each answer either the list or the empty layout is shown, depending on whether any rows
 * exist. Tapping a row opens ProjectOrderDetails for that order.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ProjectOrderAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ProjectListOrderInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

public class ProjectOrderListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    /**
     * Stays null until the first successful list response. That null check decides between
     * creating the adapter and updating it.
     */
    private ProjectOrderAdapter adapter;
    /**
     * Starts at 0 by default, which means the first page. Refresh resets it and load-more
     * increments it.
     */
    private int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound tvTitle, or this line fails.
        tvTitle.setText("项目订单");
    }

    @Override
    protected void initView() {
        // Sends both pull-to-refresh and load-more gestures to this activity's onRefresh and
        // onLoadMore.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getProjectOrderList(this, page);
    }

    @Override
    public void onSuccess(int code, String msg) {
        super.onSuccess(code, msg);
        // The dialog is dismissed for every code, before the code is checked.
        dismissDialog();
        // 168: response of the project order list request
        if (code == 168) {
            ProjectListOrderInfo info = JsonUtils.fromJson(msg, ProjectListOrderInfo.class);
            // The first response creates the layout manager, adapter and click listener once. Its
            // list is handed to the adapter as it is, so the page value is not checked on this
            // path.
            if (adapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter = new ProjectOrderAdapter(this, info.getList());
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The outer adapter field is named explicitly because the callback
                        // parameter shadows it. "orderId" is the key ProjectOrderDetails reads.
                        bundle.putString("orderId", ProjectOrderListActivity.this.adapter.getData().get(position).getOrder_id());
                        ActivityUtils.startActivity(bundle, ProjectOrderDetails.class);
                    }
                });
            } else {
                // A refresh (page 0) replaces the rows, and later pages append. For example, with
                // 10 rows shown, a page 1 answer of 5 rows gives 15 rows, and a refresh answer of
                // 8 rows gives 8.
                if (page == 0) {
                    adapter.getData().clear();
                }
                adapter.getData().addAll(info.getList());
                adapter.notifyDataSetChanged();
            }
            // The empty layout and the refresh layout are toggled together, so exactly one of them
            // is visible.
            if (adapter.getData().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        showLoadingDialog();
        // Resetting to 0 makes onSuccess clear the old rows before adding the new ones.
        page = 0;
        ApiRequests.getProjectOrderList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        showLoadingDialog();
        // The page is increased before the request, so after pages 0 and 1 the next load-more asks
        // for 2.
        page = page + 1;
        ApiRequests.getProjectOrderList(this, page);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_projectorderlist;
    }
}
