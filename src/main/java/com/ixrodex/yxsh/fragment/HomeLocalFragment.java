/*
 * Loads a paged list of local shops for the user's saved city and coordinates, shows it in a
 * RecyclerView and opens a shop's detail page on tap. initData, onRefresh and onLoadMore all go
 * through getData, which passes this fragment to ApiRequests as the callback; the reply returns in
 * onSuccess under request code 174. The page field is shared by both sides: the request reads it,
 * and onSuccess uses it to decide between replacing and appending rows, and to step back after a
 * failure.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.adapter.home.HomeLocalAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.HomeListLocalBean;
import com.ixrodex.yxsh.utils.LocationHelper;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link HomeLocalFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeLocalFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HomeLocalAdapter homeLocalAdapter;
    private LocationHelper locationUtils;
    /**
     * Zero-based page index sent with each request; 0 also tells onSuccess to replace the list
     * instead of appending to it.
     */
    private int page = 0;

    public HomeLocalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeLocalFragment.
     */
    public static HomeLocalFragment newInstance(String param1, String param2) {
        HomeLocalFragment fragment = new HomeLocalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        getData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Sets the text and image shown in the empty view that onSuccess toggles through llEmpty.
        setNullMessage("暂无数据", R.mipmap.icon_cartemptyview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<HomeListLocalBean.ListBean> listBeans = new ArrayList<>();
        // The adapter starts with an empty list, and rows only arrive through onSuccess.
        homeLocalAdapter = new HomeLocalAdapter(getActivity(), listBeans);
        mRecyclerView.setAdapter(homeLocalAdapter);
        homeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeListLocalBean.ListBean> data = homeLocalAdapter.getData();
                HomeListLocalBean.ListBean listBean = data.get(position);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(listBean.getUrl())) {
                    bundle.putString("url", listBean.getUrl());
                    bundle.putString("id", listBean.getId());
                    bundle.putString("type", "NO");
                    StatService.onEvent(getActivity(), "from_shop", listBean.getTitle());
                    PreferencesUtil.putString("buy_source","from_shop");
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayout() {

        return R.layout.fragment_home_local;
    }

    public void getData() {
        // Sends the city code, a fixed "2", the current page and the saved longitude and latitude;
        // the reply comes back in onSuccess.
        ApiRequests.getLocalListByCity(this, UserPrefs.getCityCode(), "2", page, UserPrefs.getLongitude(), UserPrefs.getLatitude());
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The dialog is dismissed for every reply, before the request code is checked.
        dismissDialog();
        // Replies with any other request code are left to the base class.
        if (requestCode == 174) {
            // A parse or adapter error is logged and leaves the list and the empty view as they
            // were; a failed later page steps the page counter back so it is requested again.
            try {
                HomeListLocalBean homeListLocalBean = JsonUtils.fromJson(result, HomeListLocalBean.class);
                // Page 0 replaces the adapter's rows and later pages are appended, so a refresh
                // does not keep rows from a previous session.
                if (page == 0) {
                    homeLocalAdapter.setNewData(homeListLocalBean.getList());
                } else {
                    homeLocalAdapter.addData(homeListLocalBean.getList());
                }
                // The empty view follows the total row count, not the size of this page, so an
                // empty later page keeps the existing rows visible.
                if (homeLocalAdapter.getData().size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (page > 0) {
                    page--;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (locationUtils.locationClient != null) {
                locationUtils.locationClient.stopLocation();
                locationUtils.locationClient.onDestroy();
            }
        } catch (Exception e) {
        }
    }
}
