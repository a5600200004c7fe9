/*
 * Flat profile holder with thirty-one values covering identity, contact, counts, flags, share
 * links and wallet and asset addresses. Every field is private and has only a getter, so the
 * object is read-only once filled, and values reach it only through reflection. All fields are
 * strings except is_shop, which is an int.
 */
package com.ixrodex.yxsh.bean.bwbean;

public class BWUserInfo {
    private String age;
    private String birthday;
    private String browse_count;
    private String cate_id;
    private String collect_count;
    private String fans_count;
    private String fans_url;
    private String intr;
    /**
     * Flag-like values such as is_pay_password, is_real, is_change_t and is_zichan are kept as
     * strings, so comparisons must use string equality rather than numbers or booleans.
     */
    private String is_change_t;
    private String is_pay_password;
    private String is_real;
    /**
     * The only numeric field: when never set it stays 0 rather than null, so a zero from
     * getIs_shop() cannot be told apart from a missing value.
     */
    private int is_shop;
    private String my_code;
    private String nickname;
    private String openid;
    private String phone;
    private String pic;
    private String real_name;
    private String residence;
    private String sex;
    private String share_url;
    private String store_count;
    private String t_phone;
    private String unionid;
    /**
     * user_id is a string too, so any numeric use requires parsing by the caller.
     */
    private String user_id;
    private String vip;
    private String vip_number;
    /**
     * There are two address fields, wallet_address and asset_address; each has its own getter and
     * neither is derived from the other.
     */
    private String wallet_address;
    private String wechat_name;
    private String is_zichan;
    private String asset_address;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFans_url() {
        return fans_url;
    }

    public String getIntr() {
        return intr;
    }

    public String getIs_change_t() {
        return is_change_t;
    }

    public String getIs_pay_password() {
        return is_pay_password;
    }

    public String getIs_real() {
        return is_real;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public String getMy_code() {
        return my_code;
    }

    public String getNickname() {
        return nickname;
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

    public String getReal_name() {
        return real_name;
    }

    public String getResidence() {
        return residence;
    }

    public String getSex() {
        return sex;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getStore_count() {
        return store_count;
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

    public String getVip() {
        return vip;
    }

    public String getVip_number() {
        return vip_number;
    }

    public String getWallet_address() {
        return wallet_address;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public String getIs_zichan() {
        return is_zichan;
    }

    public String getAsset_address() {
        return asset_address;
    }
}
