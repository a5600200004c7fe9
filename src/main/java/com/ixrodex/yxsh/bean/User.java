/*
 * Holds one user's account, bank, payment, wallet and profile values as plain mutable fields, with
 * a getter and setter for most of them. Most fields are public, so callers can reach them directly
 * or through the accessors, and both routes touch the same storage. The only logic is in the asset
 * address, wallet address and safetycode getters, which return "" instead of null or empty.
 * user_info holds another User, so one instance can carry a nested one. The int fields start at 0,
 * while the String fields start as null.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

public class User{

    public String bank_phone;
    public String card_number;
    public String opening_bank;
    public String receivables_bank;
    public String user_id;
    public String username;
    /**
     * Private, so it can only be reached through getNickname and setNickname, unlike most fields
     * here.
     */
    private String nickname;
    public String phone;
    public String pic;
    public String bank_id;
    public String openid;
    public String wechat_name;
    /**
     * Kept as a String, and nothing in this class parses or checks it as a number.
     */
    public String htc;//htc数量
    public String unionid;
    public String count_num;//我的访客数量
    public String balance;
    public String is_real;//实名认证
    public String real_name;//实名认证的姓名
    private String question_pass;
    public String s_ry_token;
    /**
     * An int, unlike htc, so it reads 0 when never set rather than null.
     */
    public int max_htc;//可转的最多的htc数量
    public String zhifubao;
    public String end_num;
    public String t_phone;
    public String start_num;
    public String high_quality;
    /**
     * An int flag kept apart from the zhifubao String; it reads 0 until set.
     */
    public int is_zhifubao;
    public String grade_name;
    public String purchase_money;
    private String user_token;
    /**
     * Holds an instance of this same class, so User objects can nest; the outer object's getters
     * never read from it.
     */
    public User user_info;
    public int sell_num;
    public int xiaoshou_num;
    /**
     * An int here, so it compares as a number and defaults to 0, while UserInfoBean.UserBean keeps
     * is_vip as a String.
     */
    public int is_vip;//是否是会员
    private String asset_address;
    public String is_t_phone;
    /**
     * Its getter returns "" rather than null, so a missing value and an empty value look the same
     * to callers.
     */
    private String safetycode;  //提币的支付密码
    public String is_zichan;//是否有资产
    public String share_url;//分享商城url
    private String wallet_address;  //钱包资产地址
    public String is_phone;//是否有手机号码
    private String htc_agreement_url;//cc协议url
    private String htc_agreement;
    private  String is_htc_agreement;//是否同意CC协议
    private String is_htc_auth;//是否实名认证
    /**
     * Private and only reachable through getPassword and setPassword; it is stored exactly as
     * given.
     */
    private String password;
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
    public  String getHtc() {

        return htc;
    }
    public void setHtc(String htc) {

        this.htc = htc;
    }

    public String getCount_num() {
        return count_num;
    }

    public void setCount_num(String count_num) {
        this.count_num = count_num;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getOpening_bank() {
        return opening_bank;
    }

    public void setOpening_bank(String opening_bank) {
        this.opening_bank = opening_bank;
    }

    public String getReceivables_bank() {
        return receivables_bank;
    }

    public void setReceivables_bank(String receivables_bank) {
        this.receivables_bank = receivables_bank;
    }

    /**
     * Returns the nested User as stored, which may be null; it does not fall back to this object.
     */
    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    /**
     * Returns 0 when the value was never set, because int fields cannot be null.
     */
    public int getSell_num() {
        return sell_num;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    /**
     * Same int default as sell_num: 0 until set.
     */
    public int getXiaoshou_num() {
        return xiaoshou_num;
    }

    public void setXiaoshou_num(int xiaoshou_num) {
        this.xiaoshou_num = xiaoshou_num;
    }
    public  String getStart_num() {
        return start_num;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public String getEnd_num() {

        return end_num;
    }

    public void setEnd_num(String end_num) {
        this.end_num = end_num;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    /**
     * Reads 0 until a value is set.
     */
    public int getIs_zhifubao() {
        return is_zhifubao;
    }

    public void setIs_zhifubao(int is_zhifubao) {
        this.is_zhifubao = is_zhifubao;
    }

    public int getMax_htc() {
        return max_htc;
    }

    public void setMax_htc(int max_htc) {
        this.max_htc = max_htc;
    }

    public String getT_phone() {
        return t_phone;
    }

    public void setT_phone(String t_phone) {
        this.t_phone = t_phone;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getIs_real() {
        return is_real;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public String getPurchase_money() {
        return purchase_money;
    }

    public void setPurchase_money(String purchase_money) {
        this.purchase_money = purchase_money;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getHigh_quality() {
        return high_quality;
    }

    public void setHigh_quality(String high_quality) {
        this.high_quality = high_quality;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_zichan() {

        return is_zichan;
    }

    public void setIs_zichan(String is_zichan) {
        this.is_zichan = is_zichan;
    }
    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so both come back as "":
     * null gives "", "" gives "", and "abc" gives "abc". A string of spaces is not empty and is
     * returned unchanged.
     */
    public String getAsset_address() {

        return TextUtils.isEmpty( asset_address )?"":asset_address;
    }
    /**
     * Stores the raw value, including null; the "" fallback happens only when the value is read.
     */
    public void setAsset_address(String asset_address) {
        this.asset_address = asset_address;
    }

    /**
     * Same rule as getAsset_address: null or "" gives "", and any other value is returned as
     * stored.
     */
    public String getWallet_address() {

        return TextUtils.isEmpty(wallet_address)?"":wallet_address;
    }

    public void setWallet_address(String wallet_address) {
        this.wallet_address = wallet_address;
    }
    /**
     * Null or zero-length gives "", so callers can call length() or equals() on the result without
     * a null check.
     */
    public String getSafetycode() {
        return TextUtils.isEmpty(safetycode)?"":safetycode;
    }

    public void setSafetycode(String safetycode) {
        this.safetycode = safetycode;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    public String getIs_t_phone() {
        return is_t_phone;
    }

    public void setIs_t_phone(String is_t_phone) {
        this.is_t_phone = is_t_phone;
    }

    public String getS_ry_token() {
        return s_ry_token;
    }

    public void setS_ry_token(String s_ry_token) {
        this.s_ry_token = s_ry_token;
    }

    /**
     * No fallback here, unlike the three address and code getters, so this can return null.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Returned as stored, with no empty-value handling.
     */
    public String getQuestion_pass() {
        return question_pass;
    }

    public void setQuestion_pass(String question_pass) {
        this.question_pass = question_pass;
    }

    public String getHtc_agreement_url() {
        return htc_agreement_url;
    }

    public void setHtc_agreement_url(String htc_agreement_url) {
        this.htc_agreement_url = htc_agreement_url;
    }

    public String getHtc_agreement() {
        return htc_agreement;
    }

    public void setHtc_agreement(String htc_agreement) {
        this.htc_agreement = htc_agreement;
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



    /**
     * Returned as stored; it is null until setUser_token runs.
     */
    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    /**
     * Returns the stored value unchanged, possibly null.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
