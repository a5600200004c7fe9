/*
 * Shows one type of order, filtered by shop id, in a paged list under a pull-to-refresh layout,
 * and switches to a two-column grid of recommended goods when an order page comes back short.
 * initData does nothing; loading is driven by the lifecycle instead. The first usable visibility
 * hint, every onResume, un-hiding and the update broadcast each fetch orders from offset 0. Type
 * "3" is never sent as it is, because each request site sends "4" in its place. Replies reach
 * onSuccess as code 110 for orders and 191 for goods.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.EntityGoodsOrderDetailsActivity;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.VirtualGoodsOrderDetailsActivity;
import com.ixrodex.yxsh.adapter.OrderListAdapter;
import com.ixrodex.yxsh.adapter.RecommendGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.OrderListInfo;
import com.ixrodex.yxsh.bean.RecommendGoodsListBean;
import com.ixrodex.yxsh.widget.ListSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Type as passed in; it is given to the adapter and checked at each request site.
     */
    private String orderType = "";
    private OrderListAdapter adapter;
    private RecommendGoodsListAdapter likeAdapter;
    /**
     * Row offset for the next order request, not a page number. At 0, onSuccess replaces the list;
     * at any other value, it appends.
     */
    private int page;
    /**
     * Goods page index from 0, raised by one on each load-more in goods mode.
     */
    private int goodsPages = 0;
    /**
     * Overwritten in initView by the "shopId" argument, with no empty check.
     */
    private String shopId="";
    /**
     * Set the first time setUserVisibleHint finds an adapter, so that this initial load happens
     * once per instance.
     */
    protected boolean isCreated = false;
    /**
     * Set after a short order page; load-more then fetches goods until a reset clears it.
     */
    protected boolean isLoadGoods = false;


    /**
     * Both values go into the arguments and are read back in initView.
     */
    public static OrderListFragment getInstance(String orderType,String shopId) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        bundle.putString("shopId", shopId);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers for the update action handled in onMsgReceiver.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERLIST");
        Bundle bundle = getArguments();
        orderType = "";
        if (bundle != null) {
            orderType = bundle.getString("orderType");
            // Both values come straight from the arguments, so a missing key leaves null here.
            shopId= bundle.getString("shopId");
        }

        // The adapter survives view recreation and keeps its rows and the order type it was first
        // given.
        if (adapter == null) {
            adapter = new OrderListAdapter(mActivity, orderType, new ArrayList<OrderListInfo>());
        }

        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // Shown when the adapter holds no orders.
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "您还没有订单"));
        // Decorates the order rows with ListSpacingItemDecoration, given 10f and the color_f5
        // resource.
        ListSpacingItemDecoration decoration = new ListSpacingItemDecoration(10f, getResources().getColor(R.color.color_f5));
        mRecyclerView.addItemDecoration(decoration);

        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the fragment's adapter field, not the listener parameter of the same name.
                // "1" opens EntityGoodsOrderDetailsActivity and any other value opens the
                // virtual-goods screen, each with the order id.
                if (OrderListFragment.this.adapter.getData().get(position).getIs_fahuo().equals("1")){ //实体商品详情页
                    ActivityUtils.startActivity(new Intent(mActivity, EntityGoodsOrderDetailsActivity.class)
                            .putExtra("orderid",OrderListFragment.this.adapter.getData().get(position).getOrder_id()));
                }else{
                    ActivityUtils.startActivity(new Intent(mActivity, VirtualGoodsOrderDetailsActivity.class)
                            .putExtra("orderid",OrderListFragment.this.adapter.getData().get(position).getOrder_id()));
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(int code, String message) {
        super.onSuccess(code, message);
        switch (code) {
            case 110:
                OrderListInfo orderListInfo = JsonUtils.fromJson(message, OrderListInfo.class);
                if (orderListInfo == null) {
                    return;
                }
                // Offset 0 replaces the rows, and a load-more offset appends them.
                if (page == 0) {
                    adapter.setNewData(orderListInfo.getList());
                } else {
                    adapter.addData(orderListInfo.getList());
                }
                // Fewer than a full page of orders: show recommended goods below
                if (orderListInfo.getList().size() < 20) {
                    // For example, 7 orders turn on goods mode and request goods page 0, while 20
                    // or more keep order paging on.
                    llLike.setVisibility(View.VISIBLE);
                    isLoadGoods = true;
                    goodsPages = 0;
                    getLikeData();
                } else {
                    llLike.setVisibility(View.GONE);
                    isLoadGoods = false;
                }


                break;
            case 191:
                RecommendGoodsListBean recommendGoodsListBean = JsonUtils.fromJson(message, RecommendGoodsListBean.class);
                // Code 191 carries recommended goods; an empty list is not shown.
                if (recommendGoodsListBean != null && recommendGoodsListBean.getList().size() > 0) {
                    // Goods page 0 replaces the grid, and later pages append.
                    if (goodsPages == 0) {
                        likeAdapter.setNewData(recommendGoodsListBean.getList());
                    } else {
                        likeAdapter.addData(recommendGoodsListBean.getList());
                    }
                }
                break;
        }
        // Ends the load state for codes 110 and 191 alike, and for any other code that reaches
        // here.
        finishFirstLoad();
    }


    /**
     * Builds a new grid and an empty adapter on each call, dropping goods from an earlier round,
     * then requests goods page goodsPages.
     */
    private void getLikeData() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSmoothScrollbarEnabled(true);
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setLayoutManager(manager);

        List<RecommendGoodsListBean.ListBean> data = new ArrayList<>();
        likeAdapter = new RecommendGoodsListAdapter(data, getActivity());
        rvLike.setAdapter(likeAdapter);
        // Tapping a card opens its goods detail, keyed by getPrepaid_id as "id".
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecommendGoodsListBean.ListBean> list = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
            }
        });
        ApiRequests.getRecommendGoodsList(OrderListFragment.this, goodsPages);
    }

    /**
     * Goods mode fetches the next goods page. Otherwise, orders resume at the count already shown
     * (offset 40 after 40 rows), with "3" sent as "4".
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (isLoadGoods) {
            goodsPages = goodsPages + 1;
            ApiRequests.getRecommendGoodsList(OrderListFragment.this, goodsPages);
        } else {
            if (adapter==null){
                return;
            }
            page = adapter.getData().size();
            if (orderType.equals("3")){
                ApiRequests.getOrderList(this, adapter.getData().size(), "4",shopId);
            }else{
                ApiRequests.getOrderList(this, adapter.getData().size(), orderType,shopId);
            }

        }
    }

    /**
     * Resets both counters and goods mode, then reloads orders from offset 0 so the reply replaces
     * the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        goodsPages =0;
        isLoadGoods = false;
        if (orderType.equals("3")){
            ApiRequests.getOrderList(this, page, "4",shopId);
        }else{
            ApiRequests.getOrderList(this, page, orderType,shopId);
        }
    }

    /**
     * Handles the broadcast registered in initView and does nothing until the adapter exists.
     */
    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERLIST")) {
            if (adapter==null){
                return;
            }
            // Reloads orders from the first row and leaves goods mode.
            page = 0;
            isLoadGoods = false;
            goodsPages =0;
            if (orderType.equals("3")){
                ApiRequests.getOrderList(this, page, "4",shopId);
            }else{
                ApiRequests.getOrderList(this, page, orderType,shopId);
            }
        }
    }
    @Override
    public void onResume() {
        // Reloads orders every time the fragment resumes, starting from the first row.
        super.onResume();

        // There is nothing to reload until initView has built the adapter.
        if (adapter==null){
            return;
        }
        page = 0;
        isLoadGoods = false;
        goodsPages =0;
        if (orderType.equals("3")){
            ApiRequests.getOrderList(this, page, "4",shopId);
        }else{
            ApiRequests.getOrderList(this, page, orderType,shopId);
        }
    }

    /**
     * Becoming visible again reloads orders from offset 0; hiding adds nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
            if (!hidden) {
                if (adapter == null) {
                    return;
                }
                page = 0;
                isLoadGoods = false;
                goodsPages = 0;
                if (orderType.equals("3")) {
                    ApiRequests.getOrderList(this, page, "4", shopId);
                } else {
                    ApiRequests.getOrderList(this, page, orderType, shopId);
                }
            }
        }

    /**
     * Fires the first order load once per instance, whatever the visibility value. A call made
     * before the adapter exists returns without setting isCreated, so a later call still loads.
     * page is not reset here and is 0 on a new instance.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreated) {
            return;
        }
        if (adapter == null) {
            return;
        }
        isCreated = true;
        isLoadGoods = false;
        goodsPages = 0;
        if (orderType.equals("3")) {
            ApiRequests.getOrderList(this, page, "4", shopId);
        } else {
            ApiRequests.getOrderList(this, page, orderType, shopId);
        }
     }



    @Override
    public int getLayout() {
        return R.layout.orderlistfragment;
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
}
