/*
 * Shows a list of news entries as rows with a cover image, a title and a date, and opens a web
 * detail screen when a row is tapped. convert fills each recycled row from its HomeSzbNewsBean,
 * using one shared set of Glide options and one shared date formatter. onItemClick reads the same
 * entry by position and passes its id, web address and title to WebDetailActivity in a Bundle.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.HomeSzbNewsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeSzbNewsAdapter extends BaseAdapter<HomeSzbNewsBean> {

    /**
     * Formats in the device's default time zone and gives the date only, so two entries from the
     * same day show the same text.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Keeps decoded images in the disk cache and shows bg_loading_pic both while loading and when
     * loading fails, centre-cropped to the view.
     */
    private RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic).centerCrop();

    public HomeSzbNewsAdapter(Context context, List<HomeSzbNewsBean> datas) {
        super(context, R.layout.y_item_news_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSzbNewsBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getPic()).apply(options).into(ivPic);
        helper.setText(R.id.tv_title, item.getTitle());
        // ctime is in seconds
        String time = item.getCtime() + "000";
        long l = Long.parseLong(time);
        helper.setText(R.id.tv_time, format.format(new Date(l)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        HomeSzbNewsBean item = getItem(position);
        // The detail screen receives its data under the keys "id", "url" and "title".
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getNews_id());
        bundle.putString("url", item.getWebUrl());
        bundle.putString("title", getItem(position).getTitle());
        ActivityUtils.startActivity(bundle, WebDetailActivity.class);
}
}
