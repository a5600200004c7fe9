// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/** 单个会话：消息列表 + 文字输入框，消息来自 RongIM 的本地记录 */
public class ConversationFragment extends Fragment {
    private String targetId;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private ArrayAdapter<String> adapter;

    /** rong://<包名>/conversation/<类型>?targetId=.. */
    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment())) type = t;
        }
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // IMKit's conversation screen is its own chat UI, but this stub builds a bare ListView
        // with a text box, so only text messages can be sent from it.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        final EditText input = new EditText(inflater.getContext());
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(targetId) || text.isEmpty()) return;
                // Unlike IMKit, the message is stored locally and nothing is delivered to the
                // other side.
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)));
                input.setText("");
                refresh();
            }
        });
        refresh();
        return root;
    }

    private void refresh() {
        if (adapter == null) return;
        adapter.clear();
        if (targetId != null) {
            for (Message message : RongIM.getInstance().getMessages(targetId)) {
                adapter.add(describe(message));
            }
        }
    }

    /** 一行显示：发送者名称: 内容 */
    static String describe(Message message) {
        UserInfo sender = message.getContent().getUserInfo();
        if (sender == null && message.getSenderUserId() != null) {
            sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        }
        String name = sender != null ? sender.getName() : message.getSenderUserId();
        String text = message.getContent() instanceof TextMessage
                ? ((TextMessage) message.getContent()).getContent()
                : "[" + message.getContent().getClass().getSimpleName() + "]";
        return name + ": " + text;
    }
}
