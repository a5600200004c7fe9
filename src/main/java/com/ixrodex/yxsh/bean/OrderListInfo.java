/*
 * Represents one order row for a list. It can also hold a nested list of the same type, so one
 * instance can act as a container for others. Most getters return stored values unchanged, which
 * may be null. Four getters normalise empty input: confirm_tips falls back to a fixed prompt, the
 * bi_* fields fall back to "", and code_num falls back to "0".
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Marked Serializable. Its fields are Strings, a primitive boolean and a List of the same type, so
 * Java serialization writes any nested entries recursively along with their parent.
 */
public class OrderListInfo implements Serializable {
    private String order_id;
    private String order_num;
    private String status;
    private String prepaid_name;
    private String number;
    private String exchange_code;
    private String money;
    private String prepaid_money;
    private String thumbnail;
    private String brand_id;
    private String brand_name;
    private String brand_pic;
    private String ctime;
    private String type;
    private String prepaid_id;
    private String after_status;
    private String is_over;
    private String bi_name;
    private String bi_number;
    private String bi_type;
    /**
     * A primitive boolean, so it starts as false and can never be null. Only setIsshow changes it.
     */
    private boolean isshow;
    private String refund_flag;
    private String is_confirm;
    private String confirm_tips;
    private String card_explain;
    private String codeUrl;
    private String is_fahuo;
    private String is_write_off;
    private String code_num;
    /**
     * Nested entries of the same type, null until set. An entry can itself hold a list, so the
     * depth is not fixed.
     */
    private List<OrderListInfo> list;

    public String getConfirm_tips() {
        // Null or "" falls back to the same fixed prompt that OrderDetails uses. Any other value
        // is returned unchanged.
        return TextUtils.isEmpty(confirm_tips) ? "您是否确定收货" : confirm_tips;
    }

    public void setConfirm_tips(String confirm_tips) {
        this.confirm_tips = confirm_tips;
    }

    public List<OrderListInfo> getList() {
        return list;
    }

    public void setList(List<OrderListInfo> list) {
        this.list = list;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_num() {
        // Returned raw. Unlike OrderDetails.getOrder_num, there is no "" fallback, so this may be
        // null.
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMoney() {
        // Returned raw, so a missing amount reads as null rather than "0", unlike
        // OrderDetails.getMoney.
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExchange_code() {
        return exchange_code;
    }

    public void setExchange_code(String exchange_code) {
        this.exchange_code = exchange_code;
    }

    public String getPrepaid_name() {
        return prepaid_name;
    }

    public void setPrepaid_name(String prepaid_name) {
        this.prepaid_name = prepaid_name;
    }

    public String getPrepaid_money() {
        return prepaid_money;
    }

    public void setPrepaid_money(String prepaid_money) {
        this.prepaid_money = prepaid_money;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrepaid_id() {
        return prepaid_id;
    }

    public void setPrepaid_id(String prepaid_id) {
        this.prepaid_id = prepaid_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_pic() {
        return brand_pic;
    }

    public void setBrand_pic(String brand_pic) {
        this.brand_pic = brand_pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAfter_status() {
        return after_status;
    }

    public void setAfter_status(String after_status) {
        this.after_status = after_status;
    }

    public String getIs_over() {
        return is_over;
    }

    public void setIs_over(String is_over) {
        this.is_over = is_over;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public String getBi_name() {
        // bi_name, bi_number and bi_type are the only text getters in this class that turn null or
        // "" into "".
        return TextUtils.isEmpty(bi_name) ? "" : bi_name;
    }

    public void setBi_name(String bi_name) {
        this.bi_name = bi_name;
    }

    public String getBi_number() {
        return TextUtils.isEmpty(bi_number) ? "" : bi_number;
    }

    public void setBi_number(String bi_number) {
        this.bi_number = bi_number;
    }

    public String getBi_type() {
        return TextUtils.isEmpty(bi_type) ? "" : bi_type;
    }

    public void setBi_type(String bi_type) {
        this.bi_type = bi_type;
    }

    public String getRefund_flag() {
        return refund_flag;
    }

    public void setRefund_flag(String refund_flag) {
        this.refund_flag = refund_flag;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public String getCard_explain() {
        return card_explain;
    }

    public void setCard_explain(String card_explain) {
        this.card_explain = card_explain;
    }

    public String getIs_fahuo() {
        return is_fahuo;
    }

    public void setIs_fahuo(String is_fahuo) {
        this.is_fahuo = is_fahuo;
    }

    public String getIs_write_off() {
        return is_write_off;
    }

    public void setIs_write_off(String is_write_off) {
        this.is_write_off = is_write_off;
    }

    public String getCode_num() {
        // A missing count reads as "0". For example, null gives "0" and "5" gives "5".
        return TextUtils.isEmpty(code_num) ? "0" : code_num;
    }

    public void setCode_num(String code_num) {
        this.code_num = code_num;
    }
}
