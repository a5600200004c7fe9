/*
 * Shows the paged income details for one shop and period, read from the "shop_id" and "time"
 * extras. initView puts an empty adapter on the list and hooks up the refresh gestures. initData
 * sends the detail request for the current page, and onRefresh and onLoadMore set the page and
 * then call initData again. A reply tagged 232 is parsed into ProfitDetailBean; it replaces the
 * rows on page 0 and is appended on later pages.
 */
package com.ixrodex.yxsh.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ProFItDetailsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ProfitDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class ShopProFitDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.llBar)
    LinearLayout llBar;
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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page sent by initData. Refresh sets it to 0 and load more adds 1 before the
     * request, so its value when the reply arrives decides between replace and append.
     */
    int page = 0;
    private String time, shopId;
    private ProFItDetailsAdapter fItDetailsAdapter;

    @Override
    protected void initView() {
        tvTitle.setText("收益明细");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter starts with an empty list, so the RecyclerView has an adapter before any
        // reply; rows arrive only through onSuccess.
        fItDetailsAdapter = new ProFItDetailsAdapter(this, R.layout.adapter_profitdetails, new ArrayList<>());
        mRecyclerView.setAdapter(fItDetailsAdapter);
        fItDetailsAdapter.bindToRecyclerView(mRecyclerView);
        fItDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    @Override
    public void initData() {
        // The extras are read again on every call, including the calls made by refresh and load
        // more.
        time = getStringExtra("time");
        shopId = getStringExtra("shop_id");
        ApiRequests.getShopProfitDetail(this, shopId, time, page);
    }

    @Override
    public void onSuccess(int type, String response) {
        super.onSuccess(type, response);
        if (type == 232) {
            ProfitDetailBean profitDetailBean = JsonUtils.fromJson(response, ProfitDetailBean.class);
            if (page == 0) {
                fItDetailsAdapter.setNewData(profitDetailBean.getList());
            } else {
                fItDetailsAdapter.addData(profitDetailBean.getList());
            }
            // The empty view is set again on every 232 reply and appears while the list has no
            // rows.
            fItDetailsAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_collect, "您还没有收益哦！"));
        }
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
        // For example, after the first page load more requests page 1, and that reply is appended
        // after page 0's rows.
        page = page + 1;
        initData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_nassetslist;
    }
}
