package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.MainBean;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

/**
 * Shows recently browsed shops with a logo, a name, an industry label and a distance. The Glide
 * options are built once in the constructor. convert shows the distance view only when a distance
 * is present, switching from metres to kilometres past 1000.
 */
public class MainBrowseRecordAdapter extends BaseAdapter<MainBean.ListBean.BrowseShopBean> {

    private final RequestOptions options;

    public MainBrowseRecordAdapter(Context context, @Nullable List<MainBean.ListBean.BrowseShopBean> data) {
        super(context, R.layout.adapter_main_browserecord, data);
        // Only a placeholder is set, so a failed load keeps showing bg_loading_pic.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.ListBean.BrowseShopBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_img);
        Glide.with(mContext).load(item.getShop_logo()).apply(options).into(imageView);
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        helper.setText(R.id.tv_shop_type, item.getIndustry());
        String distatnce = item.getDistance();
        if (!TextUtils.isEmpty(distatnce)) {
            // With this helper, true makes the view visible and false sets it GONE.
            helper.setGone(R.id.tv_distance, true);
            // distance is in metres; show kilometres above 1000
            if (Double.valueOf(distatnce) > 1000) {
                // The kilometre text is whatever MoneyUtils.divide returns for the metre string
                // over "1000", followed by "km".
                String distance = MoneyUtils.divide(distatnce, "1000") + "km";
                helper.setText(R.id.tv_distance, distance);
            } else {
                distatnce += "m";
                helper.setText(R.id.tv_distance, distatnce);
            }
        } else {
            helper.setGone(R.id.tv_distance, false);
        }
    }
}
