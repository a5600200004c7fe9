/*
 * Binds one goods row of a cart shop: name, price with two decimals, quantity, picture, a hint
 * line and a choose box drawn from item.isCheck. From status and is_sell_out it works out whether
 * the goods are off shelf or sold out. That one result sets both the hint text and whether the box
 * may be chosen. Clicks on the box, hint, price, name and picture are registered as child clicks,
 * so the listener set on this adapter handles them.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ShoppingCartBean;
import com.ixrodex.yxsh.fragment.GoodsCarFragment;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

/**
 * 购物车里一个店铺的商品行。勾选和跳转详情的子控件点击由 CartAdapter 处理；
 * 结算模式下下架（status 非 "0"）或售罄（is_sell_out 为 "0"）的商品不能勾选，管理模式下都能勾选以便删除
 */
public class CartCommodityAdapter extends BaseAdapter<ShoppingCartBean.GoodsBean.DataBean> {
    /**
     * Fixed at construction; when true, every row's box stays enabled whatever the item's state.
     */
    private boolean ismanagement;
    /**
     * One options object shared by all rows: decoded resource cached on disk, loading picture as
     * both placeholder and error image, centre-cropped.
     */
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic)
            .centerCrop();

    public CartCommodityAdapter(Context context, int layoutResId, @Nullable List<ShoppingCartBean.GoodsBean.DataBean> data,
                                GoodsCarFragment goodsCarFragment, boolean ismanagement) {
        super(context, layoutResId, data);
        this.ismanagement = ismanagement;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.GoodsBean.DataBean item) {
        helper.setText(R.id.tv_item_name, item.getPrepaid_name());
        helper.setText(R.id.tv_item_money, "¥" + MoneyUtils.formatScale2(item.getPrepaid_money()));
        helper.setText(R.id.tv_item_num, "x" + item.getNum());
        Glide.with(mContext).load(item.getZhu_pic()).apply(options).into((ImageView) helper.getView(R.id.iv_item_pic));

        // Off shelf wins over sold out: with status "1" and is_sell_out "0" the row reads only as
        // off shelf, because soldOut is true only when offShelf is false.
        boolean offShelf = !"0".equals(item.getStatus());
        boolean soldOut = !offShelf && "0".equals(item.getIs_sell_out());
        if (offShelf) {
            helper.setText(R.id.tv_item_hint, "商品已下架");
        } else if (soldOut) {
            helper.setText(R.id.tv_item_hint, "商品已售罄");
        } else {
            helper.setText(R.id.tv_item_hint, item.getPrepaid_explain() == null ? "" : item.getPrepaid_explain());
        }

        ImageView cbItemChoose = helper.getView(R.id.cb_item_choose);
        // Both the selected state and the image follow isCheck, so a recycled row always shows the
        // current item's choice.
        cbItemChoose.setSelected(item.isCheck);
        cbItemChoose.setImageResource(item.isCheck ? R.mipmap.select_reason : R.mipmap.notselect_reason);
        // Example: a sold-out item outside management mode gives checkable false, so the box is
        // disabled and drawn at 30% opacity; the same item in management mode stays enabled at
        // full opacity.
        boolean checkable = ismanagement || (!offShelf && !soldOut);
        cbItemChoose.setEnabled(checkable);
        cbItemChoose.setAlpha(checkable ? 1f : 0.3f);
        helper.addOnClickListener(R.id.cb_item_choose, R.id.tv_item_hint, R.id.tv_item_money, R.id.tv_item_name, R.id.iv_item_pic);
    }
}
