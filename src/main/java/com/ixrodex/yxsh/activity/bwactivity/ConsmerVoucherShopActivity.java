/*
 * Lists the shops where one consumer voucher can be used, a page at a time, and opens a map screen
 * for a tapped shop. initView sets up the adapter and the refresh listener. initData reads the
 * voucher id and requests page 0. onRefresh and onLoadMore change the page and request again, and
 * onSuccess uses the page to decide whether the reply replaces or extends the list. The page
 * counter is therefore set before each request.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AmapActivity;
import com.ixrodex.yxsh.adapter.bwadapter.ConsmerVoucherShopAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.ConsmerVoucherShopBean;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 消费券店铺
 */
public class ConsmerVoucherShopActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
     * Holds the shop rows; created empty in initView and filled only from onSuccess.
     */
    private ConsmerVoucherShopAdapter shopAdapter;
    /**
     * Voucher id from the "id" extra; sent with every page request.
     */
    private String consumerVoucher_id;
    /**
     * Zero-based page index of the latest request; 0 means the first page.
     */
    int page = 0;

    @Override
    protected void initView() {
        tvTitle.setText("适用店铺");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        shopAdapter = new ConsmerVoucherShopAdapter(this, R.layout.adapter_conusmervouchershop, new ArrayList<ConsmerVoucherShopBean.ListBean>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(shopAdapter);
        // bindToRecyclerView gives the adapter the list it needs before setEmptyView is called in
        // onSuccess.
        shopAdapter.bindToRecyclerView(mRecyclerView);

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConsmerVoucherShopBean.ListBean item = (ConsmerVoucherShopBean.ListBean) adapter.getItem(position);
                // A shop opens the map only when both latitude and longitude are non-empty;
                // otherwise a toast is shown and nothing starts.
                if (!TextUtils.isEmpty(item.getLatitude()) && !TextUtils.isEmpty(item.getLongitude())) {
                    Bundle bundle = new Bundle();
                    // The keys "lng", "lat", "shop_name" and "address" carry the shop's position
                    // and labels to the map screen.
                    bundle.putString("lng",item.getLongitude());
                    bundle.putString("lat",item.getLatitude());
                    bundle.putString("shop_name",item.getShop_name());
                    bundle.putString("address",item.getAddress());

                    ActivityUtils.startActivity(bundle, AmapActivity.class);
                } else {
                    showToast("商家暂未完善地址信息");
                }
            }
        });
    }

    @Override
    public void initData() {
        consumerVoucher_id = getIntent().getStringExtra("id");

        showLoadingDialog();
        ApiRequests.getAssetShop(this, consumerVoucher_id, page);
    }

    @Override
    public void onSuccess(int code, String resp) {
        super.onSuccess(code, resp);
        // Only code 254 replies are handled; the loading dialog is dismissed inside this branch.
        if (code == 254) {
            try {
                dismissDialog();
                ConsmerVoucherShopBean bean = JsonUtils.fromJson(resp, ConsmerVoucherShopBean.class);
                // Page 0 replaces the rows and any later page appends to them. For example, the
                // first load and each refresh use 0 and replace, while a load more moves page to 1
                // and appends.
                if (page == 0) {
                    shopAdapter.setNewData(bean.getList());
                } else {
                    shopAdapter.addData(bean.getList());
                }
                // The empty view is only displayed while the adapter holds no rows.
                shopAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "没有找到店铺！"));
            }catch (Exception e){
                e.printStackTrace();
                shopAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "没有找到店铺！"));
                showToast("店铺列表加载失败");

            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request, so the reply replaces the rows instead of appending.
        page = 0;
        ApiRequests.getAssetShop(this, consumerVoucher_id, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, so the call asks for the next page.
        page++;
        ApiRequests.getAssetShop(this, consumerVoucher_id, page);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_conusmervouchershop;
    }

}
