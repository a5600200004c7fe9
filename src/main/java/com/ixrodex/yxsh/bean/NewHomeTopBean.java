/*
 * Holds a list of categories with icon_title and icon_url strings, a list of goods entries and a
 * single vip string, all read through getters.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class NewHomeTopBean {
    private List<CategoryBean> category;
    private List<GoodsArrBean> goods_arr;
    /**
     * vip is a string, not a boolean; compare its text.
     */
    private String vip;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<GoodsArrBean> getGoods_arr() {
        return goods_arr;
    }

    public String getVip() {
        return vip;
    }

    public static class CategoryBean {
        private String icon_title;
        private String icon_url;

        public String getIcon_title() {
            return icon_title;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }

    /**
     * GoodsArrBean is not the GoodsBean used by GoodsItemEntity; they are separate types with no
     * link between them in this code.
     */
    public static class GoodsArrBean {
        private String address;
        private String goods_id;
        private String prepaid_name;
        private String thumbnail;

        public String getAddress() {
            return address;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getPrepaid_name() {
            return prepaid_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
