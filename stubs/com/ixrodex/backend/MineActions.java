package com.ixrodex.backend;

import static com.ixrodex.backend.BackendStore.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of mine, settings and address (area 11). Addresses live in the user's "addresses" array
 * (GoodsActions reads them at checkout); sign-in state and cancelled phones are kept here.
 * Membership and shop-profit payments (buyAuth*, rechargeProfit*) only hand out pay parameters:
 * WeChat/Alipay can't complete here, so nothing is ever paid.
 */
final class MineActions {
    static final Set<String> cancelledPhones = new HashSet<>();
    /** user_id -> {date: last sign day, day: days in a row, sum: points} */
    private static final Map<String, JsonObject> signs = new HashMap<>();
    private static int nextAddressId = 1;

    static void reset() {
        cancelledPhones.clear();
        signs.clear();
        nextAddressId = 1;
    }

    static void register(Map<String, Action> t) {
        t.put("myPage", MineActions::myPage);
        t.put("recommedShop", MineActions::recommendShops);
        t.put("user_address_list", MineActions::addressList);
        t.put("user_address_delete", MineActions::deleteAddress);
        t.put("createUserAddress", req -> AppActions.object("address_id", newAddress(user(req)).get("address_id")));
        t.put("user_address", MineActions::saveAddress);
        t.put("getSignStatus", MineActions::signStatus);
        t.put("signIn", MineActions::signIn);
        t.put("cancellationUser", MineActions::cancel);
        t.put("buyAuthWechat", req -> wechatPay(req, "member"));
        t.put("rechargeProfitWechat", req -> wechatPay(req, "profit"));
        t.put("buyAuthAlipay", req -> alipay(req, "member", "0.00"));
        t.put("rechargeProfitAlipay", req -> alipay(req, "profit", req.get("business_money")));
    }

    // the new mine page: the user's invite code and the page links
    static Object myPage(Request req) {
        JsonObject user = user(req);
        JsonObject item = data().getAsJsonObject("urls").deepCopy();
        item.addProperty("my_code", user.get("my_code").getAsString());
        item.addProperty("is_change_t", user.get("is_change_t").getAsString());
        item.addProperty("vip_goods_id", data().get("vip_goods_id").getAsString());
        item.addProperty("vip_life_id", data().get("vip_life_id").getAsString());
        return AppActions.object("item", item);
    }

    /** The grids of the mine page, and for a user also the page links in user_info. */
    static JsonObject minePage(JsonObject userInfo) {
        JsonObject list = new JsonObject();
        list.add("list1", data().get("my_data").deepCopy());
        list.add("list2", data().get("my_service").deepCopy());
        if (userInfo != null) {
            for (Map.Entry<String, JsonElement> e : data().getAsJsonObject("urls").entrySet()) {
                userInfo.add(e.getKey(), e.getValue());
            }
            list.add("user_info", userInfo);
        }
        return list;
    }

    // the catalogue shops, 20 a page (page = offset), with their distance in metres from lng/lat
    static Object recommendShops(Request req) {
        JsonArray shops = BackendStore.catalogue.getAsJsonArray("shops");
        JsonArray list = new JsonArray();
        for (int i = toInt(req.get("page")); i < shops.size() && list.size() < 20; i++) {
            JsonObject s = shops.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("shop_id", s.get("shop_id"));
            row.add("shop_name", s.get("shop_name"));
            row.add("shop_logo", s.get("shop_logo"));
            row.add("shop_desc_text", s.get("industry"));
            row.addProperty("distance", distance(req.get("lng"), req.get("lat"), s));
            list.add(row);
        }
        return AppActions.object("list", list);
    }

    static Object addressList(Request req) {
        JsonArray all = addresses(user(req));
        JsonArray list = new JsonArray();
        for (int i = toInt(req.get("page")); i < all.size() && list.size() < 20; i++) {
            list.add(all.get(i));
        }
        return AppActions.object("list", list);
    }

    static Object deleteAddress(Request req) {
        JsonArray all = addresses(user(req));
        JsonObject a = address(all, req.get("address_id"));
        all.remove(a);
        // the first remaining address takes over as default
        if ("1".equals(a.get("is_default").getAsString()) && all.size() > 0) {
            all.get(0).getAsJsonObject().addProperty("is_default", "1");
        }
        req.msg = "删除成功";
        return new JsonObject();
    }

    // fills the address address_id (one made by createUserAddress), or a new one without it
    static Object saveAddress(Request req) {
        JsonObject user = user(req);
        for (String key : new String[]{"receive_people", "phone", "sheng", "address"}) {
            if (req.get(key).isEmpty()) {
                throw new Fail(0, "请填写完整的收货地址");
            }
        }
        JsonArray all = addresses(user);
        JsonObject a = req.get("address_id").isEmpty() ? newAddress(user) : address(all, req.get("address_id"));
        for (String key : new String[]{"receive_people", "phone", "sheng", "shi", "xian", "address",
                "province_code", "city_code", "county_code"}) {
            a.addProperty(key, req.get(key));
        }
        boolean isDefault = "1".equals(req.get("is_default")) || all.size() == 1;
        for (JsonElement e : all) {
            if (isDefault) {
                e.getAsJsonObject().addProperty("is_default", e == a ? "1" : "0");
            }
        }
        if (!isDefault) {
            a.addProperty("is_default", "0");
        }
        req.msg = "保存成功";
        return AppActions.object("address_id", a.get("address_id"));
    }

    static Object signStatus(Request req) {
        String userId = user(req).get("user_id").getAsString();
        JsonObject s = sign(userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("day", s.get("day").getAsString());
        reply.addProperty("sum", s.get("sum").getAsString());
        reply.addProperty("num", "+" + data().get("sign_points").getAsInt());
        reply.addProperty("str", data().get("sign_text").getAsString());
        reply.addProperty("bottom_str", data().get("sign_bottom").getAsString());
        reply.addProperty("status", LocalDate.now().toString().equals(s.get("date").getAsString()) ? 1 : 0);
        // one catalogue goods a day
        JsonArray goods = BackendStore.catalogue.getAsJsonArray("goods");
        JsonObject g = goods.get(LocalDate.now().getDayOfYear() % goods.size()).getAsJsonObject();
        JsonObject bean = new JsonObject();
        bean.add("prepaid_name", g.get("goods_name"));
        bean.add("prepaid_money", g.get("price"));
        bean.add("original_price", g.get("market_price"));
        bean.add("thumbnail", g.get("goods_pic"));
        bean.add("jianjie", g.get("goods_name"));
        reply.add("goods", bean);
        reply.addProperty("prepaid_id", g.get("goods_id").getAsInt());
        return reply;
    }

    // once a day; the run of days goes on only from yesterday
    static Object signIn(Request req) {
        JsonObject s = sign(user(req).get("user_id").getAsString());
        LocalDate today = LocalDate.now();
        String last = s.get("date").getAsString();
        if (today.toString().equals(last)) {
            throw new Fail(0, "今天已签到");
        }
        int day = today.minusDays(1).toString().equals(last) ? s.get("day").getAsInt() + 1 : 1;
        s.addProperty("date", today.toString());
        s.addProperty("day", day);
        s.addProperty("sum", s.get("sum").getAsInt() + data().get("sign_points").getAsInt());
        req.msg = "签到成功";
        return new JsonObject();
    }

    // the account goes; its phone can't log in again (30 days, as the app tells)
    static Object cancel(Request req) {
        JsonObject user = user(req);
        BackendStore.users.remove(user.get("user_id").getAsString());
        cancelledPhones.add(user.get("phone").getAsString());
        signs.remove(user.get("user_id").getAsString());
        req.msg = "注销成功";
        return new JsonObject();
    }

    private static Object wechatPay(Request req, String what) {
        user(req);
        JsonObject p = new JsonObject();
        p.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        p.addProperty("partnerid", "0");
        p.addProperty("prepayid", what + UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "");
        return AppActions.object("list", p);
    }

    private static Object alipay(Request req, String what, String amount) {
        String userId = user(req).get("user_id").getAsString();
        return AppActions.object("list", "biz_content={\"out_trade_no\":\"" + what + userId + System.currentTimeMillis()
                + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + what + "\"}");
    }


    private static JsonArray addresses(JsonObject user) {
        if (!user.has("addresses")) {
            user.add("addresses", new JsonArray());
        }
        return user.getAsJsonArray("addresses");
    }

    private static JsonObject address(JsonArray all, String id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("address_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "地址不存在");
    }

    private static JsonObject newAddress(JsonObject user) {
        String id = String.valueOf(nextAddressId++);
        for (JsonElement e : addresses(user)) {
            // an id another area's test data already uses
            if (e.getAsJsonObject().get("address_id").getAsString().equals(id)) {
                return newAddress(user);
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("address_id", id);
        a.add("user_id", user.get("user_id"));
        a.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        a.addProperty("is_default", "0");
        addresses(user).add(a);
        return a;
    }

    private static JsonObject sign(String userId) {
        JsonObject s = signs.get(userId);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("date", "");
            s.addProperty("day", 0);
            s.addProperty("sum", 0);
            signs.put(userId, s);
        }
        return s;
    }

    // metres between lng/lat and the shop; "" when either is unknown
    private static String distance(String lng, String lat, JsonObject shop) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat));
            double la2 = Math.toRadians(shop.get("lat").getAsDouble());
            double dLng = Math.toRadians(shop.get("lng").getAsDouble() - Double.parseDouble(lng));
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
            return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static int toInt(String s) {
        try {
            return Math.max(0, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject data() {
        return BackendStore.data("mine");
    }
}
