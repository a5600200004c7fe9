/*
 * Shows a paged list of withdrawal records. initData and pull-to-refresh request offset 0,
 * load-more requests the next 20, and onSuccess turns each response with code 118 into rows for
 * the RecyclerView. The shared page field holds the offset of the last request. A short page turns
 * load-more off until the next refresh turns it back on.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.WithdrawListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.Withdraw;
import com.ixrodex.yxsh.widget.ListSpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

public class WithdrawJiluActivity extends BaseActivity {

    private WithdrawListAdapter adapter;
    /**
     * Row offset sent with each request, not a page number; it starts at 0 and steps by 20.
     */
    private int page;

    @Override
    public void initData() {
        ApiRequests.getPutForwardList(this, page);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(getString(R.string.title_withdrawals_record));
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(1.0F, -789509));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == 118) {
            Withdraw withdraw = JsonUtils.fromJson(result, Withdraw.class);
            // The list field of the parsed response is serialized again and parsed as an array so
            // that its items become Withdraw objects.
            List list = JsonUtils.fromJsonArray(JsonUtils.toJson(withdraw.list), Withdraw.class);
            // The first response builds the adapter and ends the refresh indicator; later
            // responses append rows, first dropping the old ones when the offset is back at 0.
            if (adapter == null) {
                adapter = new WithdrawListAdapter(mInstances, list);
                adapter.bindToRecyclerView(mRecyclerView);
                mRecyclerView.setNestedScrollingEnabled(false);
                mSmartRefreshLayout.finishRefresh();
            } else {
                if (page == 0) {
                    adapter.getData().clear();
                }
                adapter.addData(list);
                mSmartRefreshLayout.finishLoadMore();
            }

            // A page shorter than 20 means no more rows: if offsets 0 and 20 return 20 rows each
            // and offset 40 returns 7, load-more stops after 47 rows.
            if (list.size() < 20) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        mSmartRefreshLayout.setEnableLoadMore(true);
        ApiRequests.getPutForwardList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page += 20;
        ApiRequests.getPutForwardList(this, page);
    }
    @Override
    public int getLayout() {
        return R.layout.y_activity_withdrawjilu;
    }

}
