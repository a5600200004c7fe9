/*
 * Holds the details of one order in three nested parts: the order itself, the shop and the
 * delivery address, plus a top-level reject_reason string. The outer getters and setters pass
 * these objects through unchanged, so each part stays null until it is set. Many getters in the
 * nested classes normalise missing data: TextUtils.isEmpty is true for null and for a zero-length
 * string, and in those cases text fields return "", amount and count fields return "0", more_code
 * returns "1" and confirm_tips returns a built-in prompt. A few getters skip this and can return
 * null, so callers must check those.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

public class OrderDetailsInfo {
    /**
     * Null until setOrder is called; getOrder hands back this same reference, not a default
     * object, so callers must check for null before reading order fields.
     */
    private OrderDetails order;
    /**
     * Read and written as is, with no empty-string fallback, unlike most getters in OrderDetails.
     */
    private String reject_reason;
    /**
     * Like order and address, this part may be null when it was never set.
     */
    private ShopInfo shop;
    private AddressInfo address;

    public ShopInfo getShop() {
        return shop;
    }

    public void setShop(ShopInfo shop) {
        this.shop = shop;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public OrderDetails getOrder() {
        return order;
    }

    public void setOrder(OrderDetails order) {
        this.order = order;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    /**
     * This is a non-static inner class, so Java needs an enclosing OrderDetailsInfo to construct
     * it (outer.new OrderDetails()); it cannot be created on its own.
     */
    public class OrderDetails {
        /**
         * Every field is a String, including amounts, counts and flags. Nothing here parses them
         * as numbers, so a caller that does arithmetic must parse them and handle bad text itself.
         */
        private String ctime;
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
        private String type;
        private String prepaid_id;
        private String pay_time;
        private String pay_type;
        private String freight;
        private String memo;
        private String coupon_money;
        private String is_fahuo;
        private String refund_flag;
        private String is_confirm;
        private String confirm_tips;
        private String is_exchange;
        private String use_explain;
        private String more_code;
        private String bi_name;
        private String bi_number;
        private String bi_type;
        private String is_write_off;
        private String code_num;
        private String card_explain;
        private String user_phone;
        private String class_code;

        /**
         * Returns the raw value, which may be null, because no fallback is applied here.
         */
        public String getClass_code() {
            return class_code;
        }

        public void setClass_code(String class_code) {
            this.class_code = class_code;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getConfirm_tips() {
            // An empty or missing tip falls back to the fixed Chinese prompt. Any non-empty server
            // text, even a single space, is returned unchanged.
            return TextUtils.isEmpty(confirm_tips) ? "您是否确定收货" : confirm_tips;
        }

        public void setConfirm_tips(String confirm_tips) {
            this.confirm_tips = confirm_tips;
        }

        public String getIs_exchange() {
            return is_exchange;
        }

        public void setIs_exchange(String is_exchange) {
            this.is_exchange = is_exchange;
        }

        public String getUse_explain() {
            return use_explain;
        }

        public void setUse_explain(String use_explain) {
            this.use_explain = use_explain;
        }

        public String getMore_code() {
            // Defaults to "1" rather than "". For example, null gives "1", "" gives "1" and "3"
            // gives "3".
            return TextUtils.isEmpty(more_code) ? "1" : more_code;
        }

        public void setMore_code(String more_code) {
            this.more_code = more_code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrder_num() {
            // Null or "" becomes "", so callers can use the result in string operations without a
            // null check.
            return TextUtils.isEmpty(order_num) ? "" : order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getStatus() {
            return TextUtils.isEmpty(status) ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCtime() {
            return TextUtils.isEmpty(ctime) ? "" : ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getNumber() {
            return TextUtils.isEmpty(number) ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            // Amounts fall back to "0" so they can be parsed as numbers. For example, null gives
            // "0" and "12.50" gives "12.50". A value such as "abc" is still returned unchanged.
            return TextUtils.isEmpty(money) ? "0" : money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getExchange_code() {
            // The setter for this field comes after the bi_* accessors below. It stores the value
            // raw, and the "" fallback happens only on read.
            return TextUtils.isEmpty(exchange_code) ? "" : exchange_code;
        }

        public String getBi_name() {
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

        public void setExchange_code(String exchange_code) {
            this.exchange_code = exchange_code;
        }

        public String getPrepaid_name() {
            return TextUtils.isEmpty(prepaid_name) ? "" : prepaid_name;
        }

        public void setPrepaid_name(String prepaid_name) {
            this.prepaid_name = prepaid_name;
        }

        public String getPrepaid_money() {
            // Same "0" fallback as money, so a missing prepaid amount reads as zero.
            return TextUtils.isEmpty(prepaid_money) ? "0" : prepaid_money;
        }

        public void setPrepaid_money(String prepaid_money) {
            this.prepaid_money = prepaid_money;
        }

        public String getThumbnail() {
            return TextUtils.isEmpty(thumbnail) ? "" : thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPrepaid_id() {
            return TextUtils.isEmpty(prepaid_id) ? "" : prepaid_id;
        }

        public void setPrepaid_id(String prepaid_id) {
            this.prepaid_id = prepaid_id;
        }

        public String getBrand_id() {
            // Unlike brand_name, brand_id and brand_pic have no fallback and may return null.
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return TextUtils.isEmpty(brand_name) ? "" : brand_name;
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

        public String getPay_time() {
            return TextUtils.isEmpty(pay_time) ? "" : pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_type() {
            return TextUtils.isEmpty(pay_type) ? "" : pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getFreight() {
            // A missing freight value reads as "0", so a total built from money, freight and
            // coupon_money always has a number string for each part.
            return TextUtils.isEmpty(freight) ? "0" : freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getMemo() {
            // Returned raw, so the result may be null or empty.
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getCoupon_money() {
            // A missing coupon value reads as "0", the same as the other amounts.
            return TextUtils.isEmpty(coupon_money) ? "0" : coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getIs_fahuo() {
            // The flag getters is_fahuo, refund_flag, is_confirm and is_write_off return raw
            // strings with no default. A caller comparing them should call equals on a constant,
            // so a null value does not throw.
            return is_fahuo;
        }

        public void setIs_fahuo(String is_fahuo) {
            this.is_fahuo = is_fahuo;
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

        public String getIs_write_off() {
            return is_write_off;
        }

        public void setIs_write_off(String is_write_off) {
            this.is_write_off = is_write_off;
        }

        public String getCode_num() {
            // A count that falls back to "0" when missing.
            return TextUtils.isEmpty(code_num) ? "0" : code_num;
        }

        public void setCode_num(String code_num) {
            this.code_num = code_num;
        }

        public String getCard_explain() {
            // Returned raw, so the result may be null.
            return card_explain;
        }

        public void setCard_explain(String card_explain) {
            this.card_explain = card_explain;
        }
    }

    /**
     * Non-static inner class, like OrderDetails. None of its getters applies a fallback, so each
     * may return null.
     */
    public class ShopInfo {
        private String url;
        private String prefer_life_id;
        private String prefer_life_name;
        private String prefer_life_industry;
        private String prefer_life_range;
        private String prefer_life_city;
        private String prefer_life_logo;
        private String mima_id;
        private String mima_pic;
        private String mima_name;

        public String getPrefer_life_id() {
            return prefer_life_id;
        }

        public void setPrefer_life_id(String prefer_life_id) {
            this.prefer_life_id = prefer_life_id;
        }

        public String getPrefer_life_name() {
            return prefer_life_name;
        }

        public void setPrefer_life_name(String prefer_life_name) {
            this.prefer_life_name = prefer_life_name;
        }

        public String getPrefer_life_industry() {
            return prefer_life_industry;
        }

        public void setPrefer_life_industry(String prefer_life_industry) {
            this.prefer_life_industry = prefer_life_industry;
        }

        public String getPrefer_life_range() {
            return prefer_life_range;
        }

        public void setPrefer_life_range(String prefer_life_range) {
            this.prefer_life_range = prefer_life_range;
        }

        public String getPrefer_life_city() {
            return prefer_life_city;
        }

        public void setPrefer_life_city(String prefer_life_city) {
            this.prefer_life_city = prefer_life_city;
        }

        public String getPrefer_life_logo() {
            return prefer_life_logo;
        }

        public void setPrefer_life_logo(String prefer_life_logo) {
            this.prefer_life_logo = prefer_life_logo;
        }

        public String getMima_id() {
            return mima_id;
        }

        public void setMima_id(String mima_id) {
            this.mima_id = mima_id;
        }

        public String getMima_pic() {
            return mima_pic;
        }

        public void setMima_pic(String mima_pic) {
            this.mima_pic = mima_pic;
        }

        public String getMima_name() {
            return mima_name;
        }

        public void setMima_name(String mima_name) {
            this.mima_name = mima_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Non-static inner class. Most of its getters fall back to "", but receive_people and is_fa
     * are returned raw.
     */
    public class AddressInfo {
        private String receive_people;
        private String address;
        private String phone;
        private String is_fa;
        private String sheng;
        private String shi;
        private String xian;
        private String di_name;
        private String di_numbers;

        public String getSheng() {
            // sheng, shi and xian each fall back to "", so joining them into a single address line
            // never produces the text "null".
            return TextUtils.isEmpty(sheng) ? "" : sheng;
        }

        public void setSheng(String sheng) {
            this.sheng = sheng;
        }

        public String getShi() {
            return TextUtils.isEmpty(shi) ? "" : shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getXian() {
            return TextUtils.isEmpty(xian) ? "" : xian;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public String getReceive_people() {
            // No fallback, so the result may be null, unlike phone and address.
            return receive_people;
        }

        public void setReceive_people(String receive_people) {
            this.receive_people = receive_people;
        }

        public String getPhone() {
            return TextUtils.isEmpty(phone) ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return TextUtils.isEmpty(address) ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_fa() {
            // Returned raw, so the result may be null.
            return is_fa;
        }

        public void setIs_fa(String is_fa) {
            this.is_fa = is_fa;
        }

        public String getDi_name() {
            // di_name and di_numbers fall back to "" when they are missing.
            return TextUtils.isEmpty(di_name) ? "" : di_name;
        }

        public void setDi_name(String di_name) {
            this.di_name = di_name;
        }

        public String getDi_numbers() {
            return TextUtils.isEmpty(di_numbers) ? "" : di_numbers;
        }

        public void setDi_numbers(String di_numbers) {
            this.di_numbers = di_numbers;
        }
    }
}
