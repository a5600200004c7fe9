/*
 * Holds a questionnaire. At the top sit auth, pass_count and text strings, plus a list of titled
 * questions. Each question has a list of options, and each option pairs a name with an answer
 * string. The nesting goes three levels deep (RequestBean, then ListBean, then OptionBean), and
 * each list getter may return null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class RequestBean {
    private String auth;
    private List<ListBean> list;
    private String pass_count;
    private String text;

    public String getAuth() {
        return auth;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPass_count() {
        return pass_count;
    }

    public String getText() {
        return text;
    }

    public static class ListBean {
        private List<OptionBean> option;
        private String title;

        public List<OptionBean> getOption() {
            return option;
        }

        public String getTitle() {
            return title;
        }

        public static class OptionBean {
            private String answer;
            private String name;

            public String getAnswer() {
                return answer;
            }

            public String getName() {
                return name;
            }
        }
    }
}
