/*
 * Binds each order row: its text, product and brand images, a settlement line, a status label and
 * which action panels show. The label and panels are set in stages, and each stage can override
 * the one before: orderType and type first, then is_confirm, after_status, refund_flag and finally
 * is_over. Confirming receipt stores the row's item in orderInfo and sends signForOrder with this
 * adapter as the callback. onSuccess then edits that stored item or removes it, and redraws the
 * list. mContext is cast to OrderListActivity for the loading, success and error dialogs, so the
 * adapter must be hosted by that activity.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AfterSaleActivity;
import com.ixrodex.yxsh.activity.OrderListActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.OrderListInfo;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.dialog.OrderReminderDialog;
import com.ixrodex.yxsh.dialog.PayDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.ClickableTextBuilder;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class OrderListAdapter extends BaseAdapter<OrderListInfo> {

    Context context;
    /**
     * List tab code. "3" forces the after-sale layout on every row, "0" lengthens the
     * pending-settlement hint, and "" keeps a confirmed non-"0" order in the list instead of
     * removing it.
     */
    String orderType;
    /**
     * Item whose receipt confirmation is in flight. It is set on dialog submit and read by
     * onSuccess. Only one is held, and it is not cleared after the reply.
     */
    OrderListInfo orderInfo = null;
    RequestOptions options;
    RequestOptions brandOptions;

    /**
     * Reloaded on every bind. A click handler reads this field when tapped, so it gets whichever
     * instance was loaded last.
     */
    private Animation showanim;

    public OrderListAdapter(Context context,String orderType, List<OrderListInfo> datas) {
        super(context, R.layout.y_adapter_orderlist, datas);
        this.orderType=orderType;
        this.context=context;
        // Product thumbnails are decoded at 70x70 dp converted to pixels. The RESOURCE disk cache
        // stores that resized result, so later loads skip decoding the full image.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .override(SystemInfo.dp2px(70.0F), SystemInfo.dp2px(70.0F))
                .dontAnimate();

        // No size override; centerCrop fills the rounded view. Placeholder and error share the
        // default brand image, so a failed load looks the same as an empty URL.
        brandOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.default_brandimg)
                .error(R.mipmap.default_brandimg)
                .centerCrop();
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListInfo info) {
        // getBi_type, getType, getIs_confirm, getAfter_status, getRefund_flag and getIs_over must
        // be non-null below, because equals is called on each of them.
        holder.setText(R.id.brand_name, info.getBrand_name());
        holder.setText(R.id.prepaid_name, info.getPrepaid_name());
        holder.setText(R.id.prepaid_money,"¥"+info.getPrepaid_money());
        holder.setText(R.id.number,"x"+info.getNumber());
        //商品图片
        ImageView imgView = holder.getView(R.id.thumbnail);
        Glide.with(mContext)
                .load(info.getThumbnail())
                .apply(options)
                .into(imgView);
        //品牌图片
        RoundedImageView mRoundedImageView=holder.getView(R.id.iv_order_brand);
        // The logo is requested only when the URL is non-empty. Otherwise the view shows the
        // default brand image.
        if(!TextUtils.isEmpty(info.getBrand_pic())){
            Glide.with(mContext)
                    .load(info.getBrand_pic())
                    .apply(brandOptions)
                    .into(mRoundedImageView);
        }else {
            Glide.with(mContext).clear(mRoundedImageView);
            mRoundedImageView.setImageResource(R.mipmap.default_brandimg);
        }

        ClickableTextBuilder builder1 = new ClickableTextBuilder();
        builder1.append("合计：", 0, Color.parseColor("#000000"));
        // Total amount in red at 12 dp, after the black label. The builder is applied to the money
        // view further down, once the other fields are bound.
        builder1.append((char) 165 + info.getMoney(),SystemInfo.dp2px(12.0F), Color.parseColor("#EF294F"));

        // "0" hides both settlement views, and "1" shows only the grey earned line. Any other
        // value is treated as pending: the black line and the hint are both shown.
        if(info.getBi_type().equals("0")){
            holder.setGone(R.id.order_asstes_intr,false);
            holder.setGone(R.id.order_asstes,false);
        }else if(info.getBi_type().equals("1")){ //已结算
            holder.setText(R.id.order_asstes,"已获得数值："+ MoneyUtils.formatScale2(info.getBi_number())+info.getBi_name());
            holder.setTextColor(R.id.order_asstes, Color.parseColor("#9B9B9B"));
            holder.setGone(R.id.order_asstes,true);
            holder.setGone(R.id.order_asstes_intr,false);
        }else {//待结算
            holder.setText(R.id.order_asstes,"未获得数值："+ MoneyUtils.formatScale2(info.getBi_number())+info.getBi_name());
            holder.setTextColor(R.id.order_asstes, Color.parseColor("#000000"));
            holder.setGone(R.id.order_asstes,true);
            holder.setGone(R.id.order_asstes_intr,true);
            if(orderType.equals("0")){
                holder.setText(R.id.order_asstes_intr,"确认收货后，可得到数据数值"+MoneyUtils.formatScale2(info.getBi_number())+info.getBi_name()+";不影响商家兑换");
            }else {
                holder.setText(R.id.order_asstes_intr,"确认收货后，可得到数据数值"+MoneyUtils.formatScale2(info.getBi_number())+info.getBi_name());
            }
        }

        // Empty or null explanation hides the view, so a recycled row never shows the previous
        // order's text.
        if(TextUtils.isEmpty(info.getCard_explain())){
            holder.setGone(R.id.card_explain,false);
        }else {
            holder.setGone(R.id.card_explain,true);
            holder.setText(R.id.card_explain,info.getCard_explain());
        }

        builder1.applyTo((TextView) holder.getView(R.id.money));

        ImageView exchangeCodeImg = holder.getView(R.id.exchange_code_img);
        ImageView exchangeCodeImg1 = holder.getView(R.id.exchange_code_img1);
        holder.setText(R.id.exchange_code,"兑换码:"+info.getExchange_code());


        // Holders are recycled and the branches below only turn panels on, so every optional panel
        // is hidden first. isshow is cleared too, so the code toggle always starts closed,
        // matching the hidden exchange_code_lin.
        holder.setGone(R.id.aftersale,false);
        holder.setGone(R.id.weiduihuan,false);
        holder.setGone(R.id.weizhifu,false);
        holder.setGone(R.id.tv_aftersale, false);
        holder.setGone(R.id.exchange_code_lin, false);
        info.setIsshow(false);
        holder.setGone(R.id.rel_complete_order, false);
        // orderType "3" is checked before type, so every row in that tab gets the after-sale
        // panel. Type "4" adds no panel. An unmatched type leaves order_status as the previous
        // bind left it unless a later stage sets it.
        if(orderType.equals("3")){
            holder.setGone(R.id.aftersale,true);
            holder.setText(R.id.order_status,"售后");
        }else if (info.getType().equals("0")) {
            holder.setGone(R.id.weiduihuan,true);
            holder.setText(R.id.order_status,"未使用");
        } else if (info.getType().equals("1")) {
            holder.setGone(R.id.rel_complete_order, true);
            holder.setText(R.id.order_status,"未发货");
        } else if (info.getType().equals("2")) {
            holder.setGone(R.id.rel_complete_order,true);
            holder.setText(R.id.order_status,"待收货");
        }else if(info.getType().equals("3")){
            holder.setGone(R.id.aftersale,true);
            holder.setText(R.id.order_status,"售后中");
        }else if(info.getType().equals("4")){
            holder.setText(R.id.order_status,"已完成");
        }

        // This stage can undo the one above. Example: type "2" with is_confirm "1" shows "待收货" but
        // has rel_complete_order hidden again, so no confirm button appears.
        if (info.getIs_confirm().equals("0")) {
            if(info.getType().equals("0")){
                holder.setGone(R.id.btn_complete_weiduihuanorder,true);
            }else {
                holder.setGone(R.id.rel_complete_order,true);
            }

        } else {
            holder.setGone(R.id.rel_complete_order,false);
            holder.setGone(R.id.btn_complete_weiduihuanorder,false);

        }
        // after_status "1" or "2" overrides the label set above and disables the after-sale
        // button. Any other value re-enables it, since a recycled row may have disabled it.
        if (info.getAfter_status().equals("1")) {
            holder.setText(R.id.btn_aftersale, "售后中");
            holder.getView(R.id.btn_aftersale).setEnabled(false);
            holder.setText(R.id.order_status,"售后中");
        } else if (info.getAfter_status().equals("2")) {
            holder.setText(R.id.btn_aftersale, "已处理");
            holder.getView(R.id.btn_aftersale).setEnabled(false);
            holder.setText(R.id.order_status,"已处理");

        } else {
            holder.setText(R.id.btn_aftersale, "申请售后");
            holder.getView(R.id.btn_aftersale).setEnabled(true);

        }
        // Refund state is the last writer of order_status. Example: type "2", after_status "1",
        // refund_flag "3" ends as "退款中" with the after-sale panel hidden. Without a refund, tab
        // "3" shows the panel again.
        if (info.getRefund_flag().equals("2")){
            holder.setText(R.id.order_status,"已退款");
            holder.setGone(R.id.aftersale,false);
        }else if (info.getRefund_flag().equals("3")) {
            holder.setText(R.id.order_status,"退款中");
            holder.setGone(R.id.aftersale,false);
        }else if(orderType.equals("3")){
            holder.setGone(R.id.aftersale,true);
        }

        // is_over "0" swaps the button for the tv_aftersale text. Otherwise the button shows and
        // tv_aftersale stays hidden from the reset above.
        if (info.getIs_over().equals("0")) {
            holder.setGone(R.id.tv_aftersale, true);
            holder.setGone(R.id.btn_aftersale, false);
        } else {
            holder.setGone(R.id.btn_aftersale, true);
        }

        showanim = AnimationUtils.loadAnimation(mContext, R.anim.showcode_anim);
        LinearInterpolator lir = new LinearInterpolator();
        showanim.setInterpolator(lir);
        // Fill-after keeps the animation's end state on the view until clearAnimation is called
        // when the code is hidden.
        showanim.setFillAfter(true);

        //申请售后
        holder.setOnClickListener(R.id.btn_aftersale, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The whole bound item is passed as a Serializable under "orderInfo", so
                // AfterSaleActivity reads the same fields this row shows.
                bundle.putSerializable("orderInfo", info);
                ActivityUtils.startActivity(bundle,AfterSaleActivity.class);
            }
        });
        //确认收货
        holder.setOnClickListener(R.id.btn_complete_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so isShowing is false here and the submit
                // listener is attached after show.
                OrderReminderDialog orderReminderDialog = new OrderReminderDialog(context,info.getConfirm_tips());
                if (!orderReminderDialog.isShowing()) {
                    orderReminderDialog.show();
                    orderReminderDialog.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((OrderListActivity) mContext).showLoadingDialog();
                            // Must be set before the request goes out, so that onSuccess can find
                            // which item to update.
                            orderInfo = info;
                            ApiRequests.signForOrder(OrderListAdapter.this, info.getOrder_id());
                            orderReminderDialog.dismiss();
                        }
                    });
                }
            }
        });
        //点击查看兑换码
        holder.setOnClickListener(R.id.weiduihuan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the code view. The flag lives on the item and is cleared on each bind,
                // matching the hidden panel. Showing starts the animation, hides
                // exchange_code_img1 and builds a 150x150 QR of the exchange code on every open.
                // Hiding clears the animation and restores img1.
                if (info.isIsshow()) {
                    holder.getView(R.id.img_code_details).clearAnimation();
                    exchangeCodeImg1.setVisibility(View.VISIBLE);
                    info.setIsshow(false);
                } else {
                    if (showanim != null) {
                        holder.getView(R.id.img_code_details).startAnimation(showanim);
                    }
                    exchangeCodeImg1.setVisibility(View.GONE);
                    info.setIsshow(true);
                    //二维码Bitmap
                    Bitmap mBitmap = BitmapUtil.createQrCode(info.getExchange_code(), 150, 150);
                    exchangeCodeImg.setImageBitmap(mBitmap);
                }
                holder.setGone(R.id.exchange_code_lin, info
                        .isIsshow());
            }
        });
        //确认收货2
        holder.setOnClickListener(R.id.btn_complete_weiduihuanorder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation flow as btn_complete_order. This button is the one made
                // visible for unconfirmed type "0" orders.
                OrderReminderDialog orderReminderDialog = new OrderReminderDialog(context,info.getConfirm_tips());
                if (!orderReminderDialog.isShowing()) {
                    orderReminderDialog.show();
                    orderReminderDialog.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((OrderListActivity) mContext).showLoadingDialog();
                            orderInfo = info;
                            ApiRequests.signForOrder(OrderListAdapter.this, info.getOrder_id());
                            orderReminderDialog.dismiss();
                        }
                    });
                }
            }
        });
        // 支付
        holder.setOnClickListener(R.id.btn_subimt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayDialog payDialog = new PayDialog(mContext).setBalanceListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mContext, "余额支付", Toast.LENGTH_SHORT).show();
                    }
                }).setWechatListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mContext, "微信支付", Toast.LENGTH_SHORT).show();
                    }
                });
                payDialog.show();
            }
        });
        // 取消订单
        holder.setOnClickListener(R.id.btn_cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDialog orderDialog = new OrderDialog(mContext,"您是否确定取消订单").setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                orderDialog.show();
            }
        });
    }

    @Override
    public void onSuccess(int method, String response) {
        // The base handler runs first. Only method 129 gets the success dialog and the item
        // update.
        super.onSuccess(method, response);
        if (method == 129) {
            ((OrderListActivity) mContext).showSuccessDialog("操作成功");
            if (orderInfo != null) {

                // Type "0" stays in place as confirmed. A pending bi_type "2" becomes "1", so on
                // rebind the grey "已获得数值" line replaces the black pending line and its hint.
                if(orderInfo.getType().equals("0")){
                    orderInfo.setIs_confirm("1");
                    if(orderInfo.getBi_type().equals("2")){
                        orderInfo.setBi_type("1");
                    }
                }else{
                    // Tab "" keeps the row and marks it completed (type "4") with the same
                    // settlement change. Any other tab removes the item from the adapter's data.
                    if(orderType.equals("")){
                        orderInfo.setIs_confirm("1");
                        orderInfo.setType("4");

                        if(orderInfo.getBi_type().equals("2")){
                            orderInfo.setBi_type("1");
                        }
                    }else{
                        getData().remove(orderInfo);
                    }

                }

                // Rebinds every row so the status stages above run again on the changed fields.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onFailure(int method, String error) {
        // Returns true for every method code. The error dialog is shown only for 129.
        if (method == 129) {
            ((OrderListActivity) mContext).showErrorDialog(error);
        }
        return true;
    }



}
