/*
 * Shows the shopping cart as one row per shop, each holding a non-scrolling nested RecyclerView of
 * that shop's goods, driven by CartCommodityAdapter. The shop and item checkboxes flip the
 * isCheckOk and isCheck flags on the beans, ask GoodsCarFragment to recalculate the money, and
 * refresh both adapters. The management flag set through updatemassate is passed to each nested
 * adapter built on the next bind. In the base adapter's network callbacks, request code 146
 * triggers a toast and a cart reload, and any failure opens the fragment's error dialog.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ShoppingCartBean;
import com.ixrodex.yxsh.fragment.GoodsCarFragment;
import com.ixrodex.yxsh.utils.FileLogger;

import java.util.List;

public class CartAdapter extends BaseAdapter<ShoppingCartBean.GoodsBean> {
    public CartAdapter(Context context, @Nullable List<ShoppingCartBean.GoodsBean> data, GoodsCarFragment goodsCarFragment) {
        super(context, R.layout.y_widget_cart_item, data);
        this.context = context;
        this.goodsCarFragment = goodsCarFragment;
    }

    GoodsCarFragment goodsCarFragment;
    Context context;
    /**
     * Holds the nested adapter created by the most recent convert call; every bind replaces it.
     */
    public CartCommodityAdapter cartCommodityAdapter;
    public boolean ismanagement;

    /**
     * Stores the mode and then rebinds all rows, because the flag only reaches the nested adapters
     * when convert builds them again.
     */
    public void updatemassate(boolean ismanagement) {
        this.ismanagement = ismanagement;
        FileLogger.error("management  " + ismanagement + "  " + this.ismanagement);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingCartBean.GoodsBean goodsBean) {
        if (!TextUtils.isEmpty(goodsBean.getTitle())) {
            helper.setText(R.id.tvShopName, goodsBean.getTitle());
            // The shop detail page opens only when the shop has a non-empty prefer_life_id;
            // otherwise the tap does nothing.
            helper.setOnClickListener(R.id.tvShopName, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(goodsBean.getPrefer_life_id())) {
                        bundle.putString("id", goodsBean.getPrefer_life_id());
                        ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                    }
                }
            });
        }

        List<ShoppingCartBean.GoodsBean.DataBean> item_data = goodsBean.get_data();
        RecyclerView rvCart = helper.getView(R.id.rvCart);
        // Vertical scrolling is refused, so the outer cart list does all the scrolling and the
        // nested list lays out at full height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCart.setLayoutManager(layoutManager);
        rvCart.setNestedScrollingEnabled(false);
        // With no item animator, the frequent full refreshes below redraw without change
        // animations.
        rvCart.setItemAnimator(null);
        // A new nested adapter is built on each bind with the current management flag and the
        // fragment, which it uses for its own callbacks.
        cartCommodityAdapter = new CartCommodityAdapter(context, R.layout.y_widget_cart_goos_item, item_data, goodsCarFragment, ismanagement);
        rvCart.setAdapter(cartCommodityAdapter);
        final ImageView cb_choose = helper.getView(R.id.cb_choose);
        cb_choose.setSelected(goodsBean.isCheckOk);
        cb_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the shop-level flag is flipped here. The fragment then recalculates through
                // setmoney, and both lists redraw from the beans.
                goodsBean.isCheckOk = !goodsBean.isCheckOk;
                cb_choose.setSelected(goodsBean.isCheckOk);
                goodsCarFragment.setmoney();
                cartCommodityAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });

        cartCommodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.cb_item_choose://选择
                        List<ShoppingCartBean.GoodsBean.DataBean> list = adapter.getData();
                        ShoppingCartBean.GoodsBean.DataBean item = list.get(position);
                        item.isCheck = !item.isCheck;
                        final ImageView cbItemChoose = (ImageView) view.findViewById(R.id.cb_item_choose);
                        cbItemChoose.setSelected(item.isCheck);
                        // The shop counts as checked only when every item is checked. For example,
                        // with three items of which two are checked, the loop stops at the third
                        // and isItemCheck stays false; with an empty list the loop never runs and
                        // it stays true.
                        boolean isItemCheck = true;
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).isCheck) {
                                isItemCheck = false;
                                break;
                            }
                        }
                        goodsBean.isCheckOk = isItemCheck;
                            // Item toggles recalculate through itemkonMoney, whereas the shop
                            // toggle calls setmoney.
                            goodsCarFragment.itemkonMoney();
                        cartCommodityAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                        break;
                    // The hint, price, name and picture views all fall through to the same branch,
                    // which opens the goods detail page with that item's id.
                    case R.id.tv_item_hint:
                    case R.id.tv_item_money:
                    case R.id.tv_item_name://名称
                    case R.id.iv_item_pic://图片
                        List<ShoppingCartBean.GoodsBean.DataBean> cartData = adapter.getData();
                        ShoppingCartBean.GoodsBean.DataBean dataBean1 = cartData.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataBean1.getId());
                        ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 成功回调处理
     *
     * @param requestCode
     * @param result
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            // Code 144 needs nothing beyond the base handling. Code 146 shows "deleted
            // successfully", has the fragment reload the cart, and redraws both lists.
            case 144:
                break;
            case 146:
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                goodsCarFragment.getCartData();
                notifyDataSetChanged();
                cartCommodityAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 失败回调处理
     *
     * @param requestCode
     * @param error_msg
     */
    @Override
    public boolean onFailure(int requestCode, String error_msg) {
        // The error dialog is shown first, and the result of the base handling is then returned
        // unchanged.
        goodsCarFragment.showErrorDialog(error_msg);
        return super.onFailure(requestCode, error_msg);
    }
}
