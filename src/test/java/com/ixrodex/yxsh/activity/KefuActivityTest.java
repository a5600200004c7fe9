/*
 * Follows a customer-service chat end to end. A logged-in user with no IM connection opens goods
 * 1003 and taps its service button, which starts a chat intent whose targetId is the shop's
 * account. Building the chat screen causes one refused connect, after which a new token is issued,
 * stored and used to connect. The test then sends a text through the chat fragment and checks the
 * message list, the IM message's sender and extra, and the message centre's conversation list.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrodex.backend.BackendStore;
import com.ixrodex.backend.ShopFixture;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.MyApplication;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.RongCloudManager;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class KefuActivityTest extends AppTestCase {

    @Test
    public void chatConnectsWithRefreshedTokenAndSendsText() {
        // logged in, with no IM token yet
        String me = ShopFixture.login("13900000001", "0.00").get("user_id").getAsString();
        String loginToken = BackendStore.user(me).get("s_ry_token").getAsString();
        // Clearing the connected flag and running app init again makes the app try to connect with
        // the login's token, and idling the main looper lets that attempt finish.
        RongCloudManager.connected = false;
        MyApplication.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes a baseline of refused-connect log lines so the later check counts only those
        // caused by the chat screen.
        long refused = refusedConnects();

        // the 客服 button of goods of 好味粮油行 chats with the shop's account (shops.json server_id)
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "1003");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, goods).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().length() > 0);
        ShopFixture.click(detail.findViewById(R.id.rtv_service));
        Intent intent = ShopFixture.nextStarted();
        // The chat target travels as the targetId query parameter of the intent's data URI.
        String merchant = intent.getData().getQueryParameter("targetId");
        assertEquals("9102", merchant);
        KefuActivity activity = Robolectric.buildActivity(KefuActivity.class, intent).setup().get();
        // Exactly one more refused line appears: setting up the chat screen connects once, and
        // that attempt is refused.
        assertEquals(refused + 1, refusedConnects());   // set up once: one connect, refused for want of a token
        TextView title = activity.findViewById(R.id.tv_title);
        // The title turns into the shop name, and the connection succeeds only after the token
        // refresh, so both are awaited together.
        waitFor(() -> "好味粮油行".contentEquals(title.getText()) && RongCloudManager.isConnected());
        // the empty token was refused; refresh_rytoken issued a new one, stored and connected with
        assertNotEquals(loginToken, BackendStore.user(me).get("s_ry_token").getAsString());
        assertEquals(BackendStore.user(me).get("s_ry_token").getAsString(), PreferencesUtil.getString2("rong_token", ""));

        View chat = activity.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // The chat fragment's views are found by type: the first EditText and the first Button in
        // depth-first order.
        find(chat, EditText.class).setText("请问什么时候发货？");
        find(chat, Button.class).performClick();
        ListView messages = find(chat, ListView.class);
        // The last adapter item is the message just sent, rendered as sender name, colon and text.
        assertEquals("用户0001: 请问什么时候发货？", messages.getAdapter().getItem(messages.getAdapter().getCount() - 1));
        List<Message> sent = RongIM.getInstance().getMessages(merchant);
        TextMessage text = (TextMessage) sent.get(sent.size() - 1).getContent();
        // The sender id is the user id with an "m" prefix; for example, user 123 is sent as m123.
        assertEquals("m" + me, text.getUserInfo().getUserId());
        assertTrue(text.getExtra().contains("好味粮油行"));

        // the customer-service tab of the message centre lists the conversation
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class).setup().get();
        center.findViewById(R.id.tv_service_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // re-arms ButterKnife's click debounce
        ListView conversations = find(center.findViewById(R.id.container), ListView.class);
        assertEquals("好味粮油行\n用户0001: 请问什么时候发货？", conversations.getAdapter().getItem(0));
    }

    private static long refusedConnects() {
        // Counts log lines under tag yxsh whose message ends with the refused-token text;
        // ShadowLog keeps every line of the test, so callers compare against a baseline.
        return ShadowLog.getLogsForTag("yxsh").stream().filter(l -> l.msg.endsWith("登录token不正确")).count();
    }

    /**
     * Returns the view itself if it has the wanted type, otherwise searches the children in order,
     * depth first, finishing each subtree before the next sibling. It returns null when nothing
     * matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
