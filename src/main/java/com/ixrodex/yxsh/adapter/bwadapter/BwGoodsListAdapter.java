/*
 * Binds chain-purchase goods rows with the thumbnail, name, a fixed price label, the current
 * price, a struck-through original price, the buyer count and the tip text. It then stacks up to
 * three buyer avatars in a FrameLayout. setImgHeadData rebuilds that stack on every bind, and
 * dip2px converts its dp sizes and offsets to pixels.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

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

public class BwGoodsListAdapter extends BaseAdapter<ChainPurchaseBean.GoodsArrBean> {
    private final RequestOptions options;

    public BwGoodsListAdapter(Context context, int layoutResId, @Nullable List<ChainPurchaseBean.GoodsArrBean> data) {
        super(context, layoutResId, data);
        options = new RequestOptions()
                .skipMemoryCache(false) .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChainPurchaseBean.GoodsArrBean item) {
        RoundedImageView riv_chain_purchase = helper.getView(R.id.riv_img);
        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(options)
                .into(riv_chain_purchase);

        helper.setText(R.id.tv_shop_name, item.getPrepaid_name())
                .setText(R.id.tv_shop_intr, "链购价")
                .setText(R.id.tv_symbol, "¥")
                .setText(R.id.tv_current_price, item.getPrepaid_money());
        TextView tvOriginalPrice = helper.getView(R.id.tv_old_price);
        tvOriginalPrice.setText("¥" + item.getOriginal_price());
        // setFlags replaces every paint flag. Anti-aliasing is therefore set alongside the
        // strike-through so the text stays smooth.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_group_buy_num, item.getUser_number() + "人链购");
        helper.setText(R.id.tv_des, item.getTips_text());
        List<String> userArr = item.getUser_arr();//头像数组

        FrameLayout frameLayout = helper.getView(R.id.fl_head_container);
        // userArr is passed straight through, so a null avatar list throws at size() in
        // setImgHeadData.
        setImgHeadData(helper.itemView.getContext(), frameLayout, userArr);


    }


    /**
     * Removes all old avatars first, so a recycled row never keeps the previous item's images.
     * Each new CircleImageView is 25dp square and is added after the one before it. In a
     * FrameLayout that draws it on top of the earlier ones.
     */
    public void setImgHeadData(Context context, FrameLayout flHeadContainer, List<String> userArr) {
        if (flHeadContainer != null) {
            flHeadContainer.removeAllViews();
        }

        if (userArr.size() > 0) {
            // Sized for the avatars actually drawn, at most three.
            int marLeft = dip2px(context, (Math.min(userArr.size(), 3) - 1) * 12);

            // With three or more URLs at density 2, marLeft starts at dip2px(24)=48px and drops
            // 24px per avatar, giving 48, 24 and 0. The first avatar sits rightmost, and each
            // later one overlaps it 13dp further left.
            for (int i = 0; i < userArr.size(); i++) {
                // Stops at three avatars however many URLs the list holds.
                if (i == 3) {
                    break;
                }

                CircleImageView imageView = new CircleImageView(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dip2px(context, 25), dip2px(context, 25));
                layoutParams.setMargins(marLeft, 0, 0, 0);

                Glide.with(context)
                        .load(userArr.get(i))
                        .into(imageView);
                flHeadContainer.addView(imageView, layoutParams);
                marLeft = marLeft - dip2px(context, 12);
            }

        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 25dp at density 1.5
     * gives 37.5+0.5, which becomes 38px.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
