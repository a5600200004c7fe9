/*
 * Holds a shop-grouped coupon wallet. getList returns the groups, and each ListBean both describes
 * a shop and, through SectionEntity, serves as one adapter row. A row is either a header built
 * from shop fields or an item wrapping one DataBean. The two kinds fill different fields, so code
 * reading a row checks isHeader before it picks the header fields or t. Every value is a string,
 * so callers parse amounts and compare flags as text.
 */
package com.ixrodex.yxsh.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class PackageCouponBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 接口返回的是按店铺分组的卡包优惠券：每个店铺带 data 列表。页面把它摊平成分组列表，
     * 店铺一行是头（header = 店铺名），每张卡一行放在 t 里。
     */
    public static class ListBean extends SectionEntity<ListBean.DataBean> {
        private String shop_id;
        private String shop_name;
        private String shop_logo;
        /**
         * Cards of this shop as received. Neither constructor assigns this field, so rows built by
         * either constructor return null here.
         */
        private List<DataBean> data;

        /**
         * Header row: data and t stay null.
         */
        public ListBean(boolean isHeader, String shop_name, String shop_logo, String shop_id) {
            super(isHeader, shop_name);
            this.shop_name = shop_name;
            this.shop_logo = shop_logo;
            this.shop_id = shop_id;
        }

        /**
         * Item row: only t is set, so shop_id, shop_name and shop_logo return null, and the shop
         * has to come from the wrapped DataBean's shop_id.
         */
        public ListBean(DataBean dataBean) {
            super(dataBean);
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One coupon. is_pass and is_start are strings, so test them by text value, not as
         * booleans.
         */
        public static class DataBean {
            private String card_id;
            private String count;
            private String dec_money;
            private String discount;
            private String discount_money;
            private String discount_type;
            private String end_time;
            private String is_pass;
            private String is_start;
            private String over_money;
            private String shop_id;
            private String start_time;

            public String getCard_id() {
                return card_id;
            }

            public String getCount() {
                return count;
            }

            public String getDec_money() {
                return dec_money;
            }

            public String getDiscount() {
                return discount;
            }

            public String getDiscount_money() {
                return discount_money;
            }

            public String getDiscount_type() {
                return discount_type;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getIs_pass() {
                return is_pass;
            }

            public String getIs_start() {
                return is_start;
            }

            public String getOver_money() {
                return over_money;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getStart_time() {
                return start_time;
            }
        }
    }
}
