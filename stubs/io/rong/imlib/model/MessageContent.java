// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.imlib.model;

/** 消息内容基类：附带发送者信息和附加字段 extra */
public abstract class MessageContent {
    private UserInfo userInfo;
    private String extra;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
