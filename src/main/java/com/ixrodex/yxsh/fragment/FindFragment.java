/*
 * Shows a paged list of strategy entries with pull-to-refresh and load-more, a city label and a
 * message button. initView fills the city label, sets up the list and opens a detail screen on
 * item click. initData requests the current page; onSuccess handles request type 3 by parsing
 * FindBean and either replacing or appending the list. onRefresh resets the shared page field to 0
 * and onLoadMore increments it before calling initData, so that one field picks both the page
 * requested and whether results replace or append.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LocalDetailActivity;
import com.ixrodex.yxsh.activity.MainActivity;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.adapter.FindAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.FindBean;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 发现
 */
public class FindFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * 标签类名
     */
    public static final String TAG = FindFragment.class.getSimpleName();
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.rtv_local)
    RTextView rtvLocal;
    @BindView(R.id.rtv_message)
    RTextView rtvMessage;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private FindAdapter findAdapter;

    //页码
    int page = 0;

    /**
     * 创建实例
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        // Besides naming the layout, this sets the status bar dark mode to false each time it is
        // called.
        StatusBarUtils2.setStatusBarDarkMode(false,getActivity());
        return R.layout.fragment_find;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initzToolbarState();
        // With no cached city code, MainActivity.getLocationCity is given rtvLocal to fill;
        // otherwise the cached city name is shown directly.
        if(TextUtils.isEmpty(UserPrefs.getCityCode())) {
            MainActivity.getLocationCity(getActivity(), rtvLocal);
        }else{
            rtvLocal.setText(UserPrefs.getCityName());
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        findAdapter= new FindAdapter(getActivity(),new ArrayList<>());
        mRecyclerView.setAdapter(findAdapter);
        // Nested scrolling is turned off so the list does not take part in nested scroll dispatch
        // with its enclosing layouts.
        mRecyclerView.setNestedScrollingEnabled(false);
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the strategy id and the whole item serialized to a JSON
                // string under "data".
                FindBean.ListBean bean= (FindBean.ListBean) adapter.getItem(position);
                Bundle bundle =new Bundle();
                bundle.putString("id",bean.getStrategy_id());
                bundle.putString("data",com.alibaba.fastjson.JSONObject.toJSONString(bean));
                ActivityUtils.startActivity(bundle,LocalDetailActivity.class);

            }
        });

    }

    @Override
    public void initData() {
        // Sends the request for the current value of page; the response comes back through
        // onSuccess.
        ApiRequests.getStrategyList(this,"0",page,1);
    }


    @Override
    public void onSuccess(int requestType, String result) {
        super.onSuccess(requestType, result);
        try {
            // The parsed object is discarded; a body that is not a JSON object throws here, and
            // the catch below ends the handler without touching the list.
            JSONObject.parseObject(result);
            if (requestType == 3) {
                FindBean bean = JsonUtils.fromJson(result, FindBean.class);
                if (bean != null) {
                    // Page 0 replaces the list, any later page appends; after a refresh and two
                    // load-mores page is 2, and that page's items are added after the first two
                    // pages.
                    if(page==0){
                        findAdapter.setNewData(bean.getList());
                    }else{
                        findAdapter.addData(bean.getList());
                    }
                }
                // Runs whether or not the bean was parsed, as long as no exception was thrown
                // first.
                finishFirstLoad();
            }
        }catch (Exception e){

        }
    }

    @OnClick(R.id.rtv_message)
    public void onViewClicked() {
        ActivityUtils.startActivity(MessageActivity.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The page is reset after the base handling and before initData, so the request goes out
        // for page 0 and the response replaces the list.
        page=0;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before initData, so the next page is requested and its items are appended.
        page ++;
        initData();
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
}
