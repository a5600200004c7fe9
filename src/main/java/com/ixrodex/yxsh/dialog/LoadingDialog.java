/*
 * A single status dialog that switches between loading, success and error looks by toggling a
 * spinner and a face icon and setting a hint text. Success and error schedule delayed messages on
 * a Handler bound to this dialog. handleMessage dismisses the dialog, and when the message code is
 * 1 it also finishes the owning Activity. Pending messages are cleared when the dialog's window
 * detaches.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.widget.LoadingView;

/**
 * 加载中
 */
public class LoadingDialog extends AlertDialog implements Handler.Callback {

    private View contentView;
    private LoadingView loadView;
    private ImageView ivFace;
    private TextView tvHint;
    private Activity activity;
    /**
     * Created with this dialog as its callback, so every delayed message ends in handleMessage on
     * the thread that built the dialog.
     */
    private Handler handler;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.loading_dialog_style);
        this.activity = activity;
        handler = new Handler(this);
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.y_dialog_loading_layout, null);
        setView(contentView);
        setCanceledOnTouchOutside(true);
        loadView = (LoadingView) contentView.findViewById(R.id.load_view);
        ivFace = (ImageView) contentView.findViewById(R.id.iv_face);
        tvHint = (TextView) contentView.findViewById(R.id.tv_hint);
    }

    public void showLoading(String text) {
        // A queued plain dismiss would close this new loading state; a queued finish still runs.
        handler.removeMessages(0);
        // Once any show method runs, outside touches no longer close the dialog; only the
        // constructor turns that on.
        setCanceledOnTouchOutside(false);
        loadView.setVisibility(View.VISIBLE);
        ivFace.setVisibility(View.INVISIBLE);
        tvHint.setText(text);
        show();
    }

    public void showSuccess(String text) {
        showSuccess(text, false);
    }

    public void showSuccess(String text, boolean finish) {
        setCanceledOnTouchOutside(false);
        loadView.setVisibility(View.INVISIBLE);
        ivFace.setVisibility(View.VISIBLE);
        ivFace.setImageResource(R.mipmap.icon_riso_face);
        tvHint.setText(text);
        show();
        // Code 1 closes the dialog and finishes the activity 2000 ms later, and code 0 only closes
        // it. Messages queued by earlier calls stay queued and still fire.
        handler.sendEmptyMessageDelayed(finish ? 1 : 0, 2000);
    }

    public void showError(String text) {
        showError(text, 1000);
    }

    /**
     * 失败 默认延迟1秒自动关闭,也可以自动关闭，等待时间
     *
     * @param text
     * @param delayMillis
     */
    public void showError(String text, int delayMillis) {
        setCanceledOnTouchOutside(false);
        loadView.setVisibility(View.INVISIBLE);
        ivFace.setVisibility(View.VISIBLE);
        ivFace.setImageResource(R.mipmap.icon_cry_face);
        tvHint.setText(text);
        show();
        // A delay of zero or less schedules nothing, so the error face stays until the dialog is
        // dismissed some other way.
        if (delayMillis > 0) {
            handler.sendEmptyMessageDelayed(0, delayMillis);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        dismiss();
        if (msg.what == 1) {
            // Runs after dismiss and closes the screen that owns this dialog.
            activity.finish();
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // A null token removes every queued message and callback, so no delayed dismiss or finish
        // fires after the window is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
