/*
 * Shows a paged list of records for the id passed in the "id" extra, loaded with
 * ApiRequests.getBiAsset. Tapping a child view in a row opens an order detail screen chosen by the
 * row's type. The activity is its own refresh and load-more listener. onRefresh resets page to 0
 * and onLoadMore increments it. The 227 response replaces the adapter data on page 0 and appends
 * it on later pages.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.NAssetsDetailsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.BiAssetBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class AssetsDetailsListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    private NAssetsDetailsAdapter assetsAdapter;
    private String bi_id;

    @Override
    public int getLayout() {
        return R.layout.activity_nassetslist;
    }

    @Override
    protected void initView() {
        tvTitle.setText("数值明细");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        assetsAdapter = new NAssetsDetailsAdapter(this,R.layout.adapter_nassetsdetailslist,new ArrayList<>());
        mRecyclerView.setAdapter(assetsAdapter);
        // Attaches the adapter to the RecyclerView that the empty view set in onSuccess is shown
        // in.
        assetsAdapter.bindToRecyclerView(mRecyclerView);

        assetsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BiAssetBean.ListBean assetsBean = (BiAssetBean.ListBean) adapter.getItem(position);
                // Type "3" opens a goods order, as the entity-goods screen when is_fahuo is "1"
                // and as the virtual-goods screen otherwise. Types "4" and "6" open the offline
                // order screen with type "2" and "4" respectively. Any other type does nothing.
                if (assetsBean.getType().equals("3")) {
                    if (assetsBean.getIs_fahuo().equals("1")){
                        ActivityUtils.startActivity(new Intent(AssetsDetailsListActivity.this, EntityGoodsOrderDetailsActivity.class)
                                .putExtra("orderid", assetsBean.getSource_id()));
                    }else {
                        ActivityUtils.startActivity(new Intent(AssetsDetailsListActivity.this, VirtualGoodsOrderDetailsActivity.class)
                                .putExtra("orderid", assetsBean.getSource_id()));
                    }
                } else if (assetsBean.getType().equals("4")) {
                    // The offline order screen receives its arguments as a Bundle with "id" and
                    // "type". The goods screens take an "orderid" extra instead.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", assetsBean.getSource_id());
                    bundle.putString("type", "2");
                    ActivityUtils.startActivity(bundle, OfflineOrderDetailsActivity.class);

                } else if (assetsBean.getType().equals("6")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", assetsBean.getSource_id());
                    bundle.putString("type", "4");
                    ActivityUtils.startActivity(bundle, OfflineOrderDetailsActivity.class);
                }
            }
        });


    }

    @Override
    public void initData() {
        // bi_id is kept in a field because onRefresh and onLoadMore send the same id again.
        bi_id = getStringExtra("id");
        ApiRequests.getBiAsset(this,bi_id,page);
    }

    /**
     * Page index for getBiAsset: reset to 0 on refresh and incremented once per load more.
     */
    int page = 0;

    @Override
    public void onSuccess(int requestCode, String resultString) {
        super.onSuccess(requestCode, resultString);
        if (requestCode== 227){
            BiAssetBean biAssetBean = JsonUtils.fromJson(resultString, BiAssetBean.class);
            // Page 0 replaces the whole adapter list. Any later page is appended after the
            // existing rows.
            if (page==0){
                assetsAdapter.setNewData(biAssetBean.getList());
            }else{
                assetsAdapter.addData(biAssetBean.getList());
            }
            // Reset after every response. The adapter shows it only while it holds no rows.
            assetsAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_collect,"没有找到数值！"));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page=0;
        ApiRequests.getBiAsset(this,bi_id,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        ApiRequests.getBiAsset(this,bi_id,page);
    }
}
