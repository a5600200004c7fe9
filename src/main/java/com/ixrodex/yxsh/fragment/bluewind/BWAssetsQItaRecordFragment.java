/*
 * Shows a paged list of asset entries for one asset id. Data comes from ApiRequests.getBiAsset and
 * returns through onSuccess under command 227. The page field is shared by the request methods and
 * onSuccess: refresh resets it to 0 so the list is replaced, and load-more increments it so
 * results are appended. Tapping a child view of a row opens an order detail screen chosen by the
 * row's type.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.OfflineOrderDetailsActivity;
import com.ixrodex.yxsh.activity.OrderDetailsActivity;
import com.ixrodex.yxsh.activity.VirtualGoodsOrderDetailsActivity;
import com.ixrodex.yxsh.adapter.NAssetsDetailsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.BiAssetBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class BWAssetsQItaRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The adapter starts empty; it is filled only through setNewData and addData in onSuccess.
     */
    private NAssetsDetailsAdapter assetsAdapter;
    private String assetsId;
    /**
     * This is a zero-based page index. onSuccess reads its current value when a response arrives
     * to decide between replacing and appending.
     */
    private int page = 0;

    public static Fragment newInstance(String id) {
        BWAssetsQItaRecordFragment fragment = new BWAssetsQItaRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shoplist;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // One listener, this fragment, receives both pull-to-refresh and load-more events.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        assetsAdapter = new NAssetsDetailsAdapter(getActivity(), R.layout.adapter_nassetsdetailslist, new ArrayList<BiAssetBean.ListBean>());
        mRecyclerView.setAdapter(assetsAdapter);
        // Binds the adapter to the list so that it has a reference to the RecyclerView.
        assetsAdapter.bindToRecyclerView(mRecyclerView);
        assetsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BiAssetBean.ListBean item = (BiAssetBean.ListBean) adapter.getItem(position);
                // For type "3", an is_fahuo value of "1" opens the regular order screen and any
                // other value opens the virtual goods screen. Both receive source_id as orderid.
                if (item.getType().equals("3")){
                    if (item.getIs_fahuo().equals("1")) {
                        ActivityUtils.startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtra("orderid", item.getSource_id()));
                    } else {
                        ActivityUtils.startActivity(new Intent(getActivity(), VirtualGoodsOrderDetailsActivity.class).putExtra("orderid", item.getSource_id()));
                    }
                }else if (item.getType().equals("4")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",item.getSource_id());
                    bundle.putString("type","2");
                    ActivityUtils.startActivity(bundle, OfflineOrderDetailsActivity.class);
                }else if (item.getType().equals("6")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",item.getSource_id());
                    bundle.putString("type","4");
                    ActivityUtils.startActivity(bundle, OfflineOrderDetailsActivity.class);
                }
            }
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The first request uses page 0. If there are no arguments, assetsId stays null and
            // the request is still sent.
            assetsId = getArguments().getString("id");
        }
        ApiRequests.getBiAsset(this, assetsId, page);
    }

    @Override
    public void onSuccess(int cmdId, String result) {
        super.onSuccess(cmdId, result);
        switch (cmdId) {
            // Only command 227 is handled; its result is parsed as a BiAssetBean.
            case 227:
                BiAssetBean response = JsonUtils.fromJson(result, BiAssetBean.class);
                // For example, after a refresh page is 0 and the list is replaced. After two
                // load-mores page is 2 and the third page's rows are appended.
                if (page == 0) {
                    assetsAdapter.setNewData(response.getList());
                } else {
                    assetsAdapter.addData(response.getList());
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // page is reset before the request, so the reply replaces the current rows instead of
        // being appended to them.
        page = 0;
        ApiRequests.getBiAsset(this, assetsId, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is incremented before the request, so going from page 0 asks for page 1.
        page++;
        ApiRequests.getBiAsset(this, assetsId, page);
    }
}
