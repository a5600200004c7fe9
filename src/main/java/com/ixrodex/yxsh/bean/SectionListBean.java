/*
 * Holds a list of sections, each with ctime, duration, periods, section_id and section_name
 * strings.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class SectionListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ctime;
        private String duration;
        private String periods;
        /**
         * section_id is text. Compare it with equals and pass it on unchanged wherever a section
         * is looked up by id.
         */
        private String section_id;
        private String section_name;

        public String getCtime() {
            return ctime;
        }

        public String getDuration() {
            return duration;
        }

        public String getPeriods() {
            return periods;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }
    }
}
