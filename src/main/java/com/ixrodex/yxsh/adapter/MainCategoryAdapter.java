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
import com.ixrodex.yxsh.bean.MainBean;

import java.util.List;

/**
 * Shows the home category grid as an icon with a title under it. Each category loads its icon from
 * the network, while an entry with id "-1" shows a bundled icon and a fixed title instead. The
 * image options are built once in the constructor, with no placeholder or error image.
 */
public class MainCategoryAdapter extends BaseAdapter<MainBean.ListBean.CategoryBean> {

    private final RequestOptions options;

    public MainCategoryAdapter(Context context, @Nullable List<MainBean.ListBean.CategoryBean> data) {
        super(context, R.layout.adapter_main_category, data);
        // Without a placeholder, a recycled icon view keeps its old image until the new one loads.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.ListBean.CategoryBean item) {
        // category id "-1" marks the "more" entry
        if (item.getCategory_id().equals("-1")) {
            ImageView imageView = helper.getView(R.id.ivfunction);
            imageView.setImageResource(R.drawable.icon_main_category_more);
            helper.setText(R.id.tvfunctionTitle, "更多");
        } else {
            ImageView imageView = helper.getView(R.id.ivfunction);
            // Normal categories take both the icon address and the title from the entry.
            Glide.with(mContext).load(item.getIcon()).apply(options).into(imageView);
            helper.setText(R.id.tvfunctionTitle, item.getTitle());
        }
    }
}
