/*
 * List of assets, each with an id, name and number as strings; the list is null until filled from
 * outside.
 */
package com.ixrodex.yxsh.bean.bwbean;

import java.util.List;

public class BwAssetsListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Entries have no setters, so they are read-only after filling.
     */
    public static class ListBean {
        private String bi_id;
        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getBi_id() {
            return bi_id;
        }
    }
}
