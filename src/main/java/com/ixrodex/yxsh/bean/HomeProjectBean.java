/*
 * Holds a background string and a list of entries with nine string fields each, from category and
 * city_name to project_id and target, all read through getters.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class HomeProjectBean {
    /**
     * background is stored once at the top level, separate from the pic and logo fields of each
     * entry.
     */
    private String background;
    private List<ListBean> list;

    public String getBackground() {
        return background;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String category;
        private String city_name;
        private String company_name;
        private String industry;
        private String logo;
        private String name;
        private String pic;
        private String project_id;
        /**
         * target stays a string; any numeric use needs parsing, with null and bad text handled.
         */
        private String target;

        public String getCategory() {
            return category;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getIndustry() {
            return industry;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getProject_id() {
            return project_id;
        }

        public String getTarget() {
            return target;
        }
    }
}
