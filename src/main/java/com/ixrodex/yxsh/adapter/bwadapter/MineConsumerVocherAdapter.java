/*
 * Binds the user's voucher holdings to cards showing the shop logo and name, a background picture,
 * the asset name, a balance line and an authentication badge. Both pictures load through one
 * shared options object. Taps on each card's tvBug view reach the adapter's child-click listener.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.MineConusmerVoucherBean;

import java.util.List;

public class MineConsumerVocherAdapter extends BaseAdapter<MineConusmerVoucherBean.ListBean> {
    /**
     * Only a placeholder is set, so no separate error or null-fallback image is configured.
     */
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic);
    public MineConsumerVocherAdapter(Context context, @Nullable List<MineConusmerVoucherBean.ListBean> list) {
        super(context, R.layout.adapter_minecousmervoucher, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineConusmerVoucherBean.ListBean item) {
        helper.addOnClickListener(R.id.tvBug);
        RoundedImageView riv=helper.getView(R.id.rivHead);
        Glide.with(mContext)
                .load(item.getShop_logo())
                .apply(options)
                .into(riv);
        helper.setText(R.id.tvShopName,item.getShop_name());
        RoundedImageView riv_bg=helper.getView(R.id.rivBg);
        Glide.with(mContext)
                .load(item.getAsset_bg())
                .apply(options)
                .into(riv_bg);
        helper.setText(R.id.tvName,item.getAsset());
        // The balance text is a fixed prefix followed directly by number and uname with no
        // separator, so number "50" and uname "X" give the prefix then "50X".
        helper.setText(R.id.tvPrice,"余额"+item.getNumber()+item.getUname());
        // getIs_auth must be non-null. Only "1" gives icon_renzheng1, and any other value gives
        // icon_weirenzheng. Both branches set an image, so a recycled row is always reset.
        if(item.getIs_auth().equals("1")){
            helper.setImageResource(R.id.ivRenzhengStatus,R.mipmap.icon_renzheng1);
        }else{
            helper.setImageResource(R.id.ivRenzhengStatus,R.mipmap.icon_weirenzheng);
        }
    }
}
