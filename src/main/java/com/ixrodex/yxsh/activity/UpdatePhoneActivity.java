/*
 * Screen for entering a new phone number and requesting a verification code for it. A tap on the
 * code button disables it and sends the request. A code 7 success starts a Timer that posts one
 * message per second to handler, which shows the seconds left on the button and re-enables it at
 * zero. A code 7 failure re-enables the button at once. The save menu only shows a toast, and
 * onDestroy stops the timer.
 */
package com.ixrodex.yxsh.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Created anew on each code 7 reply, and onDestroy cancels only the latest one.
     */
    private Timer timer;

    @Override
    protected void initView() {
        tvTitle.setText("修改手机号");
    }

    @Override
    public void initData() {


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.y_menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the save item included, only shows a toast, and nothing is submitted.
        showToast("保存");
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_back, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // The number is trimmed, so input made only of spaces counts as empty.
                String phone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入新手机号");
                    return;
                }
                // The button stays disabled until the request fails or the countdown reaches 0,
                // which starts only after a code 7 response.
                tvCode.setEnabled(false);
                showLoadingDialog();
                ApiRequests.sendLoginCode(this, phone);
                break;

        }
    }

    @Override
    public void onSuccess(int code, String data) {
        super.onSuccess(code, data);
        switch (code) {
            case 7:
                dismissDialog();
                ToastUtils.showShort("已发送验证码");
                timer = new Timer();
                // Fires first after 1 ms and then every 1000 ms, sending 60, 59 and on down to 0
                // as msg.what. After sending 0 the counter is -1 and the task cancels itself, so
                // 61 messages go out in all.
                timer.schedule(new TimerTask() {
                    int countDown = COUNT_DOWN_SECOND;

                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = countDown--;
                        handler.sendMessage(message);
                        if (countDown < 0) {
                            this.cancel();
                        }
                    }

                }, 1, 1000);
                break;
        }
    }

    @Override
    public boolean onFailure(int what, String error) {
        if (what == 7) {
            tvCode.setEnabled(true);
        }
        return super.onFailure(what, error);
    }

    /**
     * Start value of each countdown in seconds, read when the TimerTask is created.
     */
    int COUNT_DOWN_SECOND = 60;

    /**
     * Bound to the looper of the thread that built the activity, so the Timer thread only posts
     * messages and never touches views itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips updates once tvCode has been cleared to null, since messages already queued
            // can arrive late.
            if (tvCode != null) {
                if (msg.what <= 0) {
                    tvCode.setText("重新获取");
                    tvCode.setEnabled(true);
                } else {
                    // For example, msg.what 42 shows "42s", while 0 shows 重新获取 and re-enables the
                    // button.
                    tvCode.setText(String.valueOf(msg.what) + "s");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_updatephone;
    }

}
