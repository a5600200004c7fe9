/*
 * Shows a paged list of pay bills for the id read from the launching intent, fetched through
 * ApiRequests with a page number and that id. initData sends the first request for page 0;
 * pull-to-refresh resets the page to 0 and load-more advances it, each sending a new request.
 * onSuccess parses the response, replaces the rows when the page is 0 and appends them otherwise,
 * then shows the empty view only when the adapter holds no rows. Tapping a row opens the details
 * screen with that row's order id and pay type.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.PayOrderListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.PayOrderListBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PayOrderListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    PayOrderListAdapter payOrderListAdapter;
    /**
     * Zero-based page of the latest request, shared by refresh, load-more and onSuccess, which
     * uses it to choose between replacing and appending.
     */
    int page = 0;
    private String shopId;

    @Override
    public int getLayout() {
        StatusBarUtils2.initStatusBar(this, false, false);
        return R.layout.activity_pay_order_list;
    }

    @Override
    protected void initView() {
        initState();
        tvTitle.setText("买单明细");
        // The adapter starts empty; rows arrive only through onSuccess.
        ArrayList<PayOrderListBean.ListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payOrderListAdapter = new PayOrderListAdapter(list);
        mRecyclerView.setAdapter(payOrderListAdapter);
        payOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row is read from the adapter's current data by position, so it matches what
                // is shown after a refresh or an append.
                PayOrderListBean.ListBean data = (PayOrderListBean.ListBean) baseQuickAdapter.getData().get(i);
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getOrder_id());
                bundle.putString("type", data.getPay_type());
                ActivityUtils.startActivity(bundle, OfflineOrderDetailsActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // shopId is read once here and reused by every later refresh and load-more request.
        shopId = getStringExtra("id");
        ApiRequests.getPayBillList(this, page, shopId);
    }

    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        int statusHigh = com.ixrodex.yxsh.utils.StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        // llBar is sized to the status bar height, making it a spacer that keeps the title clear
        // of the status bar.
        layoutParams.height = statusHigh;
        llBar.setLayoutParams(layoutParams);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request: with page at 0 after the first load, the first load-more
        // asks for page 1 and its rows are appended.
        page++;
        ApiRequests.getPayBillList(this, page, shopId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset to 0 so onSuccess replaces the list instead of appending to it.
        page = 0;
        ApiRequests.getPayBillList(this, page, shopId);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        try {
            // Dismissed before parsing so the loading dialog closes even if handling the response
            // throws.
            dismissDialog();
            switch (requestCode) {
                case 193:
                    PayOrderListBean payOrderListBean = JsonUtils.fromJson(response, PayOrderListBean.class);
                    List<PayOrderListBean.ListBean> list = payOrderListBean.getList();
                    // Example: page 0 with 10 rows sets 10; load-more at page 1 with 10 rows
                    // appends to give 20; a refresh sends page 0 and its response replaces all 20.
                    if (page == 0) {
                        payOrderListAdapter.setNewData(list);
                    } else {
                        payOrderListAdapter.addData(list);
                    }
                    // Checks the adapter's total rather than this response, so an empty later page
                    // keeps the existing rows visible and the empty view hidden.
                    if (payOrderListAdapter.getData().size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            // A response that fails to parse is logged here and leaves the list unchanged.
            Log.e("PayOrderListActivity", "Failed to handle pay bill list response", e);
        }
    }
}
