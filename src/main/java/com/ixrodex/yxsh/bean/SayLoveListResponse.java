/*
 * Holds a list of records. Each pairs a sender name and a receiver name with status, chain_address
 * and chain_time strings. status is text, so compare it with equals.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class SayLoveListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String chain_address;
        private String chain_time;
        private String fromname;
        private String status;
        private String toname;

        public String getChain_address() {
            return chain_address;
        }

        public String getChain_time() {
            return chain_time;
        }

        public String getFromname() {
            return fromname;
        }

        public String getStatus() {
            return status;
        }

        public String getToname() {
            return toname;
        }
    }
}
