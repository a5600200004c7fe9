/*
 * Shows a paged list of merchant records for a type chosen by the caller. getInstance stores the
 * type in the arguments, and initView reads it back and sets up the adapter with an empty view.
 * initData, onRefresh and onLoadMore each request the current page through
 * ApiRequests.getBusinessRecord with the fragment as callback. onSuccess parses the reply for
 * request code 282 and either replaces or extends the list depending on page. onFailure undoes a
 * load-more's page step, so page is the state shared between request and reply.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.MerchantRecordAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.MerReordListResponse;
import com.ixrodex.yxsh.bean.PackageStoredCardBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家记录列表
 */
public class MerchantRecordFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    MerchantRecordAdapter merchantRecordAdapter;
    /**
     * Zero-based page of the last request: zero after a refresh, raised by load-more, lowered
     * again when a load-more fails.
     */
    int page;
    /**
     * Used when there are no arguments; if arguments exist without a "type" key, Bundle.getString
     * returns null and replaces this default.
     */
    String type = "3";
    private List<PackageStoredCardBean.ListBean> listBeans = new ArrayList<>();

    public static MerchantRecordFragment getInstance(String type) {
        MerchantRecordFragment demandFragment = new MerchantRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        demandFragment.setArguments(bundle);
        return demandFragment;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
        }
        merchantRecordAdapter = new MerchantRecordAdapter(R.layout.item_records_details, new ArrayList(),getActivity());
        mRecyclerView.setAdapter(merchantRecordAdapter);
        merchantRecordAdapter.bindToRecyclerView(mRecyclerView);
        merchantRecordAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_common_blue, "您还没有记录哦~", 0xff999999));
    }

    @Override
    public void initData() {
        mSmartRefreshLayout.autoRefresh();
        ApiRequests.getBusinessRecord(this,page,type);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Raised before the request so onSuccess sees a non-zero page and appends; onFailure steps
        // it back.
        page++;
        ApiRequests.getBusinessRecord(this,page,type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        page = 0;
        ApiRequests.getBusinessRecord(this,page,type);

    }

    @Override
    public void onSuccess(int requestCode, String msg) {
        super.onSuccess(requestCode, msg);
        try{
            dismissDialog();
            if (requestCode==282){
                MerReordListResponse response= JsonUtils.fromJson(msg,MerReordListResponse.class);
                // Page 0 replaces the list, for example after a pull-to-refresh; any later page,
                // such as 1 after one load-more, is appended.
                if (page==0){
                    merchantRecordAdapter.setNewData(response.getList());
                }else {
                    merchantRecordAdapter.addData(response.getList());
                }
            }
        }catch (Exception e){
            FileLogger.debug(e.toString());
        }
    }

    /**
     * Closes the dialog, steps a failed load-more's page back and shows the failure message as a
     * toast.
     */
    @Override
    public boolean onFailure(int requestCode, String msg) {
        dismissDialog();
        // A failed load-more of page 2 returns page to 1, so the next load-more asks for 2 again;
        // page 0 is left alone, so it never goes negative.
        if (requestCode == 282 && page > 0) {
            page--;
        }
        showToast(msg);
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_stored_card;
    }
}
