/*
 * Shows a paged list of team members for the team id and type passed in the intent, and opens a
 * member's team screen when a row is tapped. initData reads the extras and requests page 0.
 * Pull-to-refresh resets page to 0, and load-more increments it before requesting again. All
 * network replies come back through onSuccess keyed by request code. The list reply replaces the
 * adapter data on page 0 and appends otherwise, and code 250 opens BWTeamActivity for the row
 * remembered in selectItem.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.BWTeamPersonListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.TeamListResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class BWTeamPersonListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llBar)
    LinearLayout llBar;

    /**
     * Both are read from the launching intent in initData and resent unchanged with every list
     * request; type is also forwarded to BWTeamActivity.
     */
    private String type;
    private String team_id;
    private BWTeamPersonListAdapter listAdapter;

    /**
     * The row last tapped. It is stored before the isLook request because the reply handler
     * receives only the request code and body, not the position.
     */
    private TeamListResponse.ListBean selectItem;

    @Override
    public int getLayout() {
        return R.layout.activity_bwteampersonlist;
    }

    @Override
    protected void initView() {
        tvTitle.setText("数值规划师团队");

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // 初始化RecyclerView
        listAdapter = new BWTeamPersonListAdapter(this, R.layout.adapter_bwteampersonlist,
                new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.bindToRecyclerView(mRecyclerView);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem = (TeamListResponse.ListBean) adapter.getItem(position);
                showLoadingDialog();
                ApiRequests.isLook(BWTeamPersonListActivity.this, selectItem.getTeam_id());
            }
        });
        // 设置空布局
        listAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order,
                "没有团队成员！"));
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        team_id = getIntent().getStringExtra("id");
        showLoadingDialog();
        // page is still 0 here, so the first list reply replaces the adapter's initial empty list.
        ApiRequests.getTeamList(BWTeamPersonListActivity.this, type, team_id, page);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // An exception anywhere in handling is reported with a short message; the dialog has
        // already been dismissed by then.
        try {
            // The loading dialog is dismissed for every request code, including codes this switch
            // ignores.
            dismissDialog();
            switch (requestCode) {
                case 250:
                    // Code 250 opens the team screen for selectItem, passing this screen's type
                    // together with the tapped row's team id.
                    Intent intent = new Intent(BWTeamPersonListActivity.this, BWTeamActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", selectItem.getTeam_id());
                    startActivity(intent);
                    break;
                case 249:
                    TeamListResponse response = JsonUtils.fromJson(result, TeamListResponse.class);
                    // Page 0 replaces the list and any higher page appends. For example, after a
                    // refresh and two load-mores the adapter holds pages 0, 1 and 2, if the
                    // replies arrive in request order.
                    if (page == 0) {
                        listAdapter.setNewData(response.getList());
                    } else {
                        listAdapter.addData(response.getList());
                    }
                    break;
            }
        } catch (Exception e) {
            showToast("数据加载失败");
        }
    }

    /**
     * Zero-based page index shared by initData, onRefresh and onLoadMore. Its initializer runs
     * when the activity is constructed, before initData.
     */
    int page = 0;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes the next list reply replace the data rather than append to it.
        page = 0;
        ApiRequests.getTeamList(BWTeamPersonListActivity.this, type, team_id, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, so the first load-more asks for page 1.
        page++;
        ApiRequests.getTeamList(BWTeamPersonListActivity.this, type, team_id, page);
    }
}
