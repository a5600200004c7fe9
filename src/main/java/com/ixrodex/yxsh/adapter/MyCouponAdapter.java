/*
 * Renders coupon rows and also serves as the request callback for a coupon transfer flow. A
 * response with code 138 parses the looked-up user's real name and opens a confirmation dialog,
 * and the dialog's OK button sends the transfer request with this adapter as callback. Code 139
 * shows a success message and asks the host to reload its data. The phone, number and info fields
 * must already hold the target and coupon before the 138 response arrives. Every callback casts
 * mContext to CouponManagerActivity, so the adapter only works inside that activity.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.CouponManagerActivity;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.CouponInfo;
import com.ixrodex.yxsh.bean.UserInfoName;
import com.ixrodex.yxsh.dialog.UserInfoDialog;
import com.ixrodex.yxsh.dialog.ZhuanzhangDialog;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.peldevia.retrofit.util.JsonUtils;

import java.util.List;

public class MyCouponAdapter extends BaseAdapter<CouponInfo.ListBean> {

    private Context context;
    private ZhuanzhangDialog zhuanzhangdialog;
    public MyCouponAdapter(Context context, @Nullable List data,boolean flag) {
        super(context, R.layout.item_my_coupon, data);
        this.booleanExtra=flag;
        this.context=context;

        // The empty-list view is inflated once, here, through the inflater inherited from
        // BaseAdapter, and it is shown whenever the data list is empty.
        setEmptyView(inflater.inflate(R.layout.y_layout_list_empty3, null));

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo.ListBean item) {

        helper.setText(R.id.tvCouponTitle,item.getName());
        helper.setText(R.id.tvCouponHint,item.getExplain());

        // An empty or "0" expiry clears tvCouponTime.
        if (!TextUtils.isEmpty(item.getOverdue_time())&&!item.getOverdue_time().equals("0")){
            helper.setText(R.id.tvCouponTime,"有限期至"+TimeUtil.formatTimestamp(item.getOverdue_time(), "yyyy-MM-dd"));
        }else {
            helper.setText(R.id.tvCouponTime,"");
        }

        TextView tvBalanceMoney=helper.getView(R.id.tvBalanceMoney);
        TextView tvBalanceHint=helper.getView(R.id.tvBalanceHint);
        LinearLayout llTwo=helper.getView(R.id.llTwo);
        String number=item.getK_money();
        // An amount longer than five characters, such as "123.45" with six, switches to the llTwo
        // block and shows the value in tvTwoCouponTitle. A shorter amount, such as "50.0", uses
        // the large tvBalanceMoney with its hint. An empty or null amount changes no visibility,
        // so a recycled row keeps whichever block it showed last.
        if (!TextUtils.isEmpty(number)&&number.length()>5){
            llTwo.setVisibility(View.VISIBLE);
            tvBalanceMoney.setVisibility(View.GONE);
            tvBalanceHint.setVisibility(View.GONE);
            helper.setText(R.id.tvTwoCouponTitle,item.getK_money());
        }else if (!TextUtils.isEmpty(number)){
            llTwo.setVisibility(View.GONE);
            tvBalanceMoney.setVisibility(View.VISIBLE);
            tvBalanceHint.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvBalanceMoney,item.getK_money());
        }

        ImageView ivCouponBG=helper.getView(R.id.ivCouponBG);

        // A usable value of "0" gets a coloured background that alternates by layout position: odd
        // positions such as 3 are blue and even ones are red. Any other value gets the grey
        // background. getUsable must not be null, because equals is called on it.
        if (item.getUsable().equals("0")){
            if (helper.getLayoutPosition()%2==1){
                ivCouponBG.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_blue_coupon_bg));
            }else {
                ivCouponBG.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_red_coupon_bg));
            }
        }else {
            ivCouponBG.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_gary_coupon_bg));
        }
    }

    /**
     * These fields carry the transfer target phone, the amount and the selected coupon from
     * outside into the response callbacks. The dialog and the transfer request read them later.
     */
    boolean booleanExtra;
    String phone,number;
    CouponInfo.ListBean info;
    @Override
    public void onSuccess(int requestCode, String string) {
        // The base class handles the response first, and only then is the request code dispatched
        // here.
        super.onSuccess(requestCode, string);
        switch (requestCode){
            case 138:
                ((CouponManagerActivity)mContext).dismissDialog();
                UserInfoName userInfoName= JsonUtils.fromJson(string,UserInfoName.class);
                String s=userInfoName.getUser_info().getReal_name();
                // The confirmation dialog shows the entered phone, the resolved real name and the
                // coupon. Its OK button shows a loading dialog and then sends transferCoupon with
                // this adapter as callback, so that response also comes back through onSuccess.
                new UserInfoDialog(mContext,phone,s,info).setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((CouponManagerActivity)mContext).showLoadingDialog();
                        ApiRequests.transferCoupon(MyCouponAdapter.this,phone,number,info.getCoupon_id());
                    }
                }).show();



                break;
            case 139:
                ((CouponManagerActivity)mContext).showSuccessDialog("转账成功");
                ((CouponManagerActivity)mContext).updateData();
                break;
        }
    }

    @Override
    public boolean onFailure(int requestCode, String api_content) {

        ((CouponManagerActivity)mContext).showErrorDialog(api_content);

        return super.onFailure(requestCode, api_content);
    }
}
