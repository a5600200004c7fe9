/*
 * List of team entries with count, nickname, phone, picture and team_id strings, read-only once
 * filled.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class TeamListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String count;
        private String nickname;
        private String phone;
        private String pic;
        /**
         * team_id is the only identifier per entry, and nothing here checks that it is unique
         * across the list.
         */
        private String team_id;

        public String getCount() {
            return count;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPic() {
            return pic;
        }

        public String getTeam_id() {
            return team_id;
        }
    }
}
