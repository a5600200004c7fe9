/*
 * Binds local-shop entries to the item_new_homelocal layout: shop name, logo, up to two tag
 * labels, city, distance and a description line. On every bind the tags, distance and description
 * are switched between visible and gone according to their own fields, so each depends only on the
 * current entry. Logos load through Glide with options built once in the constructor.
 */
package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.HomeListLocalBean;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

/**
 * 首页的本地生活
 */

public class HomeLocalAdapter extends BaseQuickAdapter<HomeListLocalBean.ListBean, BaseViewHolder> {

    private Context context;

    RequestOptions options;
    HomeLocalGoodsAdapter homeLocalGoodsAdapter;

    public HomeLocalAdapter(Context context, @Nullable List<HomeListLocalBean.ListBean> data) {
        super(R.layout.item_new_homelocal, data);

        this.context = context;
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, HomeListLocalBean.ListBean item) {


        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvShopName, item.getTitle());
        }

        RoundedImageView riv_shop_pic = helper.getView(R.id.riv_shop_pic);
        if (!TextUtils.isEmpty(item.getShop_logo())) {
            Glide.with(context).load(item.getShop_logo())
                    .apply(options)
                    .into(riv_shop_pic);
        }


        // Both tag labels are hidden first and then shown only as the data fills them. Industry
        // takes the first label, and range takes the second when industry is present, or the first
        // when it is not. For example, an empty industry and a range of "3km" give one visible
        // label reading "3km".
        helper.setGone(R.id.tvshopflag1, false);
        helper.setGone(R.id.tvshopflag2, false);
        if (!TextUtils.isEmpty(item.getIndustry())) {
            helper.setText(R.id.tvshopflag1, item.getIndustry());
            helper.setGone(R.id.tvshopflag1, true);
        }

        if (!TextUtils.isEmpty(item.getRange())) {
            if (!TextUtils.isEmpty(item.getIndustry())) {
                helper.setText(R.id.tvshopflag2, item.getRange());
                helper.setGone(R.id.tvshopflag2, true);
            } else {
                helper.setText(R.id.tvshopflag1, item.getRange());
                helper.setGone(R.id.tvshopflag1, true);
            }
        }

        // The tag row is hidden only when logo, industry and range are all empty. A shop with just
        // a logo therefore keeps the row visible even though both labels are gone.
        if (TextUtils.isEmpty(item.getShop_logo()) && TextUtils.isEmpty(item.getIndustry()) && TextUtils.isEmpty(item.getRange())) {
            helper.setGone(R.id.llshopFlag, false);
        } else {
            helper.setGone(R.id.llshopFlag, true);
        }

        helper.setText(R.id.tvAddress, item.getCity_name());
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setGone(R.id.tvDistance, true);
            // Distance is read as metres. A value above 1000, such as "2500", is shown as
            // MoneyUtils.divide("2500", "1000") followed by "km". Exactly "1000" is not above the
            // limit and shows as "1000m".
            if (Double.valueOf(item.getDistance()) > 1000) {
                helper.setText(R.id.tvDistance, MoneyUtils.divide(item.getDistance(), "1000") + "km");
            } else {
                helper.setText(R.id.tvDistance, item.getDistance() + "m");
            }
        } else {
            helper.setGone(R.id.tvDistance, false);
        }

        if (!TextUtils.isEmpty(item.getShop_desc_text())) {
            helper.setGone(R.id.tvshopIntr, true);
            helper.setText(R.id.tvshopIntr, item.getShop_desc_text());
        } else {
            helper.setGone(R.id.tvshopIntr, false);
        }

    }
}
