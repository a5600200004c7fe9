/*
 * Shows the user's shop: a header with balance, card-package and fan figures above a paged list of
 * stores, each of which opens a store's details or its offline payment screen. Requests for store
 * pages go out from initData, onResume, onRefresh and onLoadMore. onSuccess parses responses
 * tagged 209; when page is 0 it fills the header and replaces the list, and otherwise it appends.
 * Every page-0 request raises firstPagePending and each 209 response clears it. Load-more is
 * refused while the flag is set, so page never advances before the first page has been shown.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.MyShopAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.StoreListBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

/**
 * 我的小店
 */
public class MyShopActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    /**
     * These header views are not bound by ButterKnife. findHeadViewId fills them from the inflated
     * header, and onSuccess needs them to be set before the first response arrives.
     */
    TextView tvMyBalance;
    TextView tvCardPackage;
    TextView tvFan;
    TextView tvHintMyBalance;
    TextView tvHintCardPackage;
    TextView tvHintFan;
    LinearLayout llBalance;
    LinearLayout llCardPackage;
    LinearLayout llFan;


    /**
     * Zero-based page of the store list; onSuccess treats 0 as a full reload of header and list.
     */
    int page = 0;

    /**
     * True while a page-0 request is outstanding; onLoadMore checks it before advancing the page.
     */
    private boolean firstPagePending;

    private MyShopAdapter myShopAdapter;


    @Override
    public int getLayout() {
        // Switches the status bar to dark mode as a side effect each time the layout id is
        // requested.
        StatusBarUtils2.setStatusBarDarkMode(true, this);
        return R.layout.activity_myshop;
    }

    @Override
    protected void initView() {
        initBar();
        tvTitle.setText("我的小店");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        myShopAdapter = new MyShopAdapter(R.layout.item_myshp_content, new ArrayList<>());

        // The header is inflated with the list's parent for layout parameters but not attached,
        // because addHeaderView attaches it.
        View view = getLayoutInflater().inflate(R.layout.my_shop_head, (ViewGroup) mRecyclerView.getParent(), false);
        findHeadViewId(view);
        myShopAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(myShopAdapter);
        // The empty view uses the same parent and is set again after each response in onSuccess.
        myShopAdapter.setEmptyView(R.layout.include_empty_view, (ViewGroup) mRecyclerView.getParent());

        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a child view opens offline payment for the store at this position,
                // passing its id under the key id.
                StoreListBean.ListBean listBean = myShopAdapter.getData().get(position);
                ActivityUtils.startActivity(new Intent(MyShopActivity.this, PayOffLineActivity.class).putExtra("id",
                        listBean.getId()));
            }
        });

        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the row itself opens the shop details screen with the same id extra.
                StoreListBean.ListBean listBean = myShopAdapter.getData().get(position);
                ActivityUtils.startActivity(new Intent(MyShopActivity.this, NewShopDetailsActivity.class).putExtra("id",
                        listBean.getId()));
            }
        });

    }

    private void findHeadViewId(View view) {
        tvMyBalance = view.findViewById(R.id.tvMyBalance);
        tvCardPackage = view.findViewById(R.id.tvCardPackage);
        tvFan = view.findViewById(R.id.tvFan);
        tvHintMyBalance = view.findViewById(R.id.tvHintMyBalance);
        tvHintCardPackage = view.findViewById(R.id.tvHintCardPackage);
        tvHintFan = view.findViewById(R.id.tvHintFan);
        llBalance = view.findViewById(R.id.llBalance);
        llCardPackage = view.findViewById(R.id.llCardPackage);
        llFan = view.findViewById(R.id.llFan);

        // The activity handles these clicks in onClick. ivBack is registered here as well,
        // although it belongs to the bound title bar rather than the header.
        llFan.setOnClickListener(this);
        llBalance.setOnClickListener(this);
        llCardPackage.setOnClickListener(this);
        ivBack.setOnClickListener(this);


    }

    @Override
    public void initData() {
        // Only this request shows the loading dialog; the refresh, load-more and onResume requests
        // do not.
        showLoadingDialog();
        firstPagePending = true;
        ApiRequests.getStoreList(this, page);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Any exception while parsing or updating views, for example from a null bean, is caught
        // and written with FileLogger instead of propagating.
        try {
            dismissDialog();
            switch (requestCode) {

                case 209:
                    // Any store-list response re-enables load-more.
                    firstPagePending = false;

                    StoreListBean storeListBean = JsonUtils.fromJson(result, StoreListBean.class);

                    // Page 0 also refreshes the header figures, and the coupon count is prefixed
                    // with its label text.
                    if (page == 0) {
                        tvMyBalance.setText(storeListBean.getBalance());
                        tvCardPackage.setText("我的卡包：" + storeListBean.getCoupon());
                        tvFan.setText(storeListBean.getFans());
                        myShopAdapter.setNewData(storeListBean.getList());
                    } else {
                        // For example, after one load-more, page is 1 and its stores are appended
                        // after the page-0 stores.
                        myShopAdapter.addData(storeListBean.getList());
                    }


                    myShopAdapter.setEmptyView(R.layout.include_empty_view, (ViewGroup) mRecyclerView.getParent());
                    break;
            }
        } catch (Exception e) {
            FileLogger.debug(e.toString());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        firstPagePending = true;
        ApiRequests.getStoreList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // While page 0 is still outstanding, the load-more gesture is ended at once and page stays
        // where it is.
        if (firstPagePending) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Page 0 becomes 1, 1 becomes 2, and so on; onSuccess appends the response.
        page = page + 1;
        ApiRequests.getStoreList(this, page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 0, replacing both the list and the
        // header figures.
        page = 0;
        firstPagePending = true;
        ApiRequests.getStoreList(this, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back finishes the activity, balance opens the wallet, and card package opens
            // MyCardPackageActivity with an empty id and type "1".
            case R.id.iv_back:
                finish();
                break;
            case R.id.llBalance:
                ActivityUtils.startActivity(Y_WalletActivity.class);
                break;
            case R.id.llCardPackage:
                ActivityUtils.startActivity(new Intent(MyShopActivity.this, MyCardPackageActivity.class).putExtra("id",
                        "").putExtra("type","1"));
                break;
        }
    }

}
