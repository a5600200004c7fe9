/*
 * Holds currency data as a Serializable graph: a list of ListBean entries, a TongBean and a few
 * top-level strings. Most fields are public and read or written directly. The one exception is
 * getDave_is_open, which turns a missing value into "1".
 */
package com.ixrodex.yxsh.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The nested ListBean and TongBean also implement Serializable, so default Java serialization can
 * write the whole graph, as long as the List implementation held in list is serializable too.
 */
public class Currency implements Serializable {

        private String dave_content;
        private String dave_is_open;
        public String balance_ratio;
        public List<ListBean> list;

        public TongBean tong;



        public String getDave_content() {
                return dave_content;
        }

        public void setDave_content(String dave_content) {
                this.dave_content = dave_content;
        }

        /**
         * TextUtils.isEmpty is true for null or zero length, so "" or null returns "1", while "0"
         * returns "0" unchanged; the stored field itself keeps the original empty or null value.
         */
        public String getDave_is_open() {
              return TextUtils.isEmpty(dave_is_open)?"1":dave_is_open;
        }

        public void setDave_is_open(String dave_is_open) {
                this.dave_is_open = dave_is_open;
        }

        public static class ListBean implements Serializable{
                public String cankao_money;
                public String number;
                public String frozen_money;
                /**
                 * d_rate is a double here but an int in TongBean, so the same name has different
                 * types and ranges in the two classes.
                 */
                public double d_rate;
                public String is_auth;
                public String order_frozen_money;
                public double dave_number;
                public String str;
                public String name;
                public int is_rate;
                public String bi_id;
        }


        /**
         * Public fields only, with no accessors; primitive fields start at 0 and String fields at
         * null.
         */
        public static class TongBean implements Serializable {

                public String cankao_money;
                public String number;
                public String name;
                public String frozen_money;
                public int d_rate;
                public String bi_id;
                public String sum;
                public String str;
                public String order_frozen_money;
                public int is_rate;

        }
}
