/*
 * Provides two message tabs. Position 0 builds a system-message fragment, and position 1 builds a
 * conversation list fragment configured through a URI; each is paired with a static tag. The
 * activity passed in supplies the context and package name that the conversation fragment needs.
 */
package com.ixrodex.yxsh.tabs;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.fragment.PriCategoryFragment;
import com.ixrodex.yxsh.fragment.SystemMesageFragment;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class MessageTabs implements FragmentNavigatorAdapter {
    /**
     * Only the array length is used, which makes getCount() return 2.
     */
    private static final String[] tabNames = {"系统消息", "客服消息"};
    Activity activity;

    public MessageTabs(MessageActivity messageActivity) {
        activity = messageActivity;
    }

    private ConversationListFragment createConversationFragment() {
        // instantiate builds the fragment by class name, using the activity as context, and the
        // URI is attached before the fragment is returned.
        ConversationListFragment fragment = (ConversationListFragment) ConversationListFragment.instantiate(activity, ConversationListFragment.class.getName());
        // The URI is built from the app's own package name, so it follows the application id; the
        // private and group conversation types each get the value "false".
        Uri uri = Uri.parse("rong://" + activity.getApplication().getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话，非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话，非聚合显示
                .build();

        fragment.setUri(uri);
        return fragment;
    }

    //获取对应位置的Fragment
    @Override
    public Fragment onCreateFragment(int i) {
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = SystemMesageFragment.newInstance();
                break;
            case 1:
                fragment = createConversationFragment();
                break;

        }
        return fragment;
    }

    //获取对应位置的标签
    @Override
    public String getTag(int i) {
        String tabName = "";
        switch (i) {
            case 0:
                tabName = SystemMesageFragment.TAG;
                break;
            case 1:
                tabName = PriCategoryFragment.TAG;
                break;

        }
        return tabName;
    }

    //获取总数
    @Override
    public int getCount() {
        return tabNames.length;
    }
}
