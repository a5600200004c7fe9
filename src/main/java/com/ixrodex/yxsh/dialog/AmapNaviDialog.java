/*
 * Builds a bottom-left Dialog offering two map choices plus cancel, reusing a share layout whose
 * first two text views are relabelled. build() must run before any setter or show(), because it
 * binds the views and creates the dialog those methods use. Each choice listener wraps the
 * caller's listener and dismisses the dialog afterwards.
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
 * 高德导航，百度导航选择
 */
public class AmapNaviDialog {

    private Context context;
    private Dialog dialog;
    private Display display;


    @BindView(R.id.tv_wxchat)
    TextView tvWxchat;
    @BindView(R.id.tv_poster)
    TextView tvPoster;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.line)
    View line;

    public AmapNaviDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AmapNaviDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_goods, null);
        // Binding happens before the text and listeners are set, because those lines dereference
        // the bound views.
        ButterKnife.bind(this, view);

        //设置dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        tvWxchat.setText("高德地图");
        tvPoster.setText("百度地图");
        // The click handler reads dialog only when clicked, so it works even though dialog is
        // assigned a few lines below.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //获取样式为底部弹出的dialog
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        //获取对话框当前的参数值
        final Window window = dialog.getWindow();
        // LEFT, together with the screen-width minimum and x and y of zero, keeps the sheet flush
        // with the bottom-left corner.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        window.setAttributes(lp);

        return this;
    }

    //是否可以取消dialog
    public AmapNaviDialog setDialogCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    //是否能点击自定义对话框之外来取消
    public AmapNaviDialog setCanceledOnTouchOutside(boolean isCancelable) {
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }


    /**
     * 高德地图
     */
    public AmapNaviDialog setWxchatClickListener(final View.OnClickListener listener) {
        // Replaces any earlier listener on this view; the caller's handler runs before the
        // dismissal.
        tvWxchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * 百度地图
     */
    public AmapNaviDialog setPosterClickListener(final View.OnClickListener listener) {
        // Follows the same pattern as the first choice: the caller's handler runs, then the dialog
        // is dismissed.
        tvPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
