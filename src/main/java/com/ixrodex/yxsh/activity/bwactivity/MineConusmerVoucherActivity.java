/*
 * Lists the user's consumer vouchers in a paged, pull-to-refresh list. initData loads page 0
 * behind a loading dialog, onRefresh resets to page 0, and onLoadMore advances page before it
 * requests. onSuccess handles code 255 by replacing the list on page 0 and appending otherwise.
 * Tapping a row opens ConsumerVoucherDetailsActivity, and tapping a child view in a row opens
 * ConusmerVoucherRecordActivity; both receive the row's asset id as the "id" extra.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.MineConsumerVocherAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.MineConusmerVoucherBean;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MineConusmerVoucherActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MineConsumerVocherAdapter vocherAdapter;

    @Override
    public int getLayout() {
        // Uses the same layout as ConusmerVoucherRecordActivity, so both screens bind the same
        // view ids.
        return R.layout.activity_mineconusmervoucher;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的消费券");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        vocherAdapter = new MineConsumerVocherAdapter(this, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(vocherAdapter);
        vocherAdapter.bindToRecyclerView(mRecyclerView);
        // Child-view taps lead to the usage record list and whole-row taps to the details screen;
        // both send the same asset id.
        vocherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineConusmerVoucherBean.ListBean listBean= (MineConusmerVoucherBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(MineConusmerVoucherActivity.this, ConusmerVoucherRecordActivity.class);
                intent.putExtra("id",listBean.getAsset_id());
                startActivity(intent);

            }
        });

        vocherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineConusmerVoucherBean.ListBean listBean= (MineConusmerVoucherBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(MineConusmerVoucherActivity.this, ConsumerVoucherDetailsActivity.class);
                intent.putExtra("id",listBean.getAsset_id());
                startActivity(intent);

            }
        });

    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getMyAssetList(this, page);
    }

    /**
     * page counts pages requested, and unlike the record screen there is no separate pending page,
     * so it moves forward when load-more starts, not when data arrives. Example: after the first
     * load page is 0; one load-more makes it 1, and that reply is appended.
     */
    int page = 0;

    @Override
    public void onSuccess(int code, String javaBean) {
        super.onSuccess(code, javaBean);
        dismissDialog();
        switch (code) {
            case 255:
                MineConusmerVoucherBean mineConusmerVoucherBean = JsonUtils.fromJson(javaBean, MineConusmerVoucherBean.class);
                // The value of page when the reply arrives decides between replace and append, so
                // a reply for page 0 resets the list.
                if (page == 0) {
                    vocherAdapter.setNewData(mineConusmerVoucherBean.getList());
                } else {
                    vocherAdapter.addData(mineConusmerVoucherBean.getList());
                }
                // The empty view is set after each successful reply and appears only while the
                // adapter's list is empty.
                vocherAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_coupon,"没有消费券！"));
                break;

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes the reply take the replace branch and makes the next load-more ask
        // for page 1.
        page = 0;
        ApiRequests.getMyAssetList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        ApiRequests.getMyAssetList(this, page);
    }
}
