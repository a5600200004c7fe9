/*
 * Shows a confirmation message with cancel and confirm buttons in the ShellDialog style. Cancel
 * only dismisses. Confirm dismisses and then passes the click to the optional submit listener,
 * which is set through a chained setter.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;

/**
 * 确认对话框：一句提示，取消 / 确定。点确定先关闭对话框再回调 submitListener。
 */
public class OrderDialog extends Dialog {
    private View.OnClickListener submitListener;

    public OrderDialog(Context context, String message) {
        super(context, R.style.ShellDialog);
        setContentView(R.layout.dialog_order);
        ((TextView) findViewById(R.id.tv_order_message)).setText(message);
        findViewById(R.id.tv_order_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional: with none set, confirm simply closes the dialog.
                if (submitListener != null) {
                    submitListener.onClick(v);
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor, e.g. new OrderDialog(ctx,
     * msg).setSubmitListener(l).show().
     */
    public OrderDialog setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }
}
