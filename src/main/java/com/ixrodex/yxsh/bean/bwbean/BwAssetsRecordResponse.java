/*
 * Holds a list of asset record entries, each with address, amount, time, service fee, status and
 * type strings.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class BwAssetsRecordResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String address;
        private String amount;
        private String ctime;
        /**
         * Fee, amount and time are all strings, so any arithmetic or date handling requires
         * parsing by the caller, and an unparsable value fails at that point, not here.
         */
        private String server_fee;
        private String status;
        private String type;

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getCtime() {
            return ctime;
        }

        public String getServer_fee() {
            return server_fee;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
