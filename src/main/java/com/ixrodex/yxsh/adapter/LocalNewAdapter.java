/*
 * Shows local entries in the same y_item_news_list layout as the news list, but fills only the
 * image from the entry's logo picture and the title. The time view in that layout is never written
 * here, so it keeps the layout's own text.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.LocalBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class LocalNewAdapter extends BaseAdapter<LocalBean> {

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Centre-cropped disk-cached images with bg_loading_pic as both placeholder and error image,
     * set up once for all rows.
     */
    private RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic).centerCrop();

    public LocalNewAdapter(Context context, List<LocalBean> datas) {
        super(context, R.layout.y_item_news_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getLogo_pic()).apply(options).into(ivPic);
        helper.setText(R.id.tv_title, item.getTitle());
    }

}
