// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 这里没有融云服务器：连接在本地完成（用户 id 由 token 算出），
 * 消息只保存在内存里，按会话对方 id 分组，会话界面从这里读取。
 */
public class RongIM {
    /**
     * Unlike IMKit, which keeps its state in the SDK's local store and on the RongCloud server,
     * this stub holds all of it in these in-memory fields, so everything is lost when the process
     * ends.
     */
    private static final String TAG = "RongIM";
    private static final RongIM instance = new RongIM();
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;

    private String currentUserId;
    private UserInfo currentUserInfo;
    private OnSendMessageListener sendMessageListener;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();

    /**
     * IMKit's init sets up the SDK with the app key, but this stub only logs the package name.
     */
    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** 与真实 SDK 一样在主线程回调 */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    instance.currentUserId = null;
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                // onError is never called here, unlike the real SDK, which reports connection
                // failures through it.
                instance.currentUserId = "u" + Integer.toHexString(token.hashCode());
                if (connectionStatusListener != null) {
                    // CONNECTED is the only status this stub ever reports, and only on a
                    // successful connect; the real SDK also reports disconnects and network loss.
                    connectionStatusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                if (callback != null) callback.onSuccess(instance.currentUserId);
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /** 打开应用自己声明的会话界面：rong://<包名>/conversation/<类型>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId);
        if (!TextUtils.isEmpty(title)) builder.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Log.w(TAG, "no conversation activity for " + intent.getData());
            return;
        }
        context.startActivity(intent);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    /** 缓存里没有时问 UserInfoProvider（它可能稍后经 refreshUserInfoCache 补上） */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) refreshUserInfoCache(info);
        }
        return info;
    }

    /** 发送：先经 OnSendMessageListener.onSend，再记入本地会话，最后回调 onSent */
    public void sendMessage(Message message) {
        // Unlike the SDK, which sends asynchronously through the server, this stub runs the
        // listener, the store and onSent synchronously on the calling thread.
        if (sendMessageListener != null) message = sendMessageListener.onSend(message);
        if (message == null) return;
        message.setSenderUserId(currentUserInfo != null ? currentUserInfo.getUserId() : currentUserId);
        getMessages(message.getTargetId()).add(message);
        if (sendMessageListener != null) sendMessageListener.onSent(message, null);
    }

    public List<Message> getMessages(String targetId) {
        List<Message> list = messages.get(targetId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(targetId, list);
        }
        return list;
    }

    public List<String> getConversationTargetIds() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
            if (!entry.getValue().isEmpty()) ids.add(entry.getKey());
        }
        return ids;
    }

    /**
     * IMKit's logout also disconnects and stops push, but this stub only clears the current user;
     * stored messages and cached user info stay in memory.
     */
    public void logout() {
        currentUserId = null;
        currentUserInfo = null;
    }

    public interface OnSendMessageListener {
        /** 返回 null 则不发送 */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** 发送失败原因；本地发送不会失败，onSent 收到 null */
    public enum SentMessageErrorCode {
        UNKNOWN
    }
}
