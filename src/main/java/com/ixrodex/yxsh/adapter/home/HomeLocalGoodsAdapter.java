/*
 * Binds the extra goods attached to a local shop to the item_localgoods layout, showing a
 * thumbnail and a name, and makes the row open GoodsDetailActivity when the goods has an id. On a
 * click the id goes into a Bundle under "id", a StatService event named "from_shop" is logged with
 * the goods name, and "buy_source" is saved as "from_shop" through PreferencesUtil before the
 * activity starts.
 */
package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.bean.HomeListLocalBean;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.util.List;

/**
 * 首页的本地生活
 */

public class HomeLocalGoodsAdapter extends BaseQuickAdapter<HomeListLocalBean.ListBean.AdditionalBean, BaseViewHolder> {

    private Context context;

    RequestOptions options;

    public HomeLocalGoodsAdapter(Context context, @Nullable List<HomeListLocalBean.ListBean.AdditionalBean> data) {
        super(R.layout.item_localgoods, data);
        this.context = context;
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .centerCrop();

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeListLocalBean.ListBean.AdditionalBean item) {

        RoundedImageView ivflowtwo = helper.getView(R.id.ivGppds);
        // A missing thumbnail loads the local icon_local_null drawable directly, without the
        // shared options, so no placeholder or center crop applies to it.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            Glide.with(context).load(item.getThumbnail())
                    .apply(options)
                    .into(ivflowtwo);
        } else {
            Glide.with(context).load(Integer.valueOf(R.mipmap.icon_local_null)).into(ivflowtwo);
        }


        if (!TextUtils.isEmpty(item.getPrepaid_name())) {
            helper.setText(R.id.tvTitle, item.getPrepaid_name());
        }

        if (!TextUtils.isEmpty(item.getPrepaid_id())) {
            final LinearLayout llGoods = helper.getView(R.id.llGoods);
            // The bound item is stored as the row's tag and read back on click to get the goods
            // id. A new listener is made on every bind, so the tag and the captured item name both
            // belong to the latest bind of this reused view.
            llGoods.setTag(item);
            llGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeListLocalBean.ListBean.AdditionalBean shop = (HomeListLocalBean.ListBean.AdditionalBean) view.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", shop.getPrepaid_id());
                    StatService.onEvent(context, "from_shop", item.getPrepaid_name());
                    PreferencesUtil.putString("buy_source", "from_shop");
                    ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);

                }
            });
        } else {
            // Without an id the tag and the listener are both cleared, so a reused row cannot open
            // the goods it showed before and taps on it do nothing.
            LinearLayout llGoods = helper.getView(R.id.llGoods);
            llGoods.setTag(null);
            llGoods.setOnClickListener(null);
        }
    }
}
