/*
 * Wraps the app's broadcasts. Each method builds an Intent with its action string and any extras,
 * then sends it through send().
 */
package com.ixrodex.yxsh.utils;

import android.content.Intent;

import com.ixrodex.cloudcity.AppContainer;
import com.peldevia.retrofit.util.JsonUtils;

/**
 * 应用内广播，页面通过 registerBroadcast(action) 接收
 */
public class AppBroadcasts {

    private static void send(Intent intent) {
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(AppContainer.appContext.getPackageName());
        AppContainer.appContext.sendBroadcast(intent);
    }

    /**
     * 订单列表刷新，type 为触发刷新的订单状态（可为空）
     */
    public static void sendUpdateOrderListBroadcast(String type) {
        // type may be null; the extra is then present with a null value.
        send(new Intent("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERLIST").putExtra("type", type));
    }

    public static void sendUpdateOrderDetailsBroadcast() {
        send(new Intent("com.ixrodex.cloudcity.ACTION_UPDATE_ORDERDETAILS"));
    }

    public static void sendUpdateUserInfoBroadcast() {
        send(new Intent("com.ixrodex.cloudcity.ACTION_UPDATE_USERINFO"));
    }

    public static void sendChangeCityBroadcast() {
        send(new Intent("com.ixrodex.cloudcity.ACTION_CHANGE_CITY"));
    }

    public static void sendDeleteAddressBroadcast(String addressId) {
        send(new Intent("com.ixrodex.cloudcity.ACTION_DELETE_ADDRESS").putExtra("address_id", addressId));
    }

    /**
     * 商品详情数据以 JSON 放在 "data" 里发给详情 fragment
     */
    public static void sendUpdateGoodsDetailsBroadcast(Object goods) {
        // The goods object is serialized with JsonUtils.toJson, so receivers must parse the "data"
        // string back into an object.
        send(new Intent("com.ixrodex.cloudcity.ACTION_UPDATE_UPDATEGOODSDETAILS").putExtra("data", JsonUtils.toJson(goods)));
    }

    public static void sendUpdateChainGoodsDetailsBroadcast(Object goods) {
        send(new Intent("com.ixrodex.szb.ACTION_UPDATE_CHAINGOODSDETAILS").putExtra("data", JsonUtils.toJson(goods)));
    }
}
