/*
 * Shows a paged, pull-to-refresh list of goods and starts the chain-buy lookup for a tapped item.
 * The page counter ties the calls together: initData requests page 0, onRefresh resets it to 0,
 * and onLoadMore advances it. onSuccess uses the counter to decide whether a response replaces or
 * extends the adapter's data, while onFailure winds it back. A sticky Refresh_Home event, received
 * between registration in initView and unregistration in onDestroy, starts a refresh only when a
 * category id was given.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.bwadapter.BwGoodsListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.ChainPurchaseBean;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.utils.ChainBuyRequester;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BwGoodsListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String category_id;
    private BwGoodsListAdapter shopListAdapter;
    /**
     * Zero-based index of the last page requested; page 0 means the list is being filled from
     * scratch.
     */
    int page=0;

    public static Fragment newInstance(String category_id) {
        BwGoodsListFragment shopListFragment = new BwGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", category_id);
        shopListFragment.setArguments(bundle);
        return shopListFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            category_id = getArguments().getString("id");
        }
        EventBus.getDefault().register(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopListAdapter = new BwGoodsListAdapter(getActivity(), R.layout.item_home_liangou, new ArrayList<>());
        mRecyclerView.setAdapter(shopListAdapter);
        shopListAdapter.bindToRecyclerView(mRecyclerView);
        // Shown in place of the rows whenever the adapter's data is empty.
        shopListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_common_blue, "暂无数据", 0xff999999));
        // Takes the goods_id of the tapped row from the adapter's current data and asks the shared
        // ChainBuyRequester for its chain-buy state, using the host activity.
        shopListAdapter.setOnItemClickListener((adapter, view1, position) ->
                ChainBuyRequester.getInstance().withActivity(getActivity())
                        .requestChainBuyState(shopListAdapter.getData().get(position).getGoods_id()));
    }
    @Override
    public void initData() {
        ApiRequests.getChainBuyHomePage(this,"",page);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        // Only request id 275 is handled here, the same id onFailure checks before rolling the
        // page back.
        if (requestId==275){
            try {
                ChainPurchaseBean purchaseBean = JsonUtils.fromJson(result, ChainPurchaseBean.class);
                if(purchaseBean==null){
                    return;
                }
                // Page 0 replaces the rows, so a refresh drops earlier items; later pages append,
                // for example page 2 adds its goods after those of pages 0 and 1.
                if (page==0) {
                    shopListAdapter.setNewData(purchaseBean.getGoods_arr());
                }else {
                    shopListAdapter.addData(purchaseBean.getGoods_arr());
                }
                finishFirstLoad();
            } catch (Exception e){
                e.printStackTrace();
                finishFirstLoad();
            }
        }

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page=0;
        ApiRequests.getChainBuyHomePage(this,"",page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The counter advances before the request is sent, so onSuccess already sees the new value
        // and appends.
        page+=1;
        ApiRequests.getChainBuyHomePage(this,"",page);
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_shoplist;
    }

    @Override
    public boolean onFailure(int requestId, String error) {
        // A failed load-more gives its page back so the next attempt requests it again.
        if (requestId==275 && page>0) {
            page-=1;
        }
        dismissDialog();
        showToast(error);
        return false;
    }

    /**
     * Because the subscription is sticky, the last posted event of this type is delivered as soon
     * as register runs in initView, not only events posted later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg event) {
        if (TextUtils.isEmpty(event.getAction())) return;
        if (event.getAction().equals("Refresh_Home")) {
            // With the empty id that BwCityGoodsFragment passes, this event never triggers a
            // refresh.
            if (!TextUtils.isEmpty(category_id)) {
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
