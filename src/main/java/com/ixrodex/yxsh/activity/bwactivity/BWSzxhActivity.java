/*
 * Shows a paged news list for a category under a collapsing image header, and switches the toolbar
 * between a white style and a dark style as the header scrolls out of view. The category and type
 * come from the intent. initData, onRefresh and onLoadMore call the same news endpoint with the
 * page number and the stored location. For request code 236, onSuccess parses the reply as
 * HomeModeBean, replacing the list on page 0 and appending to it otherwise. These callbacks share
 * the page field, which is stepped back when a later page fails to parse.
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

public class BWSzxhActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.riv_img)
    RatioImageView rivImg;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Its items are DyBean, which is the type the click handler casts each item to.
     */
    private NearDyAdapter nearDyAdapter;
    private String cate_id;
    private String type;

    @Override
    public int getLayout() {
        // Sets the status bar style as a side effect of supplying the layout id.
        StatusBarUtils2.setStatusBarStyle(this, false, true);
        return R.layout.activity_bwszxh;
    }

    @Override
    protected void initView() {
        cate_id = getIntent().getStringExtra("cate_id");
        type = getIntent().getStringExtra("type");
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the header is fully open and becomes negative as it
                // collapses. At -150 the title shows, the back text turns dark grey and the status
                // bar switches to dark mode; at -100 or higher the white look returns.
                if(i<-100){
                    tvTitle.setVisibility(View.VISIBLE);
                    tvBack.setTextColor(Color.parseColor("#333333"));
                    StatusBarUtils2.setStatusBarDarkMode(true,BWSzxhActivity.this);
                }else{
                    tvTitle.setVisibility(View.GONE);
                    tvBack.setTextColor(Color.parseColor("#ffffff"));
                    StatusBarUtils2.setStatusBarDarkMode(false,BWSzxhActivity.this);
                }
            }
        });

        // The back control is a TextView, so it gets a plain click listener that closes the
        // screen.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        nearDyAdapter = new NearDyAdapter(this,new ArrayList<>());
        mRecyclerView.setAdapter(nearDyAdapter);

        // The adapter is attached to the RecyclerView directly above and then bound to it here.
        nearDyAdapter.bindToRecyclerView(mRecyclerView);

        nearDyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = null;
                // Only items with a non-empty web_url open WebDetailActivity, with url, title and
                // type "NO" in the bundle.
                DyBean model = (DyBean) adapter.getItem(position);
                if (!TextUtils.isEmpty(model.getWeb_url())) {
                    bundle = new Bundle();
                    bundle.putString("url", model.getWeb_url());
                    bundle.putString("title", model.getTitle());
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            }
        });
    }


    /**
     * Zero-based page index. onSuccess reads it to choose between replacing and appending the
     * list.
     */
    int page = 0;
    @Override
    public void initData() {
        showLoadingDialog();
        // Only this first load opens the loading dialog; refresh and load-more requests go out
        // without it.
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);

    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        try {
            dismissDialog();
            if (what == 236) {
                HomeModeBean model = JsonUtils.fromJson(result, HomeModeBean.class);
                // Page 0 replaces the data and sets the empty view, so an empty first page shows
                // the no-news message; later pages append.
                if (page == 0) {
                    nearDyAdapter.setNewData(model.getList());
                    nearDyAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order,
                            "您暂时还没有新闻！"));
                } else {
                    nearDyAdapter.addData(model.getList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If a later page fails to parse, page steps back so the next load-more requests the
            // same page again; page 0 stays at 0.
            if (what == 236 && page > 0) {
                page--;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes the reply replace the list.
        page = 0;
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advanced before the request; onSuccess undoes this only when parsing fails.
        page = page + 1;
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);
    }

}
