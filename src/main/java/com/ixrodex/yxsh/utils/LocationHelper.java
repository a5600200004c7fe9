/*
 * Exposes a LocationClient whose startLocation copies a latitude,longitude pair from a system
 * property into entries saved through VideoProgressUtil. Its stop and destroy methods do nothing.
 */
package com.ixrodex.yxsh.utils;

/**
 * 定位。这里没有设备定位：locationClient 从设置 "location.latlng"（"纬度,经度"）取位置，
 * 没有设置时沿用已保存的经纬度（UserPrefs.getLatitude / getLongitude）。
 */
public class LocationHelper {
    public LocationClient locationClient = new LocationClient();

    public static class LocationClient {

        /**
         * 有设置时把它存为当前位置
         */
        public void startLocation() {
            String latlng = System.getProperty("location.latlng");
            if (latlng != null && latlng.contains(",")) {
                // Only the first two comma-separated parts are used, each trimmed: "30.5, 114.3"
                // stores "30.5" and "114.3".
                String[] parts = latlng.split(",");
                VideoProgressUtil.saveProgress("latitude", parts[0].trim());
                VideoProgressUtil.saveProgress("longitude", parts[1].trim());
            }
        }

        public void stopLocation() {
            //位置来自设置，没有进行中的定位
        }

        public void onDestroy() {
        }
    }
}
