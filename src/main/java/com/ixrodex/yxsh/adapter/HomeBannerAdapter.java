/*
 * Lays out home banner cards at nearly full screen width, each with a picture, a title and an
 * explanation wired as child clicks. A tap on any of them opens WebDetailActivity with that card's
 * title and URL.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.WebDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.BannerBean;

import java.util.List;

public class HomeBannerAdapter extends BaseAdapter<BannerBean> {

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存硬盘
            .placeholder(R.mipmap.bg_loading_pic);

    /**
     * Screen width less 40dp, fixed when the adapter is created. On a 1080px screen at density 3
     * this is 1080 − 120 = 960px.
     */
    private int picWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);

    public HomeBannerAdapter(Context context, List<BannerBean> data) {
        super(context, R.layout.y_item_banner_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        helper.addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.tv_info);
        // Picture height follows a 1.62 width-to-height ratio: 960 / 1.62 ≈ 592.6, truncated to
        // 592px.
        setViewSize(helper.getView(R.id.iv_pic), picWidth, (int) (picWidth / 1.62));
        setViewSize(helper.getView(R.id.tv_name), picWidth, -1);
        setViewSize(helper.getView(R.id.tv_info), picWidth, -1);
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext)
                .load(item.getPic())
                .apply(options)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_info, item.getExplain());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every registered child view lands here, so the image, title and explanation all open the
        // same page for that position.
        super.onItemChildClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putString("title", getItem(position).getTitle());
        bundle.putString("url", getItem(position).getUrl());
        bundle.putString("type", "NO");
        ActivityUtils.startActivity(bundle, WebDetailActivity.class);
    }

    /**
     * Width is always applied, but height only when positive. Passing -1 therefore keeps the
     * height already set in the layout instead of applying MATCH_PARENT.
     */
    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        if (height > 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }
}
