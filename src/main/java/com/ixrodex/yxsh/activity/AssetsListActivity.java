/*
 * Lists records parsed as FreezeListBean in pages fetched by ApiRequests.getFreezeList. onRefresh
 * and onLoadMore only adjust page and then reuse initData to send the request. The 157 response
 * replaces the adapter data on page 0 and appends it on later pages. When parsing yields null on
 * page 0, the list is swapped for the tv_null view.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.AssetsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.FreezeListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_null)
    TextView tv_null;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rvAssetsList)
    RecyclerView rvAssetsList;

    private AssetsListAdapter assetsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText(getString(R.string.title_order_asset_information));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_assets_list;
    }

    @Override
    protected void initView() {
        rvAssetsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created around the listBeans field, which starts empty.
        assetsListAdapter = new AssetsListAdapter(R.layout.item_assets_list, listBeans);
        rvAssetsList.setAdapter(assetsListAdapter);
    }

    private List<FreezeListBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Page index sent to getFreezeList: reset to 0 on refresh and incremented once per load more.
     */
    int page = 0;

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getFreezeList(this, page);
    }

    @Override
    public void onSuccess(int requestCode, String resultString) {
        super.onSuccess(requestCode, resultString);
        if (157 == requestCode) {
            FreezeListBean freezeListBean = JsonUtils.fromJson(resultString, FreezeListBean.class);
            // A parsed response hides tv_null and shows the list again, even if an earlier page 0
            // response had hidden it.
            if (freezeListBean != null) {
                tv_null.setVisibility(View.GONE);
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                if (page == 0) {
                    assetsListAdapter.setNewData(freezeListBean.getList());
                } else {
                    assetsListAdapter.addData(freezeListBean.getList());
                }
            } else {
                // A null result on a later page leaves the rows already loaded on screen.
                if (page == 0) {
                    tv_null.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
            }
        }
        // The loading dialog is dismissed for every request code, not only 157.
        dismissDialog();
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
