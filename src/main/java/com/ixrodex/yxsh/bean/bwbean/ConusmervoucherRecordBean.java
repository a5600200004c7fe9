/*
 * List of record entries with time, name, number, order id, symbol and type strings, all read-only
 * after filling.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class ConusmervoucherRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ctime;
        private String name;
        private String number;
        private String order_id;
        /**
         * symbol and number are separate strings and nothing here joins them, so a display that
         * combines them has to build that text itself.
         */
        private String symbol;
        private String type;

        public String getCtime() {
            return ctime;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getType() {
            return type;
        }
    }
}
