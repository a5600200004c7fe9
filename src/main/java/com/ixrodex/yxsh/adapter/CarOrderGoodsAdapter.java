/*
 * Binds each order line on the pay-order screen: shop name and logo, product thumbnail, quantity,
 * unit price, a computed subtotal, refund-policy text, delivery and freight rows, and the coupon
 * state. The subtotal chains MoneyUtils helpers over price times quantity, freight and the coupon
 * amount. A tap on the coupon label casts the adapter's context to PayOrderActivity and passes it
 * the row position and the bean, so the adapter must be constructed with that activity as its
 * context. On first bind, the coupon label's original text colours are stored in a view tag so
 * that recycled rows can restore them.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.PayOrderActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.CarOrderListBean;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class CarOrderGoodsAdapter extends BaseAdapter<CarOrderListBean.ListBeanX> {
    public CarOrderGoodsAdapter(Context context, @Nullable List data) {
        super(context, R.layout.y_item_carordergoods, data);
    }

    /**
     * Used for both the shop logo and the product thumbnail: centre-cropped, with the default
     * brand image as both placeholder and error image.
     */
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.default_brandimg)
            .error(R.mipmap.default_brandimg)
            .centerCrop();

    @Override
    protected void convert(BaseViewHolder helper, CarOrderListBean.ListBeanX item) {
        // Each row's fields live one level down, in the ListBean wrapped by the ListBeanX; the
        // shipping flag is one level further down again.
        final CarOrderListBean.ListBeanX.ListBean bean = item.getList();
        helper.setText(R.id.pre_name, bean.getEnterprise_name());
        // An empty logo URL skips the load, so the avatar shows the default image.
        RoundedImageView avatar = helper.getView(R.id.avatar);
        if(!TextUtils.isEmpty(bean.getLogo_image())){
            Glide.with(mContext).load(bean.getLogo_image()).apply(options).into(avatar);
        } else {
            // Clearing first cancels any load still pending from a recycled row, which could
            // otherwise replace the default image once it finishes.
            Glide.with(mContext).clear(avatar);
            avatar.setImageResource(R.mipmap.default_brandimg);
        }
        helper.setText(R.id.tv_goods_name, bean.getPrepaid_name());

        ImageView tv_good_image = helper.getView(R.id.tv_goods_image);
        if(!TextUtils.isEmpty(bean.getThumbnail())){
            Glide.with(mContext).load(bean.getThumbnail()).apply(options).into(tv_good_image);
        } else {
            Glide.with(mContext).clear(tv_good_image);
            tv_good_image.setImageResource(R.mipmap.default_brandimg);
        }

        helper.setText(R.id.tv_goods_number, "x" + bean.getNumber());
        helper.setText(R.id.tv_goods_money, "¥ " + MoneyUtils.formatScale2(bean.getPrepaid_money()));

        ClickableTextBuilder builder = new ClickableTextBuilder();
        TextView number_price = helper.getView(R.id.goods_number_price);
        // Evaluated innermost first: price times quantity via multiply2, then freight via
        // addIfPositive, then the coupon money via subtractIfPositive.
        String hint = MoneyUtils.subtractIfPositive(MoneyUtils.addIfPositive(MoneyUtils.multiply2(bean.getPrepaid_money(), bean.getNumber()), bean.getFreight()), bean.getCouponMoney());
        // Each append adds a coloured span, and applyTo then puts the combined text on the
        // TextView: the label in black and the amount in the accent colour.
        builder.append("小计:  ", 0, Color.parseColor("#000000"));
        builder.append("¥  " + hint,  0, Color.parseColor("#273789"));
        builder.applyTo(number_price);

        ClickableTextBuilder builder1 = new ClickableTextBuilder();
        if(!TextUtils.isEmpty(bean.getJianjie())){
            builder1.append(bean.getJianjie() + "  ",  0, Color.WHITE);
        }

        // is_withdraw "1" shows "7-day no-reason refund not supported"; any other value shows that
        // the refund is supported.
        if (bean.getIs_withdraw().equals("1")) {
            builder1.append("不支持7天无理由退款", 0, Color.parseColor("#273789"));
        } else {
            builder1.append("支持7天无理由退款", 0, Color.parseColor("#273789"));
        }

        TextView goods_info = (TextView) helper.getView(R.id.tv_goods_info);
        builder1.applyTo(goods_info);
        goods_info.setVisibility(View.GONE);

        // Both delivery labels are reset to shown on every bind. If the nested is_fahuo flag is
        // not "1", the freight row and both labels are hidden. Otherwise the freight row appears
        // only when the freight parses above zero: for example, "0.00" gives 0, which hides the
        // row and selects the free-shipping text.
        helper.setGone(R.id.tvPeisong, true);
        helper.setGone(R.id.peisong_tv, true);
        if (!bean.getList().getIs_fahuo().equals("1")) {
            helper.setGone(R.id.rel_freight, false);
            helper.setGone(R.id.tvPeisong, false);
            helper.setGone(R.id.peisong_tv, false);
        } else if (Double.valueOf(bean.getFreight()) > 0) {
            helper.setGone(R.id.rel_freight, true);
            helper.setText(R.id.peisong_tv, "快递 不免邮");
        } else {
            helper.setGone(R.id.rel_freight, false);
            helper.setText(R.id.peisong_tv, "快递 免邮");
        }

        helper.setText(R.id.freight_tv, MoneyUtils.formatScale2(bean.getFreight()));
        TextView freight_tv = helper.getView(R.id.coupon_money);
        // The original ColorStateList is saved once per view, keyed by the view id. A label greyed
        // out by an earlier row then gets its colours back when the coupon count is above zero.
        if (freight_tv.getTag(R.id.coupon_money) == null) {
            freight_tv.setTag(R.id.coupon_money, freight_tv.getTextColors());
        }
        // A coupon count above zero enables the label as "available"; zero or less disables it and
        // greys it out as "unavailable".
        if (bean.getCoupon() > 0) {
            freight_tv.setEnabled(true);
            freight_tv.setTextColor((ColorStateList) freight_tv.getTag(R.id.coupon_money));
            freight_tv.setText("可用");
        } else {
            freight_tv.setEnabled(false);
            freight_tv.setText("不可用");
            freight_tv.setTextColor(Color.parseColor("#9B9B9B"));
        }

        // A non-empty couponId other than "0" means a coupon is already applied, and the label
        // then shows the deducted amount instead. For example, couponMoney 5 gives "已抵扣5 元".
        if (!TextUtils.isEmpty(bean.getCouponId())&&!bean.getCouponId().equals("0")) {
            freight_tv.setText("已抵扣" +bean.getCouponMoney()+ " 元");
        }
        // The listener is set again on each bind so it captures this row's bean. The position is
        // read at click time, not bind time, so it matches the row's current place in the list.
        freight_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.getAdapterPosition();
                FileLogger.error("couponMoney  :" +helper.getAdapterPosition()+ "     " + helper.getLayoutPosition() + "   " + helper.getPosition());
                ((PayOrderActivity) mContext).selectCoupon(helper.getAdapterPosition(), bean);
            }
        });
    }
}
