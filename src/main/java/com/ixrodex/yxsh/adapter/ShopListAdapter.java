/*
 * Lists shops with logo, name, description, industry and address, plus an optional distance and an
 * authentication badge. Negative top margins make each row overlap the one above it.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ShopListBean;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class ShopListAdapter extends BaseAdapter<ShopListBean.ListBean> {

    private final RequestOptions options;

    public ShopListAdapter(Context context, int layoutResId, @Nullable List<ShopListBean.ListBean> data) {
        super(context, layoutResId, data);
        // Only a placeholder is set here, with no separate error image.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.ListBean item) {
        RoundedImageView goodPic = helper.getView(R.id.riv_img);
        Glide.with(mContext).load(item.getShop_logo()).apply(options).into(goodPic);
        //标题
        helper.setText(R.id.tv_shop_name, item.getShop_name());

        helper.setText(R.id.tv_shop_intr, item.getShop_desc_text());
        //商家类型
        helper.setText(R.id.tv_shop_type, item.getIndustry());
        //商家地址
        helper.setText(R.id.tv_shop_address, item.getShop_address());

        // setGone with true makes the view visible and false hides it, so an empty or null
        // distance hides the distance text.
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setGone(R.id.tv_distance, true);
            // Distance text is read as metres. Values above 1000 go through MoneyUtils.divide by
            // "1000" with a km suffix, so "800" shows 800m, and "1000" also shows 1000m because
            // the test is strict. Text that is not numeric makes Double.valueOf throw
            // NumberFormatException.
            if (Double.valueOf(item.getDistance()) > 1000) {
                helper.setText(R.id.tv_distance, MoneyUtils.divide(item.getDistance(), "1000") + "km");
            } else {
                helper.setText(R.id.tv_distance, item.getDistance() + "m");
            }
        } else {
            helper.setGone(R.id.tv_distance, false);
        }


        // The first row is pulled up 10dp and every later row 40dp. Both branches set the margin,
        // so recycled holders never keep the other value.
        if (helper.getLayoutPosition() == 0) {
            LinearLayout noTwo = helper.getView(R.id.llbg);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) noTwo.getLayoutParams();
            layoutParams.topMargin = SystemInfo.dp2px(-10f);
            noTwo.setLayoutParams(layoutParams);
        } else {
            LinearLayout noTwo = helper.getView(R.id.llbg);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) noTwo.getLayoutParams();
            layoutParams.topMargin = SystemInfo.dp2px(-40f);
            noTwo.setLayoutParams(layoutParams);
        }

        // A value of "1" shows the badge and any other value hides it. The value must not be null,
        // since equals is called on it.
        if (item.getIs_authentication().equals("1")) {
            helper.setGone(R.id.iv_apply, true);
        } else {
            helper.setGone(R.id.iv_apply, false);
        }
    }
}
