/*
 * Binds recommended goods rows: a thumbnail, a title, an intro, the current price and a
 * struck-through original price. Text fields are written only when their value is non-empty, and
 * every image goes through the shared options built in the constructor.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.RecommendGoodsListBean;

import java.util.List;

public class RecommendGoodsListAdapter extends BaseQuickAdapter<RecommendGoodsListBean.ListBean, BaseViewHolder> {

    private Context context;
    RequestOptions options;

    public RecommendGoodsListAdapter(@Nullable List<RecommendGoodsListBean.ListBean> data, Context context) {
        super(R.layout.item_recommend_goods_list, data);
        this.context = context;
        // Memory caching stays on and disk caching is off, so an evicted thumbnail is downloaded
        // again. The loading picture serves as both the placeholder and the error image.
        options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic).dontAnimate();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsListBean.ListBean item) {
        ImageView ivFlowTwoBg = helper.getView(R.id.ivFlowTwoBg);
        // The thumbnail view is made visible again on every bind before its image is loaded.
        ivFlowTwoBg.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getThumbnail()).apply(options).into(ivFlowTwoBg);

        // Title, intro and price are set only when non-empty; an empty value leaves the view's
        // current text unchanged.
        if (!TextUtils.isEmpty(item.getPrepaid_name())) {
            helper.setText(R.id.tvFlowTitle, item.getPrepaid_name());
        }
        if (!TextUtils.isEmpty(item.getJianjie())) {
            helper.setText(R.id.tvFlowMessage, item.getJianjie());
        }
        if (!TextUtils.isEmpty(item.getPrepaid_money())) {
            helper.setText(R.id.tvFlowMoney, "¥" + item.getPrepaid_money());
        }
        TextView tv = helper.getView(R.id.tvOriginalPrice);
        // The original price gets a "¥" prefix, and the strike-through flag is OR-ed into the
        // existing paint flags so other flags stay intact. An empty price clears the text.
        if (!TextUtils.isEmpty(item.getOriginal_price())) {
            tv.setText("¥" + item.getOriginal_price());
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv.setText("");
        }

    }

}
