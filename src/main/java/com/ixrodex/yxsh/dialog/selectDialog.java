/*
 * Builds a bottom sheet with two choices and a cancel button. The constructor only stores the two
 * texts and which choice to highlight, and build() inflates the view and creates the Dialog. Every
 * later method uses the views or the dialog created in build(), so build() must be called first.
 * Choosing an option closes the dialog before its listener runs, while cancel only closes it.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;

/**
 * 底部二选一弹框（如性别 男/女）。build() 之后再设置监听和 show()。
 * 选中项回调后关闭弹框。
 */
public class selectDialog {
    private final Context context;
    private final String first;
    private final String second;
    private final int checked;
    private Dialog dialog;
    private TextView tvFirst;
    private TextView tvSecond;

    /**
     * @param checked 高亮显示的一项：0 第一项，1 第二项，其他值不高亮
     */
    public selectDialog(Context context, String first, String second, int checked) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.checked = checked;
    }

    public selectDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        // Stretching the view to the screen width makes the sheet span the full width, since the
        // window's own layout size is not changed here.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        tvFirst = view.findViewById(R.id.tv_select_first);
        tvSecond = view.findViewById(R.id.tv_select_second);
        tvFirst.setText(first);
        tvSecond.setText(second);
        int accent = context.getResources().getColor(R.color.shell_accent);
        if (checked == 0) {
            tvFirst.setTextColor(accent);
        } else if (checked == 1) {
            tvSecond.setTextColor(accent);
        }
        dialog = new Dialog(context, R.style.ShellDialog);
        dialog.setContentView(view);
        // Cancel closes the dialog with no callback, so callers hear nothing when the user backs
        // out this way.
        view.findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero offsets keep the window flush with the bottom edge chosen by the gravity above.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public selectDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public selectDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Replaces any listener set earlier on the first option. The listener must be non-null,
     * because it is called unconditionally on click.
     */
    public selectDialog setFirstClickListener(View.OnClickListener listener) {
        tvFirst.setOnClickListener(dismissThen(listener));
        return this;
    }

    public selectDialog setSecondClickListener(View.OnClickListener listener) {
        tvSecond.setOnClickListener(dismissThen(listener));
        return this;
    }

    private View.OnClickListener dismissThen(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the caller's code runs, so it is already gone if
                // that code shows something else.
                dialog.dismiss();
                listener.onClick(v);
            }
        };
    }

    public void show() {
        dialog.show();
    }
}
