/*
 * Wraps a list of ListDTO records, each with eight string fields read through getters only.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ChainRecordBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String ctime;
        private String get_asset_num;
        private String goods_id;
        /**
         * Like status and get_asset_num, isLucky is a String, so any flag or count here is
         * compared or parsed by the caller, and it is null when not set.
         */
        private String isLucky;
        private String order_id;
        private String pic;
        private String status;
        private String username;

        public String getCtime() {
            return ctime;
        }

        public String getGet_asset_num() {
            return get_asset_num;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getIsLucky() {
            return isLucky;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPic() {
            return pic;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }
    }
}
