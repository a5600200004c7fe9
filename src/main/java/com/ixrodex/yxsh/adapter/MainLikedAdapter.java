/*
 * Binds nearby shops to cards showing logo, name, description, industry and an optional distance
 * label. Every card after the first gets a negative top margin so that it overlaps the card above
 * it.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.MainBean;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class MainLikedAdapter extends BaseAdapter<MainBean.ListBean.NearShopBean> {

    private final RequestOptions options;

    public MainLikedAdapter(Context context, @Nullable List<MainBean.ListBean.NearShopBean> data) {
        super(context, R.layout.adapter_main_like, data);
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.ListBean.NearShopBean item) {
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        Glide.with(mContext).load(item.getShop_logo()).apply(options).into(riv_img);
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        helper.setText(R.id.tv_shop_intr, item.getShop_desc_text());
        helper.setText(R.id.tv_shop_type, item.getIndustry());

        // The distance is a numeric string in metres. setGone's flag here means visible: true
        // shows the label and false hides it as GONE. An empty or null distance hides the label,
        // and a non-numeric string makes Double.valueOf throw.
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setGone(R.id.tv_distance, true);
            // Only values strictly above 1000 switch to kilometres through MoneyUtils.divide by
            // "1000". "1000" itself shows as "1000m", and "850" as "850m".
            if (Double.valueOf(item.getDistance()) > 1000) {
                helper.setText(R.id.tv_distance, MoneyUtils.divide(item.getDistance(), "1000") + "km");
            } else {
                helper.setText(R.id.tv_distance, item.getDistance() + "m");
            }
        } else {
            helper.setGone(R.id.tv_distance, false);
        }

        // Both branches set the margin because holders are recycled. A holder once used at
        // position 0 can later show another position and must get its overlap back, and the
        // reverse.
        if (helper.getLayoutPosition() == 0) {
            LinearLayout llbg = (LinearLayout) helper.getView(R.id.llbg);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llbg.getLayoutParams();
            layoutParams.topMargin = 0;
            llbg.setLayoutParams(layoutParams);
        } else {
            LinearLayout llbg = (LinearLayout) helper.getView(R.id.llbg);
            RecyclerView.LayoutParams llLp = (RecyclerView.LayoutParams) llbg.getLayoutParams();
            // Pulls the card 25dp up so it overlaps the previous card.
            llLp.topMargin = SystemInfo.dp2px(-25);
            llbg.setLayoutParams(llLp);
        }
    }
}
