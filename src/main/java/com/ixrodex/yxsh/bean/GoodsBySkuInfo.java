/*
 * Holds a goods-by-SKU record whose list field is another GoodsBySkuInfo, so the values can sit at
 * the outer level, in the nested object, or in both. Reading a nested value means calling getList
 * and checking it for null first.
 */
package com.ixrodex.yxsh.bean;

public class GoodsBySkuInfo {

    /**
     * Self-referencing type, so instances can nest to any depth; getList() returns null unless
     * setList was called, and chaining getList().getPrepaid_id() then throws NullPointerException.
     */
    private GoodsBySkuInfo list;
    private String         prefer_life_id;
    private String         prepaid_id;
    private String         prepaid_money;

    public GoodsBySkuInfo getList() {
        return list;
    }

    /**
     * Stores the reference as given; passing this same object would make getList return the object
     * itself.
     */
    public void setList(GoodsBySkuInfo list) {
        this.list = list;
    }

    public String getPrefer_life_id() {
        return prefer_life_id;
    }

    public void setPrefer_life_id(String prefer_life_id) {
        this.prefer_life_id = prefer_life_id;
    }

    public String getPrepaid_id() {
        return prepaid_id;
    }

    public void setPrepaid_id(String prepaid_id) {
        this.prepaid_id = prepaid_id;
    }

    public String getPrepaid_money() {
        return prepaid_money;
    }

    public void setPrepaid_money(String prepaid_money) {
        this.prepaid_money = prepaid_money;
    }

}
