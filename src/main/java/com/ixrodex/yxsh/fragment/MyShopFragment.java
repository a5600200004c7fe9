/*
 * Shows a header with balance, card-package and fan figures above a paged list of stores, loaded
 * through ApiRequests.getStoreList with the fragment itself as the callback. Results come back in
 * onSuccess. The shared field page ties the two together: page 0 rewrites the header and replaces
 * the list, and a higher page appends rows. Resume, becoming visible again and pull-to-refresh
 * reset page to 0, load-more raises it, and a failed parse steps it back. Tapping a row opens
 * store details, and tapping a child view in a row opens offline payment, each with the store's
 * id.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.MyCardPackageActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.PayOffLineActivity;
import com.ixrodex.yxsh.activity.Y_WalletActivity;
import com.ixrodex.yxsh.adapter.MyShopAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.StoreListBean;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.ArrayList;

public class MyShopFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    public static final String TAG = "MyShopFragment";

    private String mParam1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    MyShopAdapter myShopAdapter;
    TextView tvMyBalance, tvCardPackage, tvFan;
    TextView tvHintMyBalance, tvHintCardPackage, tvHintFan;
    LinearLayout llBalance, llCardPackage, llFan;
    /**
     * Zero-based page index sent with every request. onSuccess reads it to choose between
     * replacing and appending, so it must still match the request in flight; after two load-mores
     * it holds 2.
     */
    int page = 0;

    public MyShopFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_my_shop;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The list starts empty and is filled only by onSuccess.
        myShopAdapter = new MyShopAdapter(R.layout.item_myshp_content, new ArrayList<>());

        // The recycler's parent is passed for layout params, with attach set to false, because
        // addHeaderView attaches the header itself.
        View viewhead = getActivity().getLayoutInflater().inflate(R.layout.my_shop_head, (ViewGroup) mRecyclerView.getParent(), false);

        // This must run before any response arrives, since onSuccess writes to the header
        // TextViews found here.
        findHeadViewId(viewhead);

        myShopAdapter.addHeaderView(viewhead);
        mRecyclerView.setAdapter(myShopAdapter);
        myShopAdapter.setEmptyView(R.layout.include_empty_view, (ViewGroup) mRecyclerView.getParent());
        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both click listeners look up the store at the clicked position in the adapter's
                // data and pass its id as the "id" extra.
                StoreListBean.ListBean listBean = myShopAdapter.getData().get(position);
                Intent i = new Intent(getActivity(), PayOffLineActivity.class);
                ActivityUtils.startActivity(i.putExtra("id", listBean.getId()));
            }
        });
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreListBean.ListBean listBean = myShopAdapter.getData().get(position);
                Intent i = new Intent(getActivity(), NewShopDetailsActivity.class);

                ActivityUtils.startActivity(i.putExtra("id", listBean.getId()));
            }
        });
    }


    /**
     * Finds the header's text and container views and sends clicks on the three containers to
     * onClick.
     */
    private void findHeadViewId(View viewhead) {
        //my_shop_head
        tvMyBalance = viewhead.findViewById(R.id.tvMyBalance);
        tvCardPackage = viewhead.findViewById(R.id.tvCardPackage);
        tvFan = viewhead.findViewById(R.id.tvFan);

        tvHintMyBalance = viewhead.findViewById(R.id.tvHintMyBalance);
        tvHintCardPackage = viewhead.findViewById(R.id.tvHintCardPackage);
        tvHintFan = viewhead.findViewById(R.id.tvHintFan);

        llBalance = viewhead.findViewById(R.id.llBalance);
        llCardPackage = viewhead.findViewById(R.id.llCardPackage);
        llFan = viewhead.findViewById(R.id.llFan);

        llFan.setOnClickListener(this);
        llBalance.setOnClickListener(this);
        llCardPackage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // No request is made while the stored user id equals "0". Otherwise the current page is
        // requested, which is 0 on first load.
        if (!UserPrefs.getUserId().equals("0")) {
            showLoadingDialog();
            ApiRequests.getStoreList(this, page);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page++;
        ApiRequests.getStoreList(this, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        ApiRequests.getStoreList(this, page);

    }

    @Override
    public void onSuccess(int tag, String data) {
        super.onSuccess(tag, data);

        try {

            dismissDialog();

            // Only responses tagged 209 are parsed. For any other tag, onSuccess only dismisses
            // the loading dialog.
            if (tag == 209) {


                StoreListBean storeListBean = JsonUtils.fromJson(data, StoreListBean.class);

                // The header figures change only on page 0. A page 2 response, for example, just
                // adds its rows after the existing ones.
                if (page == 0) {
                    tvMyBalance.setText(storeListBean.getBalance());
                    tvCardPackage.setText("我的卡包：" + storeListBean.getCoupon());
                    tvFan.setText(storeListBean.getFans());
                    myShopAdapter.setNewData(storeListBean.getList());
                } else {
                    myShopAdapter.addData(storeListBean.getList());
                }
                // The empty view is set again after each load.
                myShopAdapter.setEmptyView(R.layout.include_empty_view, (ViewGroup) mRecyclerView.getParent());
            }
        } catch (Exception e) {
            FileLogger.debug(e.toString());
            if (page > 0) {
                page--;
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (!UserPrefs.getUserId().equals("0")) {
                showLoadingDialog();
                // Reset so the response replaces the list instead of appending to it.
                page = 0;
                ApiRequests.getStoreList(this, page);
            }
        }

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MyShopFragment.
     */
    public static Fragment newInstance(String param1) {
        MyShopFragment fragment = new MyShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the balance and card-package containers open screens. Clicks from any other view do
        // nothing.
        switch (v.getId()) {
            case R.id.llBalance:
                ActivityUtils.startActivity(Y_WalletActivity.class);
                break;
            case R.id.llCardPackage:
                // The card package screen is opened with an empty "id" and a "type" of "1".
                ActivityUtils.startActivity(new Intent(getContext(), MyCardPackageActivity.class).putExtra("id", "")
                        .putExtra("type", "1"));
                break;

            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!UserPrefs.getUserId().equals("0")) {

            showLoadingDialog();
            page = 0;
            ApiRequests.getStoreList(this, page);
        }
    }
}
