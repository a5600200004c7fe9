/*
 * Models a cart checkout listing: top-level strings, a list of ListBeanX wrappers each holding one
 * ListBean item, and one UserAddressBean. Everything is read through getters except couponId and
 * couponMoney on ListBean. Their setters let a coupon choice be stored on an item after loading,
 * and CarBuyRequest later copies getCouponId from that item.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class CarOrderListBean {
    private String exemptionUrl;
    private List<ListBeanX> list;
    private String t_phone;
    private UserAddressBean user_address;

    public String getExemptionUrl() {
        return exemptionUrl;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public String getT_phone() {
        return t_phone;
    }

    public UserAddressBean getUser_address() {
        return user_address;
    }

    /**
     * Each wrapper holds exactly one ListBean in its list field.
     */
    public static class ListBeanX {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * coupon is the only int field; every other value here, including amounts and the
             * number passed to CarBuyRequest, is a String.
             */
            private int coupon;
            private String couponId;
            private String couponMoney;
            private String enterprise_name;
            private String freight;
            private String is_fahuo;
            private String is_withdraw;
            private String jianjie;
            /**
             * A ListBean may hold another ListBean in this field, so data can nest to any depth; a
             * missing nested item leaves it null.
             */
            private ListBean list;
            private String logo_image;
            private String number;
            private String prepaid_id;
            private String prepaid_money;
            private String prepaid_name;
            private String thumbnail;

            public int getCoupon() {
                return coupon;
            }

            public String getCouponId() {
                return couponId;
            }

            /**
             * The setter replaces the stored id in place; to submit it, set it before building the
             * CarBuyRequest for this item.
             */
            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            /**
             * couponMoney is stored beside couponId but is not copied by CarBuyRequest.
             */
            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getEnterprise_name() {
                return enterprise_name;
            }

            public String getFreight() {
                return freight;
            }

            public String getIs_fahuo() {
                return is_fahuo;
            }

            public String getIs_withdraw() {
                return is_withdraw;
            }

            public String getJianjie() {
                return jianjie;
            }

            public ListBean getList() {
                return list;
            }

            public String getLogo_image() {
                return logo_image;
            }

            public String getNumber() {
                return number;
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

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }

    /**
     * A separate type from ConfirmOrderDeliverBean.UserAddressBean even though the fields match,
     * so an object of one cannot be passed where the other is expected.
     */
    public static class UserAddressBean {
        private String address;
        private String address_id;
        private String is_default;
        private String phone;
        private String receive_people;
        private String sheng;
        private String shi;
        private String xian;

        public String getAddress() {
            return address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getPhone() {
            return phone;
        }

        public String getReceive_people() {
            return receive_people;
        }

        public String getSheng() {
            return sheng;
        }

        public String getShi() {
            return shi;
        }

        public String getXian() {
            return xian;
        }
    }
}
