/*
 * Binds home-page category entries to a fixed row layout, loading each icon from its URL and
 * setting the icon's title text.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.NewHomeTopBean;

import java.util.List;

public class HomeTopAdapter extends BaseAdapter<NewHomeTopBean.CategoryBean> {
    /**
     * One options object serves all rows. It disk-caches the decoded resource, shows the brand
     * placeholder while loading and on error, and centre-crops the icon to fill the view.
     */
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.default_brandimg)
            .error(R.mipmap.default_brandimg)
            .centerCrop();
    /**
     * This is a raw List, so the caller must fill it with CategoryBean elements, because convert
     * receives them as that type.
     */
    public HomeTopAdapter(Context context, @Nullable List list) {
        super(context,R.layout.item_home_top_list,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeTopBean.CategoryBean item) {
        ImageView iv = helper.getView(R.id.iv_top);
        Glide.with(mContext)
                .load(item.getIcon_url())
                .apply(options)
                .into(iv);
        helper.setText(R.id.tv_top_des,item.getIcon_title());
    }
}
