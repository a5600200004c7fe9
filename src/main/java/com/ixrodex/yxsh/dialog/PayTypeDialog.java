/*
 * Wraps a Dialog that build() creates as a full-width bottom sheet with wechat, alipay and cancel
 * items. The constructor only caches the default display. build() inflates the layout, looks up
 * the item views and creates the dialog, so every other method must follow build() or it reaches
 * null fields. The item setters wrap the caller's listener so it runs before the dismissal.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixrodex.cloudcity.R;

/**
 * 底部选择支付方式：微信 / 支付宝。点选后先回调再关闭；build 之后才能调用其他方法
 */
public class PayTypeDialog {
    private Context context;
    /**
     * Used only for its width, which becomes the sheet's minimum width in build().
     */
    private Display display;
    private Dialog dialog;
    private View wechatView;
    private View alipayView;

    public PayTypeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PayTypeDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null);
        // Setting the minimum width to the display width keeps the sheet full width even when the
        // item texts are short.
        view.setMinimumWidth(display.getWidth());
        wechatView = view.findViewById(R.id.tv_pay_wechat);
        alipayView = view.findViewById(R.id.tv_pay_alipay);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Anchors the window to the bottom-left corner; with x and y offsets of 0 it sits flush
        // against the screen edges.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public PayTypeDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    public PayTypeDialog setCanceledOnTouchOutside(boolean b) {
        dialog.setCanceledOnTouchOutside(b);
        return this;
    }

    /**
     * The listener runs first and the dialog is dismissed after it; calling the setter again
     * replaces the previous wrapper.
     */
    public PayTypeDialog setWeChatListener(final View.OnClickListener listener) {
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public PayTypeDialog setAlipayListener(final View.OnClickListener listener) {
        alipayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
