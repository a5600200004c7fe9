/*
 * Shows a two-column grid of goods fetched page by page. initData and onRefresh request page 1,
 * onLoadMore works out the next page from the item count, and every reply lands in onSuccess. A
 * null adapter marks a first page, so a new adapter replaces the grid; otherwise the items are
 * appended. A page of at least 20 items keeps load more open, and fewer marks the end.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.HomeGoodsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.HomeHotBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {

    /**
     * Null means the next reply starts a fresh grid rather than appending.
     */
    private HomeGoodsAdapter adapter = null;

    @Override
    public int getLayout() {
        return R.layout.y_activity_goods_list;
    }

    @Override
    protected void initView() {
        setToolBar("优选商品", null);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getGoodsList(this, 1);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        JSONObject object = JSONObject.parseObject(response);
        List<HomeHotBean> list = JSONArray.parseArray(object.getString("goods"), HomeHotBean.class);
        // If the "goods" key is missing, parseArray gives null. An empty list keeps the size check
        // below working.
        if (list == null) list = new ArrayList<>();
        if (adapter == null) {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(manager);
            adapter = new HomeGoodsAdapter(this, list, R.layout.y_item_goods_list_for_more);
            adapter.bindToRecyclerView(mRecyclerView);
            mSmartRefreshLayout.finishRefresh();
            dismissDialog();
        } else {
            adapter.addData(list);
        }
        if (list.size() >= 20) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Dropping the adapter makes onSuccess rebuild the grid from page 1 instead of appending.
        adapter = null;
        ApiRequests.getGoodsList(this, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no data loaded there is nothing to page from, so the load more spinner is just
        // stopped.
        if (adapter == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Assumes 20 items per page: with 40 items loaded, 40 / 20 + 1 requests page 3.
        ApiRequests.getGoodsList(this, (adapter.getData().size() / 20) + 1);
    }

}
