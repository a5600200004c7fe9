/*
 * Plays one audio URL at a time through a single AudioPlayer that is created on first use. Static
 * fields track which URL is loaded, whether it is ready, and which completion callback to call.
 * play() decides whether to resume or to load. The player's callbacks start playback once the
 * audio is prepared, forward completion, and on error forget the URL so it will be loaded again.
 */
package com.ixrodex.yxsh.utils;

import android.media.MediaPlayer;

/**
 * 描    述：静态的音频播放，全局共用一个 AudioPlayer；准备好后自动播放，播放完毕回调 onComplete
 */
public class AudioPlayer2 {
    private static AudioPlayer player;
    private static String currentUrl;
    private static boolean prepared;
    private static MediaPlayer.OnCompletionListener completeListener;

    private static AudioPlayer getPlayer() {
        if (player == null) {
            player = new AudioPlayer();
            player.setListener(new AudioPlayer.PlayerListener() {
                @Override
                public void onXPrepared(int totalProgresses) {
                    // Setting prepared here lets a later play() of the same URL resume directly.
                    prepared = true;
                    player.play();
                }

                @Override
                public void onXProgress(int totalProgresses, int currentProgress) {
                }

                @Override
                public void onXCompletion(MediaPlayer mp) {
                    if (completeListener != null) {
                        completeListener.onCompletion(mp);
                    }
                }

                @Override
                public void onXStart() {
                }

                @Override
                public void onXPause() {
                }

                @Override
                public void onXError(MediaPlayer mp, String error) {
                    //出错后下次重新加载
                    currentUrl = null;
                    prepared = false;
                    FileLogger.error("AudioPlayer2", error);
                }
            });
        }
        return player;
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 播放 url；同一个地址暂停后继续播放，换地址则重新加载
     */
    public static void play(String url, MediaPlayer.OnCompletionListener onComplete) {
        // The callback is replaced on every call, even when url is null, so completion goes to the
        // most recent caller.
        completeListener = onComplete;
        if (url == null) {
            return;
        }
        // Example: play(A) loads A. Calling play(A) again before it is ready does nothing, and A
        // starts once prepared. After pause(), play(A) resumes. play(B) loads B.
        if (url.equals(currentUrl)) {
            //还在准备中时，准备好会自动播放
            if (prepared) {
                getPlayer().play();
            }
            return;
        }
        currentUrl = url;
        prepared = false;
        getPlayer().load(url);
    }
}
