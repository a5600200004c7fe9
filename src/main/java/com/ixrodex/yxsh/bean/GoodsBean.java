/*
 * Holds goods details as twenty-four String fields, each reached only through a getter and setter
 * that store and return the value with no conversion. No field has a default, so each is null
 * until set. The class declares no equals or hashCode, so two instances with the same values
 * compare unequal under equals. The same-named nested class in ChainGoodsDetailsiInfo is a
 * different type with eight more fields.
 */
package com.ixrodex.yxsh.bean;

public class GoodsBean {

    private String prepaid_id;
    private String prepaid_name;
    private String prepaid_money;
    private String prepaid_explain;
    private String jianjie;
    private String zhu_pic;
    /**
     * is_have_sku, is_sell_out and is_fahuo are flag-like Strings, so tests must compare their
     * content with equals and allow null.
     */
    private String is_have_sku;
    private String brand_id;
    private String brand_name;
    private String is_sell_out;
    private String spec;
    private String is_fahuo;
    private String buy_tips;
    private String xiang_pic;
    private String chan_pic;
    private String pei_pic;
    /**
     * prefer_life_id and prefer_life_name are set separately; nothing keeps the name matching the
     * id.
     */
    private String prefer_life_id;
    private String prefer_life_name;
    /**
     * webUrl, shareUrl and lifeUrl are three independent strings; setting one does not fill the
     * others.
     */
    private String webUrl;
    private String shareUrl;
    private String lifeUrl;
    /**
     * The three mima_ fields are stored independently, with no check that they describe the same
     * entry.
     */
    private String mima_id;
    private String mima_pic;
    private String mima_name;

    /**
     * Accessors appear in a different order from the field declarations; each still reads or
     * writes only its own field.
     */
    public String getIs_fahuo() {
        return is_fahuo;
    }

    public void setIs_fahuo(String is_fahuo) {
        this.is_fahuo = is_fahuo;
    }

    public String getBuy_tips() {
        return buy_tips;
    }

    public void setBuy_tips(String buy_tips) {
        this.buy_tips = buy_tips;
    }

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

    public String getPrepaid_explain() {
        return prepaid_explain;
    }

    public void setPrepaid_explain(String prepaid_explain) {
        this.prepaid_explain = prepaid_explain;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getZhu_pic() {
        return zhu_pic;
    }

    public void setZhu_pic(String zhu_pic) {
        this.zhu_pic = zhu_pic;
    }


    public String getXiang_pic() {
        return xiang_pic;
    }

    public void setXiang_pic(String xiang_pic) {
        this.xiang_pic = xiang_pic;
    }

    public String getChan_pic() {
        return chan_pic;
    }

    public void setChan_pic(String chan_pic) {
        this.chan_pic = chan_pic;
    }

    public String getPei_pic() {
        return pei_pic;
    }

    public void setPei_pic(String pei_pic) {
        this.pei_pic = pei_pic;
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

    public String getIs_sell_out() {
        return is_sell_out;
    }

    public void setIs_sell_out(String is_sell_out) {
        this.is_sell_out = is_sell_out;
    }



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



    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLifeUrl() {
        return lifeUrl;
    }

    public void setLifeUrl(String lifeUrl) {
        this.lifeUrl = lifeUrl;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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

    public String getIs_have_sku() {
        return is_have_sku;
    }

    public void setIs_have_sku(String is_have_sku) {
        this.is_have_sku = is_have_sku;
    }
}
