/*
 * Shows a paged list of projects under an optional header image, with a title taken from the
 * launching bundle. Tapping a row that has a target opens it in a web page. initView sizes the
 * status-bar spacer and attaches the adapter to the listbean list. initData, refresh and load-more
 * all go through getData, which requests the page held in page. Replies reach onSuccess, where
 * code 161 is parsed into HomeProjectBean; its list replaces or extends the adapter's rows
 * depending on page, and its background picks between an image header with a white title and a
 * plain header with a black title.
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
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.home.HomeProjectAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.HomeProjectBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.homeTopIv)
    ImageView homeTopIv;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.llProject)
    LinearLayout llProject;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HomeProjectAdapter homeProjectAdapter;
    /**
     * Page index sent with each request. Refresh resets it to 0 and load-more adds 1, and setData
     * reads it to choose between replacing and appending.
     */
    private int page = 0;
    List<HomeProjectBean.ListBean> listbean = new ArrayList<>();

    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);

        return R.layout.activity_project;
    }

    @Override
    protected void initView() {
        initState();
        homeProjectAdapter = new HomeProjectAdapter(ProjectActivity.this, listbean);

        mRecyclerView.setAdapter(homeProjectAdapter);
        homeProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeProjectBean.ListBean> data = homeProjectAdapter.getData();
                Bundle bundle = new Bundle();
                // Rows without a target do nothing. Otherwise the target is passed as "url", the
                // row name as "title", and "type" is set to "NO".
                if (!TextUtils.isEmpty(data.get(position).getTarget())) {
                    bundle.putString("url", data.get(position).getTarget());
                    bundle.putString("type", "NO");
                    bundle.putString("title", data.get(position).getName());
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }

            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                recyclerView.canScrollVertically(-1);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void initData() {
        getData();
    }

    public void getData() {
        showLoadingDialog();
        ApiRequests.getProjectLib(this, page,"1");
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // page is reset before getData, so the reply replaces the list through setData.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // After two load-more pulls, for example, page is 2 and that reply is appended.
        page = page + 1;
        getData();
    }
    @Override
    public void onSuccess(int what, String json) {
        super.onSuccess(what, json);
        // The dialog is closed and the title is set from the bundle for every reply code, before
        // the switch.
        dismissDialog();
        tvTitle.setText(getBundle().getString("title"));

        switch (what) {
            case 161:
                HomeProjectBean homeProjectBean = JsonUtils.fromJson(json, HomeProjectBean.class);
                if (homeProjectBean != null) {

                    List<HomeProjectBean.ListBean> list = homeProjectBean.getList();
                    if (list != null) {
                        setData(list);
                    }

                    // A non-empty background URL is loaded into the header image, the title turns
                    // white and false goes to setStatusBarDarkMode. Otherwise the title turns
                    // black and true is passed.
                    String background = homeProjectBean.getBackground();
                    if(!TextUtils.isEmpty(background)){
                        Glide.with(this).load(background).into(homeTopIv);
                        tvTitle.setTextColor(getResources().getColor(R.color.white));
                        StatusBarUtils2.setStatusBarDarkMode(false, this);
                    }else {
                        tvTitle.setTextColor(getResources().getColor(R.color.black));
                        StatusBarUtils2.setStatusBarDarkMode(true, this);
                    }
                }
                break;


        }
    }

    private void setData(List<HomeProjectBean.ListBean> list) {
        // setNewData swaps in the reply's list, while addData appends it after the current rows.
        if (page == 0) {
            homeProjectAdapter.setNewData(list);
        } else {
            homeProjectAdapter.addData(list);
        }
    }

    private void initState() {
        StatusBarUtils2.setStatusBarDarkMode(false, this);
        llBar.setVisibility(View.VISIBLE);
        homeTopIv.setVisibility(View.VISIBLE);

        int height = StatusBarUtils2.getStatusBarHeight(this);
        // The cast requires llBar's layout params to be LinearLayout.LayoutParams, which holds
        // when llBar sits in a LinearLayout; otherwise this line throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        linearParams.height = height;// 控件的高强制设成整个状态栏高度
        llBar.setLayoutParams(linearParams);
    }
}
