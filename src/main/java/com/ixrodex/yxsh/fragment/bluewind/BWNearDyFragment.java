/*
 * Shows a scrolling list of DyBean items fetched for the category, coordinates and city code
 * stored in UserPrefs, loaded one page at a time. initView registers with EventBus, disables
 * pull-to-refresh and attaches an adapter that starts empty. initData requests page 0 through
 * ApiRequests.getCateNews. Replies arrive in onSuccess, where tag 236 replaces the list on page 0
 * and appends to it otherwise. onLoadMore advances the shared page counter, a sticky
 * "Refresh_neardy" event resets it to 0 and reloads, and onDestroy unregisters from EventBus.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.adapter.bwadapter.NearDyAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.bwbean.DyBean;
import com.ixrodex.yxsh.bean.bwbean.HomeModeBean;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BWNearDyFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private NearDyAdapter nearDyAdapter;
    /**
     * Zero-based page index shared by onLoadMore, the refresh event and onSuccess. A value of 0
     * makes the next 236 reply replace the data instead of appending.
     */
    int page = 0;

    public static Fragment newInstance() {
        // The bundle is empty, so the fragment takes no arguments.
        Bundle bundle = new Bundle();
        BWNearDyFragment fragment = new BWNearDyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bwneardy;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The layout only offers loading more. A full reload arrives through the Refresh_neardy
        // event instead.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearDyAdapter = new NearDyAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(nearDyAdapter);
        nearDyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DyBean model = (DyBean) adapter.getItem(position);
                // Items with no web URL ignore taps. The title and the literal "NO" as type are
                // passed to WebDetailActivity along with the URL.
                if (!TextUtils.isEmpty(model.getWeb_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", model.getWeb_url());
                    bundle.putString("title", model.getTitle());
                    bundle.putString("type", "NO");
                    ActivityUtils.startActivity(bundle, WebDetailActivity.class);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Always requests page 0 whatever the page field holds; the literal "0" argument is the
        // same on every call in this class.
        ApiRequests.getCateNews(this, UserPrefs.getCateId(), "0", UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), 0);
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        try {
            dismissDialog();
            // Only responses tagged 236 update the list; any exception while reading or applying
            // them is logged here and the page index is stepped back.
            if (what == 236) {
                HomeModeBean bean = JsonUtils.fromJson(response, HomeModeBean.class);
                // Example: after two onLoadMore calls page is 2, so this reply is added after the
                // items already shown.
                if (page == 0) {
                    nearDyAdapter.setNewData(bean.getList());
                } else {
                    nearDyAdapter.addData(bean.getList());
                }

            }
        } catch (Exception e) {
            // Undoing the increment made by onLoadMore means the next load-more asks for the same
            // page again. page never drops below 0.
            if (page > 0) {
                page--;
            }
            Log.e("BWNearDyFragment", "Failed to read list response", e);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request so that onSuccess sees a non-zero page and appends the
        // reply.
        page++;
        ApiRequests.getCateNews(this, UserPrefs.getCateId(), "0", UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * right after register runs in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg msg) {
        // Events with no action are ignored, and any action other than Refresh_neardy does
        // nothing.
        if (TextUtils.isEmpty(msg.getAction())) {
            return;
        }
        if (msg.getAction().equals("Refresh_neardy")) {
            // Resetting to 0 makes the reply replace the adapter data rather than extend it.
            page = 0;
            ApiRequests.getCateNews(this, UserPrefs.getCateId(), "0", UserPrefs.getLongitude(), UserPrefs.getLatitude(), UserPrefs.getCityCode(), page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
