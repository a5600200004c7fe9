/*
 * Gathers one project's detail data in a single object: announcements, a coupon string, one option
 * and the project itself. Each part is a separate nested type reached through its own getter. Any
 * part may be null, so callers check each one before reading its fields.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ProjectDetailsInfo {
    /**
     * Announcements in received order, each with a time, a title and a url string.
     */
    private List<AnnounceInfo> announce;
    private String coupon;
    /**
     * A single option, not a list. Its project_id is a separate string from the outer project, and
     * nothing here checks that the two match.
     */
    private OptionBean option;
    private ProjectBean project;

    public List<AnnounceInfo> getAnnounce() {
        return announce;
    }

    public String getCoupon() {
        return coupon;
    }

    public OptionBean getOption() {
        return option;
    }

    public ProjectBean getProject() {
        return project;
    }

    public static class AnnounceInfo {
        private String ctime;
        private String title;
        private String url;

        public String getCtime() {
            return ctime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class OptionBean {
        private String name;
        private String option_id;
        private String price;
        private String project_id;
        private String url;

        public String getName() {
            return name;
        }

        public String getOption_id() {
            return option_id;
        }

        public String getPrice() {
            return price;
        }

        public String getProject_id() {
            return project_id;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Project description. All figures, including sum and the benefit fields, are strings that
     * must be parsed before arithmetic.
     */
    public static class ProjectBean {
        private String consumption_benefit;
        private String name;
        private String other_benefit;
        private String other_explain;
        private String pic;
        private String profit_benefit;
        private String sum;

        public String getConsumption_benefit() {
            return consumption_benefit;
        }

        public String getName() {
            return name;
        }

        public String getOther_benefit() {
            return other_benefit;
        }

        public String getOther_explain() {
            return other_explain;
        }

        public String getPic() {
            return pic;
        }

        public String getProfit_benefit() {
            return profit_benefit;
        }

        public String getSum() {
            return sum;
        }
    }
}
