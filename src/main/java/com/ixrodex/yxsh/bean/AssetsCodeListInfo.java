/*
 * Holds a list of ListBean entries, each a set of string fields with plain getters and setters. No
 * getter supplies a default, so an unset field or list reads as null.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class AssetsCodeListInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without an enclosing AssetsCodeListInfo.
     */
    public static class ListBean {
        /**
         * The id, count, code and time fields are all kept as strings, so callers must parse them
         * for arithmetic or ordering.
         */
        private String assetcode_id;
        private String bi_name;
        private String assetnum;
        private String asset_code;
        private String ctime;

        public String getAssetcode_id() {
            return assetcode_id;
        }

        public void setAssetcode_id(String assetcode_id) {
            this.assetcode_id = assetcode_id;
        }

        public String getBi_name() {
            return bi_name;
        }

        public void setBi_name(String bi_name) {
            this.bi_name = bi_name;
        }

        public String getAssetnum() {
            return assetnum;
        }

        public void setAssetnum(String assetnum) {
            this.assetnum = assetnum;
        }

        public String getAsset_code() {
            return asset_code;
        }

        public void setAsset_code(String asset_code) {
            this.asset_code = asset_code;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
