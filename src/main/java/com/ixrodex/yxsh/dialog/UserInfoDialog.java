/*
 * Confirmation dialog built on SimpleMessageDialog. It composes the message from the recipient's
 * name and phone and the coupon's name and amount. Cancel only dismisses, and the ok listener is
 * wrapped so the dialog closes before the listener runs.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.view.View;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.CouponInfo;

/**
 * 转赠代金券前确认收券人：显示对方姓名、手机号和要转出的券，确定后回调
 */
public class UserInfoDialog extends SimpleMessageDialog {

    public UserInfoDialog(Context context, String phone, String realName, CouponInfo.ListBean info) {
        super(context, R.style.assdsdialog, "确认转赠",
                "收券人：" + realName + "（" + phone + "）\n代金券：" + info.getName() + " ￥" + info.getK_money());
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public UserInfoDialog setOkClickListener(final View.OnClickListener listener) {
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the listener starts.
                dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }
}
