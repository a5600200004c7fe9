/*
 * Models a shopping cart as a list of groups, each GoodsBean carrying an id, a title, a status and
 * a list of DataBean lines. Each level also has a public boolean flag, isCheckOk on a group and
 * isCheck on a line, which starts false on every new instance and changes only by direct
 * assignment. Nothing here keeps the two flags in step, so code that selects lines must update the
 * group flag itself. Both classes override toString to print every field, nested list included.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ShoppingCartBean {


    /**
     * Null until setGoods runs, so an empty cart may show up as either null or an empty list.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public static class GoodsBean {
        private String prefer_life_id;
        private String title;
        private String status;
        /**
         * The leading underscore carries into the accessor names get_data and set_data; the list
         * is stored by reference, so edits to the list passed in show through here.
         */
        private List<DataBean> _data;
        public boolean isCheckOk = false;

        public String getPrefer_life_id() {
            return prefer_life_id;
        }

        public void setPrefer_life_id(String prefer_life_id) {
            this.prefer_life_id = prefer_life_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<DataBean> get_data() {
            return _data;
        }

        public void set_data(List<DataBean> _data) {
            this._data = _data;
        }

        @Override
        public String toString() {
            // Concatenating _data calls each DataBean's toString, so the output grows with the
            // number of lines, and null fields print as the word null.
            return "GoodsBean{" +
                    "prefer_life_id='" + prefer_life_id + '\'' +
                    ", title='" + title + '\'' +
                    ", status='" + status + '\'' +
                    ", _data=" + _data +
                    ", isCheckOk=" + isCheckOk +
                    '}';
        }

        public static class DataBean {
            private String id;
            private String prepaid_name;
            private String prepaid_money;
            private String zhu_pic;
            private String prepaid_explain;
            /**
             * Quantity as a String; arithmetic on it, such as 2 + 1 when adding an item, needs
             * Integer.parseInt, which throws on null or non-numeric text.
             */
            private String num;
            /**
             * Each line repeats prefer_life_id and status from its group; the two copies are
             * separate strings, and nothing here checks that they match.
             */
            private String prefer_life_id;
            private String status;
            /**
             * Public with no accessor, unlike the private fields around it; it is still printed by
             * toString.
             */
            public String jianjie;

            // 库存字段
            private String inventory;
            /**
             * inventory and is_sell_out are independent strings, so an inventory of "0" does not
             * change is_sell_out, and the caller decides which one governs.
             */
            private String is_sell_out;
            public boolean isCheck = false;

            private String car_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrepaid_name() {
                return prepaid_name;
            }

            public void setPrepaid_name(String prepaid_name) {
                this.prepaid_name = prepaid_name;
            }

            public String getPrepaid_money() {
                return prepaid_money;
            }

            public void setPrepaid_money(String prepaid_money) {
                this.prepaid_money = prepaid_money;
            }

            public String getZhu_pic() {
                return zhu_pic;
            }

            public void setZhu_pic(String zhu_pic) {
                this.zhu_pic = zhu_pic;
            }

            public String getPrepaid_explain() {
                return prepaid_explain;
            }

            public void setPrepaid_explain(String prepaid_explain) {
                this.prepaid_explain = prepaid_explain;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrefer_life_id() {
                return prefer_life_id;
            }

            public void setPrefer_life_id(String prefer_life_id) {
                this.prefer_life_id = prefer_life_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getInventory() {
                return inventory;
            }

            public void setInventory(String inventory) {
                this.inventory = inventory;
            }

            public String getIs_sell_out() {
                return is_sell_out;
            }

            public void setIs_sell_out(String is_sell_out) {
                this.is_sell_out = is_sell_out;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            @Override
            public String toString() {
                return "DataBean{" +
                        "id='" + id + '\'' +
                        ", prepaid_name='" + prepaid_name + '\'' +
                        ", prepaid_money='" + prepaid_money + '\'' +
                        ", zhu_pic='" + zhu_pic + '\'' +
                        ", prepaid_explain='" + prepaid_explain + '\'' +
                        ", num='" + num + '\'' +
                        ", prefer_life_id='" + prefer_life_id + '\'' +
                        ", status='" + status + '\'' +
                        ", inventory='" + inventory + '\'' +
                        ", is_sell_out='" + is_sell_out + '\'' +
                        ", car_id='" + car_id + '\'' +
                        ", jianjie='" + jianjie + '\'' +
                        ", isCheck=" + isCheck +
                        '}';
            }
        }
    }
}
