/*
 * Holds member-center values: an enterprise code, order counts for unused, unshipped and shipped,
 * several page URLs, VIP life and goods ids, a service start and end time, a balance ratio, and
 * whether the inviter may be changed. Every field is private behind getters and setters.
 * getIs_change_t is the only getter that rewrites its value: it returns "0" when the value is null
 * or empty. balance_ratio is an int, so it reads 0 until set, while every String field reads null
 * until set.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

public class VipBean {
    private String my_code;//我的企业码
    /**
     * Stored and returned as text with no "0" fallback, unlike the counts in
     * UserInfoBean.UserBean, so this may come back null.
     */
    private String unused;//未使用
    private String unshipped;//未发货
    private String shipped;//已发货
    private String vipUrl;//会员权益
    private String webUrl;//CC官网
    private String dataUrl;
    private String offlineUrl;
    private String vip_life_id;
    private String vip_goods_id;
    private String service_start_time;
    private String service_end_time;
    /**
     * The only int field, so it reads 0 until set; no ratio arithmetic happens in this class.
     */
    private int balance_ratio;
    private String  is_change_t;//是否可以更换邀请人

    public String getMy_code() {
        return my_code;
    }

    public void setMy_code(String my_code) {
        this.my_code = my_code;
    }

    public String getUnused() {
        return unused;
    }

    public void setUnused(String unused) {
        this.unused = unused;
    }

    public String getUnshipped() {
        return unshipped;
    }

    public void setUnshipped(String unshipped) {
        this.unshipped = unshipped;
    }

    public String getShipped() {
        return shipped;
    }

    public void setShipped(String shipped) {
        this.shipped = shipped;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
    /**
     * Returned as stored, possibly null.
     */
    public String getDataUrl() { return dataUrl; }
    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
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

    public String getOfflineUrl() {
        return offlineUrl;
    }

    public void setOfflineUrl(String offlineUrl) {
        this.offlineUrl = offlineUrl;
    }

    public int getBalance_ratio() {
        return balance_ratio;
    }

    public void setBalance_ratio(int balance_ratio) {
        this.balance_ratio = balance_ratio;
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
     * Null or "" gives "0", and any other text, such as "1", is returned unchanged, so callers can
     * compare against "0" without a null check.
     */
    public String getIs_change_t() {
        return TextUtils.isEmpty(is_change_t)?"0":is_change_t;
    }

    /**
     * Stores the raw value; the "0" fallback happens only in the getter.
     */
    public void setIs_change_t(String is_change_t) {
        this.is_change_t = is_change_t;
    }
}
