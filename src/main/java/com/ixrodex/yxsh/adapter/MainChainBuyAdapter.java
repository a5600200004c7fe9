/*
 * Binds chain-purchase goods to list rows. Each row shows a thumbnail loaded with shared Glide
 * options, the name, the current price and a struck-through original price, the buyer count and
 * tip text. Below these sits a stack of up to three overlapping buyer avatars. convert passes the
 * avatar URL list to setImgHeadData, which clears and rebuilds the avatar FrameLayout on every
 * bind and sizes the avatars through dip2px.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ChainPurchaseBean;
import com.ixrodex.yxsh.widget.CircleImageView;

import java.util.List;

public class MainChainBuyAdapter extends BaseAdapter<ChainPurchaseBean.GoodsArrBean> {
    /**
     * Built once in the constructor and reused for every thumbnail load: it keeps the memory
     * cache, caches the decoded resource on disk and shows the loading placeholder until the image
     * arrives.
     */
    private final RequestOptions options;

    public MainChainBuyAdapter(Context context, @Nullable List<ChainPurchaseBean.GoodsArrBean> data) {
        super(context, R.layout.item_home_liangou, data);
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChainPurchaseBean.GoodsArrBean item) {
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        Glide.with(mContext).load(item.getThumbnail()).apply(options).into(riv_img);
        helper.setText(R.id.tv_shop_name,item.getPrepaid_name());
        helper.setText(R.id.tv_shop_intr,"链购价");
        helper.setText(R.id.tv_symbol,"¥");
        helper.setText(R.id.tv_current_price,item.getPrepaid_money());
        TextView tvPricee = (TextView) helper.getView(R.id.tv_old_price);
        tvPricee.setText("¥"+item.getOriginal_price());
        // setFlags replaces every paint flag at once, so anti-aliasing has to be passed again
        // together with strike-through or the old price would lose smoothing.
        tvPricee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_group_buy_num,item.getUser_number()+"人链购");
        helper.setText(R.id.tv_des,item.getTips_text());


        List<String> arrBeanList = item.getUser_arr();
        FrameLayout flHeadContainer = (FrameLayout) helper.getView(R.id.fl_head_container);
        // The avatar list goes to setImgHeadData with the row's own context; that method assumes
        // the list is non-null.
        setImgHeadData(helper.itemView.getContext(),flHeadContainer,arrBeanList);
    }

    /**
     * Clears the container first because it belongs to a recycled row; without this, avatars from
     * a previously bound item would pile up. An empty list leaves the container empty. Each avatar
     * is a 25dp circle and overlaps the next by 13dp (25 minus 12). The first avatar added sits
     * furthest right, and each later one is drawn on top of it further left.
     */
    public void setImgHeadData(Context context, FrameLayout parent, List<String> arrBeanList) {
        if (parent != null) {
            parent.removeAllViews();
        }
        if (arrBeanList.size() > 0) {
            int marginLeft = 0;
            // The start margin counts only the users drawn, at most three. Each avatar after that
            // sits 12dp further left. With 3 users the margins are 24, 12 and 0dp; with 5 users
            // they are the same.
            marginLeft = dip2px(context,(Math.min(arrBeanList.size(),3)-1)*(12));
            for (int i = 0; i < arrBeanList.size(); i++) {
                // Stops after index 2, so users past the third never get a view.
                if(i == 3){
                    break;
                }
                CircleImageView child = new CircleImageView(context);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dip2px(context,25),dip2px(context,25));
                lp.setMargins(marginLeft,0,0,0);
                Glide.with(context).load(arrBeanList.get(i)).into(child);
                parent.addView(child,lp);
                // Shifts the next avatar 12dp to the left; the third one ends at margin 0.
                marginLeft -= dip2px(context,12);
            }
        }
    }

    /**
     * Converts dp to whole pixels using screen density and adds 0.5 before the int cast truncates,
     * which rounds to the nearest pixel. At density 2.75, 25dp gives 68.75 + 0.5 = 69.25, so 69px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
