/*
 * Binds entries, each an icon loaded by Glide and a title, into a layout whose id is chosen by the
 * caller.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.UserInfoResponse;

import java.util.List;

public class MineMydataAdapter extends BaseAdapter<UserInfoResponse.ListBean.List1Bean> {

    /**
     * Built once and shared by every icon load: memory cache on, decoded resource cached on disk,
     * and the loading placeholder shown until the icon arrives.
     */
    private final RequestOptions options;

    public MineMydataAdapter(Context context, int layoutResId, @Nullable List<UserInfoResponse.ListBean.List1Bean> data) {
        super(context, layoutResId,data);
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoResponse.ListBean.List1Bean item) {
        ImageView ivfunction = helper.getView(R.id.ivfunction);
        Glide.with(mContext).load(item.getIcon()).apply(options).into(ivfunction);
        helper.setText(R.id.tvfunctionTitle,item.getTitle());
    }
}
