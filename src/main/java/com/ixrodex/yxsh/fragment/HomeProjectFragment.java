/*
 * Pages through a project library list, shows it in a RecyclerView and opens an entry's target in
 * a web page on tap. getData sends the current page to ApiRequests with this fragment as callback;
 * replies under request code 161 reach onSuccess, which passes the rows to setData and then
 * toggles between the list and the empty view. While the list scrolls, it also posts an EventBus
 * message saying whether the list can still scroll up.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.home.HomeProjectAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.HomeProjectBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;
import com.blankj.utilcode.util.ActivityUtils;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeProjectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeProjectFragment extends BaseFragment {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    private HomeProjectAdapter homeProjectAdapter;
    private int hideCode = 0;
    private int page = 0;
    /**
     * Initial backing list handed to the adapter; after that, rows change through the adapter's
     * own data list.
     */
    List<HomeProjectBean.ListBean> listbean = new ArrayList<>();

    public HomeProjectFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty arguments Bundle; nothing is read from it in this class.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();

        HomeProjectFragment fragment = new HomeProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The empty view's text is set once here, and onSuccess only changes its visibility.
        tvMessage.setText(getText(R.string.label_no_data));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeProjectAdapter = new HomeProjectAdapter(getActivity(), listbean);
        mRecyclerView.setAdapter(homeProjectAdapter);
        homeProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeProjectBean.ListBean> data = homeProjectAdapter.getData();
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(data.get(position).getTarget())) {
                    bundle.putString("url", data.get(position).getTarget());
                    bundle.putString("type", "NO");
                    bundle.putString("title", data.get(position).getName());
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            }
        });
        // One message object is reused for every post, so each scroll-state change overwrites the
        // same isConnected value before it is posted.
        final EventMsg eventMsg = new EventMsg();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is true when the list is scrolled away from the top,
                // e.g. after a drag down the list it posts true, and back at the first row it
                // posts false.
                eventMsg.isConnected = recyclerView.canScrollVertically(-1);
                EventBus.getDefault().post(eventMsg);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        getData();

    }

    /**
     * Sends the current page with a fixed "1"; the reply arrives in onSuccess.
     */
    public void getData() {
        hideCode = 0;
        ApiRequests.getProjectLib(this, page, "1");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 0 makes setData replace the list, and lets an empty reply clear it.
        super.onRefresh(refreshLayout);
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page stays incremented whatever the reply, so the next load-more asks for the page
        // after it.
        super.onLoadMore(refreshLayout);
        page++;
        getData();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Any exception in handling, including from dismissDialog or parsing, is swallowed, and
        // the views stay as they were.
        try {
            dismissDialog();
            if (requestCode == 161) {
                HomeProjectBean homeProjectBean = JsonUtils.fromJson(result, HomeProjectBean.class);
                if (homeProjectBean != null) {
                    List<HomeProjectBean.ListBean> homeProjectBeanList = homeProjectBean.getList();
                    // A null page, or an empty page after 0, skips setData. An empty page 0
                    // clears the rows already shown.
                    if (homeProjectBeanList != null && (page == 0 || homeProjectBeanList.size() > 0)) {
                        setData(homeProjectBeanList);
                    }
                    // When there are no rows, the whole refresh layout is hidden along with the
                    // list, and the empty view takes its place.
                    if (homeProjectAdapter.getData().size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        mSmartRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        mSmartRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void setData(List<HomeProjectBean.ListBean> homeProjectBeanList) {
        // Page 0 hands the adapter the new list; later pages are added straight into the adapter's
        // data list, e.g. 10 rows plus a page of 10 gives 20, and then every row is redrawn.
        if (page == 0) {
            homeProjectAdapter.setNewData(homeProjectBeanList);
        } else {
            List<HomeProjectBean.ListBean> data = homeProjectAdapter.getData();
            data.addAll(homeProjectBeanList);
        }
        homeProjectAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_project;
    }
}
