/*
 * Adds a per-video watch countdown to the JZVD standard player and saves the remaining seconds in
 * preferences under "video_" plus the video id. startVideo() loads the stored total.
 * onStatePlaying() resumes from it and starts a one-second Timer, whose TimerTask posts each
 * remaining value to timerHandler. The handler saves that value and flags completion at zero,
 * while the pause, error, normal and auto-complete callbacks cancel the Timer. On completion or
 * back press, the remaining time decides between a "还需观看" dialog, a next-video or exchange/quiz
 * button, or finishing the host, which every cast here requires to be a MyJzvdStdActivity.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.MyJzvdStdActivity;
import com.ixrodex.yxsh.activity.TipActivity;
import com.ixrodex.yxsh.activity.UxgkExchangeActivity;
import com.ixrodex.yxsh.dialog.OrderDialog;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

import java.util.Timer;
import java.util.TimerTask;

public class MyJzvdStd extends JzvdStd {
    private TextView centerText;
    private RelativeLayout nextLayout;
    private ImageView backButton;
    private TextView nextText;
    /**
     * 10分钟
     */
    private int totalSeconds = 10 * 60;
    /**
     * Both start at the 600-second default. startVideo() overwrites them from the per-video stored value
     * before any countdown runs.
     */
    private int savedSeconds = totalSeconds;
    private Timer countdownTimer;
    /**
     * Only seturl() assigns this field; the methods in this class reach the host through
     * getContext() instead.
     */
    MyJzvdStdActivity activity;
    /**
     * Set only in startVideo() when getVedioStatus() is true, and forms the preference key
     * "video_" + videoId used by every save and load.
     */
    private String videoId;
    /**
     * Mirrors the last value delivered to timerHandler, and it is the time still to watch that
     * both dialogs show.
     */
    private int remainingSeconds = 0;
    /**
     * Turns true when timerHandler receives 0 or less, and turns back to false on any positive
     * tick.
     */
    private boolean countdownFinished = false;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // super.init() inflates the layout from getLayoutId(), so it must run before these
        // lookups; the ids must exist in jz_layout, or the setOnClickListener calls fail on null.
        super.init(context);
        centerText = findViewById(R.id.center);
        nextLayout = findViewById(R.id.next_layout);
        nextText = findViewById(R.id.next_text);
        backButton = findViewById(R.id.back1);
        backButton.setOnClickListener(this::onClick);
        nextLayout.setOnClickListener(this::onClick);
        // SAVE_PROGRESS is a static JZVD switch; turning it off stops the library from resuming at
        // a saved playback position, while the watch countdown is kept separately in preferences.
        SAVE_PROGRESS = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout;
    }

    @Override
    public void onClick(View v) {
        // The library handles its own controls first; the branches after it only log, or add the
        // back and next actions.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fullscreen) {
            Log.i("JZVD", "开始");
        } else if (i == R.id.start) {
            Log.i("JZVD", "开始");
        } else if (i == R.id.fullscreen) {
        } else if (i == R.id.back1) {
            handleBack();
        } else if (i == R.id.next_layout) {
            ((MyJzvdStdActivity) getContext()).nextVideo();
        }
    }

    /**
     * Back finishes the host at once unless it is playing, getVedioStatus() is true and seconds
     * remain; in that case an OrderDialog asks first, and only its submit button finishes the
     * host.
     */
    public void handleBack() {
        if (((MyJzvdStdActivity) getContext()).isPlaying) {
            if (((MyJzvdStdActivity) getContext()).getVedioStatus()) {
                // The expression reduces to remainingSeconds; for example, a total of 600 with 125
                // remaining gives 125.
                int time = totalSeconds - (totalSeconds - remainingSeconds);
                if (time != 0) {
                    // 125 seconds splits into 5 seconds and (125 - 5) / 60 = 2 minutes, shown as
                    // 2分5秒.
                    int seconds = time % 60;
                    //获得分钟
                    int minutes = (time - seconds) / 60;
                    new OrderDialog(getContext(), "还需观看" + minutes + "分" + seconds + "秒，是否关闭").setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MyJzvdStdActivity) getContext()).finish();
                        }
                    }).show();
                } else {
                    ((MyJzvdStdActivity) getContext()).finish();
                }
            } else {
                ((MyJzvdStdActivity) getContext()).finish();
            }
        } else {
            ((MyJzvdStdActivity) getContext()).finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The superclass still performs the seek and volume gestures; this override only logs them
        // on ACTION_UP and returns false.
        super.onTouch(v, event);
        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (mChangePosition) {
                        Log.i("JZVD", "Touch screen seek position");
                    }
                    if (mChangeVolume) {
                        Log.i("JZVD", "Touch screen change volume");
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Created without a Looper argument, this Handler binds to the Looper of the thread that
     * constructs the view, so ticks from the Timer thread are applied there.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            remainingSeconds = msg.what;
            // Saving every tick lets a later play of the same video resume the countdown from this
            // value.
            PreferencesUtil.putValue("video_" + videoId, remainingSeconds);
            // Reaching 0 calls htc_video_record and sets countdownFinished. onStateAutoComplete() reads that flag to
            // choose between the remaining-time dialog and the next-step button.
            if (msg.what <= 0) {
                ((MyJzvdStdActivity) getContext()).htc_video_record();
                countdownFinished = true;
            } else {
                countdownFinished = false;
            }
        }
    };

    @Override
    public void startVideo() {
        super.startVideo();
        // The host's getVedioStatus() decides whether this video needs a watch time; when it is
        // false, both counters are set to zero.
        if (((MyJzvdStdActivity) getContext()).getVedioStatus()) {
            videoId = ((MyJzvdStdActivity) getContext()).getVoiedId();
            // On a first visit no key is stored, so the countdown starts at 600 seconds; later
            // visits start from the last saved tick.
            totalSeconds = PreferencesUtil.getInt2("video_" + videoId, 600);
            savedSeconds = PreferencesUtil.getInt2("video_" + videoId, 600);
        } else {
            totalSeconds = 0;
            savedSeconds = 0;
        }
        // All three counters end equal to totalSeconds; onStatePlaying() then rereads the stored
        // value before counting.
        remainingSeconds = totalSeconds;
        savedSeconds = totalSeconds;
        ((MyJzvdStdActivity) getContext()).isPlaying = true;
        Log.i("JZVD", "startVideo");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }

    @Override
    public void gotoScreenFullscreen() {
        // The player leaves its parent, cloneAJzvd(vg) fills the old spot, and vg is pushed onto
        // CONTAINER_LIST, the stack the library uses to put the view back on returning to normal.
        ViewGroup vg = (ViewGroup) getParent();
        vg.removeView(this);
        cloneAJzvd(vg);
        CONTAINER_LIST.add(vg);
        // scanForActivity walks the context to the hosting Activity, and adding the player to that
        // Activity's decor view lays it over the whole window.
        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vp.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setScreenFullscreen();
        JZUtils.hideStatusBar(getContext());
        JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);
        JZUtils.hideSystemUI(getContext());
    }

    @Override
    public void gotoScreenNormal() {
        super.gotoScreenNormal();
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
    }

    @Override
    public void onStateNormal() {
        // countdownTimer stays null until the first onStatePlaying(), so this callback and
        // onStateError() guard the cancel.
        if (countdownTimer != null) countdownTimer.cancel();
        nextLayout.setVisibility(View.INVISIBLE);
        centerText.setVisibility(View.VISIBLE);
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        centerText.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.INVISIBLE);
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        // Resumes from the stored value, or keeps the in-memory one if none is stored. Each call
        // starts a new Timer, which onStatePause(), onStateAutoComplete(), onStateNormal() and
        // onStateError() cancel.
        remainingSeconds = PreferencesUtil.getInt2("video_" + videoId, remainingSeconds);
        // The new TimerTask copies savedSeconds, so counting continues from the stored value
        // rather than from the total.
        savedSeconds = remainingSeconds;
        startCountdown();
        nextLayout.setVisibility(View.INVISIBLE);
        centerText.setVisibility(View.VISIBLE);
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        // Cancelling stops further ticks; the last value is already in preferences, so the next
        // onStatePlaying() continues from it.
        countdownTimer.cancel();
        nextLayout.setVisibility(View.INVISIBLE);
        centerText.setVisibility(View.VISIBLE);
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        if (countdownTimer != null) countdownTimer.cancel();
        nextLayout.setVisibility(View.INVISIBLE);
        centerText.setVisibility(View.VISIBLE);
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        // The timer stops so that no further ticks arrive after playback ends.
        countdownTimer.cancel();
        ((MyJzvdStdActivity) getContext()).isPlaying = false;

        if (!countdownFinished) {
            // This is the same reduction as in handleBack(): with 90 seconds left, 90 % 60 = 30
            // and (90 - 30) / 60 = 1, shown as 1分30秒.
            int time = totalSeconds - (totalSeconds - remainingSeconds);
            int seconds = time % 60;
            //获得分钟
            int minutes = (time - seconds) / 60;
            // The submit listener is empty, so this dialog only informs and does not finish the
            // host.
            new OrderDialog(getContext(), "还需观看" + minutes + "分" + seconds + "秒").setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
            centerText.setVisibility(View.VISIBLE);
        } else {
            int position = ((MyJzvdStdActivity) getContext()).getPosition();
            int size = ((MyJzvdStdActivity) getContext()).getSize();
            // With size 4 the positions run 0..3, so position 2 offers the next video and position
            // 3 falls to the quiz-pass check.
            if (position < size - 1) {
                nextText.setText("播放下一个");
            } else {
                // A value of "1" means exchange and any other value means quiz; equals is called
                // on the returned value, so it must be non-null.
                if (UserPrefs.getQuestionPass().equals("1")) {
                    nextText.setText("去兑换");
                } else {
                    nextText.setText("去答题");
                }
            }
            nextLayout.setVisibility(View.VISIBLE);
            centerText.setVisibility(View.VISIBLE);
        }
        // The superclass runs after these visibility changes, so the library's completion UI is
        // applied on top of them.
        super.onStateAutoComplete();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onInfo(int widthRatio, int heightRatio) {
        super.onInfo(widthRatio, heightRatio);
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        super.onVideoSizeChanged(videoWidth, videoHeight);
    }

    public void seturl(MyJzvdStdActivity context) {
        // Only stores the given activity in the activity field.
        activity = context;
    }

    public void startExchangeOrQuiz() {
        // This uses the same "1" check as the label set in onStateAutoComplete(), so the button text matches where
        // it leads. The player activity finishes either way.
        if (UserPrefs.getQuestionPass().equals("1")) {
            ActivityUtils.startActivity(UxgkExchangeActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("action", "1");
            // TipActivity receives "action" = "1" in its extras, while UxgkExchangeActivity is
            // started with no extras.
            ActivityUtils.startActivity(bundle, TipActivity.class);
        }
        ((MyJzvdStdActivity) getContext()).finish();
    }

    /**
     * This replaces countdownTimer without stopping the old one, so any running Timer must be
     * cancelled before it is called.
     */
    public void startCountdown() {
        TimerTask timerTask = new TimerTask() {
            // The task copies savedSeconds once, when it is created; later changes to the field do
            // not affect a running task.
            int seconds = savedSeconds;

            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement sends the current value: starting at 3, the messages are 3, 2, 1,
                // 0, and then seconds is -1 and the task cancels itself.
                msg.what = seconds--;
                timerHandler.sendMessage(msg);
                if (seconds < 0) {
                    cancel();
                }
            }
        };
        countdownTimer = new Timer();
        // The first tick comes after 1 ms, so the starting value is saved almost at once; each
        // later tick follows 1000 ms apart.
        countdownTimer.schedule(timerTask, 1, 1000); // 每隔1秒发送一次剩余秒数
    }


}
