/*
 * Lists the shops of one category page by page inside a pull-to-refresh layout. initView registers
 * for EventBus events and sets up the list, and initData reads the category id and requests page
 * 0. onRefresh requests page 0 and onLoadMore requests the next page. For request id 222, a page-0
 * reply replaces the list and any later page is appended. A sticky "Refresh_Home" event triggers
 * an automatic refresh, and the subscription ends in onDestroy.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.adapter.ShopListAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.ShopListBean;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class ShopListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String category_id;
    private ShopListAdapter shopListAdapter;
    /**
     * Zero-based page index shared by the request methods and onSuccess. It tells onSuccess
     * whether to replace or append.
     */
    int page = 0;

    /**
     * Stores the category id under "id", which initData reads back.
     */
    public static Fragment newInstance(String type) {
        ShopListFragment exclusiveFragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", type);
        exclusiveFragment.setArguments(bundle);
        return exclusiveFragment;
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_shoplist;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws on a second registration, so this check avoids that when initView runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This fragment handles both pull-down refresh and load-more.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopListAdapter = new ShopListAdapter(getActivity(),R.layout.adapter_shopcategorylist, new ArrayList<>());
        mRecyclerView.setAdapter(shopListAdapter);
        shopListAdapter.bindToRecyclerView(mRecyclerView);

        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item without a shop id opens no detail screen and shows a notice toast
                // instead.
                ShopListBean.ListBean bean=(ShopListBean.ListBean)adapter.getItem(position);
                if(!TextUtils.isEmpty(bean.getShop_id())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getShop_id());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }else{
                    showToast("店铺招商中");
                }
            }

        });

    }

    @Override
    public void initData() {
        if(getArguments()!=null){
            category_id=getArguments().getString("id");
        }
        // No request is sent while the category id is empty.
        if(!TextUtils.isEmpty(category_id)){
            ApiRequests.getCategoryShop(this,category_id,page,UserPrefs.getCityCode(),UserPrefs.getLongitude(),UserPrefs.getLatitude(),"1");
        }
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case 222:
                try{
                    ShopListBean shopListBean= JsonUtils.fromJson(result,ShopListBean.class);
                    // Page 0 replaces the list, and later pages are appended.
                    if(page==0){
                        shopListAdapter.setNewData(shopListBean.getList());
                    }else{
                        shopListAdapter.addData(shopListBean.getList());
                    }
                    // The empty view is set whether parsing succeeds or fails, so an empty or
                    // unreadable reply shows the not-found view.
                    shopListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "没有找到店铺！"));
                }catch (Exception e){
                    // A failed page is given back. For example, load-more moves page from 1 to 2,
                    // the reply fails to parse, and page returns to 1, so the next load-more asks
                    // for page 2 again. Page 0 is never decremented.
                    if(page>0){
                        page--;
                    }
                    shopListAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_order, "没有找到店铺！"));
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request so the reply replaces the list.
        page=0;
        ApiRequests.getCategoryShop(this,category_id,page,UserPrefs.getCityCode(),UserPrefs.getLongitude(),UserPrefs.getLatitude(),"1");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advanced before the request. onSuccess undoes it when the reply fails to parse.
        page++;
        ApiRequests.getCategoryShop(this,category_id,page,UserPrefs.getCityCode(),UserPrefs.getLongitude(),UserPrefs.getLatitude(),"1");
    }
    /**
     * 通知消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg eventMsg) {
        // With sticky delivery, the last posted event still reaches this fragment even if it was
        // posted before registration. Events with no action are ignored.
        if (TextUtils.isEmpty(eventMsg.getAction())) return;

        // Only "Refresh_Home" is handled, and only once a category id is known. autoRefresh runs
        // the refresh listener, which reloads page 0.
        if (eventMsg.getAction().equals("Refresh_Home")) {
            if(!TextUtils.isEmpty(category_id)){
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration lasts for the fragment's whole life, not just its view's, so it ends
        // here.
        EventBus.getDefault().unregister(this);
    }
}
