/*
 * Pairs one GoodsArrBean and one UserAddressBean; every field in both is a String read through a
 * getter with no setter.
 */
package com.ixrodex.yxsh.bean;

public class ConfirmOrderDeliverBean {
    /**
     * goods_arr is a single GoodsArrBean object, not a list.
     */
    private GoodsArrBean goods_arr;
    private UserAddressBean user_address;

    public GoodsArrBean getGoods_arr() {
        return goods_arr;
    }

    public UserAddressBean getUser_address() {
        return user_address;
    }

    public static class GoodsArrBean {
        private String asset_name;
        private String asset_num;
        private String is_fahuo;
        /**
         * original_price and prepaid_money are both kept as strings, so comparing or adding them
         * needs parsing, and either is null when absent.
         */
        private String original_price;
        private String prepaid_money;
        private String prepaid_name;
        private String thumbnail;

        public String getAsset_name() {
            return asset_name;
        }

        public String getAsset_num() {
            return asset_num;
        }

        public String getIs_fahuo() {
            return is_fahuo;
        }

        public String getOriginal_price() {
            return original_price;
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

    /**
     * Declares the same eight fields as CarOrderListBean.UserAddressBean, but the two are
     * unrelated classes, so a field added to one is not seen through the other.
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

        /**
         * is_default is a String like the rest, so a default flag is compared as text.
         */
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
