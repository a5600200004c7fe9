/*
 * Binds consumer voucher cards in one of two layouts chosen by the constructor's type string. "2"
 * uses adapter_payzone and adds a price, and anything else uses adapter_limitedtimefree. Every row
 * loads the shop logo and background, sets the shop name and badge, and registers the buy button
 * for child clicks. The delegate and its two registered types are set up in the constructor,
 * before any row is created.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.ConsumerBean;

import java.util.List;

public class ConsumerVocherAdapter extends BaseAdapter<ConsumerBean.ListBean> {
    private final RequestOptions options;
    String type="";
    public ConsumerVocherAdapter( Context context, @Nullable List<ConsumerBean.ListBean> data,String type) {
        super(context, R.layout.adapter_limitedtimefree, data);
        this.type = type;
        options = new RequestOptions()
                .skipMemoryCache(false) .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.bg_loading_pic);
        // Every item gets the same view type, because the choice reads only the adapter-wide type
        // and never the entity.
        setMultiTypeDelegate(new MultiTypeDelegate<ConsumerBean.ListBean>() {
            @Override
            protected int getItemType(ConsumerBean.ListBean entity) {
                return resolveItemType(entity);
            }

            /**
             * 根据传入的类型选择布局类型，默认为1
             */
            protected int resolveItemType(ConsumerBean.ListBean entity) {
                // type is dereferenced here, so a null type throws when the first row is typed.
                if (type.equals("1")) {
                    return 1;

                } else if (type.equals("2")) {
                    return 2;
                }
                return 1;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.adapter_limitedtimefree)
                .registerItemType(2, R.layout.adapter_payzone);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerBean.ListBean item) {
        // Both layouts must contain tvBug, rivHead, rivBg, tvShopName and ivRenzhengStatus, since
        // every row looks them up.
        helper.addOnClickListener(R.id.tvBug);
        RoundedImageView riv_chain_purchase = helper.getView(R.id.rivHead);
        Glide.with(mContext)
                .load(item.getShop_logo())
                .apply(options)
                .into(riv_chain_purchase);
        helper.setText(R.id.tvShopName,item.getShop_name());
        RoundedImageView riv_chain_purchasebg = helper.getView(R.id.rivBg);
        Glide.with(mContext)
                .load(item.getAsset_bg())
                .apply(options)
                .into(riv_chain_purchasebg);
        if(item.getIs_auth().equals("1")){
            // setVisible(false) makes the badge INVISIBLE, not GONE, so the badge's space stays
            // reserved either way.
            helper.setVisible(R.id.ivRenzhengStatus,true);
        }else{
            helper.setVisible(R.id.ivRenzhengStatus,false);
        }
        // The item type here comes from the delegate above, so every row in one adapter takes the
        // same case.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvName,item.getAsset());
                break;
            case 2:
                helper.setText(R.id.tvName,item.getAsset());
                // Only type 2 rows fill tvPrice, for example cost money "9.9" shows "¥9.9".
                helper.setText(R.id.tvPrice,"¥"+item.getCost_money());
                break;
        }
    }
}
