/*
 * Shows a menu of shop-related entries: orders, assets, payment detail and card package. Each
 * entry opens its own screen for the shop id given to the factory. initView only stores that id,
 * and initData loads nothing. Every entry first returns early when isJion() is false.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.MyAssetsActivity;
import com.ixrodex.yxsh.activity.MyCardPackageActivity;
import com.ixrodex.yxsh.activity.OrderListActivity;
import com.ixrodex.yxsh.activity.PayOrderListActivity;
import com.ixrodex.yxsh.base.BaseFragment;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ShopGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.tvMyOrder)
    TextView tvMyOrder;
    @BindView(R.id.tvMyAsset)
    TextView tvMyAsset;
    @BindView(R.id.tvMyDetail)
    TextView tvMyDetail;
    Unbinder unbinder;
    /**
     * Read from the "id" argument in initView. It is null if the fragment was created without
     * arguments, and it is still passed to the screens.
     */
    private String shopId;

    /**
     * Stores the shop id under "id" so initView can read it back.
     */
    public static ShopGoodsFragment getInstance(String id) {
        ShopGoodsFragment shopHomeFragment = new ShopGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        shopHomeFragment.setArguments(bundle);
        return shopHomeFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shopgoods;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            shopId = arguments.getString("id");
        }

    }

    /**
     * Nothing to load, since every entry only navigates to another screen.
     */
    @Override
    public void initData() {
    }

    /**
     * The card package entry has no field and is bound only to this handler.
     */
    @OnClick({R.id.tvMyOrder, R.id.tvMyAsset, R.id.tvMyDetail,R.id.tvMyCardPackage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMyOrder:
                if(!isJion()) return;
                // The orders screen gets an empty "type" and the shop id in a bundle, not in
                // intent extras.
                Bundle bundle = new Bundle();
                bundle.putString("type", "");
                bundle.putString("id", shopId);
                ActivityUtils.startActivity(bundle, OrderListActivity.class);
                break;
            case R.id.tvMyAsset:
                if(!isJion()) return;
                ActivityUtils.startActivity(new Intent(getContext(), MyAssetsActivity.class).putExtra("id", shopId));
                break;
            case R.id.tvMyDetail:
                if(!isJion()) return;
                ActivityUtils.startActivity(new Intent(getContext(), PayOrderListActivity.class).putExtra("id", shopId));
                break;
            // The card package screen also gets type "2" alongside the shop id.
            case R.id.tvMyCardPackage:
                if(!isJion()) return;
                ActivityUtils.startActivity(new Intent(getContext(), MyCardPackageActivity.class).putExtra("id", shopId).putExtra("type","2"));
                break;
        }
    }
}
