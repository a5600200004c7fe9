// Stand-in for JPush SDK (cn.jpush.android, not served by any registry): only the members this app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.HashSet;

/** 接收 JPushInterface 别名 / 标签操作结果的广播（action JPushInterface.ACTION_OPERATOR_RESULT） */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_OPERATOR_RESULT.equals(intent.getAction())) return;
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
        // Every result reports success here, whereas the real SDK passes a nonzero error code when
        // an operation fails.
        message.setErrorCode(0);
        message.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        if (tags != null) message.setTags(new HashSet<>(tags));
        if (JPushInterface.OPERATION_ALIAS.equals(intent.getStringExtra(JPushInterface.EXTRA_OPERATION))) {
            onAliasOperatorResult(context, message);
        } else {
            onTagOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
