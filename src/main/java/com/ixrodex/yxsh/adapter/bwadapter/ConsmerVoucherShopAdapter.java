/*
 * Binds voucher shop rows by loading the shop logo and showing the shop name, an exchange line,
 * the address, and a verified or unverified icon.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.ConsmerVoucherShopBean;

import java.util.List;

public class ConsmerVoucherShopAdapter extends BaseAdapter<ConsmerVoucherShopBean.ListBean> {
    private final RequestOptions options;
    public ConsmerVoucherShopAdapter( Context context, int layoutResId,@Nullable List<ConsmerVoucherShopBean.ListBean> data) {
        super(context, layoutResId, data);
        options = new RequestOptions()
                .skipMemoryCache(false) .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsmerVoucherShopBean.ListBean item) {
        RoundedImageView riv_chain_purchase = helper.getView(R.id.rivHead);
        Glide.with(mContext)
                .load(item.getShop_logo())
                .apply(options)
                .into(riv_chain_purchase);
        helper.setText(R.id.tvShopName,item.getShop_name());
        // Joins "1", uname, a fixed phrase and each_asset_money; uname "pt" with money "0.5" gives
        // "1pt可抵用现金0.5".
        helper.setText(R.id.tvIntry,"1"+item.getUname()+"可抵用现金"+item.getEach_asset_money());
        helper.setText(R.id.tvAddress,item.getAddress());
        // is_auth "1" picks the verified icon and any other value the unverified one. A null
        // is_auth throws.
        if(item.getIs_auth().equals("1")){
            helper.setImageResource(R.id.ivRenzhengStatus,R.mipmap.icon_renzheng1);
        }else{
            helper.setImageResource(R.id.ivRenzhengStatus,R.mipmap.icon_weirenzheng);
        }
    }
}
