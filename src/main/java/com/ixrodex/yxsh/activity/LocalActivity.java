/*
 * Shows a paged list of local shops for the city and location stored in UserPrefs, filtered by the
 * "type" extra. initData, onRefresh and onLoadMore each set the shared page counter and then call
 * ApiRequests.getLocalListByCity with this activity as the callback. The reply comes back through
 * onSuccess, which replaces the adapter data when page is 0 and appends to it otherwise. Tapping a
 * row that has a non-empty URL opens NewShopDetailsActivity.
 */
package com.ixrodex.yxsh.activity;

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
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.home.HomeLocalAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.HomeListLocalBean;
import com.ixrodex.yxsh.utils.LocationHelper;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

//本地精选优选列表
public class LocalActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;

    private LocationHelper locationUtils;
    /**
     * Zero-based page index shared by the request methods and onSuccess; onSuccess reads it to
     * choose between replacing and appending, so it must be set before each request is sent.
     */
    int page = 0;
    private HomeLocalAdapter homeLocalAdapter;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        setContentView(R.layout.activity_local);
        ButterKnife.bind(this);
        // initState uses ll_bar, so it has to run after ButterKnife.bind.
        initState();
        setNullMessage("暂无数据", R.mipmap.icon_cartemptyview);
        iv_back.setOnClickListener(v -> finish());
        // Tapping the base class's empty placeholder retries with whatever page value is current.
        llEmpty.setOnClickListener(v -> getData());
        tv_title.setText(getBundle().getString("title"));
        type = getStringExtra("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeLocalAdapter = new HomeLocalAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(homeLocalAdapter);
        homeLocalAdapter.bindToRecyclerView(mRecyclerView);
        // This empty view belongs to the adapter and appears whenever its list is empty; llEmpty
        // is a separate view toggled in onSuccess.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty, null);
        TextView tvMessage = emptyView.findViewById(R.id.tvMessage);
        tvMessage.setText("暂无店铺");
        homeLocalAdapter.setEmptyView(emptyView);

        homeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeListLocalBean.ListBean _data = homeLocalAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Rows without a URL do nothing; otherwise the URL, the id and a fixed type of NO
                // go to the detail screen.
                if (!TextUtils.isEmpty(_data.getUrl())) {
                    bundle.putString("url", _data.getUrl());
                    bundle.putString("id", _data.getId());
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Resets to the first page so the first reply replaces any old rows; the loading dialog
        // shown here is closed in onSuccess.
        page = 0;
        showLoadingDialog();
        getData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_local;
    }

    private void initState() {
        ll_bar.setVisibility(View.VISIBLE);
        int statusBarHeight1 = StatusBarUtils2.getStatusBarHeight(this);
        //获取到状态栏的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        ll_bar.setLayoutParams(layoutParams);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, so after a first load of page 0 the first load-more asks
        // for page 1 and its rows are appended.
        page++;
        ApiRequests.getLocalListByCity(this, UserPrefs.getCityCode(), type, page,
                UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    public void getData() {
        // Re-reads the type extra on every call; the page sent is whatever the caller left in
        // page.
        type = getStringExtra("type");
        ApiRequests.getLocalListByCity(this, UserPrefs.getCityCode(), type, page,
                UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        try {
            dismissDialog();
            // 174: response code of the local list request
            if (requestCode == 174) {
                HomeListLocalBean itemBean = JsonUtils.fromJson(result, HomeListLocalBean.class);
                // Example: after a refresh page is 0 and the list is swapped for the new one;
                // after two load-mores page is 2 and the rows are added to the end.
                if (page == 0) {
                    homeLocalAdapter.setNewData(itemBean.getList());
                } else {
                    homeLocalAdapter.addData(itemBean.getList());
                }

                // Checks the adapter's total row count, not this reply's, so an empty later page
                // keeps the list visible.
                if (homeLocalAdapter.getData().size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
            // Runs for every successful reply whatever its request code, so both the
            // pull-to-refresh and the load-more spinners stop.
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {

        }
    }

}
