/*
 * Shows a paged list of records for an asset id and type taken from the arguments. Data is fetched
 * with ApiRequests.getAssetRecord and returns through onSuccess under command 244. Refresh resets
 * page to 0 to replace the list, and load-more increments it to append. A registered broadcast
 * triggers autoRefresh, which in turn reaches onRefresh and reloads the first page.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.BwAssetsRecordAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.bwbean.BwAssetsRecordResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class BWAssetsRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private BwAssetsRecordAdapter assetsRecordAdapter;
    /**
     * Zero-based page index. The response handler reads it to choose between replacing and
     * appending.
     */
    int page = 0;
    /**
     * Both values come from the arguments and are sent with every request.
     */
    private String assetId,type;

    @Override
    public int getLayout() {
        return R.layout.fragment_bwzhuanchu;
    }

    public static Fragment newInstance(String id,String type){
        BWAssetsRecordFragment fragment = new BWAssetsRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers for the update action that onMsgReceiver checks before refreshing the list.
        registerBroadcast("com.ixrodex.szb.ACTION_UPDATE_ASSETRECORDS");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        assetsRecordAdapter = new BwAssetsRecordAdapter(getActivity(), R.layout.adapter_bwassetsrecord, new ArrayList<>());
        mRecyclerView.setAdapter(assetsRecordAdapter);
    }

    @Override
    public void initData() {
        // The first request is sent only when arguments exist; without them the list stays empty.
        if (getArguments() != null) {
            assetId = getArguments().getString("id");
            type = getArguments().getString("type");
            ApiRequests.getAssetRecord(this,assetId,type,page);
        }
    }

    @Override
    public void onSuccess(int cmdId, String result) {
        super.onSuccess(cmdId, result);
        switch (cmdId){
            case 244:
                BwAssetsRecordResponse response = JsonUtils.fromJson(result, BwAssetsRecordResponse.class);
                // A null parse result is ignored, and the list keeps its current rows.
                if (response!=null){
                    if (page == 0){
                        assetsRecordAdapter.setNewData(response.getList());
                    }else {
                        assetsRecordAdapter.addData(response.getList());
                    }

                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh does nothing without an asset id, and page is left unchanged in that case.
        if (!TextUtils.isEmpty(assetId)){
            page = 0;
            ApiRequests.getAssetRecord(this,assetId,type,page);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Unlike refresh, load-more is not guarded by the id check.
        page++;
        ApiRequests.getAssetRecord(this,assetId,type,page);
    }


    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        // autoRefresh plays the refresh animation and calls onRefresh, so the first page is
        // reloaded.
        if (intent.getAction().equals("com.ixrodex.szb.ACTION_UPDATE_ASSETRECORDS")){
            mSmartRefreshLayout.autoRefresh();
        }
    }
}
