/*
 * Shows a paged message list. initData shows a loading dialog and requests the current page;
 * onSuccess builds the adapter on the first reply and after that clears the list on page 0 or
 * appends to it. onRefresh and onLoadMore set page and call initData again. initView is empty, so
 * the layout manager and adapter are only set when the first reply arrives.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.DouAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.DouListbean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 消息列表
 */
public class SystemMesageFragment extends BaseFragment {
    @BindView(R.id.llMessageEmpty)
    LinearLayout llMessageEmpty;
    public static final String TAG = SystemMesageFragment.class.getSimpleName();

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DouAdapter adapter;

    public static SystemMesageFragment newInstance() {
        Bundle args = new Bundle();
        SystemMesageFragment fragment = new SystemMesageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {}

    /**
     * Zero-based page index read by initData and onSuccess; onRefresh sets it to 0 and onLoadMore
     * raises it by one.
     */
    int page = 0;

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getDopeList(this, page);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onSuccess(int what, String objectMsg) {
        super.onSuccess(what, objectMsg);

        switch (what) {
            case 153:
                DouListbean douListbean = JsonUtils.fromJson(objectMsg, DouListbean.class);

                // A page with no items turns load-more off; onRefresh turns it back on.
                if (douListbean.getList().size() < 1) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                // The first reply creates the adapter over the reply's list and attaches it; later
                // replies only change the adapter's data.
                if (adapter == null) {
                    adapter = new DouAdapter(getContext(), douListbean.getList());
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecyclerView.setAdapter(adapter);
                } else {
                    // Example: after pages 0 and 1 hold 20 items, a refresh clears them and shows
                    // only the new page 0.
                    if (page == 0) {
                        adapter.getDatas().clear();
                    }
                    adapter.getDatas().addAll(douListbean.getList());
                    adapter.notifyDataSetChanged();
                }



                // Shows the empty placeholder instead of the refresh layout when no messages are
                // held.
                if (adapter.getDatas().size() > 0) {
                    llMessageEmpty.setVisibility(View.GONE);
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llMessageEmpty.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }

                // The dialog from initData is closed only after a reply with code 153 has been
                // handled.
                dismissDialog();
                break;
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        page = 0;
        mSmartRefreshLayout.setEnableLoadMore(true);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        page++;
        initData();
    }

}
