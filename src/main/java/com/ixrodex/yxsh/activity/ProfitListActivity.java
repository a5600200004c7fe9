/*
 * Lists profit records for one project in a RecyclerView inside a SmartRefreshLayout; the project
 * is named by the "project_id" extra. initView reads that id and sets up the list and listeners.
 * initData then shows a loading dialog and requests the earnings list for the current page. The
 * reply comes back through onSuccess, which parses it into ProfitListInfo and either creates the
 * adapter or refreshes its rows. The refresh and load-more callbacks only defer to BaseActivity
 * and leave page unchanged.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixrodex.yxsh.adapter.ProfitListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.HomeProjectBean;
import com.ixrodex.yxsh.bean.ProfitListInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

public class ProfitListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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

    private String project_id;
    private ProfitListAdapter adapter;
    /**
     * page starts at 0 and nothing in this class assigns it, so every request and every reply is
     * handled as the first page.
     */
    private int page;

    @Override
    protected void initView() {
        tvTitle.setText("收益记录");
        project_id = getStringExtra("project_id");
        // The activity itself receives both pull-to-refresh and load-more events.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getProjectEarningsList(this, page, project_id);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profit;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onSuccess(int what, String json) {
        super.onSuccess(what, json);
        switch (what) {
            // Only replies tagged 164 are handled; a reply with any other code passes through with
            // no action.
            case 164:
                try {
                    ProfitListInfo project = JsonUtils.fromJson(json, ProfitListInfo.class);
                    List<ProfitListInfo.ListBean> list = project.getList();
                    // The first reply creates the adapter with the parsed list and attaches the
                    // click handler. Later replies reuse that adapter.
                    if (adapter == null) {

                        adapter = new ProfitListAdapter(ProfitListActivity.this, list);
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<ProfitListInfo.ListBean> data = adapter.getData();
                                Bundle bundle = new Bundle();
                                // A row opens MyProjectDetailsActivity with its project_id only
                                // when its target is non-empty. The target value itself is not
                                // passed on.
                                if (!TextUtils.isEmpty(data.get(position).getTarget())) {
                                    bundle.putString("project_id", data.get(position).getProject_id());
                                    ActivityUtils.startActivity(bundle, MyProjectDetailsActivity.class);
                                }

                            }
                        });
                    } else {
                        // With page at 0 the old rows are cleared first, so each reply replaces
                        // the list rather than appending to it.
                        if (page == 0) {
                            adapter.getData().clear();
                        }

                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();
                    }


                    dismissDialog();

                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                    showToast("数据加载失败");
                }
                break;

        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }
}
