/*
 * Holds the user page data in one ListBean. It contains two link lists, list1 and list2, which
 * share the List1Bean shape, and a UserInfoBean with account, contact and link fields. Reading
 * user data takes getList, then getUser_info, then the field, and any step may return null. Every
 * user field, flags included, is a string.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class UserInfoResponse {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * list1 and list2 are separate lists received side by side. Each entry has an icon, a
         * sign_id, a title and a url.
         */
        private List<List1Bean> list1;
        private List<List1Bean> list2;
        private UserInfoBean user_info;

        public List<List1Bean> getList1() {
            return list1;
        }

        public List<List1Bean> getList2() {
            return list2;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * One link entry. sign_id is text, so match entries with equals.
         */
        public static class List1Bean {
            private String icon;
            private String sign_id;
            private String title;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getSign_id() {
                return sign_id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * All fields are strings, including those named is_..., so a flag check must compare text.
         * Both a null value and an unexpected string fail an equals test against the expected
         * value.
         */
        public static class UserInfoBean {
            private String username;
            private String asset_address;
            /**
             * balance is text, so parse it before arithmetic: compared as strings, "20.5" sorts
             * after "100.0".
             */
            private String balance;
            /**
             * dataUrl, offlineUrl, webUrl, share_url and htc_agreement_url are independent
             * strings, and none is derived from another here.
             */
            private String dataUrl;
            private String htc_agreement_url;
            private String is_change_t;
            private String is_htc_agreement;
            private String is_real;
            private String is_vip;
            private String is_zichan;
            private String my_code;
            private String nickname;
            private String offlineUrl;
            private String openid;
            private String phone;
            private String pic;
            private String question_pass;
            private String real_name;
            /**
             * safetycode and question_pass are plain strings with getters, like every other field.
             */
            private String safetycode;
            private String share_url;
            private String t_phone;
            /**
             * openid and unionid are separate strings, and neither getter falls back to the other.
             */
            private String unionid;
            /**
             * user_id is a string, so compare ids with equals rather than ==.
             */
            private String user_id;
            private String webUrl;
            private String wechat_name;

            public String getUsername() {
                return username;
            }

            public String getAsset_address() {
                return asset_address;
            }

            public String getBalance() {
                return balance;
            }

            public String getDataUrl() {
                return dataUrl;
            }

            public String getHtc_agreement_url() {
                return htc_agreement_url;
            }

            public String getIs_change_t() {
                return is_change_t;
            }

            public String getIs_htc_agreement() {
                return is_htc_agreement;
            }

            public String getIs_real() {
                return is_real;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public String getIs_zichan() {
                return is_zichan;
            }

            public String getMy_code() {
                return my_code;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOfflineUrl() {
                return offlineUrl;
            }

            public String getOpenid() {
                return openid;
            }

            public String getPhone() {
                return phone;
            }

            public String getPic() {
                return pic;
            }

            public String getQuestion_pass() {
                return question_pass;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getSafetycode() {
                return safetycode;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getT_phone() {
                return t_phone;
            }

            public String getUnionid() {
                return unionid;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public String getWechat_name() {
                return wechat_name;
            }
        }
    }
}
