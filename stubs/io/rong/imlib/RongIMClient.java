// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        RC_CONN_USER_OR_PASSWD_ERROR
    }

    /** 连接结果回调 */
    public static abstract class ConnectCallback {

        public abstract void onSuccess(String userId);

        /** token 为空或已失效，需要向应用服务器重新取 token */
        public abstract void onTokenIncorrect();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, NETWORK_UNAVAILABLE
        }
    }
}
