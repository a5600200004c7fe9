/*
 * Shows the exchange codes for the order whose id comes in the "orderId" intent extra. initView
 * reads that id and sets up pull-to-refresh, and initData and each refresh both call
 * getExchangeCodeList. onSuccess handles request code 159 by parsing the list into a new adapter,
 * then dismisses the loading dialog.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.ExchangeCodedapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ExchangeInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.util.JsonUtils;

public class ExchangeCodeLiseActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    private ExchangeCodedapter adapter;
    /**
     * initData and the refresh listener both rely on this being set in initView.
     */
    String orderId;

    @Override
    public int getLayout() {
        return R.layout.activity_exchagnecodelist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty toolbar title keeps the action bar from showing its own text next to the custom
        // title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("兑换码详情");



    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        // Each pull reloads the whole list for the same order id.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoadingDialog();
                ApiRequests.getExchangeCodeList(ExchangeCodeLiseActivity.this, orderId);
            }
        });
    }
    @Override
    public void initData() {
        // Initial load; it uses the orderId read in initView.
        showLoadingDialog();
        ApiRequests.getExchangeCodeList(this, orderId);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // exchange code list
        if (requestCode==159){
            ExchangeInfo exchangeInfo_instance = JsonUtils.fromJson(result, ExchangeInfo.class);
            // The layout manager is created only on the first response. Each response gets a new
            // adapter with its own list.
            if (adapter==null){

                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            }
            adapter = new ExchangeCodedapter(this,exchangeInfo_instance.getList());
            mRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The loading dialog is dismissed only for code 159, so other request codes leave it
            // as it is.
            dismissDialog();
        }


    }
}
