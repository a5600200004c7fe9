/*
 * Binds store list entries: Glide loads the logo URL into the rounded image, and the shop name and
 * description go into text views. tvTypeRed is registered as a child-click target, so taps on it
 * reach the host's item-child-click listener with the row position.
 */
package com.ixrodex.yxsh.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.StoreListBean;

import java.util.List;

public class MyShopAdapter extends BaseQuickAdapter<StoreListBean.ListBean, BaseViewHolder> {

    public MyShopAdapter(int layoutResId, @Nullable List<StoreListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListBean.ListBean item) {
        RoundedImageView ivBg=helper.getView(R.id.ivBg);
        // Glide.with(mContext) ties the load to that context's lifecycle. Loading into ivBg
        // replaces any earlier request on a recycled view.
        Glide.with(mContext).load(item.getShop_logo()).into(ivBg);
        helper.setText(R.id.tvShopName,item.getShop_name());
        helper.setText(R.id.tvShopType,item.getShop_desc_text());
        helper.addOnClickListener(R.id.tvTypeRed);
    }
}
