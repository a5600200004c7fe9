/*
 * Lists news items for one category in a paged list under a collapsing app bar, and opens an
 * item's web page when it has one. initView reads the cate_id and type extras and wires the views.
 * initData, onRefresh and onLoadMore send the same getCateNews request and differ only in the page
 * field. onSuccess replaces the list for page 0 and appends for later pages. onRefresh resets the
 * shared page counter to 0, onLoadMore raises it before requesting, and a failed later page steps
 * it back.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.bwadapter.NearDyAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.DyBean;
import com.ixrodex.yxsh.bean.bwbean.HomeModeBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class BWZzssActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.riv_img)
    RatioImageView rivImg;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private NearDyAdapter nearDyAdapter;
    private String cate_id;
    private String type;

    @Override
    public int getLayout() {

        // The status bar is styled here, before the layout id is returned, so it is set before the
        // content is shown.
        StatusBarUtils2.setStatusBarStyle(this,false,true);
        return R.layout.activity_bwzzss;
    }

    @Override
    protected void initView() {
        // Both extras are read once here and then passed unchanged to every getCateNews call.
        cate_id = getIntent().getStringExtra("cate_id");
        type = getIntent().getStringExtra("type");
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. At -150 the title shows, the back text turns #333333 and status bar
                // dark mode is set on. At -50 the title is hidden and the back text is white.
                if (verticalOffset < -100) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvBack.setTextColor(Color.parseColor("#333333"));
                    StatusBarUtils2.setStatusBarDarkMode(true,BWZzssActivity.this);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    tvBack.setTextColor(Color.parseColor("#ffffff"));
                    StatusBarUtils2.setStatusBarDarkMode(false,BWZzssActivity.this);
                }


            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and onSuccess fills it.
        nearDyAdapter = new NearDyAdapter(this, new ArrayList<DyBean>());
        mRecyclerView.setAdapter(nearDyAdapter);
        nearDyAdapter.bindToRecyclerView(mRecyclerView);
        nearDyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DyBean item = (DyBean) adapter.getItem(position);
                // Tapping an item without a web_url does nothing. Otherwise the url, the title and
                // the fixed type "NO" go to WebDetailActivity.
                if (!TextUtils.isEmpty(item.getWeb_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getWeb_url());
                    bundle.putString("title", item.getTitle());
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            }
        });


    }

    @Override
    public void initData() {
        // The loading dialog is dismissed at the start of onSuccess.
        showLoadingDialog();
        ApiRequests.getCateNews(this,cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);

    }

    /**
     * Zero-based page index sent with each request. A value of 0 means the first page, which
     * replaces the list instead of extending it.
     */
    int page = 0;

    @Override
    public void onSuccess(int requestcode, String result) {
        super.onSuccess(requestcode, result);
        try {
            // The dialog is dismissed for every request code, before any parsing.
            dismissDialog();
            // Only responses with request code 236 change the list; any other code only reaches
            // super.onSuccess.
            if (requestcode == 236) {
                HomeModeBean homeModeBean = JsonUtils.fromJson(result, HomeModeBean.class);
                // Page 0 replaces the adapter's data and sets the empty view that shows when the
                // list has no items. Later pages append: a refresh loads page 0, then two
                // load-mores append pages 1 and 2.
                if (page == 0) {
                    nearDyAdapter.setNewData(homeModeBean.getList());
                    nearDyAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "您暂时还没有新闻！"));
                } else {
                    nearDyAdapter.addData(homeModeBean.getList());
                }
            }
        } catch (Exception e) {
            // If parsing or the adapter update throws for page 2, page drops back to 1, so the
            // next load-more asks for page 2 again. A failure on page 0 leaves page at 0.
            if (requestcode == 236 && page > 0) {
                page--;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // page is reset before the request so that onSuccess replaces the list rather than
        // appending to it.
        page = 0;
        ApiRequests.getCateNews(this,cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is raised before the request so that onSuccess sees page greater than 0 and
        // appends.
        page++;
        ApiRequests.getCateNews(this,cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);


    }
}
