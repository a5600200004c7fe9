/*
 * Opens the Qiyu customer service screen with a ConsultSource. The source is built either from the
 * calling context's class or from a goods item. Both variants carry a user_id/phone string read
 * from UserPrefs at call time.
 */
package com.ixrodex.yxsh.utils;

import android.content.Context;

import com.ixrodex.yxsh.bean.GoodsDetailsiInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 七鱼客服入口：咨询来源写明从哪个页面或哪件商品发起，自定义信息带上当前用户。
 */
public class CustomerServiceUtils {
    private static final String TITLE = "在线客服";

    /**
     * 普通客服咨询，来源为发起的页面
     */
    public static void openCustomerService(Context context) {
        // The context's full class name fills the source's first field and its simple name the
        // title, so the screen that made the call is identified.
        ConsultSource source = new ConsultSource(context.getClass().getName(), context.getClass().getSimpleName(), userInfo());
        Unicorn.openServiceActivity(context, TITLE, source);
    }

    /**
     * 商品咨询，来源为商品页面地址和商品名
     */
    public static void openProductConsultation(Context context, GoodsDetailsiInfo.GoodsBean goods) {
        // The custom text takes the form user_id:…,phone:…,prepaid_id:…,price:…, with the goods id
        // and price appended to userInfo.
        String custom = userInfo() + ",prepaid_id:" + goods.getPrepaid_id() + ",price:" + goods.getPrepaid_money();
        ConsultSource source = new ConsultSource(goods.getWebUrl(), goods.getPrepaid_name(), custom);
        Unicorn.openServiceActivity(context, TITLE, source);
    }

    /**
     * 网页里的客服按钮
     */
    public static void open(Context context) {
        // Behaves the same as openCustomerService.
        openCustomerService(context);
    }

    private static String userInfo() {
        // Values are read fresh on every call, so a user change is picked up next time.
        return "user_id:" + UserPrefs.getUserId() + ",phone:" + UserPrefs.getUserPhone();
    }
}
