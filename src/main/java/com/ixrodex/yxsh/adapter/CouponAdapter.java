/*
 * Binds coupon rows for a list where the user may tick at most one usable coupon, and handles the
 * replies of a coupon transfer flow. convert lays out each row from its usable flag and its
 * max_money and k_money strings, then sets the tick from the position map and from the preselected
 * coupon_id or pay_coupon_id. A tap on the tick edits the map and clears those preselected ids,
 * then a full refresh runs convert again on every row. onSuccess and onFailure drive dialogs on
 * the hosting activity, so the context passed in must be a CouponManagerActivity.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponAdapter extends BaseAdapter<CouponInfo.ListBean> {

    private final static int START_POSITION = 0;
    private final static int END_POSITION = 1;
    /**
     * Selected layout positions mapped to true; a tap clears it before adding, so it holds at most
     * one entry, and convert reads it to set each row's tick and isCheck.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * True only while convert applies the selection state, so a click handled at that moment skips
     * notifyDataSetChanged.
     */
    private boolean onBind;
    /**
     * Preselected coupon ids from the caller; convert ticks any row whose coupon id matches either
     * one, and the first tap on any tick sets both to an empty string, which ends that
     * preselection.
     */
    private String coupon_id;
    private String pay_coupon_id;
    boolean booleanExtra;
    private ZhuanzhangDialog zhuanzhangdialog;
    /**
     * Read by the 138 reply handling in onSuccess, so phone, number and info must be filled before
     * that reply arrives.
     */
    String phone, number;
    CouponInfo.ListBean info;
    private Context context;
    /**
     * Coupon ids that may not be chosen in this list; a tap on such a row only shows a toast.
     */
    private List<String> listPayCouponId = new ArrayList<>();

    public CouponAdapter(Context context, @Nullable List data, boolean Check, String coupon_id,
                         String pay_coupon_id, ArrayList<String> payCouponId) {
        super(context, R.layout.item_coupon, data);
        booleanExtra = Check;
        this.context = context;
        this.coupon_id = coupon_id;
        this.pay_coupon_id = pay_coupon_id;
        // The caller's list is copied into this one, so later changes to payCouponId do not reach
        // the adapter; a null list leaves it empty and blocks no coupon.
        listPayCouponId.clear();
        if (payCouponId != null) {
            listPayCouponId.addAll(payCouponId);
        }
        // The base adapter shows this layout while the data list is empty.
        setEmptyView(inflater.inflate(R.layout.y_layout_list_empty3, null));
    }

    /**
     * Layout position of the row the user ticked, or -1 when none; rows ticked only through the
     * preselected ids do not set it.
     */
    private int checkedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, final CouponInfo.ListBean item) {
        if (!TextUtils.isEmpty(item.getK_money())) {
            helper.setText(R.id.tvTotalBalance, context.getString(R.string.library_total_balance) + item.getK_money());
        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvCouponTitle, item.getName());
        }
        helper.setText(R.id.tvCouponHint, item.getExplain());
        // An expiry of empty or "0" hides the date row; otherwise the timestamp is formatted as a
        // day and shown after 有限期至.
        if (!TextUtils.isEmpty(item.getOverdue_time()) && !item.getOverdue_time().equals("0")) {
            helper.setGone(R.id.tvCouponTime, true);
            helper.setText(R.id.tvCouponTime, "有限期至" + TimeUtil.formatTimestamp(item.getOverdue_time(), "yyyy-MM-dd"));
        } else {
            helper.setGone(R.id.tvCouponTime, false);
        }
        TextView tv1Money = helper.getView(R.id.tvBalanceMoney);
        LinearLayout ll2 = helper.getView(R.id.llTwo);
        LinearLayout llOne = helper.getView(R.id.llOne);
        TextView tvTwoTitle = helper.getView(R.id.tvTwoCouponTitle);
        TextView ashMoney = helper.getView(R.id.tvAshBalanceMoney);
        TextView tvBalanceHint = helper.getView(R.id.tvBalanceHint);

        LinearLayout llThree = helper.getView(R.id.llThree);
        TextView tvThreeTitle = helper.getView(R.id.tvThreeCouponTitle);
        TextView tvTotalBalance = helper.getView(R.id.tvTotalBalance);
        String max_money = item.getMax_money();
        String k_money = item.getK_money();
        ImageView ivBg = helper.getView(R.id.ivCouponBG);
        final ImageView ivChoose = helper.getView(R.id.ivChoose);

        helper.setOnClickListener(R.id.ivChoose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Attention! 获取商品ID和传递过来的商品ID进行比较如果相同，提示不可用


                String courcherID = item.getCoupon_id();

                // pay_coupon_id is dropped before the blocked check, so even a refused tap removes
                // that preselection at the next refresh.
                pay_coupon_id = "";
                if (listPayCouponId.size() > 0) {
                    // A row whose coupon id is in listPayCouponId returns here, leaving map and
                    // checkedPosition as they were.
                    for (int i = 0; i < listPayCouponId.size(); i++) {
                        if (courcherID.equals(listPayCouponId.get(i))) {
                            Toast.makeText(context, "该优惠券只适用于一种商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                coupon_id = "";
                // isCheck holds the state from the last bind, so a tap on a ticked row unticks it,
                // and an emptied map resets checkedPosition to -1.
                if (item.isCheck) {
                    map.remove(helper.getLayoutPosition());
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                } else {
                    // Clearing first keeps the choice single: ticking row 3 while row 1 is ticked
                    // leaves map as {3=true} and checkedPosition as 3.
                    map.clear();
                    map.put(helper.getLayoutPosition(), true);
                    checkedPosition = helper.getLayoutPosition();
                }
                // Rebinds every row so the old tick is cleared and the new one drawn.
                if (!onBind)
                    notifyDataSetChanged();
            }
        });
        onBind = true;
        // isCheck is rewritten from the map on each bind, before the preselection checks at the
        // end of convert can set it again.
        if (null != map && map.containsKey(helper.getLayoutPosition())) {
            ivChoose.setSelected(true);
            item.isCheck = true;
        } else {
            ivChoose.setSelected(false);
            item.isCheck = false;
        }
        onBind = false;

        // A usable value of "0" gets the selectable layout with the tick icon; any other value
        // gets the grey layout with the tick hidden.
        if (item.getUsable().equals("0")) {
            ivChoose.setVisibility(View.VISIBLE);
            tvBalanceHint.setVisibility(View.GONE);
            ashMoney.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);

            // Selectable rows alternate backgrounds by position: odd positions blue, even
            // positions red.
            if (helper.getLayoutPosition() % 2 == 1) {
                ivBg.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_blue_coupon_bg));
            } else {
                ivBg.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_red_coupon_bg));
            }
            tvTotalBalance.setVisibility(View.VISIBLE);
            // With a max_money, the money views are hidden first and then one layout is shown: "0"
            // shows k_money, "0.00" shows k_money in the third layout, and any other value shows
            // max_money with the total balance line.
            if (!TextUtils.isEmpty(max_money)) {
                tvBalanceHint.setVisibility(View.GONE);
                ashMoney.setVisibility(View.GONE);
                tvTotalBalance.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                if (max_money.equals("0")) {
                    // Amounts over five characters move to the wide second layout with a ￥ prefix:
                    // k_money "123456" shows as "￥123456" with the ￥ restyled, while "88.00" stays
                    // in the first layout.
                    if (k_money.length() > 5) {
                        ll2.setVisibility(View.VISIBLE);
                        tv1Money.setVisibility(View.GONE);
                        llOne.setVisibility(View.GONE);
                        tvTwoTitle.setText("￥"+k_money);
                        changeTextSecondFont(tvTwoTitle);
                    } else {
                        ll2.setVisibility(View.GONE);
                        tv1Money.setVisibility(View.VISIBLE);
                        llOne.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvBalanceMoney, k_money);
                    }
                } else if (max_money.equals("0.00")) {
                    llThree.setVisibility(View.VISIBLE);
                    tvBalanceHint.setVisibility(View.GONE);
                    ashMoney.setVisibility(View.GONE);
                    tvTotalBalance.setVisibility(View.GONE);
                    llOne.setVisibility(View.GONE);
                    tvThreeTitle.setText(item.getK_money());
                } else {
                    tvTotalBalance.setVisibility(View.VISIBLE);
                    // Same five-character rule as for k_money, applied to max_money.
                    if (max_money.length() > 5) {
                        ll2.setVisibility(View.VISIBLE);
                        tv1Money.setVisibility(View.GONE);
                        llOne.setVisibility(View.GONE);
                        tvTwoTitle.setText("￥"+max_money);
                        changeTextSecondFont(tvTwoTitle);
                    } else {
                        ll2.setVisibility(View.GONE);
                        tv1Money.setVisibility(View.VISIBLE);
                        llOne.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvBalanceMoney, max_money);
                    }
                }
            } else {
                tvBalanceHint.setVisibility(View.GONE);
                ashMoney.setVisibility(View.GONE);
                tvTotalBalance.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                // Without a max_money only k_money is shown, under the same five-character rule.
                if (k_money.length() > 5) {
                    ll2.setVisibility(View.VISIBLE);
                    llOne.setVisibility(View.GONE);
                    tv1Money.setVisibility(View.GONE);
                    tvTwoTitle.setText("￥"+k_money);
                    changeTextSecondFont(tvTwoTitle);
                } else {
                    ll2.setVisibility(View.GONE);
                    tv1Money.setVisibility(View.VISIBLE);
                    llOne.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvBalanceMoney, k_money);
                }
            }
        } else {
            // Unusable coupons get the grey background and no tick; a k_money longer than five
            // characters goes to the third layout, a shorter one to the ash amount with its hint.
            llOne.setVisibility(View.GONE);
            ivChoose.setVisibility(View.GONE);
            ivBg.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_gary_coupon_bg));
            tvTotalBalance.setVisibility(View.GONE);
            if (k_money.length() > 5) {
                ll2.setVisibility(View.GONE);
                tv1Money.setVisibility(View.GONE);
                tvBalanceHint.setVisibility(View.GONE);
                ashMoney.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvThreeCouponTitle, item.getK_money());
            } else {
                ll2.setVisibility(View.GONE);
                tv1Money.setVisibility(View.VISIBLE);
                tvBalanceHint.setVisibility(View.VISIBLE);
                ashMoney.setVisibility(View.VISIBLE);
                llThree.setVisibility(View.GONE);
                helper.setText(R.id.tvAshBalanceMoney, item.getK_money());
            }
        }
        // Preselected ids tick the row after the map logic without adding it to the map, so such a
        // row looks ticked while getCheckedPosition still returns -1.
        if (!TextUtils.isEmpty(coupon_id)) {
            if (coupon_id.equals(item.getCoupon_id())) {
                item.isCheck = true;
                ivChoose.setSelected(true);
            }
        }
        if (!TextUtils.isEmpty(pay_coupon_id)) {
            if (pay_coupon_id.equals(item.getCoupon_id())) {
                item.isCheck = true;
                ivChoose.setSelected(true);
            }
        }

    }

    /**
     * Receives the replies of requests started with this adapter as the callback.
     */
    @Override
    public void onSuccess(int responseCode, String result) {
        super.onSuccess(responseCode, result);

        switch (responseCode) {
            // 138 is the reply to the transfer check: the real name from it is shown in a
            // confirmation dialog, and confirming sends the transfer, whose reply comes back as
            // 139.
            case 138://判断是否可以转赠优惠卷

                ((CouponManagerActivity) mContext).dismissDialog();
                UserInfoName user_info = JsonUtils.fromJson(result, UserInfoName.class);
                String realName = user_info.getUser_info().getReal_name();
                new UserInfoDialog(mContext, phone, realName, info).setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CouponManagerActivity) mContext).showLoadingDialog();
                        ApiRequests.transferCoupon(CouponAdapter.this, phone, number, info.getCoupon_id());
                    }
                }).show();
                break;
            // A completed transfer shows a success dialog and asks the activity to reload its
            // data.
            case 139://优惠卷转赠
                ((CouponManagerActivity) mContext).showSuccessDialog("转账成功");
                ((CouponManagerActivity) mContext).updateData();
                break;
        }
    }

    /**
     * Any failed request shows its message in the activity's error dialog before the base handling
     * runs.
     */
    @Override
    public boolean onFailure(int responseCode, String message) {
        ((CouponManagerActivity) mContext).showErrorDialog(message);
        return super.onFailure(responseCode, message);
    }


    public int getCheckedPosition() {
        return this.checkedPosition;
    }

    //首字符缩小并加粗
    private void changeTextSecondFont(TextView... items) {
        // A null array is skipped, and a text of one trimmed character or less is left unstyled.
        if (items != null) {
            for (TextView item : items) {
                if (item != null && item.getText().toString().trim().length() > 1) {
                    // Only character 0 gets the dp_14 size and the bold style, e.g. the ￥ of
                    // "￥123456"; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
                    // the spans.
                    AbsoluteSizeSpan firstSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.dp_14));
                    StyleSpan secord = new StyleSpan(Typeface.BOLD);
                    Spannable spannable = new SpannableString(item.getText());
                    spannable.setSpan(firstSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(secord, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    item.setText(spannable);
                }
            }
        }
    }

}
