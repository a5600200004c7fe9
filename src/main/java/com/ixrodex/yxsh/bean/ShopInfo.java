/*
 * Models a shop record nested two levels deep: the outer object holds one ListBean, which pairs a
 * ShopBean of shop details with a list of HotSaleBean items. Every value is a String, apart from
 * the list of image strings and the hot-sale list, so coordinates, money amounts, counts and flags
 * must be parsed by callers before use. Only getShop_address adds behaviour: it substitutes a
 * fixed placeholder when the stored address is null or empty. Every other accessor returns the
 * stored value unchanged, null included.
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

import java.util.List;

public class ShopInfo {

    /**
     * Null until setList runs, so a chained read such as getList().getShop() throws
     * NullPointerException if either level is missing.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups one shop with its hot-sale items; the two fields are set independently and either may
     * be null.
     */
    public static class ListBean {
        private ShopBean shop;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<HotSaleBean> getHot_sale() {
            return hot_sale;
        }

        public void setHot_sale(List<HotSaleBean> hot_sale) {
            this.hot_sale = hot_sale;
        }

        /**
         * Items attached to this shop; it may be null or empty, and callers iterating it must
         * handle both cases.
         */
        private List<HotSaleBean> hot_sale;


        /**
         * Flat record of shop details in which every field is raw text and nothing checks its
         * format, so values such as lat, lng, is_bi_buy, collect and cart_count reach the caller
         * exactly as set.
         */
        public static class ShopBean {
            private String shop_id;
            private String shop_name;
            private String shop_logo;
            private String image;
            private String shop_desc_text;
            private String wechat_service;
            /**
             * Longitude and latitude as text; a value like "120.15" must be turned into a number
             * with Double.parseDouble or similar, which throws NumberFormatException on empty or
             * malformed text.
             */
            private String lng;
            private String lat;
            private String shop_address;
            private String shop_phone;
            private String channel_jurisdiction;
            private String video_path;
            private String service_phone;
            private String life_story;
            private String is_have_server;
            private String industry;
            private String check_id;
            private String server_id;
            private String is_bi_buy;
            private String collect;
            /**
             * Held as a String, so a count such as "3" must be parsed before comparison or
             * arithmetic; null means the value was never set.
             */
            private String cart_count;
            private String city;

            // is_have_server 服务是否上架  0不上架  1上架
            public String getIs_have_server() {
                return is_have_server;
            }

            public void setIs_have_server(String is_have_server) {
                this.is_have_server = is_have_server;
            }

            private String video_pic;

            private String shop_address_details;
            /**
             * Null when never set; the list instance passed to the setter is stored as is, so
             * later changes made to that list show through this getter.
             */
            private List<String> shop_images;

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getIs_bi_buy() {
                return is_bi_buy;
            }

            public void setIs_bi_buy(String is_bi_buy) {
                this.is_bi_buy = is_bi_buy;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }


            public String getShop_desc_text() {
                return shop_desc_text;
            }

            public void setShop_desc_text(String shop_desc_text) {
                this.shop_desc_text = shop_desc_text;
            }

            public String getWechat_service() {
                return wechat_service;
            }

            public void setWechat_service(String wechat_service) {
                this.wechat_service = wechat_service;
            }

            public String getChannel_jurisdiction() {
                return channel_jurisdiction;
            }

            public void setChannel_jurisdiction(String channel_jurisdiction) {
                this.channel_jurisdiction = channel_jurisdiction;
            }

            public String getLife_story() {
                return life_story;
            }

            public void setLife_story(String life_story) {
                this.life_story = life_story;
            }

            public String getVideo_path() {
                return video_path;
            }

            public void setVideo_path(String video_path) {
                this.video_path = video_path;
            }

            /**
             * Never returns null or an empty string: TextUtils.isEmpty is true for both, so a
             * stored null or "" yields the fixed placeholder text instead. A value of only spaces,
             * such as " ", is not empty and is returned unchanged. Callers that need to know
             * whether a real address exists cannot learn it by testing this getter's result for
             * emptiness.
             */
            public String getShop_address() {
                if (TextUtils.isEmpty(shop_address)) return "商家暂未完善地址信息";
                return shop_address;
            }

            /**
             * Stores the raw value, including null or empty; the placeholder is substituted only
             * on read, so the field itself never holds it unless a caller sets it.
             */
            public void setShop_address(String shop_address) {
                this.shop_address = shop_address;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            /**
             * Like the other fields it starts null, and nothing here ties its value to shop_id or
             * server_id.
             */
            private String business_id;

            public String getBusiness_id() {
                return business_id;
            }

            public void setBusiness_id(String business_id) {
                this.business_id = business_id;
            }

            /**
             * Kept apart from shop_address and without its placeholder fallback, so this getter
             * can return null or empty text.
             */
            public String getShop_address_details() {
                return shop_address_details;
            }

            public void setShop_address_details(String shop_address_details) {
                this.shop_address_details = shop_address_details;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getShop_phone() {
                return shop_phone;
            }

            public void setShop_phone(String shop_phone) {
                this.shop_phone = shop_phone;
            }

            public String getCheck_id() {
                return check_id;
            }

            public void setCheck_id(String check_id) {
                this.check_id = check_id;
            }

            public String getServer_id() {
                return server_id;
            }

            public void setServer_id(String server_id) {
                this.server_id = server_id;
            }

            public String getVideo_pic() {
                return video_pic;
            }

            public void setVideo_pic(String video_pic) {
                this.video_pic = video_pic;
            }

            public String getCart_count() {
                return cart_count;
            }

            public void setCart_count(String cart_count) {
                this.cart_count = cart_count;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public List<String> getShop_images() {
                return shop_images;
            }

            public void setShop_images(List<String> shop_images) {
                this.shop_images = shop_images;
            }


            /**
             * Returns raw text, so a check must compare strings, for example
             * "1".equals(getIs_authentication()), which also yields false for null instead of
             * throwing; comparing with == would test identity, not content.
             */
            public String getIs_authentication() {
                return is_authentication;
            }

            public void setIs_authentication(String is_authentication) {
                this.is_authentication = is_authentication;
            }

            public String getAuthentication_desc() {
                return authentication_desc;
            }

            public void setAuthentication_desc(String authentication_desc) {
                this.authentication_desc = authentication_desc;
            }

            // 商家身份认证字段:
            // is_authentication	商家是否认证 1认证，其他 未认证
            // authentication_desc 认证描述文字说明
            private String is_authentication;
            private String authentication_desc;

        }

        /**
         * One hot-sale item; like ShopBean it stores everything as strings, including money
         * amounts and proportions, so any calculation needs parsing first and a plan for null or
         * empty values.
         */
        public static class HotSaleBean {
            private String prepaid_id;
            private String prepaid_name;
            private String prepaid_money;
            private String jianjie;
            private String thumbnail;
            /**
             * The proportion strings sit beside their _money counterparts; nothing here computes
             * one from another, so each must be supplied on its own.
             */
            private String z_proportion;
            private String masonry_proportion;
            private String branch_type;
            private String proportion;
            private String masonry_proportion_money;
            private String z_proportion_money;


            /**
             * Unlike the same-named public field in ShopGoodsListInfo.ListBean, here it is private
             * and reached only through getZhu_pic and setZhu_pic.
             */
            private String zhu_pic;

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

            public String getJianjie() {
                return jianjie;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getZ_proportion() {
                return z_proportion;
            }

            public void setZ_proportion(String z_proportion) {
                this.z_proportion = z_proportion;
            }

            public String getMasonry_proportion() {
                return masonry_proportion;
            }

            public void setMasonry_proportion(String masonry_proportion) {
                this.masonry_proportion = masonry_proportion;
            }

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            /**
             * Returned exactly as stored; this class gives its values no meaning.
             */
            public String getBranch_type() {
                return branch_type;
            }

            public void setBranch_type(String branch_type) {
                this.branch_type = branch_type;
            }

            public String getZ_proportion_money() {
                return z_proportion_money;
            }

            public void setZ_proportion_money(String z_proportion_money) {
                this.z_proportion_money = z_proportion_money;
            }

            public String getMasonry_proportion_money() {
                return masonry_proportion_money;
            }

            public void setMasonry_proportion_money(String masonry_proportion_money) {
                this.masonry_proportion_money = masonry_proportion_money;
            }

            public String getZhu_pic() {
                return zhu_pic;
            }

            public void setZhu_pic(String zhu_pic) {
                this.zhu_pic = zhu_pic;
            }
        }
    }
}
