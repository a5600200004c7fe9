/*
 * Lists the user's value entries from a single unpaged request and opens a details list when a
 * child view in a row is clicked. initData and onRefresh both send the same request. onSuccess
 * parses responses tagged 106 into MyInfoBiBean, replaces the adapter data and sets an empty view.
 * Load-more is disabled, so a refresh reloads the whole list.
 */
package com.ixrodex.yxsh.activity;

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
import com.ixrodex.yxsh.adapter.NAssetsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.MyInfoBiBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class NAssetsListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private NAssetsAdapter assetsAdapter;

    @Override
    protected void initView() {
        tvTitle.setText("数值列表");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is turned off, so onLoadMore has nothing to request.
        mSmartRefreshLayout.setEnableLoadMore(false);
        assetsAdapter = new NAssetsAdapter(this, R.layout.adapter_nassetslist, new ArrayList<MyInfoBiBean.ListBean>());
        mRecyclerView.setAdapter(assetsAdapter);
        // Besides being set as the adapter, it is bound to this RecyclerView so it keeps a
        // reference to the list that shows it.
        assetsAdapter.bindToRecyclerView(mRecyclerView);

        assetsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The value from getBi_id of the clicked item is passed under the key id to
                // AssetsDetailsListActivity.
                MyInfoBiBean.ListBean listBean = (MyInfoBiBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getBi_id());
                ActivityUtils.startActivity(bundle, AssetsDetailsListActivity.class);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_nassetslist;
    }


    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getMyInfoBi(this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The dialog is closed for any request code, before the switch.
        dismissDialog();
        switch (requestCode) {
            case 106:
                MyInfoBiBean myInfoBiBean = JsonUtils.fromJson(result, MyInfoBiBean.class);
                // The new list replaces any earlier data, so a refresh does not duplicate rows.
                // The empty view, with its icon and message, shows when the list is empty.
                assetsAdapter.setNewData(myInfoBiBean.getList());
                assetsAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_collect, "没有找到数值！"));
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Sends the same request again without a loading dialog; onSuccess then replaces the list.
        ApiRequests.getMyInfoBi(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only the base behaviour runs here, since load-more is disabled in initView.
        super.onLoadMore(refreshLayout);

    }
}
