/*
 * Binds each navigation entry of the home page data to one row of a layout chosen by the caller,
 * putting its title in a text view and loading its picture into an image view with Glide. The
 * constructor builds one set of request options that every bind reuses.
 */
package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.HomeFragmentBean;

import java.util.List;

public class HomeFiveAdapter extends BaseQuickAdapter<HomeFragmentBean.NavBean, BaseViewHolder> {

    Context context;
    private RequestOptions options;

    public HomeFiveAdapter(Context context, int layoutResId, @Nullable List<HomeFragmentBean.NavBean> data) {
        super(layoutResId, data);

        this.context = context;

        // Memory caching stays on and the decoded, center-cropped image is kept on disk; the same
        // icon shows while loading and when loading fails.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_five_error)
                .error(R.mipmap.icon_five_error)
                .centerCrop();

    }


    @Override
    protected void convert(BaseViewHolder helper, HomeFragmentBean.NavBean item) {

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvFiveTitle, item.getTitle());
        }

        // An empty picture URL starts no load, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageView ivFiveBg = helper.getView(R.id.ivFiveBg);
            Glide.with(context).load(item.getPic())
                    .apply(options)
                    .into(ivFiveBg);
        }


    }
}
