/*
 * Holds profit list rows made of ctime, number, text, target and project_id strings.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ProfitListInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ctime;
        private String number;
        private String text;
        /**
         * target and project_id are plain strings, so a row can only be matched to a project by
         * comparing project_id as text.
         */
        private String target;
        private String project_id;

        public String getCtime() {
            return ctime;
        }

        public String getNumber() {
            return number;
        }

        public String getText() {
            return text;
        }

        public String getTarget() {
            return target;
        }

        public String getProject_id() {
            return project_id;
        }
    }
}
