/*
 * Holds shared static state for the whole process: a map from string keys to SKU data beans, and a
 * separate list of keys.
 */
package com.ixrodex.yxsh.cache;

import com.ixrodex.yxsh.bean.SkuInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuCache {
    public static final Map<String, SkuInfo.ListBean.DataBean> skuBeans = new HashMap<>();

    public static List<String> skuKeys = new ArrayList<>();
}
