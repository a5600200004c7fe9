/*
 * Bottom sheet offering balance and wechat payment items. Each item's listener is attached through
 * a chained setter and runs before the sheet is dismissed, while the cancel item only dismisses.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixrodex.cloudcity.R;

/**
 * 订单支付方式：余额 / 微信，底部弹出；点选后先回调再关闭
 */
public class PayDialog extends Dialog {

    public PayDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        // BOTTOM gravity with a match-parent width makes the window span the full screen width at
        // its foot, with the height following the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public PayDialog setBalanceListener(View.OnClickListener listener) {
        setItemListener(R.id.tv_pay_balance, listener);
        return this;
    }

    public PayDialog setWechatListener(View.OnClickListener listener) {
        setItemListener(R.id.tv_pay_wechat, listener);
        return this;
    }

    /**
     * Wraps the caller's listener so the click is handled first and the sheet closes afterwards;
     * the listener must be non-null, since it is called unconditionally.
     */
    private void setItemListener(int id, final View.OnClickListener listener) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
    }
}
