/*
 * Builds a home screen with three parts: a horizontal category strip with a sliding indicator
 * line, a horizontal strip of chain-purchase items that drives a large preview image with a name
 * and address, and a two-column staggered waterfall that loads page by page. initView wires
 * listeners and adapters and starts an automatic refresh. initData and the refresh callbacks send
 * requests, and the results come back through onSuccess, where each branch is chosen by request
 * code. The page field links onRefresh, onLoadMore and the waterfall branch. mGoodsId holds the
 * currently previewed item for the big-image click.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.BwChainGoodsListActivity;
import com.ixrodex.yxsh.activity.HomeSearchActivity;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.adapter.bwadapter.ChainImageAdapter;
import com.ixrodex.yxsh.adapter.bwadapter.HomeTopAdapter;
import com.ixrodex.yxsh.adapter.bwadapter.HomeWaterFlowAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.HomeWaterFlowBean;
import com.ixrodex.yxsh.bean.NewHomeTopBean;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.ChainBuyRequester;
import com.ixrodex.yxsh.utils.ChannelUtil;
import com.ixrodex.yxsh.utils.Constants;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.widget.StaggeredDividerItemDecoration;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * homepage.
 */
public class BWNewHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public static final String TAG = "BWNewHomeFragment";
    @BindView(R.id.top_recyclerview)
    RecyclerView top_recyclerview;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_big_icon)
    RoundedImageView img_big_icon;

    @BindView(R.id.rv_water)
    RecyclerView rv_waterfall;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rtv_next_one)
    RTextView rtv_next_one;
    @BindView(R.id.parent_layout)
    RelativeLayout mIndicatorLayout;
    @BindView(R.id.main_line)
    View mIndicatorView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.rtv_switch_role)
    TextView rtv_switch_role;
    /**
     * Zero-based waterfall page index: onRefresh sets it to 0, onLoadMore increments it before
     * requesting, and the waterfall result replaces the list only when it is 0.
     */
    int page = 0;
    @BindView(R.id.tv_g_name)
    TextView tv_g_name;
    @BindView(R.id.tv_lat_lng)
    TextView tv_lat_lng;
    /**
     * Initial backing lists for the two horizontal adapters; later results replace their contents
     * through setNewData.
     */
    private List<NewHomeTopBean.CategoryBean> tempList = new ArrayList<>();
    private List<NewHomeTopBean.GoodsArrBean> tempList2 = new ArrayList<>();
    private HomeTopAdapter homeTopAdapter;
    private HomeWaterFlowAdapter waterFlowAdapter;
    private ChainImageAdapter chainImageAdapter;
    /**
     * Holds the latest chain goods list; each top-data result clears it and refills it.
     */
    private List<NewHomeTopBean.GoodsArrBean> goodsArrBeanList = new ArrayList<>();
    /**
     * Goods id of the item in the preview; while it is empty, clicking the big image does nothing.
     */
    private String mGoodsId = "";
    @BindView(R.id.ll_top_content)
    LinearLayout llTopContent;

    /**
     * The arguments Bundle is empty; it is set so getArguments is non-null.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        BWNewHomeFragment fragment = new BWNewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bw_new_main;
    }


    @Override
    public boolean isEnterLoadView() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle intent) {
        StatusBarUtils2.setStatusBarDarkMode(true, getActivity());
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_USERINFO");
        // The listener is set before autoRefresh so the refresh it triggers reaches onRefresh.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.autoRefresh();
        // The subscriber is sticky, so a stored Refresh_MAIN event may be delivered right at
        // registration; onDestroy undoes this.
        EventBus.getDefault().register(this);
        initTypeRecyclerView();
        setScollTitleView();
        initChainPurchase();
        initWaterFlow();
    }


    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_USERINFO")) {
            ApiRequests.openHomeV1(this);
        }
    }

    /**
     * Configures the waterfall: two vertical columns, no item animations, a 1dp divider, and
     * clicks that open a shop's detail page.
     */
    private void initWaterFlow() {
        rv_waterfall.setHasFixedSize(true);
        rv_waterfall.setItemAnimator(null);//禁掉动画
        rv_waterfall.setNestedScrollingEnabled(true);//控制是否启用嵌套滚动，嵌套滚动，将其设定为可嵌套滚动的view，需要设置此参数为true。

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the layout manager move items between columns to close gaps left
        // by items of different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        rv_waterfall.setLayoutManager(layoutManager);
        rv_waterfall.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), SizeUtils.dp2px(1.0F)));
        rv_waterfall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newStatus) {
                // The array has one slot per column (two), and each slot gets that column's first
                // fully visible position, or -1 if there is none.
                int[] first = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(first);
                if (newStatus == 0) { //newStatus = 0 表示不滚动, 1拖拽  2 惯性
                    // When scrolling stops with item 1 first in either column, the list is near
                    // the top, so the spans are reassigned to avoid a ragged gap above the
                    // columns.
                    if (first[0] == 1 || first[1] == 1) {
                        layoutManager.invalidateSpanAssignments();//停止滚动且首个完整可见项为 1 时重新分配各列
                    }
                }
            }
        });
        waterFlowAdapter = new HomeWaterFlowAdapter(getActivity(), new ArrayList<>());
        rv_waterfall.setAdapter(waterFlowAdapter);
        // The adapter starts empty, so the empty view shows until the first page arrives.
        waterFlowAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_common_blue, "暂无数据", 0xff999999));

        waterFlowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeWaterFlowBean.ListBean bean = (HomeWaterFlowBean.ListBean) adapter.getItem(position);
                // Only clicks on the cl_item_water child open the shop page; the item's shop_id is
                // passed as the "id" extra.
                if (view.getId() == R.id.cl_item_water) {
                    Intent intent = new Intent(getActivity(), NewShopDetailsActivity.class);
                    intent.putExtra("id", bean.shop_id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Configures the chain-purchase strip. Tapping a thumbnail copies its image, name and address
     * into the preview, records its goods id, and moves the adapter's selection to it.
     */
    private void initChainPurchase() {
        chainImageAdapter = new ChainImageAdapter(getActivity(), tempList2);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets SizeUtils.dp2px(0.0F) on the left and the rest SizeUtils.dp2px(6.0F). The last item
                // also gets SizeUtils.dp2px(1.0F) on the right.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(0.0F);
                } else {
                    outRect.left = SizeUtils.dp2px(6.0F);
                }

                // Example with 4 items: position 0 gets 0dp on the left, positions 1 to 3 get 6dp,
                // and position 3 also gets 1dp on the right; a single item gets both the 0dp left
                // and the 1dp right.
                if ((parent.getAdapter().getItemCount() - 1) == parent.getChildAdapterPosition(view)) {
                    outRect.right = SizeUtils.dp2px(1.0F);
                }
            }
        });
        recyclerview.setAdapter(chainImageAdapter);
        // Position 0 is marked as selected, which matches the top-data branch: it fills the
        // preview from the first goods entry.
        chainImageAdapter.selectCurrentItem(0);

        chainImageAdapter.setImgClickListener(new ChainImageAdapter.ImageClickListener() {
            @Override
            public void onImageClick(String logoImg, int position, String prepaid_name, String address_name, String goodsId) {
                mGoodsId = goodsId;
                Glide.with(getActivity()).load(logoImg).into(img_big_icon);
                tv_g_name.setText(prepaid_name);
                tv_lat_lng.setText(address_name);
                chainImageAdapter.selectCurrentItem(position);
            }
        });
    }

    /**
     * Downward scrolling (scrollY growing) hides the host's navigator; it is shown again only at
     * the top, when scrollY or the computed offset is 0, so scrolling up mid-page keeps it hidden.
     * The cast requires the host activity to be a MainActivity.
     */
    private void setScollTitleView() {
        /** 向下滑动时隐藏导航栏，回到顶部时显示 */
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int totalHeight = scrollView.computeVerticalScrollOffset();
                if (scrollY > oldScrollY) {
                    ((MainActivity) getActivity()).setNavigatorViewShow(false);
                } else if (scrollY == 0) {
                    ((MainActivity) getActivity()).setNavigatorViewShow(true);
                } else if (totalHeight == 0) {
                    ((MainActivity) getActivity()).setNavigatorViewShow(true);
                }

            }
        });
    }

    /**
     * Used by the Refresh_MAIN event. The null check skips the work once the views are unbound. A
     * zero-velocity fling replaces any fling in progress before the smooth scroll, and the
     * waterfall is reset to its first item as well.
     */
    public void setScollTop() {
        if (scrollView != null) {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
            rv_waterfall.scrollToPosition(0);
        }
    }

    private void initTypeRecyclerView() {
        homeTopAdapter = new HomeTopAdapter(getActivity(), tempList);
        top_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        top_recyclerview.setNestedScrollingEnabled(false);
        top_recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets space on the left and the others SizeUtils.dp2px(3.0F) + space. The last
                // item also gets space on the right.
                int space = SizeUtils.dp2px(25.0F); //左右间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = space;
                } else {
                    outRect.left = SizeUtils.dp2px(3.0F) + space;
                }

                if ((parent.getAdapter().getItemCount() - 1) == parent.getChildAdapterPosition(view)) {
                    outRect.right = space;
                }
            }
        });
        top_recyclerview.setAdapter(homeTopAdapter);
        top_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Maps the strip's horizontal scroll fraction onto the indicator line. Example:
                // range 1500 and extent 1000 give scrollWidth 500; an offset of 250 gives 0.5; a
                // parent 100 wide with a 20-wide line leaves 80 of travel, so the translation is
                // 40.
                int rvWidth = recyclerView.computeHorizontalScrollExtent();
                int rv1Range = recyclerView.computeHorizontalScrollRange();
                float scrollWidth = rv1Range - rvWidth;
                float scrollXDistance = recyclerView.computeHorizontalScrollOffset();
                // When the content fits without scrolling, scrollWidth is 0, and this guard avoids
                // a 0/0 that would give NaN.
                float percentage = scrollWidth > 0 ? scrollXDistance / scrollWidth : 0;
                //获取总距离
                int mIndicatorWidth = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                mIndicatorView.setTranslationX(mIndicatorWidth * percentage);
            }
        });
    }

    @Override
    public void initData() {
        ApiRequests.getStoreEx(this, ChannelUtil.getChannel(getActivity()), SystemInfo.versionName);
        ApiRequests.openHomeV1(this);
        ApiRequests.getCateInfoV1(this, page);

    }


    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 283: //首页顶部数据
                try {
                    NewHomeTopBean bean = JsonUtils.fromJson(result, NewHomeTopBean.class);
                    String vip = bean.getVip();
                    rtv_switch_role.setText(vip);
                    List<NewHomeTopBean.CategoryBean> category = bean.getCategory();
                    // An empty category list keeps the categories already shown; a null list
                    // throws, and the catch skips the remaining top-data updates.
                    if (category.size() > 0) {
                        homeTopAdapter.setNewData(category);
                    }
                    List<NewHomeTopBean.GoodsArrBean> goods_arr = bean.getGoods_arr();
                    if (goods_arr.size() > 0) {
                        chainImageAdapter.setNewData(goods_arr);
                        if (goods_arr.size() > 0) {
                            // The first goods entry fills the preview and becomes mGoodsId, just
                            // as if its thumbnail had been tapped.
                            String thumbnail = goods_arr.get(0).getThumbnail();
                            Glide.with(this).load(thumbnail).into(img_big_icon);
                            String prepaid_name = goods_arr.get(0).getPrepaid_name();
                            String address = goods_arr.get(0).getAddress();
                            mGoodsId = goods_arr.get(0).getGoods_id();
                            tv_g_name.setText(prepaid_name);
                            tv_lat_lng.setText(address);
                            if (goodsArrBeanList.size() > 0) {
                                goodsArrBeanList.clear();
                            }
                            goodsArrBeanList.addAll(goods_arr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 284:
                try {
                    HomeWaterFlowBean bean = JsonUtils.fromJson(result, HomeWaterFlowBean.class);
                    // Page 0, set by a refresh, replaces the list; any later page is appended.
                    if (page == 0) {
                        waterFlowAdapter.setNewData(bean.list);
                    } else {
                        waterFlowAdapter.addData(bean.list);
                    }
                    finishFirstLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x25f:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The flag is stored in the shared Constants.code: 0 hides the top content and
                    // any other value shows it. A missing key throws, and the visibility stays
                    // unchanged.
                    Constants.code = jsonObject.getInt("is_ex");
                    if (Constants.code == 0) {
                        llTopContent.setVisibility(View.GONE);
                    } else {
                        llTopContent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @OnClick({R.id.search, R.id.rtv_next_one, R.id.img_big_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_big_icon:
                if (!TextUtils.isEmpty(mGoodsId)) {
                    ChainBuyRequester.getInstance().withActivity(getActivity()).requestChainBuyState(mGoodsId);
                }
                break;
            case R.id.rtv_next_one:
                ActivityUtils.startActivity(BwChainGoodsListActivity.class);
                break;
            case R.id.search:
                ActivityUtils.startActivity(HomeSearchActivity.class);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {

        // A null or empty action is ignored; only "Refresh_MAIN" acts, by scrolling back to the
        // top.
        if (TextUtils.isEmpty(msg.getAction())) {
            return;
        }

        if (msg.getAction().equals("Refresh_MAIN")) {
            setScollTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        ApiRequests.openHomeV1(this);
        ApiRequests.getCateInfoV1(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        ApiRequests.getCateInfoV1(this, page);
    }
}
