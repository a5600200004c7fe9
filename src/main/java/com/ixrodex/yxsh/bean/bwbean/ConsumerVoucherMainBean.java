/*
 * Holds a single banner with its link and picture, plus industry, registration flag and link
 * strings.
 */
package com.ixrodex.yxsh.bean.bwbean;

public class ConsumerVoucherMainBean {
    /**
     * A single object, not a list. It is null until filled, so getBanner() callers must check it
     * before reading the banner's picture or link.
     */
    private BannerBean banner;
    private String industry;
    private String is_register;
    private String link;

    public BannerBean getBanner() {
        return banner;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIs_register() {
        return is_register;
    }

    public String getLink() {
        return link;
    }

    public static class BannerBean {
        private String banner_url;
        private String pic;

        public String getBanner_url() {
            return banner_url;
        }

        public String getPic() {
            return pic;
        }
    }
}
