/*
 * Shows the chain purchase goods for one asset in a paged list that counts pages by index rather
 * than by offset. initView builds the list and reads the asset id and name from the extras.
 * initData sends getChainBuyHomePage with assetId and page, and onSuccess replaces or appends
 * goods according to page. onFailure steps page back so that a failed load more can be retried.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.MainChainBuyAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ChainPurchaseBean;
import com.ixrodex.yxsh.utils.ChainBuyRequester;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class CurrentChainPurchaseActivity  extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvChainPurchaseList)
    RecyclerView rvChainPurchaseList;
    private MainChainBuyAdapter mainChainBuyAdapter;

    @Override
    protected void initView() {
        rvChainPurchaseList.setLayoutManager(new LinearLayoutManager(this));
        mainChainBuyAdapter = new MainChainBuyAdapter(this, new ArrayList<>());
        rvChainPurchaseList.setAdapter(mainChainBuyAdapter);
        // The adapter shows this view whenever it holds no goods.
        mainChainBuyAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_common_blue, "暂无数据"));
        // A tap passes the tapped row's goods id to ChainBuyRequester, tied to this activity,
        // which then asks for the chain buy state.
        mainChainBuyAdapter.setOnItemClickListener((adapter, view, position)-> ChainBuyRequester.getInstance().withActivity(this).requestChainBuyState(mainChainBuyAdapter.getData().get(position).getGoods_id()));
        assetId=getStringExtra("id");
        String assetName=getStringExtra("assetName");
        // The title is "链购" followed by the upper-cased asset name, e.g. "abc" gives "链购ABC"; an
        // empty name leaves just "链购".
        tv_title.setText(new StringBuilder("链购").append("".equals(assetName)?"":assetName.toUpperCase()).toString());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chain_purchase_list;
    }

    /**
     * Page index: 0 for the first load and for a refresh, then one higher on each load more.
     */
    int page = 0;
    private String assetId="";

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getChainBuyHomePage(this,assetId,page);
    }

    @Override
    public void onSuccess(int tag, String response) {
        super.onSuccess(tag, response);
        switch (tag) {
            case 275:
                ChainPurchaseBean postChainBuyHomePage = JsonUtils.fromJson(response, ChainPurchaseBean.class);
                // Page 0 replaces the goods; any later page appends its goods after the current
                // ones.
                if (page==0)
                    mainChainBuyAdapter.setNewData(postChainBuyHomePage.getGoods_arr());
                else
                    mainChainBuyAdapter.addData(postChainBuyHomePage.getGoods_arr());
                // Called after every successful reply for tag 275, whether it replaced the goods
                // or appended to them.
                finishFirstLoad();
                break;
        }
        dismissDialog();
    }

    @Override
    public boolean onFailure(int tag, String errorMessage) {
        // Only a failure for tag 275 past the first page undoes the increment from onLoadMore: a
        // failure at page 3 sets page back to 2, so the next load more asks for 3 again.
        if (tag == 275 && page > 0)
            page--;
        dismissDialog();
        // The dialog is closed and the error message is shown for any failed tag.
        showToast(errorMessage);
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        initData();
    }

}
