/*
 * Shows a paged list of chain-purchase goods. initData loads page 0 behind a loading dialog,
 * pull-to-refresh loads page 0 again and load-more moves to the next page. Every request reports
 * back through onSuccess under type 275, where the shared page counter decides whether the
 * response replaces or extends the adapter's data. Tapping a row passes that row's goods id to
 * ChainBuyRequester.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.BwGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ChainPurchaseBean;
import com.ixrodex.yxsh.utils.ChainBuyRequester;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class BwChainGoodsListActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llBar)
    LinearLayout llBar;

    private BwGoodsListAdapter shopListAdapter;


    /**
     * Zero-based page index shared by every request path and by onSuccess. It must hold the
     * requested page before each call, because onSuccess reads it when the response arrives to
     * choose between replacing and appending.
     */
    int page = 0;


    @Override
    protected void initView() {
        tvTitle.setText("爆款链购");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        shopListAdapter = new BwGoodsListAdapter(this, R.layout.item_home_liangou, new ArrayList<>());
        mRecyclerView.setAdapter(shopListAdapter);
        shopListAdapter.bindToRecyclerView(mRecyclerView);
        // Shown while the adapter holds no rows, for example before the first response or when
        // page 0 comes back empty.
        shopListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_common_blue, "暂无数据", 0xFF999999));
        // The position indexes the adapter's current data, so after an append or a replace it
        // still points at the tapped row's goods.
        shopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转
            ChainBuyRequester.getInstance().withActivity(this).requestChainBuyState(shopListAdapter.getData().get(position).getGoods_id());
        });
    }

    @Override
    public void initData() {

        showLoadingDialog();
        // page is still 0 here, so the first response replaces the empty initial list.
        ApiRequests.getChainBuyHomePage(this, "", page);

    }

    @Override
    public void onSuccess(int type, String result) {
        super.onSuccess(type, result);
        // Runs for every response type, before any parsing, so the dialog from initData never
        // stays up.
        dismissDialog();

        switch (type) {
            case 275://爆款链购列表
                try {
                    ChainPurchaseBean bean = JsonUtils.fromJson(result, ChainPurchaseBean.class);
                    // A null parse leaves the list as it was and skips finishFirstLoad.
                    if (bean == null) break;
                    // Example: after two load-mores page is 2, so the goods are appended; after a
                    // refresh page is 0 and they replace the whole list.
                    if (page == 0) {
                        shopListAdapter.setNewData(bean.getGoods_arr());
                    } else {
                        shopListAdapter.addData(bean.getGoods_arr());
                    }
                    finishFirstLoad();

                } catch (Exception ignored) {
                }
                // A parse or adapter exception is swallowed above, and finishFirstLoad is then not
                // called for this response.
                break;

        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request so the response replaces the list instead of appending to it;
        // unlike initData, no loading dialog is shown.
        page = 0;
        ApiRequests.getChainBuyHomePage(this, "", page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, for example from 0 to 1, so that onSuccess appends the
        // result.
        page++;
        ApiRequests.getChainBuyHomePage(this, "",  page);
    }

    @Override
    public boolean onFailure(int code, String msg) {
        // A page that did not come is asked for again by the next load-more.
        if (code == 275 && page > 0) {
            page--;
        }
        finishRefresh();
        dismissDialog();
        showToast(msg);
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_nassetslist;
    }
}
