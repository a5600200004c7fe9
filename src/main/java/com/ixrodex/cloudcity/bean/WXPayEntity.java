/*
 * One class models both the outer order response and its nested payment parameters, so each level
 * fills only some of its fields.
 */
package com.ixrodex.cloudcity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下单接口的返回：外层只用 list，list 里是调起微信支付的参数，
 * 线下买单（shop_buy）还带 type（"0" 表示无需再付）和 order_no。
 */
public class WXPayEntity {
    public WXPayEntity list;
    public String type;
    public String order_no;

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key package is a Java keyword, so it maps to a differently named field.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
