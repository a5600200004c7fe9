/*
 * Binds goods entries to the item_home_flow layout, so each row shows the main picture, name,
 * short description and price. Images load through Glide with one set of options that is built in
 * the constructor and shared by every bind.
 */
package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.GoodsInfo;
import com.ixrodex.yxsh.info.SystemInfo;

import java.util.List;

public class HomeFlowAdapter extends BaseQuickAdapter<GoodsInfo.GoodsBean, BaseViewHolder> {

    private Context context;

    RequestOptions options;

    public HomeFlowAdapter(Context context, @Nullable List<GoodsInfo.GoodsBean> data) {
        super(R.layout.item_home_flow, data);
        this.context = context;
        // Images skip the memory cache and are decoded to a fixed square of 160 dp a side, which
        // SystemInfo.dp2px turns into pixels; dontAnimate removes the fade when the image appears.
        options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(SystemInfo.dp2px(160.0F), SystemInfo.dp2px(160.0F))
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo.GoodsBean item) {

        ImageView ivFlowBg = helper.getView(R.id.ivFlowTwoBg);
        // The image view is made visible on every bind, and the load starts whatever the picture
        // URL holds.
        ivFlowBg.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getZhu_pic())
                .apply(options)
                .into(ivFlowBg);

        if (!TextUtils.isEmpty(item.getPrepaid_name())) {
            helper.setText(R.id.tvFlowTitle, item.getPrepaid_name());
        }

        if (!TextUtils.isEmpty(item.getJianjie())) {
            helper.setText(R.id.tvFlowMessage, item.getJianjie());
        }

        if (!TextUtils.isEmpty(item.getPrepaid_money())) {
            // The price gets "¥" with no space before it, so "25" shows as "¥25".
            helper.setText(R.id.tvFlowMoney, "¥" + item.getPrepaid_money());
        }
    }
}
