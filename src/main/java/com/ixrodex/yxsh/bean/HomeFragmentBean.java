/*
 * Groups eight lists: banners, dope entries, head navigation, hot items, navigation, preference
 * items, recommendations and tags. Each list uses its own nested entry type except head_nav, which
 * reuses HomePagerTitleBean.HeadNavBean. All fields are read through getters only and default to
 * null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class HomeFragmentBean {
    private List<BannerBean> banner;
    private List<DopeBean> dope;
    /**
     * Reuses the entry type of HomePagerTitleBean, so a change to HeadNavBean there also changes
     * what this list holds, including its int type field, which reads 0 when absent.
     */
    private List<HomePagerTitleBean.HeadNavBean> head_nav;
    private List<HotBean> hot;
    private List<NavBean> nav;
    private List<PreferenceBean> preference;
    private List<RecommendBean> recommend;
    private List<TagBean> tag;

    /**
     * Each list getter returns the stored list itself; check for null, because a missing list is
     * never replaced with an empty one.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<DopeBean> getDope() {
        return dope;
    }

    public List<HomePagerTitleBean.HeadNavBean> getHead_nav() {
        return head_nav;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public List<PreferenceBean> getPreference() {
        return preference;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public static class BannerBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    /**
     * DopeBean shares ctime, name, order_id and type with MessageInfo, which adds six more fields;
     * the two are separate types.
     */
    public static class DopeBean {
        private String ctime;
        private String name;
        private String order_id;
        private String type;

        public String getCtime() {
            return ctime;
        }

        public String getName() {
            return name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * HotBean and PreferenceBean share jianjie, prepaid_id, prepaid_money, prepaid_name and
     * zhu_pic, but they are unrelated types with no common parent.
     */
    public static class HotBean {
        private String category;
        private String jianjie;
        private String prepaid_id;
        /**
         * Money stays a string here; parse it before any arithmetic and allow for null or
         * malformed text.
         */
        private String prepaid_money;
        private String prepaid_name;
        private String zhu_pic;

        public String getCategory() {
            return category;
        }

        public String getJianjie() {
            return jianjie;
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

        public String getZhu_pic() {
            return zhu_pic;
        }
    }

    public static class NavBean {
        private String pic;
        private String title;
        private String type;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class PreferenceBean {
        private String is_fahuo;
        private String jianjie;
        private String prefer_life_id;
        private String prepaid_id;
        private String prepaid_money;
        private String prepaid_name;
        private String zhu_pic;

        public String getIs_fahuo() {
            return is_fahuo;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getPrefer_life_id() {
            return prefer_life_id;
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

        public String getZhu_pic() {
            return zhu_pic;
        }
    }

    /**
     * RecommendBean carries only pic, title and weburl, and has no url field, unlike NavBean.
     */
    public static class RecommendBean {
        private String pic;
        private String title;
        private String weburl;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getWeburl() {
            return weburl;
        }
    }

    /**
     * TagBean has the same three fields as the top-level HomeTagBean, yet the types are distinct
     * and cannot stand in for each other.
     */
    public static class TagBean {
        private String name;
        private String pic;
        private String tag_id;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTag_id() {
            return tag_id;
        }
    }
}
