/*
 * Lists the sections of one class, chosen by the "id" extra, in a pull-to-refresh and load-more
 * list; tapping a row opens SectionDetailsActivity with that row's section id. page holds the page
 * last requested: a refresh resets it to 0 and load more increments it. onSuccess with code 212
 * replaces the list when page is 0 and appends otherwise. If that reply cannot be handled, a
 * load-more page is rolled back so the next attempt asks for the same page again.
 */
package com.ixrodex.yxsh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.SectionListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.SectionListBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class SectionListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 0 means the first page, whose reply replaces the list instead of appending to it.
     */
    private int page = 0;
    private String class_id;

    private SectionListAdapter sectionListAdapter;

    @Override
    public int getLayout() {
        StatusBarUtils2.getStatusBarHeight(this);
        StatusBarUtils2.setStatusBarStyle(this, false, false);
        return R.layout.activity_sectionlist;
    }

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(false, this);
        initState();
        tvTitle.setText("课程");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; onSuccess fills it.
        sectionListAdapter = new SectionListAdapter(this, new ArrayList<SectionListBean.ListBean>());
        mRecyclerView.setAdapter(sectionListAdapter);
        sectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position, and a
                // null row opens nothing.
                SectionListBean.ListBean item = (SectionListBean.ListBean) adapter.getData().get(position);
                if (item != null){
                    Bundle bundle = new Bundle();
                    // Stored under "id", the key SectionDetailsActivity reads with getStringExtra.
                    bundle.putString("id", item.getSection_id());
                    ActivityUtils.startActivity(bundle, SectionDetailsActivity.class);
                }
            }
        });
    }

    @Override
    public void initData() {
        class_id = getStringExtra("id");
        showLoadingDialog();
        ApiRequests.getSectionList(this, class_id, page);
    }

    @OnClick({R.id.iv_white_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes the reply replace the list instead of appending to it.
        page = 0;
        ApiRequests.getSectionList(this, class_id, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, and lowered again in onSuccess if the reply fails.
        page++;
        ApiRequests.getSectionList(this, class_id, page);
    }

    @Override
    public void onSuccess(int actionCode, String result) {
        super.onSuccess(actionCode, result);
        try {
            // The dialog closes for every reply code, before any parsing.
            dismissDialog();
            switch (actionCode) {
                case 212:
                    SectionListBean sectionListBean = JsonUtils.fromJson(result, SectionListBean.class);
                    // The page counter is read when the reply arrives, and this decides between
                    // replace and append.
                    if (page == 0){
                        sectionListAdapter.setNewData(sectionListBean.getList());
                    }else {
                        sectionListAdapter.addData(sectionListBean.getList());
                    }
                    break;
            }
        } catch (Exception e) {
            // With page 2 failing, page drops to 1, so the next load more asks for 2 again; page 0
            // stays 0.
            if (actionCode == 212) {
                if (page > 0) {
                    page--;
                }
                showToast("加载失败");
            }
        }
    }

    /**
     * 设置状态栏高度
     */
    private void initState() {
        // Sizes llBar to the status bar height so the title row clears the status bar; the cast
        // requires a LinearLayout parent.
        llBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llBar.setLayoutParams(layoutParams);
    }
}
