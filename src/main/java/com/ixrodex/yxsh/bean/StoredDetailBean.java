/*
 * Holds one stored-value card and its records. CardBean describes the card along with its shop
 * name and logo. Each RecordBean lists one movement with its time, money, name and type. The
 * card's k_money is stored as received and is not recomputed from the records, so the two can only
 * be compared after both are parsed.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class StoredDetailBean {
    private CardBean card;
    private List<RecordBean> record;

    public CardBean getCard() {
        return card;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class CardBean {
        private String ctime;
        private String explain;
        private String k_money;
        private String name;
        private String shop_logo;
        private String shop_name;
        private String type;

        public String getCtime() {
            return ctime;
        }

        public String getExplain() {
            return explain;
        }

        public String getK_money() {
            return k_money;
        }

        public String getName() {
            return name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getType() {
            return type;
        }
    }

    public static class RecordBean {
        private String ctime;
        /**
         * money is a string, so summing records means parsing each one: "5.5" and "4.5" give 10.0
         * only as numbers.
         */
        private String money;
        private String name;
        private String type;

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
