/*
 * Wraps one ListBean object, not a list despite the name. That object gathers a background picture
 * string, five lists (banners, browsed shops, categories, cities and nearby shops) and a single
 * RecommendBean. Each nested type is a static class with string fields and getters only, so the
 * whole tree is read-only from outside and every unset part is null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class MainBean {
    /**
     * Null until set; check it before calling any nested getter, or the chain throws
     * NullPointerException.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * This background_pic belongs to the wrapper; RecommendBean has its own field with the
         * same name.
         */
        private String background_pic;
        private List<BannerBean> banner;
        private List<BrowseShopBean> browse_shop;
        private List<CategoryBean> category;
        private List<CityBean> city;
        private List<NearShopBean> near_shop;
        private RecommendBean recommend;

        public String getBackground_pic() {
            return background_pic;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<BrowseShopBean> getBrowse_shop() {
            return browse_shop;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public List<NearShopBean> getNear_shop() {
            return near_shop;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        /**
         * BannerBean keeps its target in link, not url, unlike CityBean.
         */
        public static class BannerBean {
            private String link;
            private String name;
            private String pic;

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * BrowseShopBean and NearShopBean share distance, industry, shop_id, shop_logo and
         * shop_name, and NearShopBean adds shop_desc_text. They are separate types, so code
         * handling both needs two paths or a conversion.
         */
        public static class BrowseShopBean {
            /**
             * distance is a string, so sorting shops by it requires parsing and handling null.
             */
            private String distance;
            private String industry;
            private String shop_id;
            private String shop_logo;
            private String shop_name;

            public String getDistance() {
                return distance;
            }

            public String getIndustry() {
                return industry;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public String getShop_name() {
                return shop_name;
            }
        }

        /**
         * CategoryBean holds category_id, icon and title strings; HomePagerTitleBean.HeadNavBean
         * also has a category_id, but the two types are unrelated.
         */
        public static class CategoryBean {
            private String category_id;
            private String icon;
            private String title;

            public String getCategory_id() {
                return category_id;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * CityBean keeps all five values, including phone_code and sign_id, as text, so leading
         * zeros and symbols survive unchanged.
         */
        public static class CityBean {
            private String icon;
            private String phone_code;
            private String sign_id;
            private String title;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getPhone_code() {
                return phone_code;
            }

            public String getSign_id() {
                return sign_id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * This RecommendBean is nested in MainBean.ListBean and is a different type from
         * HomeFragmentBean.RecommendBean, which has other fields; use the qualified name when both
         * are in scope.
         */
        public static class RecommendBean {
            private String background_pic;
            private String shop_desc_text;
            private String shop_id;
            private String shop_name;

            public String getBackground_pic() {
                return background_pic;
            }

            public String getShop_desc_text() {
                return shop_desc_text;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }
        }

        /**
         * Besides NearShopBean, only RecommendBean in this tree has shop_desc_text, and it lacks
         * distance, industry and shop_logo.
         */
        public static class NearShopBean {
            private String distance;
            private String industry;
            private String shop_desc_text;
            private String shop_id;
            private String shop_logo;
            private String shop_name;

            public String getDistance() {
                return distance;
            }

            public String getIndustry() {
                return industry;
            }

            public String getShop_desc_text() {
                return shop_desc_text;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public String getShop_name() {
                return shop_name;
            }
        }
    }
}
