/*
 * Wraps a user_info object whose only field is real_name; both levels may return null.
 */
package com.ixrodex.yxsh.bean;

public class UserInfoName {
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {
        private String real_name;

        public String getReal_name() {
            return real_name;
        }
    }
}
