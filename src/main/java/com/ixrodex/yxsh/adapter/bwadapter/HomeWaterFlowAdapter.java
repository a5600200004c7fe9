/*
 * Binds goods entries to waterfall cards, loading a goods picture and a shop logo and setting the
 * goods and shop names. The picture is resized on every bind. Its width is half the screen width
 * less 20 dp, and its height is shorter only for the first position. Taps on the whole card go
 * through the adapter's child-click listener on cl_item_water.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.HomeWaterFlowBean;
import com.ixrodex.yxsh.info.SystemInfo;

import java.util.List;

public class HomeWaterFlowAdapter extends BaseAdapter<HomeWaterFlowBean.ListBean> {
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic)
            .centerCrop();
    public HomeWaterFlowAdapter(Context context, @Nullable List data) {
        super(context, R.layout.item_home_waterfall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWaterFlowBean.ListBean item) {
        ImageView iv_water = helper.getView(R.id.iv_water);
        Glide.with(mContext)
                .load(item.goods_pic)
                .apply(options)
                .into(iv_water);
        ImageView iv_smalllogo = helper.getView(R.id.iv_water_small);
        Glide.with(mContext)
                .load(item.shop_logo)
                .apply(options)
                .into(iv_smalllogo);
        helper.setText(R.id.tv_goods_name,item.goods_name);
        helper.setText(R.id.tv_shop_name,item.shop_name);
        // Both branches assign a height, so a view recycled from position 0 gets the taller size
        // back. Position 0 uses SystemInfo.dp2px(135), and every later position uses
        // SystemInfo.dp2px(200).
        int pos = helper.getLayoutPosition();
        ViewGroup.LayoutParams params = iv_water.getLayoutParams();
        if (pos == 0 ){
            params.height = SystemInfo.dp2px(135);
        }else {
            params.height = SystemInfo.dp2px(200);
        }
        // For example, a 1080 px wide screen at density 3 gives 1080/2 − 60 = 480 px.
        params.width = ScreenUtils.getScreenWidth()/2-SizeUtils.dp2px(20);
        iv_water.setLayoutParams(params);
        helper.addOnClickListener(R.id.cl_item_water);
    }
}
