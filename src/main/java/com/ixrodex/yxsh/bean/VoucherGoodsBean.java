/*
 * Read-only holder for a list of goods entries, each carrying brand, prepaid and picture strings.
 * Nothing in this file assigns any field, so values appear only when filled from outside by
 * reflection, and until then every getter returns null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class VoucherGoodsBean {
    /**
     * Null, not an empty list, when never filled, so callers must check it before iterating.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private String brand_id;
        private String brand_name;
        private String jianjie;
        private String prepaid_id;
        private String prepaid_money;
        private String prepaid_name;
        private String zhu_pic;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getPrepaid_id() {
            return prepaid_id;
        }

        public String getPrepaid_money() {
            return prepaid_money;
        }

        public String getPrepaid_name() {
            return prepaid_name;
        }

        public String getZhu_pic() {
            return zhu_pic;
        }
    }
}
