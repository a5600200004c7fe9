/*
 * Two-choice bottom sheet with caller-supplied labels and a cancel item. The constructor stores
 * the labels and caches the display. build() inflates the layout, applies the labels, creates the
 * Dialog and pins it full width at the bottom left, so the setters and show() work only after
 * build(). Each choice setter wraps the caller's listener so it runs before the sheet closes.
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
import android.widget.TextView;

import com.ixrodex.cloudcity.R;

/**
 * 底部两项选择（管理员的“编辑HTC / 编辑余额”）。点选后先回调再关闭；build 之后才能调用其他方法
 */
public class ZhuanzhangBalanceDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    /**
     * Held until build(), which copies them onto the two choice views.
     */
    private String htcText, yueText;
    private TextView tvHtc, tvYue;

    public ZhuanzhangBalanceDialog(Context context, String htcText, String yueText) {
        this.context = context;
        this.htcText = htcText;
        this.yueText = yueText;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ZhuanzhangBalanceDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zhuanzhang_balance, null);
        // Using the display width as the minimum width keeps the sheet spanning the screen even
        // with short labels.
        view.setMinimumWidth(display.getWidth());
        tvHtc = view.findViewById(R.id.tv_choice_htc);
        tvYue = view.findViewById(R.id.tv_choice_yue);
        tvHtc.setText(htcText);
        tvYue.setText(yueText);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // With zero x and y offsets, the left-bottom gravity places the sheet flush at the
        // screen's bottom-left corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ZhuanzhangBalanceDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    public ZhuanzhangBalanceDialog setCanceledOnTouchOutside(boolean b) {
        dialog.setCanceledOnTouchOutside(b);
        return this;
    }

    public ZhuanzhangBalanceDialog setHtcClickListener(View.OnClickListener listener) {
        setChoice(tvHtc, listener);
        return this;
    }

    public ZhuanzhangBalanceDialog setYueClickListener(View.OnClickListener listener) {
        setChoice(tvYue, listener);
        return this;
    }

    /**
     * The listener must be non-null; calling a setter again replaces the earlier wrapper for that
     * choice.
     */
    private void setChoice(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
