/*
 * Keeps the current filter type of each of the two voucher tabs in static fields shared across the
 * app. Each tab's list is created by passing the industry and asset type unchanged to
 * ConsumerFragment.newInstance.
 */
package com.ixrodex.yxsh.fragment.bluewind;

import android.support.v4.app.Fragment;

/**
 * 消费券的“限时免费”（asset_type "1"）和“付费专区”（"2"）两页。列表就是 ConsumerFragment，
 * 这里保存两页当前的筛选类型（ConsumerFragment 初始化时读取），并按行业创建列表页。
 */
public class LimitedTimeFreeFragment {
    //限时免费的筛选类型
    public static String type = "1";
    //付费专区的筛选类型
    public static String payZoneType = "1";

    public static Fragment newInstance(String industry, String assetType) {
        return ConsumerFragment.newInstance(industry, assetType);
    }
}
