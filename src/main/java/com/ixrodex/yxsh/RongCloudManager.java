/*
 * Keeps one process-wide connection manager for the RongCloud IM client, plus a static flag that
 * tracks whether it is connected. init must run first: it builds the single instance under a class
 * lock, and the constructor registers a connection status listener. Until then getInstance returns
 * null. connect logs in with the token from UserPrefs, sets the flag from the outcome and passes
 * the outcome on to an optional callback. The listener calls connect again whenever the link is
 * reported down.
 */
package com.ixrodex.yxsh;

import android.content.Context;

import com.ixrodex.yxsh.userinfo.RongUserInfoProvider;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.UserPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Description 融云管理类
 * setConnectionListener() 连接监听器
 */

public class RongCloudManager {
    private static RongCloudManager instance;
    Context context;
    public static String logTag = "RyAppcontext   ";
    /**
     * Both the status listener and the connect callbacks write this flag. Statuses other than
     * connected, network-unavailable or disconnected leave it unchanged.
     */
    public static boolean connected;


    public static RongCloudManager getInstance() {
        return instance;
    }

    public RongCloudManager(Context context) {
        setConnectionListener();
        this.context = context;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * instances. Later calls, even with a different Context, change nothing.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (RongCloudManager.class) {
                if (instance == null) {
                    instance = new RongCloudManager(context);
                }
            }
        }
    }

    public void setConnectionListener() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                if (connectionStatus == ConnectionStatus.CONNECTED) {//连接成功
                    connected = true;
                } else if (connectionStatus == ConnectionStatus.NETWORK_UNAVAILABLE || connectionStatus == ConnectionStatus.DISCONNECTED) {//断开连接

                    connected = false;
                    // Reconnects with no callback, so the retry's result only updates the flag and
                    // the log.
                    connect(null);

                }
            }
        });
    }

    /**
     * 链接融云
     */
    public void connect(final RongIMClient.ConnectCallback callback) {
        RongIM.connect(UserPrefs.getRongToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String o) {
                // The success value is the user id.
                handleConnectSuccess(o);
            }

            @Override
            public void onTokenIncorrect() {
                FileLogger.error(logTag + "登录token不正确");
                connected = false;
                if (callback != null){
                    callback.onTokenIncorrect();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                FileLogger.error(logTag + "登录错误");
                connected = false;
                if(callback != null){
                    callback.onError(errorCode);
                }
            }
            public void handleConnectSuccess(String userId){
                FileLogger.error(logTag + "连接融云成功");
                connected = true;
                // The user info provider is installed only after a successful connect, before the
                // caller's callback runs.
                RongIM.setUserInfoProvider(new RongUserInfoProvider(), true);
                if(callback != null){
                    callback.onSuccess(userId);
                }
            }
        });
    }




    /**
     * 检查融云连接
     */
    public static boolean isConnected(){
        // Reads the static flag. It stays false until a first successful connect or a CONNECTED
        // status.
        return connected;
    }

}
