/*
 * Binds each paid-order record into item_pay_order_list, showing shop name, order time and number,
 * a payment description chosen by pay_type, the total amount and the shop logo. Tapping the shop
 * name opens NewShopDetailsActivity with the shop id passed in a Bundle under "id".
 */
package com.ixrodex.yxsh.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.bean.PayOrderListBean;
import com.ixrodex.yxsh.info.SystemInfo;

import java.util.List;

public class PayOrderListAdapter extends BaseQuickAdapter<PayOrderListBean.ListBean, BaseViewHolder> {
    private final RequestOptions options;

    public PayOrderListAdapter(@Nullable List<PayOrderListBean.ListBean> data) {
        super(R.layout.item_pay_order_list, data);
        // Logos are decoded at 70dp square, converted to pixels for the device, and the RESOURCE
        // strategy stores only that resized result on disk, so later binds reuse the small image.
        // The loading picture covers both the pending and failed states.
        options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic)
                .override(SystemInfo.dp2px(70.0F), SystemInfo.dp2px(70.0F)).dontAnimate();
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayOrderListBean.ListBean item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        // A new listener is set on every bind, so a recycled row opens the shop of the item it
        // currently shows. The item is captured by the anonymous class, which is why the parameter
        // is final.
        helper.setOnClickListener(R.id.tv_shop_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // A null or empty shop id makes the tap do nothing, so the details screen is never
                // opened without an id.
                if(!TextUtils.isEmpty(item.getShop_id())) {
                    bundle.putString("id", item.getShop_id());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }
            }
        });
        helper.setText(R.id.tv_order_time, "下单时间：" + item.getPay_time());
        helper.setText(R.id.tv_ordernumber, "订单编号：" + item.getOrder_no());
        // pay_type "2" and "3" show the payment channel and the awarded value name. "4" shows the
        // value name as the method and the amount actually paid. Any other type clears both lines.
        if (item.getPay_type().equals("2")) {
            helper.setText(R.id.tv_paytype, "支付方式：微信支付");
            helper.setText(R.id.tv_assets, "获赠数值：" + item.getBi_name());
        } else if (item.getPay_type().equals("3")) {
            helper.setText(R.id.tv_paytype, "支付方式：支付宝支付");
            helper.setText(R.id.tv_assets, "获赠数值：" + item.getBi_name());
        } else if (item.getPay_type().equals("4")) {
            helper.setText(R.id.tv_paytype, "支付方式：" + item.getBi_name() + "数值");
            helper.setText(R.id.tv_assets, "实际支付数值数：" + item.getBi_amount());
        } else {
            helper.setText(R.id.tv_paytype, "");
            helper.setText(R.id.tv_assets, "");
        }
        // real_money is shown as received, with no rounding or formatting.
        helper.setText(R.id.tv_order_price, "总金额：¥" + item.getReal_money());
        ImageView riv_img = helper.getView(R.id.riv_img);
        Glide.with(mContext).load(item.getShop_logo()).apply(options).into(riv_img);
    }



}
