/*
 * Fills function entries, each an icon loaded by Glide and a title from the city bean.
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
import com.ixrodex.yxsh.bean.MainBean;

import java.util.List;

public class MainFunctionAdapter extends BaseAdapter<MainBean.ListBean.CityBean> {
    /**
     * Shared by every icon load: it keeps memory caching and caches the decoded resource on disk.
     * No placeholder is set here, so nothing is shown in the icon view while an image is loading.
     */
    private final RequestOptions options;
    public MainFunctionAdapter(Context context, @Nullable List<MainBean.ListBean.CityBean> data) {
        super(context, R.layout.adapter_main_function, data);
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.ListBean.CityBean item) {
        ImageView ivfunction = helper.getView(R.id.ivfunction);
        Glide.with(mContext).load(item.getIcon()).apply(options).into(ivfunction);
        helper.setText(R.id.tvfunctionTitle,item.getTitle());
    }
}
