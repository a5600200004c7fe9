/*
 * Lists the user's values in pages and opens BWAssetsDetailsActivity with a row's bi_id when that
 * row is tapped. initData, onRefresh and onLoadMore all call ApiRequests.getMyAllBi with the
 * shared page field. onSuccess uses the same field to decide whether response 242 replaces the
 * list or is appended to it.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.BwPayAssetsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.BwAssetsListResponse;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

/**
 * 数值中心：我的所有数值（myAllBi），点一行进入 BWAssetsDetailsActivity
 */
public class BWAssetsListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BwPayAssetsListAdapter assetsAdapter;
    int page = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_bwassetslist;
    }

    @Override
    protected void initView() {
        tvTitle.setText("数值中心");
        // type "1"：每行显示箭头，可进入详情
        assetsAdapter = new BwPayAssetsListAdapter(this, R.layout.adapter_bwpayassetslist, new ArrayList<BwAssetsListResponse.ListBean>(), "1");
        mRecyclerView.setAdapter(assetsAdapter);
        // bindToRecyclerView also records mRecyclerView inside the adapter, in addition to setting
        // it as the adapter.
        assetsAdapter.bindToRecyclerView(mRecyclerView);
        assetsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // getItem(position) is read at click time, so it follows the list as it stands
                // after refreshes and appends.
                bundle.putString("id", assetsAdapter.getItem(position).getBi_id());
                ActivityUtils.startActivity(bundle, BWAssetsDetailsActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getMyAllBi(this, page);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        dismissDialog();
        if (what == 242) {
            BwAssetsListResponse response = JsonUtils.fromJson(result, BwAssetsListResponse.class);
            // The dialog is already closed at this point, so a response that fails to parse leaves
            // the list as it was.
            if (response == null) return;
            if (page == 0) {
                assetsAdapter.setNewData(response.getList());
                // The empty view is set only after the first page arrives, so the placeholder is
                // not shown while the first load is still running.
                assetsAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_collect, "没有找到数值！"));
            } else {
                assetsAdapter.addData(response.getList());
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        ApiRequests.getMyAllBi(this, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        ApiRequests.getMyAllBi(this, page);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
