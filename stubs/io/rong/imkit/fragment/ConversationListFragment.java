// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/** 会话列表：每个有本地消息的会话一行（不聚合），点击进入会话界面 */
public class ConversationListFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private List<String> targetIds;

    /**
     * rong://<包名>/conversationlist?private=false&group=false。这里的列表总是逐个显示会话（不聚合），
     * 所以 Uri 里的聚合参数不改变显示。
     */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String targetId = targetIds.get(position);
                List<Message> messages = RongIM.getInstance().getMessages(targetId);
                UserInfo info = RongIM.getInstance().getUserInfo(targetId);
                RongIM.getInstance().startConversation(getActivity(), messages.get(0).getConversationType(),
                        targetId, info != null ? info.getName() : "");
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        // IMKit keeps its list updated as messages arrive, but this stub rebuilds it only in
        // onResume, and only from messages sent in this process.
        targetIds = RongIM.getInstance().getConversationTargetIds();
        for (String targetId : targetIds) {
            List<Message> messages = RongIM.getInstance().getMessages(targetId);
            UserInfo info = RongIM.getInstance().getUserInfo(targetId);
            adapter.add((info != null ? info.getName() : targetId) + "\n"
                    + ConversationFragment.describe(messages.get(messages.size() - 1)));
        }
    }
}
