/*
 * Binds discount coupons for an offline payment list, greying out each coupon whose minimum spend
 * is above the current amount and marking the selected row. The amount comes from setMoey and the
 * selection from the public position field, both set by the owner. Neither setter triggers a
 * rebind, so the owner must refresh the list after changing them.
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

public class CouponFragmentAdapter extends BaseQuickAdapter<ShopCardBean.CouponBean.Coupon2Bean, BaseViewHolder> {
    public CouponFragmentAdapter(int layoutResId, @Nullable List<ShopCardBean.CouponBean.Coupon2Bean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setMoey(String money) {
        this.money = money;
    }

    /**
     * Layout position of the selected row, or -1 for none.
     */
    public int position = -1;
    /**
     * Must hold a numeric string before any row binds, since convert parses it with
     * Double.valueOf.
     */
    String money = "";
    Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopCardBean.CouponBean.Coupon2Bean item) {
        helper.setText(R.id.tvHintCoupon, "打折券");
        helper.setText(R.id.tvTitle, "线下买单" + item.getDiscount() + "折");
        helper.setText(R.id.tvTime, "有限期：" + item.getStart_time() + "-" + item.getEnd_time());
        RelativeLayout rlBg = helper.getView(R.id.rlBg);

        String discount_money = item.getDiscount_money();
        // A coupon is usable when its threshold is at most the amount: with discount_money "100",
        // money "80" marks the row 不可使用, while money "100" marks it 可使用.
        double dm1 = Double.valueOf(discount_money);
        double mo1 = Double.valueOf(money);
        if (dm1 > mo1) {
            rlBg.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_un_full_coupon));

            helper.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_888888));
            helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_E6E6E6));
            helper.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_888888));
            helper.setText(R.id.tvBeUsable, "不可使用");
        } else {
            rlBg.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_coupon));
            helper.setTextColor(R.id.tvHintCoupon, mContext.getResources().getColor(R.color.color_0E64E5));
            helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.color_E5F2FF));
            helper.setTextColor(R.id.tvBeUsable, mContext.getResources().getColor(R.color.color_0E64E5));
            helper.setText(R.id.tvBeUsable, "可使用");
        }
        helper.setText(R.id.tvSize, "满：" + discount_money + "元 -打折券");

            ImageView ivSelect = helper.getView(R.id.ivSelect);
        // Only the row at position gets the selected icon; every other row is reset to unselected,
        // which also clears the state of a recycled view.
        if (helper.getLayoutPosition() == position) {
            ivSelect.setBackground(context.getResources().getDrawable(R.mipmap.ic_full_coupon_select));
        } else {
            ivSelect.setBackground(context.getResources().getDrawable(R.mipmap.ic_full_coupon_unselect));
        }
    }
}
