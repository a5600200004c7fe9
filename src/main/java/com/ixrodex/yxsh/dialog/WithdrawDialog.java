/*
 * Sets up the inherited prompt with the labels 确定 and 取消 and a cancel button that only dismisses.
 * setMoney fills in the message, and setOnOkButton forwards to the positive button.
 */
package com.ixrodex.yxsh.dialog;

import android.view.View;

/**
 * 提现确认：显示提现金额，确定后回调，取消只关闭
 */
public class WithdrawDialog extends PromptDialog {

    public WithdrawDialog() {
        setPositiveText("确定");
        setNegativeText("取消");
        setOnNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public WithdrawDialog setMoney(String money) {
        setMessage("确定提现 ￥" + money + " 吗？");
        return this;
    }

    public WithdrawDialog setOnOkButton(View.OnClickListener listener) {
        setOnPositiveButton(listener);
        return this;
    }
}
