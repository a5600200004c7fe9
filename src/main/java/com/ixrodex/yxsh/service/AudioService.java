/*
 * Runs an Android service that owns one AudioPlayer for its whole life. It creates the player in
 * onCreate and hands each binding client a PlayBinder that wraps whatever bean is set at bind
 * time. When the service is destroyed, it releases the player and closes the floating window if
 * one is open. The callback methods at the end have empty bodies.
 */
package com.ixrodex.yxsh.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrodex.yxsh.bean.AudioPlayBean;
import com.ixrodex.yxsh.utils.AudioPlayer;
import com.ixrodex.yxsh.widget.floatwindow.FloatWindowManager;

public class AudioService extends Service {
    public AudioPlayBean bean;
    public byte[] imageByte=null;
    public int voiceLength;
    public AudioPlayer xMediaPlayerUtils;
    private ImageView iv_play;
    private SeekBar seekbar;
    private TextView tv_time1;
    private TextView tv_time2;
    private boolean seeBarTouch;

    /**
     * Keeps the bean reference it was built with, so assigning a new object to the service's bean
     * field later does not change a binder already handed out.
     */
    public class PlayBinder extends Binder {

        public AudioPlayBean playBean;

        public PlayBinder(AudioPlayBean playBean) {
            this.playBean=playBean;
        }


    }
    @Override
    public void onCreate() {
        super.onCreate();
        xMediaPlayerUtils =new AudioPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Each bind gets a new binder; if bean has not been assigned yet, the binder's playBean is
        // null.
        return new PlayBinder(bean);
    }



    @Override
    public void onDestroy() {
        // Setting the field to null after release stops a second release if this runs again, and
        // lets later code detect that the player is gone.
        if (xMediaPlayerUtils!=null) {
            xMediaPlayerUtils.release();
            xMediaPlayerUtils=null;
        }
        // The window is closed before the manager is dismissed; both steps are skipped when no
        // window exists.
        if (FloatWindowManager.getWindow() != null) {
            FloatWindowManager.getWindow().close();
            FloatWindowManager.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Empty bodies: calling these has no effect.
     */
    public void onPositionUpdate(int currentPosition, int totalPosition) {

    }

    public void onDismiss() {

    }

    public void onHide() {

    }

    public void onShow() {

    }

    public void onBackToDesktop() {

    }

    public void onMoveAnimStart() {

    }

    public void onMoveAnimEnd() {
    }
}
