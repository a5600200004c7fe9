/*
 * Shows one type of order, filtered by a shop id, in a paged list inside a pull-to-refresh layout,
 * and adds a two-column grid of recommended goods once an order page comes back short. initView
 * reads the arguments and builds the order adapter, so it must run before any load. Requests go
 * out through ApiRequests, and the replies come back to onSuccess: code 110 carries orders and
 * code 191 carries goods. Refresh, load-more and the update broadcast all share page, goodsPages
 * and isLoadGoods, and isLoadGoods decides whether a load-more pages through orders or through
 * goods.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.OrderDetailsActivity;
import com.ixrodex.yxsh.activity.VirtualGoodsOrderDetailsActivity;
import com.ixrodex.yxsh.adapter.OnlineOrderAdapter;
import com.ixrodex.yxsh.adapter.RecommendGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.OrderListInfo;
import com.ixrodex.yxsh.bean.RecommendGoodsListBean;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.llOverLoad)
    LinearLayout llOverLoad;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;




    /**
     * Type sent with every order request; after initView, a "3" argument has become "4" here.
     */
    private String orderType;

    /**
     * Row offset for the next order request, not a page number: 0 for a fresh load, otherwise the
     * count of orders already shown. In onSuccess, 0 means replace the list and any other value
     * means append.
     */
    int page = 0;
    private OnlineOrderAdapter onlineOrderAdapter;



    private RecommendGoodsListAdapter likeAdapter;
    /**
     * Page index of recommended goods, counted from 0 and raised by one on each load-more in goods
     * mode.
     */
    int goodsPages= 0;
    /**
     * Set once a short order page arrives; from then on, load-more fetches goods instead of orders
     * until a refresh or broadcast clears it.
     */
    protected boolean isLoadGoods = false;
    /**
     * Stays "" when the arguments carry no shop id or an empty one.
     */
    private String shopId="";



    /**
     * Builds the fragment with only an order type, so shopId keeps its "" default.
     */
    public static OnlineOrderListFragment getInstance(String orderType) {
        OnlineOrderListFragment onlineOrderListFragment = new OnlineOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        onlineOrderListFragment.setArguments(bundle);
        return onlineOrderListFragment;
    }

    /**
     * Puts both values into the arguments, where initView reads them back.
     */
    public static OnlineOrderListFragment getInstance(String orderType, String shopId) {
        OnlineOrderListFragment onlineOrderListFragment = new OnlineOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        bundle.putString("shopId", shopId);
        onlineOrderListFragment.setArguments(bundle);
        return onlineOrderListFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Subscribes to the update action that onMsgReceiver answers with a reload.
        registerBroadcast("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERLIST");
        Bundle bundle = getArguments();
        orderType = "";
        if (bundle != null) {
            orderType = bundle.getString("orderType");
            String id= bundle.getString("shopId");
            if(!TextUtils.isEmpty(id)){
                shopId=id;
            }
        }
        // The adapter gets the type as passed in; requests use "4" in place of "3"
        String originalOrderType = orderType;
        if (orderType.equals("3")){
            orderType="4";
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Looks up the same id that the view binding already fills.
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; the first code-110 reply fills it through setNewData.
        onlineOrderAdapter = new OnlineOrderAdapter(getActivity(), R.layout.adapter_onlineorder, new ArrayList<OrderListInfo>(),originalOrderType);
        mRecyclerView.setAdapter(onlineOrderAdapter);
        onlineOrderAdapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever the adapter holds no orders.
        onlineOrderAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "您还没有订单"));

        onlineOrderAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Is_fahuo "1" opens OrderDetailsActivity, and every other value opens the
                // virtual-goods details; both pass the row's order id as "orderid".
                if (onlineOrderAdapter.getData().get(position).getIs_fahuo().equals("1")){ //实体商品详情页
                    ActivityUtils.startActivity(new Intent(mActivity, OrderDetailsActivity.class)
                            .putExtra("orderid",onlineOrderAdapter.getData().get(position).getOrder_id()));
                }else{
                    ActivityUtils.startActivity(new Intent(mActivity, VirtualGoodsOrderDetailsActivity.class)
                            .putExtra("orderid",onlineOrderAdapter.getData().get(position).getOrder_id()));
                }
            }
        });

    }

    @Override
    public void initData() {

        // Entering the page starts outside goods mode, but page is not reset here, so the request
        // uses whatever offset page already holds.
        goodsPages = 0;
        isLoadGoods = false;
        // Skips the request when the stored user id is empty or "0".
        if (!UserPrefs.getUserId().equals("") && !UserPrefs.getUserId().equals("0")) {
            ApiRequests.getOrderList(this, page, orderType,shopId);
        }
    }

    /**
     * Each call builds a new grid layout and a new empty adapter, so goods from an earlier round
     * are dropped. It then requests goods page goodsPages, whose reply arrives as code 191.
     */
    private void getLikeData(){
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSmoothScrollbarEnabled(true);
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setLayoutManager(manager);

        List<RecommendGoodsListBean.ListBean> data = new ArrayList<>();
        likeAdapter = new RecommendGoodsListAdapter(data, getActivity());
        rvLike.setAdapter(likeAdapter);
        // Tapping a goods card opens its detail page, with getPrepaid_id passed as "id".
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecommendGoodsListBean.ListBean> list = adapter.getData();
                Bundle bundle=new Bundle();
                bundle.putString("id",list.get(position).getPrepaid_id());
                ActivityUtils.startActivity(bundle,GoodsDetailActivity.class);
            }
        });
        ApiRequests.getRecommendGoodsList(OnlineOrderListFragment.this,goodsPages);
    }

    @Override
    public void onSuccess(int code, String message) {
        super.onSuccess(code, message);
        switch (code) {
            case 110:
                // Parses the order page; a null result stops here and leaves the list unchanged.
                OrderListInfo orderListInfo = JsonUtils.fromJson(message, OrderListInfo.class);
                if (orderListInfo == null) {
                    return;
                }
                // Offset 0 (refresh, broadcast or first load) replaces the rows; a non-zero offset
                // from load-more appends them.
                if (page == 0) {
                    onlineOrderAdapter.setNewData(orderListInfo.getList());
                } else {
                    onlineOrderAdapter.addData(orderListInfo.getList());
                }
                // Fewer than a full page of orders: show recommended goods below
                if (orderListInfo.getList().size() < 20) {
                    // For example, a reply with 7 orders turns on goods mode and fetches goods
                    // page 0; the load state is finished later, when code 191 comes back.
                    llLike.setVisibility(View.VISIBLE);
                    isLoadGoods = true;
                    goodsPages = 0;
                    getLikeData();
                } else {
                    // A full page of 20 or more orders keeps order paging on and ends the load
                    // state now.
                    llLike.setVisibility(View.GONE);
                    isLoadGoods = false;
                    finishFirstLoad();
                }
                break;
            case 191:
                RecommendGoodsListBean recommendGoodsListBean = JsonUtils.fromJson(message, RecommendGoodsListBean.class);
                // Code 191 carries recommended goods, and an empty list is not
                // shown. The load state is finished either way.
                if (recommendGoodsListBean != null && recommendGoodsListBean.getList().size() > 0) {
                    // Goods page 0 replaces the grid, and later pages from load-more append to it.
                    if (goodsPages == 0) {
                        likeAdapter.setNewData(recommendGoodsListBean.getList());
                    } else {
                        likeAdapter.addData(recommendGoodsListBean.getList());
                    }
                }
                finishFirstLoad();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.orderlistfragment;
    }


    /**
     * Pull-to-refresh resets both counters and goods mode, then asks for orders from offset 0 so
     * that onSuccess replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        goodsPages =0;
        isLoadGoods = false;
        ApiRequests.getOrderList(this, page, orderType,shopId);
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }

    /**
     * In goods mode, asks for the next goods page. Otherwise, asks for orders after the ones
     * already shown: 40 loaded rows give offset 40, and page takes that value so the reply is
     * appended.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (isLoadGoods) {
            goodsPages = goodsPages + 1;
            ApiRequests.getRecommendGoodsList(OnlineOrderListFragment.this,goodsPages);
        } else {
            // The adapter is null until initView has run.
            if (onlineOrderAdapter==null){
                return;
            }
            page = onlineOrderAdapter.getData().size();
            ApiRequests.getOrderList(this, onlineOrderAdapter.getData().size(), orderType,shopId);
        }
    }

    /**
     * Answers the broadcast registered in initView by leaving goods mode and reloading orders from
     * offset 0; before the adapter exists, it does nothing.
     */
    @Override
    public void onMsgReceiver(Intent intent) {
        super.onMsgReceiver(intent);
        if (intent.getAction().equals("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERLIST")) {
            if (onlineOrderAdapter==null){
                return;
            }
            isLoadGoods = false;
            goodsPages =0;
            page = 0;
            ApiRequests.getOrderList(this, page, orderType,shopId);
        }

    }


    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
