/*
 * Result dialog sized to most of the screen width, showing a title, a message and an optional HTML
 * block. The constructor binds all views once; the public setters then only change text or
 * visibility. Only the exchange button gets a listener here.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;

/**
 * 链购结果弹框：标题、提示、可选的 html 说明和确认按钮；按钮的点击与显隐由调用方设置
 */
public class ChainWinLotteryDialog extends Dialog {
    public TextView confirmView;
    public TextView cancelView;
    public TextView exchangeView;
    public ImageView closeIcon;
    private TextView titleView;
    private TextView messageView;
    private TextView contentView;

    public ChainWinLotteryDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_chain_win_lottery);
        // 80% of the screen width, truncated by the int cast: a 1080-pixel screen gives 864, and a
        // 1079-pixel one gives 863.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // Applied after setContentView; the height wraps the content.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = findViewById(R.id.tv_lottery_title);
        messageView = findViewById(R.id.tv_lottery_message);
        contentView = findViewById(R.id.tv_lottery_content);
        confirmView = findViewById(R.id.tv_lottery_confirm);
        cancelView = findViewById(R.id.tv_lottery_cancel);
        exchangeView = findViewById(R.id.tv_lottery_exchange);
        closeIcon = findViewById(R.id.iv_lottery_close);
        // 兑换按钮没有单独的动作，点了只关闭
        exchangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessageText(String message) {
        messageView.setText(message);
    }

    /**
     * 空内容时隐藏说明
     */
    public void setContentHtml(String html) {
        contentView.setVisibility(TextUtils.isEmpty(html) ? View.GONE : View.VISIBLE);
        // The empty check runs again here so that null or empty input sets empty text instead of
        // passing null to Html.fromHtml.
        contentView.setText(TextUtils.isEmpty(html) ? "" : Html.fromHtml(html));
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }
}
