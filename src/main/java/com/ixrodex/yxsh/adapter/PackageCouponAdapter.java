/*
 * Shows packaged coupons grouped by shop in a sectioned list. Header rows show the shop name and
 * logo. Item rows take their card background, title and colours first from the discount type, then
 * override them with the grey style when the coupon has not started or has expired.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.PackageCouponBean;

import java.util.List;

public class PackageCouponAdapter extends BaseSectionQuickAdapter<PackageCouponBean.ListBean, BaseViewHolder> {

    RequestOptions options;
    Context context;

    public PackageCouponAdapter(int layoutResId, int sectionHeadResId, List<PackageCouponBean.ListBean> data, Context context) {
        super(layoutResId, sectionHeadResId, data);

        this.context = context;
        // DiskCacheStrategy.NONE: logos are fetched again rather than read from disk, though the
        // memory cache still applies.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();
    }

    @Override
    protected void convertHead(BaseViewHolder holder, PackageCouponBean.ListBean item) {
        holder.setText(R.id.tvHeadTitle, item.header);

        RoundedImageView mRoundedImageView = holder.getView(R.id.riv_brand_img);
        Glide.with(context)
                .load(item.getShop_logo())
                .apply(options)
                .into(mRoundedImageView);
        View ivLine = holder.getView(R.id.ivLine);
        // The divider above a header is hidden only for the first row in the list, so the first
        // shop has no separator above it.
        if (holder.getLayoutPosition() == 0) {
            ivLine.setVisibility(View.GONE);
        } else {
            ivLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageCouponBean.ListBean item) {
        // The selection mark is always hidden here.
        holder.setGone(R.id.ivSelect, false);

        PackageCouponBean.ListBean.DataBean dataBean = item.t;

        // Example: type "1" with over 100, dec 20 and count 3 shows "满100减20" and "满减·优惠券(3张）" in
        // red tones. Any other type is styled as a discount coupon in blue tones.
        if (dataBean.getDiscount_type().equals("1")) {
            holder.setBackgroundRes(R.id.rlBg, R.mipmap.ic_full_coupon);
            holder.setText(R.id.tvHintCoupon, "优惠券");
            holder.setText(R.id.tvTitle, "满" + dataBean.getOver_money() + "减" + dataBean.getDec_money());
            holder.setText(R.id.tvSize, "满减·优惠券(" + dataBean.getCount() + "张）");
            holder.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_E50E3A));
            holder.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_FFDEE4));
            holder.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_E50E3A));
        } else {
            holder.setBackgroundRes(R.id.rlBg, R.mipmap.ic_coupon);
            holder.setText(R.id.tvHintCoupon, "打折券");
            holder.setText(R.id.tvTitle, "线下买单" + dataBean.getDiscount() + "折");
            holder.setText(R.id.tvSize, "满：" + dataBean.getDiscount_money() + "元 -打折券(" + dataBean.getCount() + "张）");
            holder.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_0E64E5));
            holder.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_E5F2FF));
            holder.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_0E64E5));
        }
        // Runs after the type block, so grey background and colours replace the red or blue ones.
        // "Not started" wins over is_pass. When is_start is not "1" and is_pass is neither "0" nor
        // "1", tvBeUsable keeps whatever text it had before.
        if (dataBean.getIs_start().equals("1")) { //未开始
            holder.setText(R.id.tvBeUsable, "未开始");
            holder.setBackgroundRes(R.id.rlBg, R.mipmap.ic_un_full_coupon);
            holder.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_888888));
            holder.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_E6E6E6));
            holder.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_888888));
        } else if (dataBean.getIs_pass().equals("0")) { //去使用
            holder.setText(R.id.tvBeUsable, "去使用");
        } else if (dataBean.getIs_pass().equals("1")) { //已过期
            holder.setText(R.id.tvBeUsable, "已过期");
            holder.setBackgroundRes(R.id.rlBg, R.mipmap.ic_un_full_coupon);
            holder.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_888888));
            holder.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_E6E6E6));
            holder.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_888888));
        }

        // Set after the state block, which changes only its colour.
        holder.setText(R.id.tvTime, "有限期：" + dataBean.getStart_time() + "-" + dataBean.getEnd_time());
    }
}
