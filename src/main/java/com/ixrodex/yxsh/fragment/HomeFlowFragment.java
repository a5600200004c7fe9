/*
 * Shows a two-column grid of goods in one of two modes, chosen by whether mParam2 is empty. If
 * mParam2 is non-empty, it shows a local list fetched for the user's city code. Otherwise it shows
 * the goods of category mParam1, paged and cached in preferences. initView picks the adapter and
 * shows a shimmering skeleton placeholder. initData, pull-to-refresh, load-more and visibility
 * changes issue the requests, and onSuccess fills the adapter from each response. The shared page
 * counter decides whether results replace or extend the list, and hideCode keeps the skeleton's
 * hide to one call until it is reset.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.adapter.LocalListAdapter;
import com.ixrodex.yxsh.adapter.home.HomeFlowAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.GoodsInfo;
import com.ixrodex.yxsh.bean.LocalListBean;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFlowFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private List<GoodsInfo.GoodsBean> list = new ArrayList<>();
    private HomeFlowAdapter homeFlowAdapter;
    private LocalListAdapter localListAdapter;
    /**
     * Zero-based page of the category list. At 0 a result replaces the adapter data; at any higher
     * value it is appended.
     */
    private int page = 0;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvHomeFlow)
    RecyclerView rvHomeFlow;
    @BindView(R.id.empty)
    RelativeLayout empty;
    /**
     * Set at the end of onCreate. setUserVisibleHint can be called before that, while mParam2 is
     * still unread, so it returns early until this is true.
     */
    protected boolean isCreated = false;
    /**
     * Backing list for the local mode, just as list backs the category mode.
     */
    List<LocalListBean.ListBean> listlocal = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both params stay null, which TextUtils.isEmpty treats as empty, so the
        // fragment runs in category mode with a null category.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        isCreated = true;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFlowFragment.
     */
    public static Fragment newInstance(String param1, String param2) {
        HomeFlowFragment fragment = new HomeFlowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    private SkeletonScreen skeletonScreen;

    @Override
    protected void initView(View view, Bundle bundle) {

        // Load-more is enabled only in category mode, since the local list request takes no page
        // number.
        if (!TextUtils.isEmpty(mParam2)) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        rvHomeFlow.setLayoutManager(gridLayoutManager);
        if (!TextUtils.isEmpty(mParam2)) {
            localListAdapter = new LocalListAdapter(getActivity(), listlocal);
            rvHomeFlow.setAdapter(localListAdapter);
            localListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes the adapter's current data, so after setNewData it refers
                    // to the new list. The item's prepaid id is passed to GoodsDetailActivity
                    // under "id".
                    bundle.putString("id", localListAdapter.getData().get(position).getPrepaid_id());
                    ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                }
            });

            // The skeleton stands in for the real adapter with ten item_skeleton_flow rows until
            // hide() restores it. The shimmer sweeps at 20 degrees over 1200 ms.
            skeletonScreen = Skeleton.bind(rvHomeFlow)
                    .adapter(localListAdapter)
                    .shimmer(true)
                    .angle(20)
                    .frozen(false)
                    .duration(1200)
                    .count(10)
                    .load(R.layout.item_skeleton_flow)
                    .show();
        } else {
            homeFlowAdapter = new HomeFlowAdapter(getActivity(), list);
            rvHomeFlow.setAdapter(homeFlowAdapter);
            homeFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", homeFlowAdapter.getData().get(position).getPrepaid_id());
                    ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                }
            });

            skeletonScreen = Skeleton.bind(rvHomeFlow)
                    .adapter(homeFlowAdapter)
                    .shimmer(true)
                    .angle(20)
                    .frozen(false)
                    .duration(1200)
                    .count(10)
                    .load(R.layout.item_skeleton_flow)
                    .show();
        }
    }

    /**
     * Limits skeletonScreen.hide() to one call per load. initData and setUserVisibleHint reset it to
     * 0.
     */
    private int hideCode = 0;
    @Override
    public void initData() {
        // Reset here so that whichever comes first, the cached display below or a server response,
        // hides the skeleton.
        hideCode = 0;
        // Local mode loads its data from setUserVisibleHint and getData instead.
        if (!TextUtils.isEmpty(mParam2)) return;
        // show the cached list for this category first, then refresh from the server
        String json = PreferencesUtil.getString2("categorid_" + mParam1, "");
        if (!TextUtils.isEmpty(json)) {

            // hideCode was just zeroed, so this branch always runs when a cache exists. The later
            // onSuccess then skips its own hide.
            if (hideCode == 0) {
                skeletonScreen.hide();
                hideCode++;
            }

            GoodsInfo goodsInfo = JsonUtils.fromJson(json, GoodsInfo.class);
            if (goodsInfo != null && goodsInfo.getGoods().size() > 0) {
                empty.setVisibility(View.GONE);
                rvHomeFlow.setVisibility(View.VISIBLE);
                // page still holds its old value here, because it is reset to 0 only after this
                // block. For example, after two load-mores the cached first page would be
                // appended.
                if (page == 0) {
                    homeFlowAdapter.setNewData(goodsInfo.getGoods());
                } else {
                    homeFlowAdapter.addData(goodsInfo.getGoods());
                }
            } else {
                if (page == 0) {
                    empty.setVisibility(View.VISIBLE);
                    rvHomeFlow.setVisibility(View.GONE);
                }
            }
        }
        // Every initData request restarts at the first page, so its response replaces the list.
        page = 0;
        ApiRequests.getGoodsListByCategory(this, page, mParam1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // getData picks the local or category request by mode.
        showLoadingDialog();
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: from page 0 this requests page 1, and onSuccess appends that result because
        // page is no longer 0.
        page++;
        ApiRequests.getGoodsListByCategory(this, page, mParam1);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);

        if (hideCode == 0) {
            skeletonScreen.hide();
            hideCode++;
        }
        if (requestCode == 163) {
            // A response equal to the cached string is skipped entirely, so the adapter keeps what
            // initData already showed. Only first-page responses are stored, so the cache always
            // holds page 0.
            if (!PreferencesUtil.getString2("categorid_" + mParam1, "").equals(result)) {
                GoodsInfo goodsInfo = JsonUtils.fromJson(result, GoodsInfo.class);
                // An empty page after the first leaves the current list as it is; only an empty
                // first page switches to the empty view.
                if (goodsInfo != null && goodsInfo.getGoods().size() > 0) {
                    empty.setVisibility(View.GONE);
                    rvHomeFlow.setVisibility(View.VISIBLE);
                    if (page == 0) {
                        PreferencesUtil.putString("categorid_" + mParam1, result);
                        homeFlowAdapter.setNewData(goodsInfo.getGoods());
                    } else {
                        homeFlowAdapter.addData(goodsInfo.getGoods());
                    }
                } else {
                    if (page == 0) {
                        empty.setVisibility(View.VISIBLE);
                        rvHomeFlow.setVisibility(View.GONE);
                    }
                }
            }
        } else if (requestCode == 169) {
            // The local list response always replaces the adapter data whole, with no paging.
            LocalListBean localListBean = JsonUtils.fromJson(result, LocalListBean.class);
            List<LocalListBean.ListBean> list = localListBean.getList();
            if (list != null && list.size() > 0) {
                empty.setVisibility(View.GONE);
                rvHomeFlow.setVisibility(View.VISIBLE);
                localListAdapter.setNewData(list);
            } else {
                empty.setVisibility(View.VISIBLE);
                rvHomeFlow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) return;

        // Any visibility change re-arms the one-time skeleton hide for the next response.
        hideCode = 0;
        // In local mode, the list is fetched again each time the fragment becomes visible.
        if (isVisibleToUser && !TextUtils.isEmpty(mParam2)) {
            ApiRequests.getLocalList(this, UserPrefs.getCityCode());
        }
    }

    public void getData() {
        if (!TextUtils.isEmpty(mParam2)) {
            ApiRequests.getLocalList(this, UserPrefs.getCityCode());
        } else {
            // A category refresh restarts at page 0, so its response replaces the list rather than
            // extending it.
            page = 0;
            ApiRequests.getGoodsListByCategory(this, page, mParam1);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_flow;
    }


}
