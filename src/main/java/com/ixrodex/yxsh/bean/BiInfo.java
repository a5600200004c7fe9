/*
 * One type serves as both the container and each item, since list holds further BiInfo objects.
 * getName turns null or empty into "", while getNumber and getFrozen_mony turn it into "0";
 * getBi_id and getList return null when unset.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

import java.util.List;

public class BiInfo {

    /**
     * Nested entries have their own list field, which stays null unless that level is populated
     * too.
     */
    private List<BiInfo> list;
    private String bi_id; //币种类型
    private String name; //币种名称
    private String frozen_mony; //冻结
    private String number;

    public String getBi_id() {
        return bi_id;
    }

    public void setBi_id(String bi_id) {
        this.bi_id = bi_id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFrozen_mony() {
        return TextUtils.isEmpty(frozen_mony) ? "0" : frozen_mony;
    }

    public void setFrozen_mony(String frozen_mony) {
        this.frozen_mony = frozen_mony;
    }


    public List<BiInfo> getList() {
        return list;
    }

    public void setList(List<BiInfo> list) {
        this.list = list;
    }
}
