/*
 * Holds the bottom share sheet's three text views and the Dialog that shows them. The constructor
 * only caches the default display. build() inflates the layout, binds the views, makes the sheet
 * full width and pins it to the bottom left, so every setter and show() needs build() first. Each
 * share setter wraps the caller's listener so the share runs first and the sheet then closes.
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
 * 底部分享框：微信好友 / 朋友圈。分享由调用方在监听里做，这里只负责显示和关闭。
 * 先 build() 再调其他方法。
 */
public class ShareDialog {

    /**
     * Filled by ButterKnife.bind in build(); null before that.
     */
    @BindView(R.id.tv_wxchat)
    TextView tvWxchat;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Context context;
    private Dialog dialog;
    private Display display;

    public ShareDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShareDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // Binding must come before the cancel listener below, which uses tvCancel.
        ButterKnife.bind(this, view);
        //设置dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is read when cancel is clicked, after build() has assigned it a few lines
                // below.
                dialog.dismiss();
            }
        });
        //获取样式为底部弹出的dialog
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // Zero offsets with left-bottom gravity place the sheet flush against the bottom-left
        // corner.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public ShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 微信好友
     */
    public ShareDialog setOnWxchatClickListener(final View.OnClickListener listener) {
        // Calling this again replaces the earlier wrapper; the listener must be non-null, since it
        // is called unconditionally.
        tvWxchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 朋友圈
     */
    public ShareDialog setOnFriendClickListener(final View.OnClickListener listener) {
        tvFriend.setOnClickListener(new View.OnClickListener() {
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
