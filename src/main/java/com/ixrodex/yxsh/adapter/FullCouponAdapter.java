/*
 * Binds spend-threshold coupons into list rows and styles each one as usable or unusable by
 * comparing its threshold with an amount supplied through setMoey. It also marks one row as the
 * chosen coupon. The caller sets the amount and the public position field, then refreshes the
 * list. convert reads both on every bind, so changing them without a refresh leaves already drawn
 * rows unchanged.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.ShopCardBean;

import java.util.List;

public class FullCouponAdapter extends BaseQuickAdapter<ShopCardBean.CouponBean.Coupon1Bean, BaseViewHolder> {

    Context context;
    /**
     * Amount the coupon thresholds are compared against. convert parses it with Double.valueOf, so
     * it must hold a numeric string before any row is bound.
     */
    String money = "";
    /**
     * Layout position of the selected coupon. -1 matches no row because layout positions start at
     * 0.
     */
    public int position = -1;

    public FullCouponAdapter(int layoutResId, @Nullable List<ShopCardBean.CouponBean.Coupon1Bean> data, Context cxt) {
        super(layoutResId, data);
        this.context = cxt;
    }

    public void setMoey(String money) {
        this.money = money;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardBean.CouponBean.Coupon1Bean item) {
        helper.setText(R.id.tvTitle, "满" + item.getOver_money() + "减" + item.getDec_money());
        helper.setText(R.id.tvTime, "有限期：" + item.getStart_time()
                + "-" + item.getEnd_time());
        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        // The comparison is strict. Threshold "100" with amount "80" gives 100.0 > 80.0, so the
        // row is greyed and marked unusable. With amount "100" the test fails and the row shows as
        // usable.
        if (Double.valueOf(item.getOver_money()) > Double.valueOf(money)) {
            rlBg.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_un_full_coupon));
            helper.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_888888));
            helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_E6E6E6));
            helper.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_888888));
            helper.setText(R.id.tvBeUsable, "不可使用");
        } else {
            rlBg.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_full_coupon));
            helper.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_E50E3A));
            helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_FFDEE4));
            helper.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_E50E3A));
            helper.setText(R.id.tvBeUsable, "可使用");
        }
        ImageView iv = helper.getView(R.id.ivSelect);
        if (helper.getLayoutPosition() == position) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_full_coupon_select));
        } else {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_full_coupon_unselect));
        }
    }

}
