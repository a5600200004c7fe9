/*
 * Shows a paged list of profit entries for one shop, whose id comes from the "id" extra and is
 * reused for every request. initData, onRefresh and onLoadMore all call ApiRequests.getShopProfit
 * with the current page. onSuccess reads that same page field to decide whether the result
 * replaces the list (page 0) or is appended. Tapping a row opens ShopProFitDetailsActivity with
 * the shop id and that row's ctime.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ProfitListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ProfitListInfo;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * 店铺营业额：按日期列出收益（extra id 为店铺 id），点一行进入当天的收益明细
 */
public class ShopProfitActivity extends BaseActivity {
    private ProfitListAdapter adapter;
    private String shopId;
    /**
     * Zero-based page index shared by the request and response paths; it has to keep the value it
     * had when the request was sent, because the response is merged according to it.
     */
    private int page = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_shop_profit;
    }

    @Override
    protected void initView() {
        setToolBar("营业额", null);
        shopId = getStringExtra("id");
        // ProfitListAdapter sets its empty layout in its constructor, before any RecyclerView is bound
        adapter = new ProfitListAdapter(this, new ArrayList<ProfitListInfo.ListBean>()) {
            @Override
            public void setEmptyView(int layoutResId) {
                // Inflating the layout here and passing the View means the int overload never
                // needs an attached RecyclerView.
                setEmptyView(inflater.inflate(layoutResId, null));
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ProfitListInfo.ListBean item = adapter.getData().get(position);
                ActivityUtils.startActivity(new Intent(ShopProfitActivity.this, ShopProFitDetailsActivity.class)
                        .putExtra("shop_id", shopId).putExtra("time", item.getCtime()));
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getShopProfit(this, shopId, page);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        dismissDialog();
        if (what == 231) {
            ProfitListInfo info = JsonUtils.fromJson(result, ProfitListInfo.class);
            // Example: after two load-mores page is 2, so the response is added below the rows
            // already shown; a pull to refresh resets page to 0, and the next response replaces
            // them.
            if (page == 0) {
                adapter.setNewData(info.getList());
            } else {
                adapter.addData(info.getList());
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        ApiRequests.getShopProfit(this, shopId, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        ApiRequests.getShopProfit(this, shopId, page);
    }
}
