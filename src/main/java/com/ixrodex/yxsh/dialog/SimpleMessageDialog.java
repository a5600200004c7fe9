/*
 * Inflates a layout with a title, a message, an ok button and a cancel button into a themed
 * dialog, and exposes the two buttons as public fields. Neither button gets a click handler here,
 * so subclasses or callers attach the handlers and decide when to dismiss.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;

/**
 * 提示对话框：标题、内容，取消 / 确定。两个按钮的点击由调用方设置（okView、cancelView），
 * 关闭也由调用方负责。
 */
public class SimpleMessageDialog extends Dialog {
    public TextView okView;
    public TextView cancelView;

    public SimpleMessageDialog(Context context, int themeResId, String title, String message) {
        super(context, themeResId);
        setContentView(R.layout.dialog_simple_message);
        TextView tvTitle = findViewById(R.id.tv_simple_title);
        tvTitle.setText(title);
        //没有标题时只显示内容
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_simple_message)).setText(message);
        // Subclasses such as UserInfoDialog rely on these fields being set before their own
        // constructor body runs.
        okView = findViewById(R.id.tv_simple_ok);
        cancelView = findViewById(R.id.tv_simple_cancel);
    }

    /**
     * 确定按钮的文字，传空时保留默认的“确定”
     */
    public void setOkText(String text) {
        if (!TextUtils.isEmpty(text)) {
            okView.setText(text);
        }
    }
}
