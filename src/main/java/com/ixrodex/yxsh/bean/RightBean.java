/*
 * A flat record of string fields with plain getters and setters and no fallbacks, so any getter
 * may return null. It also has a boolean isTitle flag and a titleName, which let the same type
 * stand either for a heading or for an ordinary item, depending on the flag.
 */
package com.ixrodex.yxsh.bean;

public class RightBean {
    private String prepaid_id;
    private String prepaid_name;
    private String prepaid_money;
    private String jianjie;
    private String thumbnail;
    /**
     * The proportion and money fields are strings, and no code here parses them or relates them to
     * each other.
     */
    private String z_proportion;
    private String masonry_proportion;
    private String proportion;
    private String branch_type;
    private String z_proportion_money;
    private String masonry_proportion_money;
    private String zhu_pic;
    /**
     * Used together with isTitle: a heading item may carry only titleName, leaving the other
     * fields null.
     */
    private String titleName;
    private String tag;
    /**
     * A primitive boolean that starts as false, so an item counts as not a heading until
     * setTitle(true) is called.
     */
    private boolean isTitle;

    public String getPrepaid_id() {
        return prepaid_id;
    }

    public void setPrepaid_id(String prepaid_id) {
        this.prepaid_id = prepaid_id;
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

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getZ_proportion() {
        return z_proportion;
    }

    public void setZ_proportion(String z_proportion) {
        this.z_proportion = z_proportion;
    }

    public String getMasonry_proportion() {
        return masonry_proportion;
    }

    public void setMasonry_proportion(String masonry_proportion) {
        this.masonry_proportion = masonry_proportion;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getBranch_type() {
        return branch_type;
    }

    public void setBranch_type(String branch_type) {
        this.branch_type = branch_type;
    }

    public String getZ_proportion_money() {
        return z_proportion_money;
    }

    public void setZ_proportion_money(String z_proportion_money) {
        this.z_proportion_money = z_proportion_money;
    }

    public String getMasonry_proportion_money() {
        return masonry_proportion_money;
    }

    public void setMasonry_proportion_money(String masonry_proportion_money) {
        this.masonry_proportion_money = masonry_proportion_money;
    }

    public String getZhu_pic() {
        return zhu_pic;
    }

    public void setZhu_pic(String zhu_pic) {
        this.zhu_pic = zhu_pic;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The boolean accessor pair is named isTitle/setTitle, so bean-style tools see a property
     * called "title", not "isTitle".
     */
    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Assigns the field directly. The parameter is named title, so "this." is not needed here.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }
}
