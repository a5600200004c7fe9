/*
 * Stores a user id, runs the app's init, calls the receiver's alias and tag helpers, then checks
 * the messages they log under the "yxsh" tag.
 */
package com.ixrodex.yxsh.Jpush;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MyJPushMessageReceiverTest extends AppTestCase {

    @Test
    public void aliasAndTagResultsArriveThroughJPush() {
        // a logged-in user's SDK start sets his id as the push alias
        PreferencesUtil.putValue("userId", "10001");
        // init runs after putValue so that the stored id 10001 is the one expected back as the
        // alias.
        MyApplication.getInstance().init();
        MyJPushMessageReceiver.getAlias(RuntimeEnvironment.getApplication());
        // The tag is passed twice, but getAllTags is expected to report it once, as [vip].
        MyJPushMessageReceiver.setTags(RuntimeEnvironment.getApplication(), new String[]{"vip", "vip"});
        MyJPushMessageReceiver.getAllTags(RuntimeEnvironment.getApplication());
        // Idling the main looper delivers the results posted back to it before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("yxsh")) {
            log.add(item.msg);
        }
        // The whole collected log is the failure message here, so a failed run shows every message
        // that did arrive.
        assertTrue(log.toString(), log.contains("设置Alias成功"));
        assertTrue(log.contains("Alias为：10001"));
        assertTrue(log.contains("设置Tag成功"));
        assertTrue(log.contains("获取所有Tag成功，Tags：[vip]"));
    }
}
