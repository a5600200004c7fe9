/*
 * Holds one project order's details. getList returns a single ListBean, not a collection, and that
 * ListBean pairs an OrderBean of payment and amount fields with a ProjectBean describing the
 * project. Reaching any field takes three getters in a row (getList, then getOrder or getProject,
 * then the field), and each step may return null.
 */
package com.ixrodex.yxsh.bean;

public class ProjectOrderDetailsInfo {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private OrderBean order;
        private ProjectBean project;

        public OrderBean getOrder() {
            return order;
        }

        public ProjectBean getProject() {
            return project;
        }

        public static class OrderBean {
            /**
             * coupon_money, real_money and total_money are separate strings, and none is derived
             * from the others here. A screen that shows all three shows exactly what was received,
             * so nothing guarantees that total minus coupon equals real.
             */
            private String coupon_money;
            private String ctime;
            private String order_no;
            private String pay_time;
            private String pay_type;
            private String real_money;
            private String total_money;

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getCtime() {
                return ctime;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getReal_money() {
                return real_money;
            }

            public String getTotal_money() {
                return total_money;
            }
        }

        /**
         * Project side of the order, made only of flat strings. option_name is text, not a link to
         * any option object.
         */
        public static class ProjectBean {
            private String category;
            private String city_name;
            private String industry;
            private String name;
            private String option_name;
            private String pic;
            private String target;

            public String getCategory() {
                return category;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getIndustry() {
                return industry;
            }

            public String getName() {
                return name;
            }

            public String getOption_name() {
                return option_name;
            }

            public String getPic() {
                return pic;
            }

            public String getTarget() {
                return target;
            }
        }
    }
}
