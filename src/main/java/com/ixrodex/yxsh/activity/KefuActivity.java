/*
 * Runs a one-to-one customer chat on the RongIM kit. initView reads the peer id from the targetId
 * query parameter of the launch URI, and onCreate requests the profile for that id. initData
 * connects to RongCloud when needed and then points the layout's ConversationFragment at a private
 * conversation URI. onSuccess handles two replies: one stores a new token and reruns initData, the
 * other fills the title, the avatar and both UserInfo objects. While the screen is alive it is the
 * global send listener, stamping each outgoing text, voice, image or file message with the current
 * user and a JSON extra describing the peer.
 */
package com.ixrodex.yxsh.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.RongCloudManager;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.bean.RyExtra;
import com.ixrodex.yxsh.bean.UserInfoResponse;
import com.ixrodex.yxsh.utils.FileLogger;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class KefuActivity extends BaseActivity implements RongIM.OnSendMessageListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Peer id; stays null when the launch intent has no data URI.
     */
    private String mTargetId;
    /**
     * Empty until the profile reply arrives; also copied into the extra of each sent message.
     */
    private String title = "";
    private String pic = "";
    private ConversationFragment chatFragment;
    private UserInfo customuserInfo;//需要聊天对象的信息
    private UserInfo currentUser;//自己的信息

    /**
     * Opens a private conversation with the given id and an empty title through RongIM's own
     * navigation.
     */
    public static void startGroupChat(Context context, String mGroupId) {
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, mGroupId, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // RongIM is a singleton, so this replaces any other send listener; onDestroy clears it so
        // the singleton stops calling a destroyed activity.
        RongIM.getInstance().setSendMessageListener(this);//设置消息监听器
        showLoadingDialog();
        ApiRequests.getUserInfoBySid(this, mTargetId);
    }

    @Override
    protected void onDestroy() {
        RongIM.getInstance().setSendMessageListener(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        try {
            // getData() is null when the screen starts without a URI; the exception is caught, a
            // toast shown, and mTargetId stays null.
            mTargetId = getIntent().getData().getQueryParameter("targetId");
        } catch (Exception e) {
            ToastUtils.showShort("\u804a\u5929\u5f02\u5e38");
        }
        // title is still empty here; the profile reply sets the real text.
        tvTitle.setText(title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_kefu;
    }

    @Override
    public void initData() {
        RongCloudManager.getInstance();
        if (RongCloudManager.isConnected()) {
            enterFragment();
        } else {
            RongCloudManager.getInstance().connect(new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    enterFragment();
                }

                @Override
                public void onTokenIncorrect() {
                    // Asks for a new token; the 183 branch of onSuccess stores a token under
                    // rong_token and calls initData again, which retries the connection.
                    ApiRequests.refreshRyToken(KefuActivity.this);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        // Any exception in either branch is logged. In the 184 branch the current user is still
        // set and the dialog dismissed.
        try {
            switch (id) {
                case 183:
                    // A reply that is not a JSON object throws here and lands in the outer catch.
                    String token = JSONObject.parseObject(result).getString("token");
                    FileLogger.error("JSONObject  token received");
                    PreferencesUtil.putString("rong_token", token);
                    initData();
                    break;
                case 184:
                    try {
                        UserInfoResponse bean = JsonUtils.fromJson(result, UserInfoResponse.class);
                        pic = bean.getList().getUser_info().getPic();
                        title = bean.getList().getUser_info().getNickname();
                        // Nickname wins; an empty one falls back to the username.
                        if (TextUtils.isEmpty(title)) {
                            title = bean.getList().getUser_info().getUsername();
                        }
                        tvTitle.setText(title);

                        // An empty pic gives a UserInfo with no portrait Uri; refreshing the cache
                        // lets the chat show this name and avatar.
                        customuserInfo = new UserInfo(mTargetId, title, TextUtils.isEmpty(pic) ? null : Uri.parse(pic));
                        RongIM.getInstance().refreshUserInfoCache(customuserInfo);
                    } catch (Exception e) {
                        FileLogger.error("user info parse failed: " + e);
                    }

                    String avatar = UserPrefs.getUserAvatar();
                    // The own id gets an m prefix, so user id 42 becomes m42.
                    currentUser = new UserInfo("m" + UserPrefs.getUserId(), UserPrefs.getUserName(), TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar));
                    RongIM.getInstance().setCurrentUserInfo(currentUser);
                    RongIM.getInstance().refreshUserInfoCache(currentUser);
                    dismissDialog();
                    break;
            }
        } catch (Exception e) {
            FileLogger.error("onSuccess failed: " + e);
            dismissDialog();
        }
    }

    private void enterFragment() {
        // Needs a ConversationFragment with id conversation in the layout; otherwise the cast
        // fails or setUri is called on null.
        chatFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        chatFragment.setUri(uri);
    }


    @Override
    public Message onSend(Message message) {
        // Built at send time, so messages sent before the profile reply carry an empty title and
        // pic and a null currentUser.
        RyExtra ryExtra = new RyExtra(mTargetId, title, pic);
        String className = message.getContent().getClass().getName();
        // Only exact class-name matches are stamped; any other content type, subclasses included,
        // passes through unchanged.
        if (className.equals(TextMessage.class.getName())) {
            TextMessage ms = (TextMessage) message.getContent();
            ms.setUserInfo(currentUser);
            ms.setExtra(JsonUtils.toJson(ryExtra));
            message.setContent(ms);
        } else if (className.equals(VoiceMessage.class.getName())) {
            VoiceMessage ms = (VoiceMessage) message.getContent();
            ms.setExtra(JsonUtils.toJson(ryExtra));
            ms.setUserInfo(currentUser);
            message.setContent(ms);
        } else if (className.equals(ImageMessage.class.getName())) {
            ImageMessage ms = (ImageMessage) message.getContent();
            ms.setExtra(JsonUtils.toJson(ryExtra));
            ms.setUserInfo(currentUser);
            message.setContent(ms);
        } else if (className.equals(FileMessage.class.getName())) {
            FileMessage ms = (FileMessage) message.getContent();
            ms.setExtra(JsonUtils.toJson(ryExtra));
            ms.setUserInfo(currentUser);
            message.setContent(ms);
        }
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }
}
