/*
 * Shows a paged list of news items for a category passed in through the intent, with
 * pull-to-refresh and load-more, and opens an item's web page when it is tapped. initView reads
 * cate_id and type and sets up the adapter. initData, onRefresh and onLoadMore each call the same
 * page-based endpoint with the location and city code stored in UserPrefs. onSuccess handles
 * replies with request code 236: page 0 replaces the list and later pages append to it. All of
 * these callbacks share the page field, and onSuccess steps it back when a later page's reply
 * fails to parse.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.bwadapter.SzcsAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.SzcsBean;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class BWSzcsActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    /**
     * Holds a SzcsAdapter whose items are SzcsBean.ListBean, which is the type the click handler
     * casts each item to.
     */
    private SzcsAdapter nearDyAdapter;
    private String cate_id;
    private String type;

    @Override
    public int getLayout() {
        return R.layout.activity_bwszcs;
    }

    @Override
    protected void initView() {
        initBar();
        tvTitle.setText(getString(R.string.app_name));
        // Both extras are null if the caller did not supply them, and they are passed unchanged
        // into every request.
        cate_id = getIntent().getStringExtra("cate_id");
        type = getIntent().getStringExtra("type");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        nearDyAdapter = new SzcsAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(nearDyAdapter);
        nearDyAdapter.bindToRecyclerView(mRecyclerView);
        nearDyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = null;
                SzcsBean.ListBean model = (SzcsBean.ListBean) adapter.getItem(position);
                // Items with an empty web_url do nothing when tapped; the others open
                // WebDetailActivity with url, title and type "NO".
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
     * Zero-based page index. onSuccess reads it when a reply arrives to choose between replacing
     * and appending, so it decides how the reply is treated.
     */
    int page = 0;

    @Override
    public void initData() {
        showLoadingDialog();
        // Only this first load opens the loading dialog; the refresh and load-more requests do
        // not.
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);

    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        try {
            dismissDialog();
            // 236 is the request code for this screen's news reply; replies with other codes pass
            // through without changing the list.
            if (what == 236) {
                SzcsBean szcsBean = JsonUtils.fromJson(result, SzcsBean.class);

                // Page 0 replaces the data and installs the empty view, so an empty first page
                // shows the no-news message.
                if (page == 0) {
                    nearDyAdapter.setNewData(szcsBean.getList());
                    nearDyAdapter.setEmptyView(getEmptyView(R.mipmap.icon_null_address,
                            "您暂时还没有新闻！"));
                } else {
                    nearDyAdapter.addData(szcsBean.getList());
                }
            }
        } catch (Exception e) {
            Log.e("BWSzcsActivity", "Failed to handle getCateNews response", e);
            // If page 2 fails to parse, page drops back to 1, so the next load-more asks for page
            // 2 again; a failure on page 0 leaves page at 0.
            if (what == 236 && page > 0) {
                page--;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 before the request makes onSuccess replace the list instead of appending
        // to it.
        page = 0;
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The index moves forward before the reply arrives; onSuccess undoes this only when
        // parsing fails.
        page = page + 1;
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);
    }
}
