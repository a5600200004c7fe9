/*
 * Supplies chat user names and avatars to RongIM by fetching them asynchronously from the
 * user-info API. getUserInfo starts the request and returns null at once. When the response
 * arrives, the parsed user is pushed into RongIM's cache through refreshUserInfoCache, so the SDK
 * shows the data on a later lookup.
 */
package com.ixrodex.yxsh.userinfo;

import android.net.Uri;

import com.ixrodex.yxsh.bean.User;
import com.ixrodex.yxsh.callback.ResultCodeHandler;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.ApiResponse;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoProvider implements RongIM.UserInfoProvider {

    @Override
    public UserInfo getUserInfo(String uid) {
        requestUserInfo(uid);
        // Returning null means no info is ready yet; the request's handler fills in the cached
        // entry later.
        return null;
    }

    // 请求网络，获取头像/昵称
    private void requestUserInfo(final String sid) {
        // Sends both the current user's id and the looked-up sid; tagging with this ties the
        // request to this provider.
        new HttpBuilder("/ApiV2/UserV14/get_user_info")
                .params("user_id", UserPrefs.getUserId())
                .params("sid", sid)
                .tag(this)
                .success(new ResultCodeHandler() {
                    @Override
                    public void handleFailure(ApiResponse response) {
                        if (response.success) {
                            User user = JsonUtils.fromJson(response.data, User.class);
                            if (user != null) {
                                String name = user.wechat_name;
                                String avatar = user.pic;

                                // The name falls back from wechat_name to username and then to the
                                // empty string, so UserInfo never receives a null name.
                                if (name == null || name.equals("")) {
                                    name = user.username;
                                }

                                if (name == null || name.equals("")) {
                                    name = "";
                                }

                                // The id given to RongIM is user_id from the response, not the sid
                                // that was requested.
                                UserInfo userInfo = new UserInfo(user.user_id, name, Uri.parse(avatar));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            }
                        }
                    }
                })
                .post();
    }
}
