/*
 * Result dialog that shows a state icon, a title and a reason. Success and error each clear every
 * queued Handler message before scheduling a new one, so only the latest auto-close takes effect.
 * handleMessage dismisses the dialog and, for code 1, also finishes the Activity. Clearing the
 * handler on detach keeps a pending message from acting once the window is gone.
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

/**
 * 加载中
 */
public class LoadingTipsDialog extends AlertDialog implements Handler.Callback {

    private View contentView;
    private ImageView iv_state;
    private TextView tv_title,tv_reason;
    private Activity activity;
    /**
     * Uses this dialog as its callback, so delayed messages arrive in handleMessage on the thread
     * that created the dialog.
     */
    private Handler handler;

    public LoadingTipsDialog(Activity activity) {
        super(activity, R.style.loading_dialog_style);
        this.activity = activity;
        handler = new Handler(this);
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_commit_state, null);
        setView(contentView);
        setCanceledOnTouchOutside(true);
        iv_state = (ImageView) contentView.findViewById(R.id.iv_state);
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_reason = (TextView) contentView.findViewById(R.id.tv_reason);
    }

    public void showLoading(String text) {
        // Schedules no auto-close, and the icon and texts keep whatever they last held.
        setCanceledOnTouchOutside(false);
        show();
    }



    public void showSuccess(String title,String reason) {
        showSuccess(title, reason,false);
    }

    public void showSuccess(String title,String reason, boolean finish) {
        setCanceledOnTouchOutside(false);
        iv_state.setVisibility(View.VISIBLE);
        iv_state.setImageResource(R.mipmap.img_success_state);
        tv_title.setText(title);
        tv_reason.setText(reason);
        show();
        // Clearing first means a success shown over an earlier state restarts the timer instead of
        // being closed early by the older message.
        handler.removeCallbacksAndMessages(null);
        // Example: with finish set to true, code 1 is queued, so 2000 ms later the dialog closes
        // and the Activity finishes.
        handler.sendEmptyMessageDelayed(finish ? 1 : 0, 2000);
    }

    public void showError(String title,String reason) {
        showError(title,reason, 2000);
    }

    /**
     * 失败 默认延迟2秒自动关闭,也可以自动关闭，等待时间
     *
     * @param title
     * @param reason
     * @param delayMillis
     */
    public void showError( String title,String reason, int delayMillis) {
        setCanceledOnTouchOutside(false);
        iv_state.setVisibility(View.VISIBLE);
        iv_state.setImageResource(R.mipmap.img_fail_state);
        tv_title.setText(title);
        tv_reason.setText(reason);
        show();
        // Cleared even when delayMillis is 0 or less, so such a delay also cancels any pending
        // auto-close and leaves the error showing.
        handler.removeCallbacksAndMessages(null);
        if (delayMillis > 0) {
            handler.sendEmptyMessageDelayed(0, delayMillis);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        dismiss();
        if (msg.what == 1) {
            // Runs only for code 1 and always after dismiss.
            activity.finish();
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // A null token drops every pending message, so neither a dismiss nor a finish fires after
        // detaching.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
