/*
 * Holds a list of project orders, one ListBean per order with company name, logo, project name,
 * picture, order_id and total_money strings. total_money must be parsed before any sum.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ProjectListOrderInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String company_name;
        private String logo;
        private String name;
        /**
         * order_id is a string, so compare ids with equals rather than ==.
         */
        private String order_id;
        private String pic;
        private String total_money;

        public String getCompany_name() {
            return company_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPic() {
            return pic;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
