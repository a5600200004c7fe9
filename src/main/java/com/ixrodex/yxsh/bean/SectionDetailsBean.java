/*
 * Holds one section's details in a single ListBean: class and section names, duration,
 * teacher_intr, a video string and a webUrl string.
 */
package com.ixrodex.yxsh.bean;

public class SectionDetailsBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String class_name;
        private String duration;
        private String section_name;
        private String teacher_intr;
        /**
         * video and webUrl are independent strings, and either may be null, so check one before
         * choosing it.
         */
        private String video;
        private String webUrl;

        public String getClass_name() {
            return class_name;
        }

        public String getDuration() {
            return duration;
        }

        public String getSection_name() {
            return section_name;
        }

        public String getTeacher_intr() {
            return teacher_intr;
        }

        public String getVideo() {
            return video;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
