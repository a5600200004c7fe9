/*
 * Bottom share sheet for goods with a share item, a poster item, a cancel item and a divider line.
 * The constructor only caches the display. build(), or its alias builder(), inflates share_goods,
 * binds the views and creates the Dialog, so every other method depends on it. All click setters
 * go through dismissAfter, which runs the caller's listener and then closes the sheet; several
 * setters are aliases that delegate to another setter.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;

/**
 * 商品、店铺、课程的底部分享框：微信好友 / 生成海报。分享和海报由调用方在监听里做。
 * 先 build()（或 builder()）再调其他方法。
 */
public class ShareGoodsDialog {

    @BindView(R.id.tv_wxchat)
    TextView tvWxchat;
    @BindView(R.id.tv_poster)
    TextView tvPoster;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * The divider between the share and poster items; it is hidden and shown together with the
     * poster item.
     */
    @BindView(R.id.line)
    View line;

    private Context context;
    private Dialog dialog;
    private Display display;

    public ShareGoodsDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShareGoodsDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_goods, null);
        ButterKnife.bind(this, view);
        //设置dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // This default only dismisses; setOnCancelClickListener replaces it with a wrapper that
        // also runs the caller's code before dismissing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //获取样式为底部弹出的dialog
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // Zero offsets with left-bottom gravity keep the sheet flush with the screen's bottom-left
        // corner.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public ShareGoodsDialog builder() {
        return build();
    }

    public ShareGoodsDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ShareGoodsDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 微信好友
     */
    public ShareGoodsDialog setOnWxchatClickListener(View.OnClickListener listener) {
        tvWxchat.setOnClickListener(dismissAfter(listener));
        return this;
    }

    public ShareGoodsDialog setOnWxShareClickListener(View.OnClickListener listener) {
        return setOnWxchatClickListener(listener);
    }

    public ShareGoodsDialog setOnCancelClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(dismissAfter(listener));
        return this;
    }

    public ShareGoodsDialog setWxchatText(String text) {
        tvWxchat.setText(text);
        return this;
    }

    /**
     * The text setters only relabel the items and leave any click handler untouched.
     */
    public ShareGoodsDialog setPosterText(String text) {
        tvPoster.setText(text);
        return this;
    }

    /**
     * 生成海报
     */
    public ShareGoodsDialog setOnPosterClickListener(View.OnClickListener listener) {
        tvPoster.setOnClickListener(dismissAfter(listener));
        return this;
    }

    public ShareGoodsDialog setOnSaveImageClickListener(View.OnClickListener listener) {
        return setOnPosterClickListener(listener);
    }

    /**
     * 没有海报的页面（店铺）隐藏海报一项
     */
    public ShareGoodsDialog setPosterVisible(boolean visible) {
        // A false value uses GONE rather than INVISIBLE, so the poster item and its divider take
        // no space and the sheet becomes shorter.
        tvPoster.setVisibility(visible ? View.VISIBLE : View.GONE);
        line.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Returns a new listener that calls the given one, which must be non-null, and then dismisses
     * the sheet; dialog is read at click time, not captured when the wrapper is made.
     */
    private View.OnClickListener dismissAfter(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        };
    }
}
