/*
 * Immutable record of a WeChat user's identity and profile, set once in the constructor and only
 * read afterwards.
 */
package com.ixrodex.cloudcity.bean;

/**
 * 微信授权登录后拿到的用户信息，由 WxApiClient 填好交给 ThirdInfoCallback.onThirdInfo。
 */
public class ThirdInfoEntity {
    private String openId;
    private String unionId;
    private String nickname;
    private String avatar;

    /**
     * Arguments come from the userinfo JSON fields openid, unionid, nickname and headimgurl; any
     * field absent from the reply arrives as null.
     */
    public ThirdInfoEntity(String openId, String unionId, String nickname, String avatar) {
        this.openId = openId;
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
