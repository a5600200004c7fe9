/*
 * Shows one page of a voucher list in a pull-to-refresh RecyclerView and loads further pages on
 * demand. The id and type passed to newInstance become the query filters, and each request sends
 * the current page index. The reply is parsed in onSuccess: page 0 replaces the adapter's rows and
 * later pages are appended. Tapping a row opens the detail screen. The row's child button either
 * claims the voucher (type "1") or also opens the detail screen. A "Refresh_Home" EventBus message
 * reloads page 0.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.bwactivity.ConsumerVoucherDetailsActivity;
import com.ixrodex.yxsh.adapter.bwadapter.ConsumerVocherAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.EventMsg;
import com.ixrodex.yxsh.bean.bwbean.ConsumerBean;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsumerFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.relEmpty)
    RelativeLayout relEmpty;


    private ConsumerVocherAdapter vocherAdapter;
    /**
     * Filter id taken from the "id" argument. A "Refresh_Home" message only reloads the list when
     * this is non-empty.
     */
    private String consmerVoucher_id;
    private String asset_type;//type类型  1：免费领取
    /**
     * The default "1" is always overwritten in initView by one of two static values on
     * LimitedTimeFreeFragment. After that, only onRefreshData changes it.
     */
    private String shaiXuantype = "1";
    /**
     * Zero-based page index shared by initData, onLoadMore and onSuccess. A value of 0 tells
     * onSuccess to replace the rows rather than append them.
     */
    int page = 0;

    /**
     * Stores the id and type under the keys "id" and "type", which initView reads back into
     * consmerVoucher_id and asset_type.
     */
    public static Fragment newInstance(String consmerVoucher_id,String type) {
        ConsumerFragment fragment = new ConsumerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", consmerVoucher_id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // The guard stops a repeated initView on the same instance from registering this
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            consmerVoucher_id = getArguments().getString("id");
            asset_type = getArguments().getString("type");
        }
        // asset_type is read here without a null check, so the "type" argument must be supplied.
        // "1" selects LimitedTimeFreeFragment.type as the filter; any other value selects
        // payZoneType.
        if (asset_type.equals("1")) {
            shaiXuantype=LimitedTimeFreeFragment.type;
        }else {
            shaiXuantype=LimitedTimeFreeFragment.payZoneType;
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // asset_type is also handed to the adapter, so the row layout can depend on the same type
        // that decides what the child click does.
        vocherAdapter = new ConsumerVocherAdapter(getActivity(), new ArrayList<ConsumerBean.ListBean>(),asset_type);
        mRecyclerView.setAdapter(vocherAdapter);
        // Binding the adapter to the RecyclerView lets it attach the empty view set later in
        // onSuccess.
        vocherAdapter.bindToRecyclerView(mRecyclerView);
        vocherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConsumerBean.ListBean bean = (ConsumerBean.ListBean) adapter.getItem(position);
                // For type "1" the child button claims the voucher. If isJion() returns false
                // nothing happens; otherwise a loading dialog is shown and the claim request is
                // sent with the row's asset id. For other types the button opens the detail
                // screen, like a row tap.
                if (asset_type.equals("1")) {
                    if (!isJion()) {
                        return;
                    }
                    showLoadingDialog();
                    ApiRequests.getAssetCoupon(ConsumerFragment.this,bean.getAsset_id());
                }else {
                    Intent detail = new Intent(getActivity(), ConsumerVoucherDetailsActivity.class);
                    detail.putExtra("id", bean.getAsset_id());
                    startActivity(detail);
                }

            }
        });
        vocherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConsumerBean.ListBean bean = (ConsumerBean.ListBean) adapter.getItem(position);
                Intent detail = new Intent(getActivity(), ConsumerVoucherDetailsActivity.class);
                detail.putExtra("id", bean.getAsset_id());
                startActivity(detail);
            }
        });
    }

    @Override
    public void initData() {
        // Resetting to page 0 makes onSuccess replace the list instead of appending to it. This is
        // also the path used by pull-to-refresh and by a "Refresh_Home" message.
        page = 0;
        ApiRequests.getAssetList(this, UserPrefs.getCityCode(), UserPrefs.getLongitude(), UserPrefs.getLatitude(), asset_type, shaiXuantype,consmerVoucher_id, page);
    }


    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        switch (requestCode) {
            case 252:
                try {
                    ConsumerBean bean = JsonUtils.fromJson(content, ConsumerBean.class);
                    // Only a first-page reply decides whether relEmpty is shown. An empty later
                    // page leaves it unchanged.
                    if (page == 0) {
                        vocherAdapter.setNewData(bean.getList());
                        if (bean.getList().size()>0){
                            relEmpty.setVisibility(View.GONE);
                        }else {
                            relEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        vocherAdapter.addData(bean.getList());
                    }
                    // Fewer than 20 rows is taken as the last page. A reply of 20 rows keeps
                    // load-more on; a reply of 7 turns it off until a later reply has 20 again.
                    if (bean.getList().size()<20){
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    vocherAdapter.setEmptyView(getEmptyView(R.mipmap.icon_mmy_empty_coupon, "没有消费券！"));
                } catch (Exception e) {
                    // A parse failure rolls the page index back. If loading page 2 fails, page
                    // returns to 1 and the next load-more asks for page 2 again. A failure on page
                    // 0 leaves the index at 0.
                    if (page > 0) {
                        page--;
                    }
                    if (getActivity() != null) {
                        showToast("加载失败");
                    }
                }
                break;
            case 260:
                try {
                    // The reply with code 260 only shows a success dialog. The list is not
                    // reloaded here.
                    showSuccessDialog("领取成功");
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The index is increased before the request, so the reply is handled as page > 0 and
        // appended.
        page++;
        ApiRequests.getAssetList(this,  UserPrefs.getCityCode(),UserPrefs.getLongitude(), UserPrefs.getLatitude(), asset_type,shaiXuantype,consmerVoucher_id, page);
    }

    public void onRefreshData(String smartPay) {
        // Reloads from page 0 only when the filter actually changes. If the filter is "1" and this
        // is called with "1", nothing happens; called with "2", the filter becomes "2" and the
        // list reloads.
        if (!TextUtils.isEmpty(shaiXuantype) && !shaiXuantype.equals(smartPay)) {
            shaiXuantype = smartPay;
            initData();
        }
    }
    /**
     * "Refresh_Home" is posted by ConsumerVoucherFragment.setData after it rebuilds its pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventMsg messageEvent) {
        if (TextUtils.isEmpty(messageEvent.getAction())) {
            return;
        }
        if (messageEvent.getAction().equals("Refresh_Home")) {
            if (!TextUtils.isEmpty(consmerVoucher_id)) {
                initData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initView, so the bus keeps no reference to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
