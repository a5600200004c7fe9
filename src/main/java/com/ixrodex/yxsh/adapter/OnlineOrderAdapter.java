/*
 * Binds each order in an order list into a row: shop name and goods details, a reward line driven
 * by bi_type, a status label and buttons chosen by orderType, type, is_confirm, after_status,
 * refund_flag and is_over, and an exchange code whose QR image toggles on tap. Later checks in
 * convert overwrite the status text set by earlier ones, so their order decides what is finally
 * shown. Confirming receipt opens a dialog, stores the tapped item in orderinfo and sends a
 * request with the adapter as callback. onSuccess then edits or removes that stored item and
 * refreshes the list.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AfterSaleActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.OrderListInfo;
import com.ixrodex.yxsh.dialog.OrderReminderDialog;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class OnlineOrderAdapter extends BaseAdapter<OrderListInfo> {
    /**
     * Shared by all rows: each bind of a row with a live code loads a new instance into this
     * field, so every click handler uses whichever animation was loaded last.
     */
    private Animation showanim;
    /**
     * Item whose receipt confirmation is in flight; set just before the request and read in
     * onSuccess, so a second confirmation sent before the first returns replaces it.
     */
    private OrderListInfo orderinfo = null;

    /**
     * List filter given by the owner and compared with "0", "3" and "" below; it must not be null,
     * since convert and onSuccess call equals on it.
     */
    private String orderType;
    /**
     * 构造
     */
    public OnlineOrderAdapter(Context context, int layoutResId, @Nullable List<OrderListInfo> data,String orderType) {
        super(context, layoutResId, data);
        this.orderType = orderType;
    }
    /**
     * Thumbnails are decoded at 70dp square and cached on disk as transformed resources, with the
     * loading image shown both while loading and on error.
     */
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic)
            .override(SystemInfo.dp2px(70.0F),SystemInfo.dp2px(70.0F))
            .dontAnimate();
    @Override
    protected void convert(BaseViewHolder holder,final OrderListInfo item) {
        holder.setText(R.id.tv_shop_name,item.getBrand_name());
        holder.setOnClickListener(R.id.tv_shop_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The shop page opens only when the order carries a brand id; otherwise the tap
                // does nothing.
                if(!TextUtils.isEmpty(item.getBrand_id())){
                    bundle.putString("id", item.getBrand_id());
                    ActivityUtils.startActivity(bundle, NewShopDetailsActivity.class);
                }
            }
        });
        holder.setText(R.id.prepaid_name,item.getPrepaid_name());
        holder.setText(R.id.prepaid_money,"¥"+item.getPrepaid_money());
        holder.setText(R.id.number,"x"+item.getNumber());
        ImageView iv_thumbnail = holder.getView(R.id.thumbnail);
        Glide.with(mContext).load(item.getThumbnail()).apply(options).into(iv_thumbnail);
        holder.setText(R.id.totle_price,"共"+item.getNumber()+"件商品 合计：¥"+item.getPrepaid_money());
        // bi_type "0" hides both reward lines, "1" shows the earned amount in grey, and any other
        // value shows the pending amount in black plus a hint about confirming receipt.
        if (item.getBi_type().equals("0")){
            holder.setGone(R.id.order_asstes_intr,false);
            holder.setGone(R.id.order_asstes,false);
        }else if (item.getBi_type().equals("1")){
            //已返回
            holder.setText(R.id.order_asstes,"已获得数值："+ MoneyUtils.formatScale2(item.getBi_number())+item.getBi_name());
            holder.setTextColor(R.id.order_asstes, Color.parseColor("#9B9B9B"));
            holder.setGone(R.id.order_asstes,true);
            holder.setGone(R.id.order_asstes_intr,false);
        }else{
            //未返回
            holder.setText(R.id.order_asstes,"未获得数值："+MoneyUtils.formatScale2(item.getBi_number())+item.getBi_name() );
            holder.setTextColor(R.id.order_asstes, Color.parseColor("#000000"));
            holder.setGone(R.id.order_asstes,true);
            holder.setGone(R.id.order_asstes_intr,true);
            // Only orderType "0" appends the note that merchant exchange is unaffected.
            if (orderType.equals("0")) {
                holder.setText(R.id.order_asstes_intr, "确认收货后，可得到数值" + MoneyUtils.formatScale2(item.getBi_number()) + item.getBi_name()+";不影响商家兑换");
            }else{
                holder.setText(R.id.order_asstes_intr, "确认收货后，可得到数值" + MoneyUtils.formatScale2(item.getBi_number()) + item.getBi_name());
            }
        }
        // Rows are recycled, so every view whose visibility or listener depends on the item is
        // reset before this item's state is applied; without the reset a previous order's buttons
        // or code would stay visible.
        holder.setGone(R.id.aftersale,false);
        holder.setGone(R.id.weiduihuan,false);
        holder.getView(R.id.weiduihuan).setOnClickListener(null);
        holder.setGone(R.id.img_code_details,false);
        holder.getView(R.id.img_code_details).clearAnimation();
        holder.setGone(R.id.exchange_code_img1,false);
        holder.setGone(R.id.exchange_code_lin,false);
        // isshow tracks whether the code panel is open; forcing it false matches exchange_code_lin
        // being hidden just above, so the first tap always opens the panel.
        item.setIsshow(false);
        // orderType "3" shows every row as after-sale with that area visible, whatever its type;
        // other lists map type "0" to "4" to a label, and a type outside that set gets no label at
        // this step.
        if(orderType.equals("3")){
            holder.setGone(R.id.aftersale,true);
            holder.setText(R.id.tv_order_status, "售后");
        }else{
            if (item.getType().equals("0")) {
                holder.setGone(R.id.img_code_details, true);
                holder.setGone(R.id.exchange_code_img1, true);
                holder.setText(R.id.tv_order_status, "未使用");
            } else if (item.getType().equals("1")) {
                holder.setText(R.id.tv_order_status, "未发货");
            } else if (item.getType().equals("2")) {
                holder.setGone(R.id.weiduihuan, true);
                holder.setText(R.id.tv_order_status, "待收货");
            } else if (item.getType().equals("3")) {
                holder.setGone(R.id.aftersale, true);
                holder.setText(R.id.tv_order_status, "售后中");
            } else if (item.getType().equals("4")) {
                holder.setText(R.id.tv_order_status, "已完成");
            }
        }
        // is_confirm "0" shows the confirm button and its container, overriding any hiding of
        // weiduihuan done above.
        if (item.getIs_confirm().equals("0")){
            holder.setGone(R.id.weiduihuan,true);
            holder.setGone(R.id.btn_complete_weiduihuanorder,true);
        }else{
            holder.setGone(R.id.btn_complete_weiduihuanorder,false);
        }
        //状态 after_status 1申请中 2处理完成
        if(item.getAfter_status().equals("1")){
            holder.setText(R.id.btn_aftersale, "售后中");
            holder.getView(R.id.btn_aftersale).setEnabled(false);
            holder.setText(R.id.tv_order_status, "售后中");
        }else if(item.getAfter_status().equals("2")){
            holder.setText(R.id.btn_aftersale, "已处理");
            holder.getView(R.id.btn_aftersale).setEnabled(false);
            holder.setText(R.id.tv_order_status, "已处理");
        }else{
            holder.setText(R.id.btn_aftersale, "申请售后");
            holder.getView(R.id.btn_aftersale).setEnabled(true);
        }
        // Refund state is checked after after-sale state, so its label wins over both; a refund
        // also hides the after-sale area even in orderType "3", where it is otherwise shown again.
        if(item.getRefund_flag().equals("2")){
            holder.setText(R.id.tv_order_status, "已退款");
            holder.setGone(R.id.aftersale,false);
        }else if(item.getRefund_flag().equals("3")){
            holder.setText(R.id.tv_order_status, "退款中");
            holder.setGone(R.id.aftersale,false);
        }else{
            if(orderType.equals("3")){
                holder.setGone(R.id.aftersale,true);
            }
        }
        // is_over 是否完成
        if(item.getIs_over().equals("0")){
            holder.setGone(R.id.tv_aftersale,true);
            holder.setGone(R.id.btn_aftersale,false);
        }else {
            holder.setGone(R.id.tv_aftersale,false);
            holder.setGone(R.id.btn_aftersale,true);
        }
        //有兑换码且未核销
        //is_write_off     是否核销  0  未核销  1已经核销
        if (item.getIs_write_off().equals("0") && !TextUtils.isEmpty(item.getExchange_code())
            ) {
            //未完成
            if(!item.getType().equals("4") && !item.getRefund_flag().equals("2") && Integer.valueOf(item.getCode_num())>0 && !item.getRefund_flag().equals("3")) {
                holder.setGone(R.id.img_code_details, true);
                holder.setGone(R.id.exchange_code_img1, true);
                holder.setGone(R.id.weiduihuan, true);
               final ImageView qrImageView = holder.getView(R.id.exchange_code_img);
               final ImageView exchangeCodeImg1 = holder.getView(R.id.exchange_code_img1);
              holder.setText(R.id.exchange_code,"兑换码:" + item.getExchange_code());
                // Loaded on each bind with linear timing and fillAfter, so the icon keeps its
                // final frame until clearAnimation is called.
                showanim = AnimationUtils.loadAnimation(mContext, R.anim.showcode_anim);
                LinearInterpolator lin = new LinearInterpolator();
                showanim.setInterpolator(lin);
                showanim.setFillAfter(true);
                holder.setOnClickListener(R.id.weiduihuan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips isshow: opening animates the icon, hides the small code
                        // image and builds a new 150x150 QR bitmap from the code; closing clears
                        // the animation and restores the small image. The panel then follows the
                        // new flag.
                        if(item.isIsshow()){
                            holder.getView(R.id.img_code_details).clearAnimation();
                            exchangeCodeImg1.setVisibility(View.VISIBLE);
                            item.setIsshow(false);
                        }else {
                            if (showanim != null) {
                                holder.getView(R.id.img_code_details).startAnimation(showanim);
                            }
                            exchangeCodeImg1.setVisibility(View.GONE);
                            item.setIsshow(true);
                            Bitmap bitmap = BitmapUtil.createQrCode(item.getExchange_code(), 150, 150);
                            qrImageView.setImageBitmap(bitmap);
                        }
                        holder.setGone(R.id.exchange_code_lin,item.isIsshow());

                    }
                });
            }else{// 已完成的 暂时不能显示兑换码
                // 兑换码
                holder.setGone(R.id.img_code_details, false);
                holder.setGone(R.id.exchange_code_img1, false);

            }
        }else{
            // 兑换码
            holder.setGone(R.id.img_code_details, false);
            holder.setGone(R.id.exchange_code_img1, false);
        }

        holder.setOnClickListener(R.id.btn_aftersale, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The after-sale screen receives the whole item as a Serializable under
                // "orderInfo".
                bundle.putSerializable("orderInfo",item);
                ActivityUtils.startActivity(bundle,AfterSaleActivity.class);
            }
        });
        holder.setOnClickListener(R.id.btn_complete_weiduihuanorder, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shows the item's confirm_tips; its submit button shows a loading
                // dialog, records the item, sends the request and closes the dialog.
                final OrderReminderDialog dialog = new OrderReminderDialog(mContext,item.getConfirm_tips());
                if(!dialog.isShowing()){
                    dialog.show();
                    dialog.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ((BaseActivity)mContext).showLoadingDialog();
                            // orderinfo is set before the request so onSuccess knows which row to
                            // update; mContext must be a BaseActivity for the cast just above.
                            orderinfo = item;
                            ApiRequests.signForOrder(OnlineOrderAdapter.this,item.getOrder_id());
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onSuccess(int requestCode, String object) {
        super.onSuccess(requestCode, object);
        // Only request code 129 is handled here, after the base handling, and the list is changed
        // only if a confirmation has set orderinfo.
        if (requestCode == 129){
            ((BaseActivity)mContext).showSuccessDialog("操作成功");
            if (orderinfo != null){
                //未使用
                if (orderinfo.getType().equals("0")) {
                    orderinfo.setIs_confirm("1");
                    if (orderinfo.getBi_type().equals("2")) {
                        orderinfo.setBi_type("1");
                    }
                }else{
                    if (orderType.equals("")){
                        orderinfo.setIs_confirm("1");
                        orderinfo.setType("4");
                        if (orderinfo.getBi_type().equals("2")) {
                            orderinfo.setBi_type("1");
                        }
                    }else{
                        getData().remove(orderinfo);
                    }
                }
                // A full refresh rebinds every row, so the changed fields or the removal appear at
                // once.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String errorMsg) {
        // Only request code 129 shows an error dialog with the message; true is returned for every
        // request code.
        if (requestCode == 129){
            ((BaseActivity)mContext).showErrorDialog(errorMsg);
        }

        return true;
    }
}
