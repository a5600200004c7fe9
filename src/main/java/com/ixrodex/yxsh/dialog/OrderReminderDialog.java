/*
 * Builds a centred reminder dialog 80% of the screen wide, with a message, a cancel button that
 * only dismisses, and a public submit button whose click behaviour the caller attaches.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;

/**
 * 下单 / 确认收货前的温馨提示。调用方在 show 之后给 submitButton 设置点击，取消只关闭
 */
public class OrderReminderDialog extends Dialog {
    public TextView submitButton;

    public OrderReminderDialog(Context context, String message) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_order_reminder);
        // For example, a 1080-pixel-wide screen gives 864 pixels; the int cast drops any fraction.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_reminder_message)).setText(message);
        submitButton = findViewById(R.id.tv_reminder_submit);
        findViewById(R.id.tv_reminder_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
