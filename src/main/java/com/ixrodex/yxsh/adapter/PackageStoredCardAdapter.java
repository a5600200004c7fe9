/*
 * Shows stored-value cards grouped by shop in a sectioned list. Header rows show the shop name and
 * logo, with a divider above every header except the first row. Each item row picks its name,
 * money colour and card background from the card's level type.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.PackageStoredCardBean;

import java.util.List;

public class PackageStoredCardAdapter extends BaseSectionQuickAdapter<PackageStoredCardBean.ListBean, BaseViewHolder> {

    RequestOptions options;
    Context context;
    public PackageStoredCardAdapter(int layoutResId, int sectionHeadResId, List<PackageStoredCardBean.ListBean> data,Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        // No disk caching; placeholder and error share the loading image.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();
    }

    @Override
    protected void convertHead(BaseViewHolder holder, PackageStoredCardBean.ListBean item) {
        holder.setText(R.id.tvHeadTitle, item.header);

        RoundedImageView mRoundedImageView = holder.getView(R.id.riv_brand_img);
        Glide.with(context)
                .load(item.getShop_logo())
                .apply(options)
                .into(mRoundedImageView);

        View ivLine = holder.getView(R.id.ivLine);
        // The divider is hidden only for the first row in the list.
        if(holder.getLayoutPosition() == 0){
            ivLine.setVisibility(View.GONE);
        }else{
            ivLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageStoredCardBean.ListBean item) {
        PackageStoredCardBean.ListBean.DataBean dataBean = item.t;

        RelativeLayout rlStore = holder.getView(R.id.rlStore);
        // 等级类型 1黑金 2黄金 3白银
        switch (dataBean.getType()){
            case "1":
                holder.setText(R.id.tvMemberType,dataBean.getName());
                holder.setTextColor(R.id.tvMoney,mContext.getResources().getColor(R.color.color_F3BA83));
                rlStore.setBackground(context.getResources().getDrawable(R.mipmap.ic_black_card));
                break;
            case "2":
                holder.setText(R.id.tvMemberType,dataBean.getName());
                holder.setTextColor(R.id.tvMoney,mContext.getResources().getColor(R.color.color_C29435));
                rlStore.setBackground(context.getResources().getDrawable(R.mipmap.ic_golden_card));
                break;
            case "3":
                holder.setText(R.id.tvMemberType,dataBean.getName());
                holder.setTextColor(R.id.tvMoney,mContext.getResources().getColor(R.color.color_818799));
                rlStore.setBackground(context.getResources().getDrawable(R.mipmap.ic_silver_card));
                break;
        }
        // The amount is set for every type, after the switch, so its colour comes from the matched
        // case.
        holder.setText(R.id.tvMoney,"¥"+dataBean.getK_money());
    }
}
