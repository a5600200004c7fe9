/*
 * Wraps a single UserBean in user_info and does nothing except hold and expose it. UserBean keeps
 * its values private behind getters and setters. All of them are Strings except real_name, which
 * is an Object, so whatever is stored must be cast by the reader. Most getters return the stored
 * value unchanged, possibly null. balance, card, coupon and fans instead return "0" when their
 * value is null or empty, so a count can be shown or parsed without a null check. Unlike User,
 * this class returns asset_address, wallet_address and safetycode as stored, with no "" fallback.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

public class UserInfoBean {
    /**
     * Null until setUser_info is called; getUser_info never creates one.
     */
    private UserBean user_info;

    public UserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Static, so it can be created and used without an enclosing UserInfoBean.
     */
    public static class UserBean {
        private String user_id;
        private String username;
        private String nickname;
        private String phone;
        private String pic;
        private String status;
        private String openid;
        private String balance;
        private String wechat_name;
        /**
         * A String here, unlike the int in User, so it has to be compared as text and defaults to
         * null.
         */
        private String is_vip;//是否是vip会员
        private String is_real;//是否实名
        /**
         * Declared as Object, so it can hold any value type; callers must check or cast it before
         * use.
         */
        private Object real_name;//实名信息
        private String is_zichan;//是否有资产
        private String is_htc_auth;//是否认证
        private String is_htc_agreement;//是否同意了
        private String htc_agreement;//是否协议
        private String s_ry_token;
        private String unionid;
        private String question_pass;
        private String wallet_address;//钱包地址
        private String asset_address;//绑定资产地址
        private String webUrl;//CC官网地址
        private String vipUrl;//会员权益
        private String offlineUrl;//线下业务
        private String my_code;//我的企业码
        private String card;//我的名片
        private String coupon;//我的优惠券
        private String fans;//我的粉丝
        /**
         * Kept apart from fans: fans has a "0" fallback in its getter, but this one is returned
         * raw.
         */
        private String fans_url;//我的粉丝
        private String t_phone;//是否绑定过
        private String is_change_t;//是否可以更换邀请人
        private String  share_url;
        private String  htc_agreement_url;//CC协议地址
        private String dataUrl;
        private String vip_life_id;
        private String vip_goods_id;
        private String service_start_time;
        private String service_end_time;
        /**
         * Its getter returns the raw value, so it can be null here, whereas User's getter turns
         * null into "".
         */
        private String safetycode;  //提币的支付密码
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
        /**
         * Returns the stored value directly, possibly null, unlike User.getAsset_address.
         */
        public String getAsset_address() {

            return asset_address;
        }

        public void setAsset_address(String asset_address) {
            this.asset_address = asset_address;
        }

        /**
         * No empty-value fallback here; null comes back as null.
         */
        public String getWallet_address() {

            return wallet_address;
        }

        public void setWallet_address(String wallet_address) {
            this.wallet_address = wallet_address;
        }

        public String getSafetycode() {
            return  safetycode;
        }

        public void setSafetycode(String safetycode) {
            this.safetycode = safetycode;
        }


        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so both give "0", while "12.50" is returned
         * as is. A blank " " is not empty and passes through unchanged.
         */
        public String getBalance() {
            return TextUtils.isEmpty(balance) ? "0" : balance;
        }

        /**
         * Stores the raw value; the "0" fallback applies only on read, so a stored "" still reads
         * back as "0".
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        /**
         * Returns the Object unchanged, so the caller decides what type it holds.
         */
        public Object getReal_name() {
            return real_name;
        }

        public void setReal_name(Object real_name) {
            this.real_name = real_name;
        }

        public String getS_ry_token() {
            return s_ry_token;
        }

        public void setS_ry_token(String s_ry_token) {
            this.s_ry_token = s_ry_token;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getQuestion_pass() {
            return question_pass;
        }

        public void setQuestion_pass(String question_pass) {
            this.question_pass = question_pass;
        }

        public String getHtc_agreement() {
            return htc_agreement;
        }

        public void setHtc_agreement(String htc_agreement) {
            this.htc_agreement = htc_agreement;
        }

        public String getMy_code() {
            return my_code;
        }

        public void setMy_code(String my_code) {
            this.my_code = my_code;
        }

        /**
         * Same rule as getBalance: null or "" gives "0", and any other value is returned
         * unchanged.
         */
        public String getCard() {
            return TextUtils.isEmpty(card) ? "0" : card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        /**
         * Returns "0" for null or "" and the stored text otherwise.
         */
        public String getCoupon() {
            return TextUtils.isEmpty(coupon) ? "0" : coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        /**
         * Returns "0" for null or ""; the related fans_url has no such fallback.
         */
        public String getFans() {
            return TextUtils.isEmpty(fans) ? "0" : fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        /**
         * Returned raw and may be null.
         */
        public String getFans_url() {
            return fans_url;
        }

        public void setFans_url(String fans_url) {
            this.fans_url = fans_url;
        }

        /**
         * Returned as stored, with no fallback, even though it is read as a bound-or-not marker.
         */
        public String getT_phone() {
            return t_phone;
        }

        public void setT_phone(String t_phone) {
            this.t_phone = t_phone;
        }

        public String getIs_zichan() {
            return is_zichan;
        }

        public void setIs_zichan(String is_zichan) {
            this.is_zichan = is_zichan;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getHtc_agreement_url() {
            return htc_agreement_url;
        }

        public void setHtc_agreement_url(String htc_agreement_url) {
            this.htc_agreement_url = htc_agreement_url;
        }

        public String getIs_htc_agreement() {
            return is_htc_agreement;
        }

        public void setIs_htc_agreement(String is_htc_agreement) {
            this.is_htc_agreement = is_htc_agreement;
        }

        public String getIs_htc_auth() {
            return is_htc_auth;
        }

        public void setIs_htc_auth(String is_htc_auth) {
            this.is_htc_auth = is_htc_auth;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public void setVipUrl(String vipUrl) {
            this.vipUrl = vipUrl;
        }

        public String getOfflineUrl() {
            return offlineUrl;
        }

        public void setOfflineUrl(String offlineUrl) {
            this.offlineUrl = offlineUrl;
        }

        public String getVip_life_id() {
            return vip_life_id;
        }

        public void setVip_life_id(String vip_life_id) {
            this.vip_life_id = vip_life_id;
        }

        public String getVip_goods_id() {
            return vip_goods_id;
        }

        public void setVip_goods_id(String vip_goods_id) {
            this.vip_goods_id = vip_goods_id;
        }

        public String getService_start_time() {
            return service_start_time;
        }

        public void setService_start_time(String service_start_time) {
            this.service_start_time = service_start_time;
        }

        public String getService_end_time() {
            return service_end_time;
        }

        public void setService_end_time(String service_end_time) {
            this.service_end_time = service_end_time;
        }
        /**
         * Returned raw here and may be null, while VipBean.getIs_change_t returns "0" for null or
         * empty.
         */
        public String getIs_change_t() {
            return is_change_t;
        }

        public void setIs_change_t(String is_change_t) {
            this.is_change_t = is_change_t;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }
    }
}
