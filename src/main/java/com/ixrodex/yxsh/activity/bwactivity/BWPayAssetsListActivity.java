/*
 * Lists, page by page, the values that can pay the given money at the given shop, and hands the
 * chosen one back to the caller. initView reads shop_id and money from the starting intent and
 * sets up an empty adapter. initData, onRefresh and onLoadMore each call ApiRequests.shopBuyBi
 * with the shared page counter. onSuccess reads that same counter to decide whether to replace or
 * append the rows. Tapping a row ends the screen with RESULT_OK, putting the row's values in the
 * result intent.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 选择支付用的数值：列出能在该店支付 money 的数值（shopBuyBi），选中后把 id、number、name 带回
 * BWAssetPayNumberctivity
 */
public class BWPayAssetsListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BwPayAssetsListAdapter assetsAdapter;
    private String shop_id;
    private String money;
    /**
     * Zero-based page index shared by the request methods and onSuccess; 0 makes the next response
     * replace the list, any higher value makes it append.
     */
    int page = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_bwassetslist;
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择数值");
        shop_id = getStringExtra("shop_id");
        money = getStringExtra("money");
        // The list starts empty; rows arrive only through onSuccess.
        assetsAdapter = new BwPayAssetsListAdapter(this, R.layout.adapter_bwpayassetslist, new ArrayList<BwAssetsListResponse.ListBean>(), "0");
        mRecyclerView.setAdapter(assetsAdapter);
        assetsAdapter.bindToRecyclerView(mRecyclerView);
        assetsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BwAssetsListResponse.ListBean item = assetsAdapter.getItem(position);
                Intent intent = new Intent();
                // The key "id" carries bi_id, so a caller reading "id" gets the value's id, not a
                // list position.
                intent.putExtra("id", item.getBi_id());
                intent.putExtra("number", item.getNumber());
                intent.putExtra("name", item.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.shopBuyBi(this, shop_id, money, page);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // The dialog is closed before the code check, so it is also cleared by responses with
        // other codes and by a body that parses to null.
        dismissDialog();
        if (what == 240) {
            BwAssetsListResponse response = JsonUtils.fromJson(result, BwAssetsListResponse.class);
            if (response == null) return;
            if (page == 0) {
                assetsAdapter.setNewData(response.getList());
                // The empty view is set only on the first page, so an empty first page shows the
                // message, while an empty later page just adds nothing.
                assetsAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_collect, "没有可支付的数值！"));
            } else {
                assetsAdapter.addData(response.getList());
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to 0 makes onSuccess replace the list instead of appending; unlike initData,
        // no loading dialog is shown here.
        page = 0;
        ApiRequests.shopBuyBi(this, shop_id, money, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter rises before the request, so the first load-more asks for page 1 and its
        // rows are appended after page 0.
        page++;
        ApiRequests.shopBuyBi(this, shop_id, money, page);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
