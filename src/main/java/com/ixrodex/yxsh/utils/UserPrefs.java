/*
 * Read-only static accessors for values the app keeps in local storage, each mapping one fixed key
 * to a default returned when nothing is stored. Most go through PreferencesUtil.getString2, while
 * the city and coordinate getters read from VideoProgressUtil.loadProgress, which is a different
 * store. Nothing here writes. Several getters share a key and default, so they return the same
 * value. getMessageSwitch depends on getUserId, so its result varies with whichever user id is
 * currently stored.
 */
package com.ixrodex.yxsh.utils;

import android.text.TextUtils;

public class UserPrefs {

    /**
     * Defaults to "0" rather than empty, so code with no stored user sees the id "0";
     * getMessageSwitch folds this value into its key.
     */
    public static String getUserId() {
        return PreferencesUtil.getString2("userId", "0");
    }
    public static String getUserToken() {
        return PreferencesUtil.getString2("user_token", "");
    }
    public static String getRealName() {
        return PreferencesUtil.getString2("real_name", "");
    }
    public static String getIsChan() {
        return PreferencesUtil.getString2("ischan", "1");
    }
    public static String getUserName() {
        return PreferencesUtil.getString2("userName", "");
    }
    public static String getWxNickname() {
        return PreferencesUtil.getString2("wx_nikename", "");
    }
    public static String getWxOpenid() {
        return PreferencesUtil.getString2("wx_openid", "");
    }
    public static String getUserBalance() {
        return PreferencesUtil.getString2("userBalance", "0");
    }
    public static String getUserPhone() {
        return PreferencesUtil.getString2("userPhone", "");
    }
    public static String getTphone() {
        return PreferencesUtil.getString2("tphone", "");
    }
    public static String getFrozenStatus() {
        return PreferencesUtil.getString2("frozen_statuse", "");
    }
    public static String getUserAvatar() {
        return PreferencesUtil.getString2("userAvatar", "");
    }
    public static String getUserCode() {
        return PreferencesUtil.getString2("user_code", "");
    }
    /**
     * Reads the same key and default as getInviterFlag.
     */
    public static String getIsChangeT() {
        return PreferencesUtil.getString2("is_change_t", "0");
    }
    public static String getContactService() {
        return PreferencesUtil.getString2("contact_service", "NO");
    }
    /**
     * Generic lookup for any key, returning an empty string when the key is absent; callers must
     * pass the exact key text.
     */
    public static String getPref(String key) {
        return PreferencesUtil.getString2(key, "");
    }
    public static String getRongToken() {
        return PreferencesUtil.getString2("rong_token", "");
    }
    public static String getBuySource() {
        return PreferencesUtil.getString2("buy_source", "Special");
    }
    public static String getMessageSwitch() {
        // The key is built per user: with userId "25" it reads "25_is_massage", and with no stored
        // id it reads "0_is_massage". An absent key yields "YES".
        return PreferencesUtil.getString2(getUserId() + "_is_massage", "YES");
    }
    public static String getQuestionPass() {
        return PreferencesUtil.getString2("QUESTION_PASS", "0");
    }
    /**
     * The key text comes from Constants.htcAgreementKey here and from Constants.htcAgreementUrlKey
     * in the next getter; both default to "0".
     */
    public static String getCityCodeKey() {
        return PreferencesUtil.getString2(Constants.htcAgreementKey, "0");
    }
    public static String getCityNameKey() {
        return PreferencesUtil.getString2(Constants.htcAgreementUrlKey, "0");
    }

    /**
     * Location values come from VideoProgressUtil, not PreferencesUtil, so they must be written
     * through that store to be seen here.
     */
    public static String getCityName() {
        return VideoProgressUtil.loadProgress("city_name", "暂未获取");
    }
    public static String getCityCode() {
        return VideoProgressUtil.loadProgress("city_code", "0");
    }
    /**
     * Unlike getLatitude, the default here is non-numeric text, so callers that parse the
     * longitude as a number must handle the missing case first.
     */
    public static String getLongitude() {
        return VideoProgressUtil.loadProgress("longitude", "暂未获取");
    }
    public static String getLatitude() {
        return VideoProgressUtil.loadProgress("latitude", "0");
    }
    /**
     * A stored empty string is treated like a missing key and falls back to today's date from
     * TimeUtil.
     */
    public static String getBirthday() {
        return TextUtils.isEmpty(PreferencesUtil.getString2("birthday", "")) ? TimeUtil.getTodayString() : PreferencesUtil.getString2("birthday", "");
    }
    public static String getSex() {
        return PreferencesUtil.getString2("sex", "0");
    }
    public static String getResidence() {
        // Same pattern as getBirthday: the key is read twice, and a stored empty string yields
        // "未知" just like a missing key.
        return TextUtils.isEmpty(PreferencesUtil.getString2("residence", "")) ? "未知" : PreferencesUtil.getString2("residence", "");
    }
    public static String getIntry() {
        return PreferencesUtil.getString2("intry", "");
    }

    public static String getCateId() {
        return PreferencesUtil.getString2("cate_id", "");
    }
    public static String getWalletAddress() {
        return PreferencesUtil.getString2("wallet_address", "");
    }
    public static String getWalletPassword() {
        return PreferencesUtil.getString2("wallet_password", "");
    }

    /**
     * getPhone, getAvatar, getWechatName, getNickname and getInviterPhone read the same keys and
     * defaults as getUserPhone, getUserAvatar, getWxNickname, getUserName and getTphone, so each
     * pair returns the same value.
     */
    public static String getPhone() {
        return PreferencesUtil.getString2("userPhone", "");
    }
    public static String getAvatar() {
        return PreferencesUtil.getString2("userAvatar", "");
    }
    public static String getWechatName() {
        return PreferencesUtil.getString2("wx_nikename", "");
    }
    public static String getNickname() {
        return PreferencesUtil.getString2("userName", "");
    }
    public static String getInviterPhone() {
        return PreferencesUtil.getString2("tphone", "");
    }
    /**
     * Same key as getIsChangeT: "1" means no referrer is bound yet, shown as "无".
     */
    public static String getInviterFlag() {
        return PreferencesUtil.getString2("is_change_t", "0");
    }

}
