/*
 * Holds the full detail record for one entry: shop contact and location, asset and coupon types,
 * share values, status and an intro string. A nested IntroBean type describes a list of name, type
 * and position entries, but no field of the outer class holds one, so such a list is built or
 * filled on its own. Position is the only value in this file that code can change.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class ConsumerVoucherDetailsBean {
    private String address;
    private String asset;
    private String asset_bg;
    private String asset_type;
    private String cost_money;
    private String coupon_type;
    /**
     * intro is a plain string here, not an IntroBean.
     */
    private String intro;
    private String is_auth;
    private String is_int_pool;
    private String latitude;
    private String longitude;
    private String phone;
    private String share_asset;
    /**
     * share_asset, share_money and share_percent are independent strings; none is derived from
     * another in this class.
     */
    private String share_money;
    private String share_percent;
    private String shop_logo;
    private String shop_name;
    private String status;
    private String wechant_code;

    public String getAddress() {
        return address;
    }

    public String getAsset() {
        return asset;
    }

    public String getAsset_bg() {
        return asset_bg;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public String getCost_money() {
        return cost_money;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getIntro() {
        return intro;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public String getIs_int_pool() {
        return is_int_pool;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getShare_asset() {
        return share_asset;
    }

    public String getShare_money() {
        return share_money;
    }

    public String getShare_percent() {
        return share_percent;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStatus() {
        return status;
    }

    public String getWechant_code() {
        return wechant_code;
    }

    public static class IntroBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * An int, so it reads 0 when never set, and a caller relying on position order cannot
             * tell an unset entry from position 0.
             */
            private int position;
            private String type;

            public String getName() {
                return name;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getType() {
                return type;
            }
        }
    }
}
