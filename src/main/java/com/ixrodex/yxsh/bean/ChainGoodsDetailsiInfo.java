/*
 * Holds a chained-purchase goods detail as a mutable object graph: a top-level record refers to
 * one nested GoodsBean, one ChainBuyArrBean with its list of IconArrBean entries, and a list of
 * UserArrBean rows. All values are set and read only through plain setters and getters, with no
 * validation, defaults or derived values, so every field stays null until its setter is called.
 * Getters return the stored reference unchanged. A caller that changes a list returned here
 * therefore changes the list this object holds. No method depends on another having been called
 * first.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ChainGoodsDetailsiInfo {

    /**
     * This GoodsBean is the nested class below. Inside this file it shadows the top-level
     * com.ixrodex.yxsh.bean.GoodsBean, and the two types are not interchangeable.
     */
    private GoodsBean goods;
    /**
     * Boxed Integer rather than int, so null can mean "never set"; auto-unboxing a null here, as
     * in an int comparison or switch, throws NullPointerException, so check for null or compare
     * with equals.
     */
    private Integer is_chain_buy;
    private String asset_names;
    private ChainBuyArrBean chain_buy_arr;
    /**
     * Element type is the nested UserArrBean, while ChainPurchaseBean.GoodsArrBean has a field of
     * the same name holding plain strings; the two are not interchangeable.
     */
    private List<UserArrBean> user_arr;

    /**
     * Returns the nested ChainGoodsDetailsiInfo.GoodsBean, so assigning the result to the
     * top-level GoodsBean does not compile; copying between them has to go field by field.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public Integer getIs_chain_buy() {
        return is_chain_buy;
    }

    public void setIs_chain_buy(Integer is_chain_buy) {
        this.is_chain_buy = is_chain_buy;
    }

    public String getAsset_names() {
        return asset_names;
    }

    public void setAsset_names(String asset_names) {
        this.asset_names = asset_names;
    }

    public ChainBuyArrBean getChain_buy_arr() {
        return chain_buy_arr;
    }

    public void setChain_buy_arr(ChainBuyArrBean chain_buy_arr) {
        this.chain_buy_arr = chain_buy_arr;
    }

    /**
     * Returns the held list itself, not a copy; it is null until setUser_arr is called, which
     * callers iterating it must allow for.
     */
    public List<UserArrBean> getUser_arr() {
        return user_arr;
    }

    /**
     * Stores the caller's list reference as given; later changes the caller makes to that list
     * show up through getUser_arr.
     */
    public void setUser_arr(List<UserArrBean> user_arr) {
        this.user_arr = user_arr;
    }

    /**
     * Static nested class, so it can be created without an enclosing ChainGoodsDetailsiInfo
     * instance; it carries five string values and a list of strings per row.
     */
    public static class UserArrBean {
        private String     group_name;
        private String     y_text;
        private String     c_text;
        private String     user_num;
        /**
         * Kept as a String, not a boolean, so checks against it must compare content with equals;
         * == would compare references and can fail for equal text.
         */
        private String     is_join;
        /**
         * List of strings held by reference, null until set; an empty list and a null list are
         * different states for any caller that tests it.
         */
        private List<String> user_pic;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getY_text() {
            return y_text;
        }

        public void setY_text(String y_text) {
            this.y_text = y_text;
        }

        public String getC_text() {
            return c_text;
        }

        public void setC_text(String c_text) {
            this.c_text = c_text;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public List<String> getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(List<String> user_pic) {
            this.user_pic = user_pic;
        }
    }

    /**
     * Static nested class grouping three string values with the icon list below; nothing ties the
     * string values to the size of icon_arr.
     */
    public static class ChainBuyArrBean {
        private String                 chain_z_num;
        private String                 asset_num;
        private String                 group_user_num;
        /**
         * Held by reference and null until set; getIcon_arr returns this same list.
         */
        private List<IconArrBean> icon_arr;

        public String getChain_z_num() {
            return chain_z_num;
        }

        public void setChain_z_num(String chain_z_num) {
            this.chain_z_num = chain_z_num;
        }

        public String getAsset_num() {
            return asset_num;
        }

        public void setAsset_num(String asset_num) {
            this.asset_num = asset_num;
        }

        public String getGroup_user_num() {
            return group_user_num;
        }

        public void setGroup_user_num(String group_user_num) {
            this.group_user_num = group_user_num;
        }

        public List<IconArrBean> getIcon_arr() {
            return icon_arr;
        }

        public void setIcon_arr(List<IconArrBean> icon_arr) {
            this.icon_arr = icon_arr;
        }

        /**
         * Static nested within ChainBuyArrBean, so its qualified name is
         * ChainGoodsDetailsiInfo.ChainBuyArrBean.IconArrBean; it pairs two string values per
         * entry.
         */
        public static class IconArrBean {
            private String icon_pic;
            private String icon_text;

            public String getIcon_pic() {
                return icon_pic;
            }

            public void setIcon_pic(String icon_pic) {
                this.icon_pic = icon_pic;
            }

            public String getIcon_text() {
                return icon_text;
            }

            public void setIcon_text(String icon_text) {
                this.icon_text = icon_text;
            }
        }
    }

    /**
     * Separate type from the top-level com.ixrodex.yxsh.bean.GoodsBean. It has all of that class's
     * fields plus eight more: original_price, service_phone, prefer_life_logo,
     * prefer_life_industry, prefer_life_range, prefer_life_city, webpageUrl and is_collect. Those
     * eight are lost in any field-by-field copy to the top-level type.
     */
    public static class GoodsBean {

        private String prepaid_id;
        private String prepaid_name;
        private String prepaid_money;
        private String prepaid_explain;
        private String jianjie;
        private String zhu_pic;
        private String is_have_sku;
        private String brand_id;
        private String brand_name;
        /**
         * Flag-like values in this class (is_have_sku, is_sell_out, is_fahuo, is_collect) are
         * Strings, so tests must use equals on their text and handle null.
         */
        private String is_sell_out;
        private String spec;
        private String is_fahuo;
        private String buy_tips;
        private String original_price;
        private String xiang_pic;
        private String chan_pic;
        private String pei_pic;
        private String prefer_life_id;
        private String service_phone;
        private String prefer_life_name;
        private String prefer_life_logo;
        private String prefer_life_industry;
        /**
         * Declared as Object, so it accepts a value of any type; a caller must check the runtime
         * type with instanceof before casting, or risk ClassCastException.
         */
        private Object  prefer_life_range;
        private String prefer_life_city;
        private String mima_id;
        private String mima_pic;
        private String mima_name;
        /**
         * webUrl, shareUrl, webpageUrl and lifeUrl are four independent strings; setting one never
         * fills another.
         */
        private String webUrl;
        private String shareUrl;
        private String webpageUrl;
        private String lifeUrl;
        private String is_collect;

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

        public String getIs_have_sku() {
            return is_have_sku;
        }

        public void setIs_have_sku(String is_have_sku) {
            this.is_have_sku = is_have_sku;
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

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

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

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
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

        public String getPrefer_life_id() {
            return prefer_life_id;
        }

        public void setPrefer_life_id(String prefer_life_id) {
            this.prefer_life_id = prefer_life_id;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getPrefer_life_name() {
            return prefer_life_name;
        }

        public void setPrefer_life_name(String prefer_life_name) {
            this.prefer_life_name = prefer_life_name;
        }

        public String getPrefer_life_logo() {
            return prefer_life_logo;
        }

        public void setPrefer_life_logo(String prefer_life_logo) {
            this.prefer_life_logo = prefer_life_logo;
        }

        public String getPrefer_life_industry() {
            return prefer_life_industry;
        }

        public void setPrefer_life_industry(String prefer_life_industry) {
            this.prefer_life_industry = prefer_life_industry;
        }

        /**
         * Returns whatever object was stored, with no conversion; the static type gives callers no
         * guarantee about what it holds.
         */
        public Object getPrefer_life_range() {
            return prefer_life_range;
        }

        /**
         * Accepts any object, including null, and stores it unchanged.
         */
        public void setPrefer_life_range(Object prefer_life_range) {
            this.prefer_life_range = prefer_life_range;
        }

        public String getPrefer_life_city() {
            return prefer_life_city;
        }

        public void setPrefer_life_city(String prefer_life_city) {
            this.prefer_life_city = prefer_life_city;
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

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        public String getLifeUrl() {
            return lifeUrl;
        }

        public void setLifeUrl(String lifeUrl) {
            this.lifeUrl = lifeUrl;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
    }
}
