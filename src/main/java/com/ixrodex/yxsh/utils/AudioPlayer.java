/*
 * Wraps one MediaPlayer per instance and forwards its events to a single PlayerListener. The
 * expected order is setListener, load with a URL, wait for onXPrepared, then play, pause and
 * seekTo as needed, and finally release. While playing, an Rx interval polls the player every 500
 * ms and reports duration and position on the main thread through onXProgress; pause and release
 * cancel that ticker. After release the player field is null and the playback methods do nothing,
 * with isPlaying returning false.
 */
package com.ixrodex.yxsh.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 描    述：封装MediaPlayer的播放器
 */
public class AudioPlayer {
    /**
     * The sole callback target; null is allowed, and every callback site checks it.
     */
    private PlayerListener listener;
    private MediaPlayer player;
    /**
     * URL of the last load call, used to skip reloading the same source while it is playing.
     */
    private String currentSource = "";
    /**
     * Handle of the running progress ticker, set in onSubscribe and cleared by
     * stopProgressUpdates.
     */
    private Disposable progressSubscription;

    public AudioPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (listener != null) {
                    listener.onXPrepared(mediaPlayer.getDuration());
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (listener != null) {
                    listener.onXCompletion(mediaPlayer);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                if (listener != null) {
                    listener.onXError(mediaPlayer, "播放异常");
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
    }

    // 模拟progress更新汇报
    private void startProgressUpdates() {
        if (player != null) {
            // Disposes any earlier ticker so repeated play calls never leave two intervals
            // reporting at once.
            stopProgressUpdates();
            // Remaining playback in milliseconds, used as the cap on the number of ticks; with
            // 60000 ms left the cap is 60000 ticks, far above the 120 ticks one minute takes at
            // 500 ms.
            int totalProgresses = player.getDuration() - player.getCurrentPosition();//毫秒
            Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                    .take(totalProgresses)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressSubscription = d;
                        }

                        public void onTick(Long second) {
                            if (player != null && listener != null) {
                                // Each tick re-reads duration and position from the player instead
                                // of counting ticks, so a seek shows up in the next report.
                                int totalProgresses = player.getDuration();
                                int currentProgress = player.getCurrentPosition();
                                listener.onXProgress(totalProgresses, currentProgress);
                            }
                        }

                        @Override
                        public void onNext(Object aLong) {
                            onTick((Long)aLong);
                        }
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void stopProgressUpdates() {
        if (progressSubscription != null) {
            progressSubscription.dispose();
            progressSubscription = null;
        }
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 播放音频资源
     * @param url
     */
    public void load(String url) {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    // Loading the URL that is already playing keeps playback going; any other URL
                    // stops the current track first.
                    if (url.equals(currentSource)) {
                        return;
                    }else {
                        player.stop();
                    }
                }
                currentSource = url;

                // reset returns the player to the idle state that setDataSource requires, whether
                // the previous track was playing, paused or finished.
                player.reset();
                player.setDataSource(currentSource);
                // Preparation finishes in the background and is reported through onXPrepared; play
                // should be called only after that.
                player.prepareAsync();

                player.setScreenOnWhilePlaying(true);
            }

        } catch (IOException e) {
            // Only setDataSource's IOException is reported, through onXError with the exception
            // message; runtime exceptions from the player are not caught here.
            if (listener != null) {
                listener.onXError(player, e.getMessage());
            }
        }
    }

    public void play() {
        if (player != null) {
            player.start();
            if (listener != null) {
                listener.onXStart();
            }
            // Progress reporting begins only after start, and after a pause it resumes from the
            // current position.
            startProgressUpdates();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
            if (listener != null) {
                listener.onXPause();
            }
            stopProgressUpdates();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public void release() {
        // The ticker is stopped before the player is released so no tick reads a released player;
        // nulling the field makes later calls do nothing.
        stopProgressUpdates();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Callbacks from the player; times are in milliseconds as MediaPlayer reports them, and
     * onXProgress arrives on the main thread.
     */
    public interface PlayerListener {
        void onXPrepared(int totalProgresses);
        void onXProgress(int totalProgresses, int currentProgress);
        void onXCompletion(MediaPlayer mp);
        void onXStart();
        void onXPause();
        void onXError(MediaPlayer mp, String error);

    }
}
