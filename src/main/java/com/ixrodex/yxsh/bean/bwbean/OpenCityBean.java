/*
 * The outer class has no fields or methods; only its nested ListBean holds data, with intr, name
 * and pic strings exposed through getters.
 */
package com.ixrodex.yxsh.bean.bwbean;

public class OpenCityBean {

    public static class ListBean {
        private String intr;
        private String name;
        private String pic;

        public String getIntr() {
            return intr;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
