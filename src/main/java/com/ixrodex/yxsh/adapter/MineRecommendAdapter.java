/*
 * Binds recommended shops to rows with logo, name, description and an optional distance label in
 * metres or kilometres. Glide options are built once in the constructor and reused for every logo
 * load, with a loading placeholder.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.RecomeShopBean;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class MineRecommendAdapter extends BaseAdapter<RecomeShopBean.ListBean> {

    private final RequestOptions options;

    public MineRecommendAdapter(Context context, int layoutResId, @Nullable List<RecomeShopBean.ListBean> data) {
        super(context, layoutResId, data);
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecomeShopBean.ListBean item) {
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        Glide.with(mContext).load(item.getShop_logo()).apply(options).into(riv_img);
        helper.setText(R.id.tv_shop_name,item.getShop_name());
        helper.setText(R.id.tv_shop_intr,item.getShop_desc_text());
        // setGone's flag here means visible, so an empty or null distance hides the label. Values
        // strictly above 1000 are divided by "1000" and shown in km, so "1000" shows as "1000m". A
        // non-numeric string makes Double.valueOf throw.
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setGone(R.id.tv_distance, true);
            if (Double.valueOf(item.getDistance()) > 1000) {
                helper.setText(R.id.tv_distance, MoneyUtils.divide(item.getDistance(), "1000") + "km");
            } else {
                helper.setText(R.id.tv_distance, item.getDistance() + "m");
            }
        } else {
            helper.setGone(R.id.tv_distance, false);
        }
    }
}
