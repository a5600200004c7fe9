/*
 * Binds feed cards with a cover image, a logo, a title, an introduction and a publish date. The
 * Glide options and the date format are built once per adapter and reused for every row.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.FindBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FindAdapter extends BaseAdapter<FindBean.ListBean> {
    private final SimpleDateFormat format;
    private final RequestOptions options;

    public FindAdapter(Context context, @Nullable List<FindBean.ListBean> data) {
        super(context, R.layout.adapter_bwqcbq, data);
        // Memory cache stays on and the disk cache keeps the decoded resource; the same loading
        // picture serves as both placeholder and error image.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
        format = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void convert(BaseViewHolder holder, final FindBean.ListBean item) {
        setNewLayout(holder, item);
    }

    private void setNewLayout(BaseViewHolder holder, final FindBean.ListBean item) {
        RoundedImageView ivGoodsShow = holder.getView(R.id.iv_bg);
        // Glide.with(mContext) ties the loads to the context's lifecycle, and into replaces any
        // pending load on a recycled view.
        Glide.with(mContext).load(item.getCover_map())
                .apply(options)
                .into(ivGoodsShow);
        RoundedImageView riv_logo = holder.getView(R.id.riv_logo);
        Glide.with(mContext).load(item.getLogo_pic())
                .apply(options)
                .into(riv_logo);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_name, item.getIntroduction());

        // ctime is in seconds, so "000" is appended to make milliseconds: "1500000000" becomes
        // 1500000000000 and is formatted as a day in the device's time zone; ctime must be a
        // numeric string.
        holder.setText(R.id.tv_time, format.format(new Date(Long.parseLong(item.getCtime() + "000"))));
    }

}
