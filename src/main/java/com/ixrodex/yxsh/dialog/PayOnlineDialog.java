/*
 * Reuses the two-choice bottom sheet with the labels 现金支付 and 数值支付, and overrides the chained
 * methods so they keep returning the PayOnlineDialog type.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.view.View;

/**
 * 到店付款方式：现金支付（线下买单）或数值支付
 */
public class PayOnlineDialog extends ZhuanzhangBalanceDialog {

    public PayOnlineDialog(Context context) {
        super(context, "现金支付", "数值支付");
    }

    @Override
    public PayOnlineDialog build() {
        super.build();
        return this;
    }

    @Override
    public PayOnlineDialog setCancelable(boolean b) {
        super.setCancelable(b);
        return this;
    }

    @Override
    public PayOnlineDialog setCanceledOnTouchOutside(boolean b) {
        super.setCanceledOnTouchOutside(b);
        return this;
    }

    /**
     * Maps the cash option onto the parent's first (htc) choice; build() must run first because
     * that choice view is created there.
     */
    public PayOnlineDialog setMoneyPayListener(View.OnClickListener listener) {
        setHtcClickListener(listener);
        return this;
    }

    public PayOnlineDialog setAssetsPayListener(View.OnClickListener listener) {
        setYueClickListener(listener);
        return this;
    }
}
