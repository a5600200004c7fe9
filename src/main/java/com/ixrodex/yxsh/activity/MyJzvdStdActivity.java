/*
 * Full-screen video player that steps through a list of videos passed in the "video" extra,
 * starting at the index given in "number". currentIndex is the shared state: nextVideo moves it
 * forward and restarts full-screen playback, and the getters read the entry at that index for the
 * player widget. Playback is released on pause, the back key is handed to the player, and any
 * orientation other than landscape closes the screen.
 */
package com.ixrodex.yxsh.activity;

import android.content.res.Configuration;

import cn.jzvd.JzvdStd;
import cn.jzvd.Jzvd;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.AnswerVideoBean;
import com.ixrodex.yxsh.widget.MyJzvdStd;

import java.util.List;

public class MyJzvdStdActivity extends BaseActivity {
    MyJzvdStd myJzvdStd;
    private List<AnswerVideoBean.ListBean> list;
    /**
     * Index into list of the current video. It stays within 0..size-1, because nextVideo
     * increments it only when a later item exists.
     */
    int currentIndex = 0;
    public boolean isPlaying = false;

    @Override
    public int getLayout() {
        return R.layout.activity_my_jzvd_std;
    }

    @Override
    protected void initView() {
        myJzvdStd = findViewById(R.id.jz_video);
        // The extra must hold a serializable list, and "number" must be a valid index into it, or
        // list.get throws.
        list = (List<AnswerVideoBean.ListBean>) getSerializableExtra("video");
        int position = getIntExtra("number");
        currentIndex = position;
        // Playback starts directly in full screen with the current entry's video and title.
        JzvdStd.startFullscreenDirectly(this, MyJzvdStd.class, list.get(position).getVideo(), list.get(position).getTitle());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(int method,String msg){
        super.onSuccess(method,msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released whenever the activity pauses, so playback stops when the screen
        // leaves the foreground.
        Jzvd.releaseAllVideos();

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. The player handles it through handleBack.
        myJzvdStd.handleBack();
    }

    public void nextVideo() {
        // Advances only while a next item exists. With 3 videos, indices 0 and 1 advance, and at 2
        // startExchangeOrQuiz runs instead.
        if (currentIndex < list.size() - 1) {
            currentIndex++;
            JzvdStd.startFullscreenDirectly(this, MyJzvdStd.class, list.get(currentIndex).getVideo(), list.get(currentIndex).getTitle());

        } else {
            myJzvdStd.startExchangeOrQuiz();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to portrait, or to any non-landscape orientation, finishes the activity.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }

    public int getPosition() {
        return currentIndex;
    }

    public String getVoiedId() {
        return list.get(currentIndex).getVideo_id();
    }
    public int getSize(){return list.size();}

    public boolean getVedioStatus() {
        // Returns true for every flag value except exactly "1".
        return !list.get(currentIndex).getIs_see_video().equals("1");
    }

    @Override
    public boolean onFailure(int method, String msg) {

        // Every failure returns true, and nothing else is done.
        return true;
    }

    public void htc_video_record() {
        // A record request is sent only when the flag is "2" or "3". Other values, including "1",
        // send nothing.
        if (list.get(currentIndex).getIs_see_video().equals("2") || list.get(currentIndex).getIs_see_video().equals("3")) {
            ApiRequests.recordHtcVideo(this, list.get(currentIndex).getVideo_id());
        }
    }
}
