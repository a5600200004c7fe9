/*
 * Shows a paged list of news items for one category under a collapsing header, and lets the user
 * open an item's shop or toggle whether it is collected. The category id and type come from the
 * launching intent. They are sent with the stored longitude, latitude and city code on each
 * getCateNews request, and pull-to-refresh and load-more only change the page number before asking
 * again. Responses arrive in onSuccess by request id: 236 fills or extends the list, and 223 flips
 * the collect flag on the item remembered from the last child click.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.adapter.bwadapter.QcbqAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.bwbean.QcbqBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.RatioImageView;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class BWQcbqActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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

    /**
     * Zero-based page index sent with each list request; 0 means the response replaces the list,
     * and higher values append to it.
     */
    int page = 0;
    private String cate_id;
    private String type;
    private QcbqAdapter nearDyAdapter;
    /**
     * The item and adapter position from the most recent child click, read back when the collect
     * response arrives; -1 means nothing has been chosen yet.
     */
    private QcbqBean.ListBean selectItem;
    private int selectPosition = -1;

    @Override
    public int getLayout() {
        // The status bar style is set here, before the layout id is returned, rather than in
        // initView.
        StatusBarUtils2.setStatusBarStyle(this, false, true);
        return R.layout.activity_bwqcbq;
    }

    @Override
    protected void initView() {
        cate_id = getIntent().getStringExtra("cate_id");
        type = getIntent().getStringExtra("type");
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset is 0 when the header is fully open and grows more negative as it
                // collapses. Past 100 pixels of collapse the title appears, the back text turns
                // dark and dark status bar mode is switched on; scrolling back reverses all three.
                if (i < -100) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvBack.setTextColor(Color.parseColor("#333333"));
                    StatusBarUtils2.setStatusBarDarkMode(true, BWQcbqActivity.this);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    tvBack.setTextColor(Color.parseColor("#ffffff"));
                    StatusBarUtils2.setStatusBarDarkMode(false, BWQcbqActivity.this);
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
        nearDyAdapter = new QcbqAdapter(this, new ArrayList<QcbqBean.ListBean>());
        mRecyclerView.setAdapter(nearDyAdapter);
        nearDyAdapter.bindToRecyclerView(mRecyclerView);
        nearDyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QcbqBean.ListBean item = (QcbqBean.ListBean) adapter.getItem(position);
                // Opens the shop details screen with the item's shop id under the "id" extra.
                ActivityUtils.startActivity(new Intent(BWQcbqActivity.this, NewShopDetailsActivity.class)
                        .putExtra("id", item.getShop_id()));
            }
        });
        nearDyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and item are stored before the isJion check, so they are kept even when
                // no request is sent.
                selectPosition = position;
                selectItem = (QcbqBean.ListBean) adapter.getItem(position);
                // When isJion returns false, no collect request is sent.
                if (!isJion()) {
                    return;
                }
                ApiRequests.collectShop(BWQcbqActivity.this, selectItem.getShop_id());
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);
    }

    @Override
    public void onSuccess(int id, String data) {
        super.onSuccess(id, data);
        try {
            dismissDialog();
            switch (id) {
                case 236:
                    QcbqBean bean = JsonUtils.fromJson(data, QcbqBean.class);

                    // Page 0 replaces the whole list and installs the empty view, which shows when
                    // the list has no rows; later pages are appended to the existing rows.
                    if (page == 0) {
                        nearDyAdapter.setNewData(bean.getList());
                        nearDyAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "您暂时还没有新闻！"));
                    } else {
                        nearDyAdapter.addData(bean.getList());
                    }
                    break;
                case 223:
                    //收藏、取消收藏
                    if (selectItem == null || selectPosition == -1) {
                        return;
                    }
                    // Any value other than "0" counts as collected and becomes "0". The change is
                    // made only on the local item, and only that row is redrawn.
                    if (selectItem.getCollect().equals("0")) {
                        selectItem.setCollect("1");
                    } else {
                        selectItem.setCollect("0");
                    }
                    nearDyAdapter.notifyItemChanged(selectPosition);
                    break;
            }
        } catch (Exception e) {
            android.util.Log.e("BWQcbqActivity", "onSuccess failed for id " + id, e);
            // A failed load-more is rolled back so the next one asks for the same page: if page 2
            // cannot be handled, page returns to 1 and the next load-more requests 2 again. Page 0
            // is never lowered.
            if (id == 236 && page > 0) {
                page--;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes the 236 handler replace the list instead of appending to it.
        page = 0;
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        // The page is raised before the request, and the catch in onSuccess lowers it again if the
        // response cannot be handled.
        page++;
        ApiRequests.getCateNews(this, cate_id, type, UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);
    }
}
