/*
 * Builds an extra payload describing a sender and a recipient, each held as a RongUserlist with
 * id, name and pic. The recipient is copied from the constructor arguments. The sender is read
 * from UserPrefs at construction time, so later changes to the stored user do not update an
 * existing instance.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

import com.ixrodex.yxsh.utils.UserPrefs;

public class RyExtra {
    /**
     * A fixed version string set on every instance, including one made by the no-argument
     * constructor.
     */
    public String version = "0.1";
    public RongUserlist to_info;
    public RongUserlist from_info;

    public RyExtra(String user_id, String name, String pic) {
        to_info = new RongUserlist();
        to_info.id = user_id;
        to_info.name = name;
        to_info.pic = pic;
        from_info = new RongUserlist();
        from_info.id = UserPrefs.getUserId();
        // Uses the stored WeChat nickname when it is non-empty, and the user name otherwise. For
        // example, a nickname of "" with a user name of "amy" gives "amy".
        from_info.name = TextUtils.isEmpty(UserPrefs.getWxNickname()) ? UserPrefs.getUserName() : UserPrefs.getWxNickname();
        from_info.pic = UserPrefs.getUserAvatar();
    }

    /**
     * Same as the three-argument constructor, except that the sender id gets an "m" prefix: a
     * stored user id of "42" becomes "m42". keyName only distinguishes this overload from the
     * other one.
     */
    public RyExtra(String prepaid_id, String name, String pic, String keyName) {
        to_info = new RongUserlist();
        to_info.id = prepaid_id;
        to_info.name = name;
        to_info.pic = pic;
        from_info = new RongUserlist();
        from_info.id = "m" + UserPrefs.getUserId();
        from_info.name = TextUtils.isEmpty(UserPrefs.getWxNickname()) ? UserPrefs.getUserName() : UserPrefs.getWxNickname();
        from_info.pic = UserPrefs.getUserAvatar();
    }

    /**
     * Leaves to_info and from_info null; only version is set.
     */
    public RyExtra() {

    }
}
