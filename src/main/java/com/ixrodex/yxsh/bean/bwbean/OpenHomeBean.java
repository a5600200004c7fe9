/*
 * Groups three parts: a list of banners with link, name and picture; a category object holding two
 * lists of id and title pairs; and a list of id and picture entries. The same ShopCateBean type is
 * reused for both goods_cate and shop_cate, so the two category lists share one shape.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class OpenHomeBean {
    private List<BannerBean> banner;
    /**
     * category is one object rather than a list, and either of its lists may be null independently
     * of the other.
     */
    private CategoryBean category;
    private List<ListBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public List<ListBean> getList() {
        return list;
    }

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

    public static class CategoryBean {
        private List<ShopCateBean> goods_cate;
        private List<ShopCateBean> shop_cate;

        public List<ShopCateBean> getGoods_cate() {
            return goods_cate;
        }

        public List<ShopCateBean> getShop_cate() {
            return shop_cate;
        }

        public static class ShopCateBean {
            private String cate_id;
            private String title;

            public String getCate_id() {
                return cate_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class ListBean {
        private String cate_id;
        private String pic;

        public String getCate_id() {
            return cate_id;
        }

        public String getPic() {
            return pic;
        }
    }
}
