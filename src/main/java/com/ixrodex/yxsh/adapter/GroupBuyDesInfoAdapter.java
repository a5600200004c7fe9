/*
 * Shows each icon entry of a chain-buy item as a picture with a caption, inflating
 * item_details_liangou_picdes for each row. Pictures load through Glide with options built once in
 * the constructor and shared by every row.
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
import com.ixrodex.yxsh.bean.ChainGoodsDetailsiInfo;

import java.util.List;

public class GroupBuyDesInfoAdapter extends BaseAdapter<ChainGoodsDetailsiInfo.ChainBuyArrBean.IconArrBean> {

    private final RequestOptions options;


    public GroupBuyDesInfoAdapter(Context context, @Nullable List<ChainGoodsDetailsiInfo.ChainBuyArrBean.IconArrBean> data) {
        super(context, R.layout.item_details_liangou_picdes, data);
        // Caches transformed resources on disk and shows bg_loading_pic until each picture
        // arrives.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存硬盘
                .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChainGoodsDetailsiInfo.ChainBuyArrBean.IconArrBean item) {
        ImageView iv = helper.getView(R.id.iv_image);
        // mContext is the context held by the base adapter, so the request is tied to it rather
        // than to the row's own view.
        Glide.with(mContext)
                .load(item.getIcon_pic())
                .apply(options)
                .into(iv);
        helper.setText(R.id.tv_des, item.getIcon_text());
    }
}
