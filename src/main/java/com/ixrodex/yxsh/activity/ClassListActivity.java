/*
 * Shows a paged list of courses with pull-to-refresh and load-more. The page field holds the page
 * index shared by initData, onRefresh and onLoadMore, each of which requests that page through
 * ApiRequests. onSuccess then replaces the list for page 0 or appends to it for later pages.
 * Tapping an item either shows a coming-soon toast or opens the course details by id.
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
import com.ixrodex.yxsh.adapter.ClassListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.ClassStoreBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ClassListActivity extends BaseActivity implements OnRefreshLoadMoreListener {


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
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    private ClassListAdapter classListAdapter;
    /**
     * The zero-based index of the page last requested. Refresh resets it to 0, load-more
     * increments it before each request, and onSuccess steps it back when a later page fails to
     * parse.
     */
    int page=0;


    @Override
    protected void initView() {
        tvTitle.setText("课程");
        // initState sizes the status-bar placeholder before the list is set up.
        initState();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        classListAdapter = new ClassListAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(classListAdapter);
        // bindToRecyclerView must come before setEmptyView(int), which needs the bound
        // RecyclerView to inflate the empty layout.
        classListAdapter.bindToRecyclerView(mRecyclerView);
        classListAdapter.setEmptyView(R.layout.include_empty_view);
        classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data by position, so it matches what
                // was drawn after setNewData or addData.
                ClassStoreBean.ListBean listBean= (ClassStoreBean.ListBean) adapter.getData().get(position);
                // Status "2" only shows the coming-soon toast. Any other status opens
                // ClassRoomDetailsActivity with the course's class_id under the "id" key.
                if (listBean.getStatus().equals("2"))
                {showToast("敬请期待");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.getClass_id());
                    ActivityUtils.startActivity(bundle, ClassRoomDetailsActivity.class);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_classlist;
    }

    @Override
    public void initData() {
        // Only the first load opens the loading dialog. Refresh and load-more do not, and
        // onSuccess dismisses it for every reply.
        showLoadingDialog();
        ApiRequests.getClassList(this,page);
    }

    @Override
    public void onSuccess(int tag, String msg) {
        super.onSuccess(tag, msg);
        try {
            // The dialog is dismissed before parsing, so it closes even when parsing throws. On any
            // exception the list stays as it was, a load-more page is stepped back and a toast is shown.
            dismissDialog();
            // Replies with any other tag are ignored, apart from the dialog being dismissed.
            if (tag==210){
                ClassStoreBean classStoreBean = JsonUtils.fromJson(msg, ClassStoreBean.class);
                // For example, the first load and every refresh (page 0) replace the list, while
                // load-more with page 1, 2 and so on appends the new courses below the existing
                // ones.
                if (page == 0) {
                    classListAdapter.setNewData(classStoreBean.getList());
                } else {
                    classListAdapter.addData(classStoreBean.getList());
                }
            }
        } catch (Exception e) {
            if (tag == 210 && page > 0) {
                page--;
            }
            showToast("加载失败");
        }
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.iv_white_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting page to 0 makes the reply replace the list rather than append to it.
        page=0;
        ApiRequests.getClassList(this,page);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is advanced before the request, so the reply for page n is appended. If that reply
        // fails to parse, page is stepped back, so the next load-more asks for the same page
        // again.
        page++;
        ApiRequests.getClassList(this,page);
    }
    private void initState() {
        llBar.setVisibility(View.VISIBLE);
        // llBar is made exactly as tall as the status bar, so the title bar laid out below it
        // starts under the status bar.
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llBar.setLayoutParams(layoutParams);

    }
}
