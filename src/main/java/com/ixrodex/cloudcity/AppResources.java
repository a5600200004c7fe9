package com.ixrodex.cloudcity;

/**
 * Resource arrays that custom views read their XML attributes with.
 */
public class AppResources {

    public static class Styleable {
        /**
         * TitleBarView attributes (res/values/shell_attrs.xml), read by index in declared order.
         */
        public static final int[] MyToolBar = R.styleable.MyToolBar;
    }
}
