package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

import static com.ixrodex.backend.BackendStore.money;
import static com.ixrodex.backend.GoodsActions.text;

/**
 * Actions of orders and after-sale (area 4). Orders are made at checkout (GoodsActions), one per goods.
 * type: 0 未使用 (goods without shipping; exchange codes), 1 未发货, 2 待收货, 4 已完成. A paid order of
 * shipped goods is handed to the express at once (type 2, tracking from goods.json "express").
 * Signing for it completes it; a refund request puts it in 退款中 (refund_flag 3) for the shop to
 * handle, an after-sale request in 售后中 (after_status 1).
 * buyOrders holds the pay-bill orders (买单) of the shops' offline payment, by order id.
 */
final class OrderActions {
    static final List<JsonObject> orders = new ArrayList<>();
    static final Map<String, JsonObject> buyOrders = new HashMap<>();
    private static int nextId = 1;

    static void reset() {
        orders.clear();
        buyOrders.clear();
    }

    static void register(Map<String, Action> t) {
        t.put("orderList", OrderActions::orderList);
        t.put("orderDetail", OrderActions::orderDetail);
        t.put("signForOrder", OrderActions::signFor);
        t.put("getLogistics", OrderActions::logistics);
        t.put("exchangeCodeList", OrderActions::exchangeCodes);
        t.put("refundReasonList", OrderActions::refundReasons);
        t.put("refundApply", OrderActions::refund);
        t.put("addAfterSale", OrderActions::afterSale);
        t.put("buyOrderDetails", OrderActions::buyOrderDetails);
    }

    /** An unpaid order of number x goods; freight is the order's whole freight. */
    static JsonObject create(JsonObject user, JsonObject g, int number, BigDecimal freight, String couponId, BigDecimal couponMoney,
                             String memo, JsonObject address, String payType) {
        JsonObject shop = GoodsActions.shop(text(g, "shop_id", ""));
        int id = nextId++;
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(id));
        o.addProperty("order_num", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%06d", id));
        o.addProperty("user_id", user.get("user_id").getAsString());
        o.addProperty("user_phone", user.get("phone").getAsString());
        o.addProperty("status", "0");
        o.addProperty("pay_type", payType);
        o.addProperty("pay_time", "0");
        o.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("prepaid_id", text(g, "goods_id", ""));
        o.addProperty("prepaid_name", text(g, "goods_name", ""));
        o.addProperty("thumbnail", text(g, "goods_pic", ""));
        o.addProperty("prepaid_money", text(g, "price", "0"));
        o.addProperty("number", String.valueOf(number));
        o.addProperty("money", money(GoodsActions.amount(g, "price").multiply(new BigDecimal(number))));
        o.addProperty("freight", money(freight));
        o.addProperty("coupon_id", couponId);
        o.addProperty("coupon_money", money(couponMoney));
        o.addProperty("memo", memo);
        o.addProperty("brand_id", text(g, "shop_id", ""));
        o.addProperty("brand_name", text(shop, "shop_name", ""));
        o.addProperty("brand_pic", text(shop, "shop_logo", ""));
        o.addProperty("is_fahuo", text(g, "is_fahuo", "1"));
        o.addProperty("type", "1".equals(text(g, "is_fahuo", "1")) ? "1" : "0");
        o.addProperty("is_confirm", "0");
        o.addProperty("confirm_tips", "请确认您已收到商品，确认后订单完成");
        o.addProperty("refund_flag", "0");
        o.addProperty("after_status", "0");
        o.addProperty("is_over", "0");
        o.addProperty("is_write_off", "0");
        o.addProperty("is_exchange", "0");
        String biNumber = text(g, "bi_number", "");
        o.addProperty("bi_type", biNumber.isEmpty() ? "0" : "2");
        o.addProperty("bi_number", biNumber.isEmpty() ? "0" : biNumber);
        o.addProperty("bi_name", text(g, "bi_name", ""));
        o.addProperty("card_explain", "");
        o.addProperty("use_explain", text(g, "jianjie", ""));
        o.addProperty("class_code", "");
        o.addProperty("codeUrl", "");
        JsonArray codes = new JsonArray();
        if ("0".equals(o.get("type").getAsString())) {
            for (int i = 0; i < number; i++) {
                JsonObject code = new JsonObject();
                code.addProperty("code", String.format("%04d%08d", id, GoodsActions.random.nextInt(100000000)));
                code.addProperty("use", "1");
                codes.add(code);
            }
        }
        o.add("codes", codes);
        o.addProperty("exchange_code", codes.size() > 0 ? codes.get(0).getAsJsonObject().get("code").getAsString() : "");
        o.addProperty("code_num", String.valueOf(codes.size()));
        o.addProperty("more_code", codes.size() > 1 ? "0" : "1");
        if (address != null) {
            JsonObject a = new JsonObject();
            for (String key : new String[]{"receive_people", "phone", "sheng", "shi", "xian", "address"}) {
                a.addProperty(key, text(address, key, ""));
            }
            a.addProperty("is_fa", "0");
            a.addProperty("di_name", "");
            a.addProperty("di_numbers", "");
            o.add("address", a);
        }
        o.add("tracks", new JsonArray());
        orders.add(o);
        return o;
    }

    /** The order is paid; shipped goods go to the express; its rewards wait for the signing (WalletActions.orderPaid). */
    static void pay(JsonObject o, String payType) {
        o.addProperty("status", "1");
        o.addProperty("pay_type", payType);
        o.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        if (o.has("address")) {
            JsonObject express = GoodsActions.data().getAsJsonObject("express");
            JsonObject a = o.getAsJsonObject("address");
            a.addProperty("is_fa", "1");
            a.addProperty("di_name", express.get("name").getAsString());
            a.addProperty("di_numbers", "SF" + o.get("order_num").getAsString());
            for (JsonElement step : express.getAsJsonArray("steps")) {
                track(o, step.getAsString());
            }
            o.addProperty("type", "2");
        }
        WalletActions.orderPaid(o);
    }

    // the user's paid orders, type "" all, 0 未使用, 1 待收货 (未发货 and shipped), 4 已完成; with shop_id those of
    // that shop; page is an offset
    static Object orderList(Request req) {
        String shopId = req.get("shop_id");
        String userId = BackendStore.user(req).get("user_id").getAsString();
        String type = req.get("type");
        List<JsonObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            String t = o.get("type").getAsString();
            boolean typeOk = type.isEmpty() || type.equals(t) || ("1".equals(type) && "2".equals(t));
            if ("1".equals(o.get("status").getAsString()) && typeOk && userId.equals(text(o, "user_id", ""))
                    && (shopId.isEmpty() || shopId.equals(text(o, "brand_id", "")))) {
                found.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : GoodsActions.page(found, GoodsActions.toInt(req.get("page")))) {
            list.add(view(o));
        }
        return AppActions.object("list", list);
    }

    static Object orderDetail(Request req) {
        JsonObject o = order(req);
        JsonObject shop = GoodsActions.shop(text(o, "brand_id", ""));
        JsonObject s = new JsonObject();
        s.addProperty("prefer_life_id", text(o, "brand_id", ""));
        s.addProperty("prefer_life_name", text(shop, "shop_name", ""));
        s.addProperty("prefer_life_logo", text(shop, "shop_logo", ""));
        s.addProperty("prefer_life_industry", text(shop, "industry", ""));
        s.addProperty("prefer_life_city", "澳门");
        s.addProperty("prefer_life_range", "");
        s.addProperty("url", "");
        s.addProperty("mima_id", ShopActions.serverId(text(o, "brand_id", "")));
        JsonObject reply = AppActions.object("order", view(o));
        reply.add("shop", s);
        if (o.has("address")) {
            reply.add("address", o.getAsJsonObject("address").deepCopy());
        }
        reply.addProperty("reject_reason", text(o, "reject_reason", ""));
        return reply;
    }

    // 确认收货: a shipped order is done (refunds give way to after-sale); the asset reward (bi) and the referrer's profit are settled
    static Object signFor(Request req) {
        JsonObject o = order(req);
        if ("1".equals(o.get("is_confirm").getAsString())) {
            throw new Fail(0, "该订单已确认收货");
        }
        o.addProperty("is_confirm", "1");
        o.addProperty("is_over", "1");
        if (!"0".equals(o.get("type").getAsString())) {
            o.addProperty("type", "4");
            o.addProperty("refund_flag", "1");
            if (o.has("address")) {
                track(o, "已签收，签收人：" + text(o.getAsJsonObject("address"), "receive_people", ""));
            }
        }
        if ("2".equals(o.get("bi_type").getAsString())) {
            o.addProperty("bi_type", "1");
        }
        WalletActions.orderSigned(o);
        req.msg = "确认成功";
        return new JsonObject();
    }

    // state 0 运输中, 3 已签收; newest step first
    static Object logistics(Request req) {
        JsonObject o = order(req);
        if (!o.has("address") || o.getAsJsonArray("tracks").size() == 0) {
            throw new Fail(0, "暂无物流信息");
        }
        JsonObject a = o.getAsJsonObject("address");
        JsonObject goods = new JsonObject();
        goods.addProperty("thumbnail", text(o, "thumbnail", ""));
        goods.addProperty("prepaid_name", text(o, "prepaid_name", ""));
        goods.addProperty("di_name", text(a, "di_name", ""));
        goods.addProperty("di_number", text(a, "di_numbers", ""));
        goods.addProperty("address", "【收货地址】" + text(a, "sheng", "") + text(a, "shi", "") + text(a, "xian", "") + text(a, "address", ""));
        JsonArray data = new JsonArray();
        JsonArray tracks = o.getAsJsonArray("tracks");
        for (int i = tracks.size() - 1; i >= 0; i--) {
            data.add(tracks.get(i));
        }
        JsonObject list = AppActions.object("state", "4".equals(o.get("type").getAsString()) ? "3" : "0");
        list.add("data", data);
        JsonObject reply = AppActions.object("goods", goods);
        reply.add("list", list);
        return reply;
    }

    static Object exchangeCodes(Request req) {
        return AppActions.object("list", order(req).getAsJsonArray("codes").deepCopy());
    }

    static Object refundReasons(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement reason : GoodsActions.data().getAsJsonArray("refund_reasons")) {
            list.add(AppActions.object("name", reason.getAsString()));
        }
        return AppActions.object("list", list);
    }

    // needs the one-time token (getToken); the shop then handles the refund
    static Object refund(Request req) {
        JsonObject o = order(req);
        String token = GoodsActions.tokens.remove(o.get("user_id").getAsString());
        if (token == null || !token.equals(req.get("token"))) {
            throw new Fail(0, "请勿重复提交");
        }
        if (req.get("reason").isEmpty()) {
            throw new Fail(0, "请选择退款原因");
        }
        if (!"0".equals(o.get("refund_flag").getAsString())) {
            throw new Fail(0, "该订单不能退款");
        }
        o.addProperty("refund_flag", "3");
        o.addProperty("refund_reason", req.get("reason"));
        req.msg = "提交成功";
        return new JsonObject();
    }

    static Object afterSale(Request req) {
        JsonObject o = order(req);
        if (req.get("text").isEmpty()) {
            throw new Fail(0, "请输入意见内容");
        }
        if (!"0".equals(o.get("after_status").getAsString())) {
            throw new Fail(0, "该订单已申请售后");
        }
        o.addProperty("after_status", "1");
        o.addProperty("after_text", req.get("text"));
        o.addProperty("after_pic", req.get("pic").isEmpty() ? "" : BackendServer.objectUrl(req.get("pic")));
        req.msg = "提交成功";
        return new JsonObject();
    }

    static Object buyOrderDetails(Request req) {
        JsonObject bill = buyOrders.get(req.get("order_id"));
        if (bill == null) {
            throw new Fail(0, "订单不存在");
        }
        return bill;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static void track(JsonObject o, String context) {
        JsonObject step = AppActions.object("context", context);
        step.addProperty("ftime", now());
        o.getAsJsonArray("tracks").add(step);
    }

    // the user's own order
    private static JsonObject order(Request req) {
        String userId = BackendStore.user(req).get("user_id").getAsString();
        for (JsonObject o : orders) {
            if (o.get("order_id").getAsString().equals(req.get("order_id")) && userId.equals(text(o, "user_id", ""))) {
                return o;
            }
        }
        throw new Fail(0, "订单不存在");
    }

    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("codes");
        v.remove("tracks");
        v.remove("address");
        return v;
    }
}
