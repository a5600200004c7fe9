/*
 * Holds a shop's cards in two parts: a CouponBean and a list of deposit cards. The CouponBean has
 * a count string and two coupon lists of different shapes. Coupon1Bean carries dec_money and
 * over_money, while Coupon2Bean carries discount and discount_money. Both share user_coupon_id and
 * start and end times, so a page showing both kinds has to handle two row types. count is received
 * separately and is not computed from the list sizes.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ShopCardBean {
    private CouponBean coupon;
    private List<DepositBean> deposit;

    public CouponBean getCoupon() {
        return coupon;
    }

    public List<DepositBean> getDeposit() {
        return deposit;
    }

    public static class CouponBean {
        /**
         * count is a string kept apart from coupon1 and coupon2. With two entries in each list,
         * count still holds whatever value arrived; it is not computed as 4.
         */
        private String count;
        private List<Coupon1Bean> coupon1;
        private List<Coupon2Bean> coupon2;

        public String getCount() {
            return count;
        }

        public List<Coupon1Bean> getCoupon1() {
            return coupon1;
        }

        public List<Coupon2Bean> getCoupon2() {
            return coupon2;
        }

        public static class Coupon1Bean {
            private String dec_money;
            private String end_time;
            private String over_money;
            private String start_time;
            private String user_coupon_id;

            public String getDec_money() {
                return dec_money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getOver_money() {
                return over_money;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getUser_coupon_id() {
                return user_coupon_id;
            }
        }

        /**
         * Second coupon shape. Its fields differ from Coupon1Bean except for the times and
         * user_coupon_id.
         */
        public static class Coupon2Bean {
            private String discount;
            private String discount_money;
            private String end_time;
            private String start_time;
            private String user_coupon_id;

            public String getDiscount() {
                return discount;
            }

            public String getDiscount_money() {
                return discount_money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getUser_coupon_id() {
                return user_coupon_id;
            }
        }
    }

    public static class DepositBean {
        /**
         * Deposit card. status and type are strings, so compare them with equals.
         */
        private String card_id;
        private String k_money;
        private String name;
        private String status;
        private String type;

        public String getCard_id() {
            return card_id;
        }

        public String getK_money() {
            return k_money;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
