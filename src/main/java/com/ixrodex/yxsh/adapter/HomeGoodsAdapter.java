/*
 * Shows goods as two-column cards with a square picture, name, short description and yen price.
 * Tapping a card opens GoodsDetailActivity with the item's prepaid id. The second constructor lets
 * a caller reuse this binding with another layout, which must contain the same view ids.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.HomeHotBean;
import com.ixrodex.yxsh.utils.ImageOptions;

import java.util.List;

public class HomeGoodsAdapter extends BaseAdapter<HomeHotBean> {

    /**
     * Half of the screen width left after 50dp of gutters. On a 1080px screen at density 3, (1080
     * − 150) / 2 = 465px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 2;

    public HomeGoodsAdapter(Context context, List data) {
        super(context, R.layout.y_item_goods_list, data);
    }

    public HomeGoodsAdapter(Context context, List data, int layoutResId) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // Width and height both use itemWidth, so the picture is square.
        setViewSize(iv_pic, itemWidth, itemWidth);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Unlike the banner adapters, this setViewSize
        // writes the height unconditionally.
        setViewSize(helper.getView(R.id.tv_name), itemWidth, -2);
        setViewSize(helper.getView(R.id.tv_info), itemWidth, -2);
        setViewSize(helper.getView(R.id.tv_price), itemWidth, -2);

        Glide.with(mContext)
                .load(item.getZhu_pic())
                .apply(ImageOptions.getOptions())
                .into(iv_pic);
        helper.setText(R.id.tv_name, item.getPrepaid_name());
        helper.setText(R.id.tv_info, item.getJianjie());
        helper.setText(R.id.tv_price, "¥" + item.getPrepaid_money());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putString("id", getItem(position).getPrepaid_id());
        ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
    }

    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

}
