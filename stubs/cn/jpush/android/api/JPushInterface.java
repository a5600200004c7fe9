// Stand-in for JPush SDK (cn.jpush.android, not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 这里没有极光推送服务器：别名和标签保存在本地 SharedPreferences，每次操作的结果
 * 以广播 ACTION_OPERATOR_RESULT 发给本应用，由 JPushMessageReceiver 转成 JPushMessage 回调。
 */
public class JPushInterface {
    /** 应用的 JPushMessageReceiver 子类要在 manifest 中注册这个 action */
    public static final String ACTION_OPERATOR_RESULT = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_TAGS = "tags";
    private static final String PREFS = "jpush";

    /**
     * Only logs the saved alias, unlike the real SDK, whose init starts the JPush push service and
     * connects to its server; nothing of that kind happens here.
     */
    public static void init(Context context) {
        Log.i("JPush", "init, alias=" + prefs(context).getString(EXTRA_ALIAS, null));
    }

    /**
     * Unlike the real SDK, which sends the alias to the JPush server and reports the outcome
     * later, this stub only stores it in local preferences and immediately sends the result
     * broadcast to this app.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(EXTRA_ALIAS, alias).apply();
        sendResult(context, OPERATION_ALIAS, sequence, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(EXTRA_ALIAS).apply();
        sendResult(context, OPERATION_ALIAS, sequence, null, null);
    }

    public static void getAlias(Context context, int sequence) {
        sendResult(context, OPERATION_ALIAS, sequence, prefs(context).getString(EXTRA_ALIAS, null), null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        saveTags(context, tags);
        sendResult(context, OPERATION_TAGS, sequence, null, tags);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = getTags(context);
        all.addAll(tags);
        saveTags(context, all);
        sendResult(context, OPERATION_TAGS, sequence, null, tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = getTags(context);
        all.removeAll(tags);
        saveTags(context, all);
        sendResult(context, OPERATION_TAGS, sequence, null, tags);
    }

    public static void cleanTags(Context context, int sequence) {
        saveTags(context, new HashSet<String>());
        sendResult(context, OPERATION_TAGS, sequence, null, null);
    }

    public static void getAllTags(Context context, int sequence) {
        sendResult(context, OPERATION_TAGS, sequence, null, getTags(context));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> getTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(EXTRA_TAGS, new HashSet<String>()));
    }

    private static void saveTags(Context context, Set<String> tags) {
        prefs(context).edit().putStringSet(EXTRA_TAGS, new HashSet<>(tags)).apply();
    }

    private static void sendResult(Context context, String operation, int sequence, String alias, Set<String> tags) {
        Intent intent = new Intent(ACTION_OPERATOR_RESULT).setPackage(context.getPackageName())
                .putExtra(EXTRA_OPERATION, operation)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, alias);
        if (tags != null) intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags));
        context.sendBroadcast(intent);
    }
}
