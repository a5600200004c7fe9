/*
 * Lists goods for the coupon id passed as the first argument: a tap opens goods detail, and a tap
 * on an item's child view adds the goods to the cart. onCreate reads the arguments; initData
 * attaches the adapter, requests page 0 and wires both taps. onSuccess handles list replies,
 * replacing on page 0 and appending otherwise, and shows a success dialog for code 144. onRefresh
 * restarts at page 0 through getData, while onLoadMore raises page and requests directly.
 */
package com.ixrodex.yxsh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.adapter.VoucherAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.VoucherGoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends BaseFragment {
    /**
     * Set to true at the end of onCreate; setUserVisibleHint checks it.
     */
    protected boolean isCreated = false;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvVoucher)
    RecyclerView rvVoucher;
    @BindView(R.id.empty)
    RelativeLayout empty;
    private VoucherAdapter voucherAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    int page = 0;
    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        isCreated = true;
    }

    /**
     * Both strings go into the arguments bundle, which onCreate reads back; the first is sent as
     * the coupon id with each list request.
     */
    public static Fragment newInstance(String param1, String param2) {
        VoucherFragment fragment = new VoucherFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
    }

    /**
     * Always requests page 0, so both initData and onRefresh load from the start.
     */
    private void getData() {
        page =0;
        ApiRequests.getGoodsListByCoupon(this, page, mParam1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The loading dialog is closed in onSuccess when the reply arrives.
        showLoadingDialog();
        page++;
        ApiRequests.getGoodsListByCoupon(this, page, mParam1);
    }

    /**
     * Backing list handed to the adapter in initData; starts empty until the first reply.
     */
    List<VoucherGoodsBean.GoodsBean> list = new ArrayList<>();

    @Override
    public void initData() {
        rvVoucher.setLayoutManager(new LinearLayoutManager(getActivity()));
        voucherAdapter = new VoucherAdapter(getActivity(), list);
        rvVoucher.setAdapter(voucherAdapter);

        getData();
        voucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VoucherGoodsBean.GoodsBean goodsBean = voucherAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen gets the item's prepaid id under the key "id".
                bundle.putString("id", goodsBean.getPrepaid_id());
                ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
            }
        });
        voucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoucherGoodsBean.GoodsBean goodsBean = voucherAdapter.getData().get(position);
                showLoadingDialog();
                // Sends the item's brand id and prepaid id along with the fixed strings "1", "0"
                // and "1"; the reply comes back through onSuccess.
                ApiRequests.addToCart(VoucherFragment.this, goodsBean.getBrand_id(),
                        goodsBean.getPrepaid_id(), "1", "0", "1");
            }
        });
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }


    @Override
    public void onSuccess(int what, String objectMsg) {
        super.onSuccess(what, objectMsg);
        // Closes any loading dialog for every reply, whichever request it answers.
        dismissDialog();
        switch (what) {
            case 171:
                dismissDialog();
                VoucherGoodsBean goodsBean = JsonUtils.fromJson(objectMsg, VoucherGoodsBean.class);
                // A reply that parses to null is treated like an empty list.
                List<VoucherGoodsBean.GoodsBean> list1 = goodsBean == null ? null : goodsBean.getGoods();

                if (list1 == null || list1.size() <= 0) {
                    // An empty reply shows the placeholder only on page 0; an empty later page,
                    // such as page 2, leaves the items already shown.
                    if (page == 0) {
                        empty.setVisibility(View.VISIBLE);
                        rvVoucher.setVisibility(View.GONE);
                    }
                } else {
                    empty.setVisibility(View.GONE);
                    rvVoucher.setVisibility(View.VISIBLE);

                    if (page == 0) {
                        voucherAdapter.setNewData(list1);
                    } else {
                        voucherAdapter.addData(list1);

                    }
                }


                break;
            case 144:
                showSuccessDialog("添加成功");
                break;
        }
        // Runs after every reply, including codes the switch does not handle.
        finishFirstLoad();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_voucher;
    }


}
