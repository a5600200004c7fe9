/*
 * Keeps coupon, card and consumer-voucher state in static maps, and serves it through handlers
 * that register binds into the action table by request name. It reads the goodsList handler
 * already in that table when register runs, so that entry must be registered first, or every
 * goodsList call goes to voucherGoods. issue copies a coupons.json template into the user's
 * coupons array or into the cards map, and its ids come from the nextId counter that buyAsset also
 * uses. buyAsset stores an order with status "0"; markAssetPaid then sets it to "1" and calls
 * receive, which adds one to sold and holdings and appends an asset record. reset clears every map
 * and restarts the counter.
 */
package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

import static com.ixrodex.backend.ShopActions.amount;
import static com.ixrodex.backend.BackendStore.user;
import static com.ixrodex.backend.BackendStore.money;
import static com.ixrodex.backend.ShopActions.page;
import static com.ixrodex.backend.ShopActions.str;

/**
 * Actions of coupons, vouchers and card package (area 7); templates in coupons.json.
 * A user's 代金券 (kind "voucher") and shop coupons (kind "shop", 满减 / 打折 for offline pay) are
 * in user.coupons with status unused / frozen / used; stored-value and write-off cards are in
 * {@link #cards}; consumer vouchers (消费券) held are counted per asset in {@link #holdings}.
 * Cards and coupons reach a user through {@link #issue}: a new user gets the templates marked new_user ({@link #welcome}).
 */
final class CouponActions {
    static final Map<String, List<JsonObject>> cards = new HashMap<>();
    static final Map<String, Map<String, Integer>> holdings = new HashMap<>();
    static final List<JsonObject> assetRecords = new ArrayList<>();
    static final Map<String, JsonObject> assetOrders = new LinkedHashMap<>();
    static final Map<String, Integer> sold = new HashMap<>();
    private static int nextId = 1;
    private static final String[] KINDS = {"voucher_types", "shop_coupons", "deposit_cards", "write_off_cards"};

    static void reset() {
        cards.clear();
        holdings.clear();
        assetRecords.clear();
        assetOrders.clear();
        sold.clear();
        nextId = 1;
    }

    static void register(Map<String, Action> t) {
        t.put("couponList", CouponActions::couponList);
        t.put("couponNav", req -> AppActions.object("list", data().get("voucher_types")));
        // goodsList with a coupon_id lists the goods a voucher type covers; other goodsList calls stay with the goods area
        Action goods = t.get("goodsList");
        t.put("goodsList", req -> goods != null && req.get("coupon_id").isEmpty() ? goods.run(req) : voucherGoods(req));
        t.put("transferCoupon", CouponActions::transferCoupon);
        t.put("shopCard", CouponActions::shopCard);
        t.put("myDepositCard", req -> grouped(req, "deposit"));
        t.put("myCancelCard", req -> grouped(req, "writeoff"));
        t.put("myCoupon", req -> grouped(req, "shop"));
        t.put("cardDetails", CouponActions::cardDetails);
        t.put("assetHome", CouponActions::assetHome);
        t.put("assetList", CouponActions::assetList);
        t.put("assetCouponDetails", CouponActions::assetDetails);
        t.put("getAssetShop", CouponActions::assetShops);
        t.put("getAssetCoupon", CouponActions::claimAsset);
        t.put("payAssetWechat", req -> buyAsset(req, "微信支付"));
        t.put("payAssetAlipay", req -> buyAsset(req, "支付宝支付"));
        t.put("myAssetlist", CouponActions::myAssets);
        t.put("assetCouponRecord", CouponActions::assetRecord);
        t.put("assetRecordDetails", CouponActions::assetOrder);
    }

    /** A user the server has just made gets the templates of coupons.json marked new_user. */
    static void welcome(String userId) {
        for (String kind : KINDS) {
            for (JsonElement e : data().getAsJsonArray(kind)) {
                if (e.getAsJsonObject().has("new_user")) {
                    issue(userId, str(e.getAsJsonObject(), "id"));
                }
            }
        }
    }

    /** Gives the user a copy of a template of coupons.json (voucher type, shop coupon, stored or write-off card). */
    static JsonObject issue(String userId, String templateId) {
        JsonObject user = BackendStore.users.get(userId);
        for (String kind : KINDS) {
            for (JsonElement e : data().getAsJsonArray(kind)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (!templateId.equals(str(item, "id"))) {
                    continue;
                }
                long now = System.currentTimeMillis();
                item.remove("days");
                item.remove("new_user");
                String id = String.valueOf(nextId++);
                item.addProperty("template_id", templateId);
                item.addProperty("status", "unused");
                if (kind.equals("voucher_types")) {
                    item.addProperty("kind", "voucher");
                    item.addProperty("coupon_id", id);
                    item.addProperty("overdue_time", String.valueOf(validUntil(e.getAsJsonObject(), now) / 1000));
                    user.getAsJsonArray("coupons").add(item);
                } else if (kind.equals("shop_coupons")) {
                    item.addProperty("kind", "shop");
                    item.addProperty("coupon_id", id);
                    item.addProperty("start_time", day(now));
                    item.addProperty("end_time", day(validUntil(e.getAsJsonObject(), now)));
                    user.getAsJsonArray("coupons").add(item);
                } else {
                    item.addProperty("kind", kind.equals("deposit_cards") ? "deposit" : "writeoff");
                    item.addProperty("card_id", id);
                    item.addProperty("ctime", ShopActions.time(now));
                    item.addProperty("start_time", day(now));
                    item.addProperty("end_time", day(validUntil(e.getAsJsonObject(), now)));
                    item.addProperty("code", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                    item.add("records", new JsonArray());
                    if (item.has("k_money")) {
                        addRecord(item, "1", "充值", "+" + str(item, "k_money"));
                    }
                    cards.computeIfAbsent(userId, k -> new ArrayList<>()).add(item);
                }
                return item;
            }
        }
        throw new IllegalArgumentException("no coupon template " + templateId);
    }

    // the user's 代金券; prepaid_id "0" all, else those whose categories cover that goods
    static Object couponList(Request req) {
        JsonObject user = user(req);
        String cate = "0".equals(req.get("prepaid_id")) || req.get("prepaid_id").isEmpty() ? null : goodsCategory(req.get("prepaid_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject coupon : vouchers(user, cate)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"coupon_id", "name", "k_money", "max_money", "explain", "overdue_time"}) {
                row.addProperty(key, str(coupon, key));
            }
            row.addProperty("usable", usable(coupon) ? "0" : "1");
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    /** How many of the 代金券 that couponList gives for the goods are usable (the checkout's 可用 count). */
    static int usableVouchers(JsonObject user, String goodsId) {
        return (int) vouchers(user, goodsCategory(goodsId)).stream().filter(CouponActions::usable).count();
    }

    // the user's 代金券 whose categories cover cate (null: all)
    private static List<JsonObject> vouchers(JsonObject user, String cate) {
        List<JsonObject> list = coupons(user, "voucher");
        list.removeIf(coupon -> cate != null && !coupon.getAsJsonArray("cate_ids").toString().contains("\"" + cate + "\""));
        return list;
    }

    private static boolean usable(JsonObject voucher) {
        boolean expired = Long.parseLong(str(voucher, "overdue_time")) * 1000 < System.currentTimeMillis();
        return "unused".equals(str(voucher, "status")) && !expired;
    }

    // goods of the voucher type's categories
    static Object voucherGoods(Request req) {
        JsonObject type = null;
        for (JsonElement e : data().getAsJsonArray("voucher_types")) {
            if (str(e.getAsJsonObject(), "id").equals(req.get("coupon_id"))) {
                type = e.getAsJsonObject();
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (type != null && type.getAsJsonArray("cate_ids").toString().contains("\"" + str(goods, "cate_id") + "\"")) {
                JsonObject row = prepaid(goods);
                row.addProperty("brand_id", str(goods, "shop_id"));
                row.addProperty("brand_name", str(ShopActions.shop(str(goods, "shop_id")), "shop_name"));
                rows.add(row);
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("goods", list);
    }

    // hands num of an unused 代金券 over to the user with that phone (num is one coupon here)
    static Object transferCoupon(Request req) {
        JsonObject user = user(req);
        JsonObject to = BackendStore.userByPhone(req.get("phone"));
        if (to == null || to == user) {
            throw new Fail(0, "收款用户不存在");
        }
        JsonObject coupon = userCoupon(user, req.get("coupon_id"));
        if (coupon == null || !"unused".equals(str(coupon, "status"))) {
            throw new Fail(0, "代金券不可转账");
        }
        JsonArray mine = user.getAsJsonArray("coupons");
        mine.remove(coupon);
        to.getAsJsonArray("coupons").add(coupon);
        return new JsonObject();
    }

    // offline pay choices at a shop: unused shop coupons (1 满减, 2 打折) and stored cards
    static Object shopCard(Request req) {
        JsonObject user = user(req);
        String shopId = req.get("shop_id");
        JsonArray full = new JsonArray();
        JsonArray discount = new JsonArray();
        for (JsonObject coupon : coupons(user, "shop")) {
            if (shopId.equals(str(coupon, "shop_id")) && "unused".equals(str(coupon, "status"))) {
                JsonObject row = couponRow(coupon);
                row.addProperty("user_coupon_id", str(coupon, "coupon_id"));
                ("1".equals(str(coupon, "discount_type")) ? full : discount).add(row);
            }
        }
        JsonArray deposit = new JsonArray();
        for (JsonObject card : cards(user, "deposit", shopId)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"card_id", "k_money", "name", "type"}) {
                row.addProperty(key, str(card, key));
            }
            row.addProperty("status", amount(str(card, "k_money")).signum() > 0 ? "0" : "1");
            deposit.add(row);
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("count", String.valueOf(full.size() + discount.size()));
        coupon.add("coupon1", full);
        coupon.add("coupon2", discount);
        JsonObject reply = new JsonObject();
        reply.add("coupon", coupon);
        reply.add("deposit", deposit);
        return reply;
    }

    // card package tab, grouped by shop: one shop (type "2"/"3") or all (type "1"/"4")
    static Object grouped(Request req, String kind) {
        JsonObject user = user(req);
        String type = req.get("type");
        String shopId = "2".equals(type) || "3".equals(type) ? req.get("shop_id") : "";
        List<JsonObject> items = new ArrayList<>();
        if ("shop".equals(kind)) {
            for (JsonObject coupon : coupons(user, "shop")) {
                if (!"used".equals(str(coupon, "status")) && (shopId.isEmpty() || shopId.equals(str(coupon, "shop_id")))) {
                    items.add(coupon);
                }
            }
        } else {
            items = cards(user, kind, shopId);
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject item : items) {
            JsonObject group = groups.computeIfAbsent(str(item, "shop_id"), id -> {
                JsonObject shop = ShopActions.shop(id);
                JsonObject g = new JsonObject();
                g.addProperty("shop_id", id);
                g.addProperty("shop_name", str(shop, "shop_name"));
                g.addProperty("shop_logo", str(shop, "shop_logo"));
                g.add("data", new JsonArray());
                return g;
            });
            JsonObject row = "shop".equals(kind) ? couponRow(item) : cardRow(item);
            row.addProperty("card_id", str(item, "shop".equals(kind) ? "coupon_id" : "card_id"));
            row.addProperty("shop_id", str(item, "shop_id"));
            group.getAsJsonArray("data").add(row);
        }
        JsonArray list = new JsonArray();
        page(new ArrayList<>(groups.values()), req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    // type 1 stored card with its records, 2 coupon, 3 write-off card
    static Object cardDetails(Request req) {
        JsonObject user = user(req);
        String id = req.get("card_id");
        JsonObject reply = new JsonObject();
        if ("2".equals(req.get("type"))) {
            JsonObject coupon = userCoupon(user, id);
            JsonObject card = couponRow(coupon);
            card.addProperty("explain", str(coupon, "explain"));
            JsonArray list = new JsonArray();
            list.add(card);
            reply.add("card", list);
            return reply;
        }
        JsonObject card = null;
        for (JsonObject c : cards(user, "1".equals(req.get("type")) ? "deposit" : "writeoff", "")) {
            if (str(c, "card_id").equals(id)) {
                card = c.deepCopy();
            }
        }
        if (card == null) {
            throw new Fail(0, "卡券不存在");
        }
        JsonObject shop = ShopActions.shop(str(card, "shop_id"));
        card.addProperty("shop_name", str(shop, "shop_name"));
        card.addProperty("shop_logo", str(shop, "shop_logo"));
        card.addProperty("shop_address", str(shop, "shop_address"));
        card.addProperty("write_off_phone", str(shop, "shop_phone"));
        JsonArray records = (JsonArray) card.remove("records");
        reply.add("card", card);
        if (records != null) {
            reply.add("record", records);
        }
        return reply;
    }

    static Object assetHome(Request req) {
        JsonObject home = data().getAsJsonObject("asset_home").deepCopy();
        JsonObject user = BackendStore.users.get(req.get("user_id"));
        home.addProperty("is_register", user != null && ShopActions.applications.containsKey(req.get("user_id")) ? "1" : "0");
        return home;
    }

    // asset_type 1 free, 2 paid; industry_id "0"/"" all
    static Object assetList(Request req) {
        String industry = req.get("industry_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("assets")) {
            JsonObject asset = e.getAsJsonObject();
            if (str(asset, "asset_type").equals(req.get("asset_type"))
                    && (industry.isEmpty() || "0".equals(industry) || industry.equals(str(asset, "industry_id")))) {
                rows.add(assetRow(asset));
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    static Object assetDetails(Request req) {
        JsonObject asset = asset(req.get("asset_id"));
        JsonObject shop = ShopActions.shop(str(asset, "shop_id"));
        JsonObject reply = assetRow(asset);
        for (String key : new String[]{"asset_type", "coupon_type", "share_asset", "share_money", "is_int_pool", "share_percent",
                "wechant_code", "intro", "status"}) {
            reply.addProperty(key, str(asset, key));
        }
        reply.addProperty("phone", str(shop, "shop_phone"));
        reply.addProperty("address", str(shop, "shop_address"));
        reply.addProperty("longitude", str(shop, "lng"));
        reply.addProperty("latitude", str(shop, "lat"));
        return reply;
    }

    static Object assetShops(Request req) {
        JsonObject asset = asset(req.get("asset_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : asset.getAsJsonArray("shops")) {
            JsonObject shop = ShopActions.shop(id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("shop_name", str(shop, "shop_name"));
            row.addProperty("shop_logo", str(shop, "shop_logo"));
            row.addProperty("address", str(shop, "shop_address"));
            row.addProperty("longitude", str(shop, "lng"));
            row.addProperty("latitude", str(shop, "lat"));
            row.addProperty("is_auth", str(ShopActions.extras(shop), "is_authentication"));
            row.addProperty("each_asset_money", str(asset, "each_asset_money"));
            row.addProperty("uname", str(asset, "uname"));
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    // a free voucher: one more held, while the stock lasts
    static Object claimAsset(Request req) {
        JsonObject user = user(req);
        JsonObject asset = available(req.get("asset_id"));
        if (!"1".equals(str(asset, "asset_type"))) {
            throw new Fail(0, "该消费券需购买");
        }
        receive(user, asset, "1", "领取", "");
        req.msg = "领取成功";
        return new JsonObject();
    }

    // a paid voucher: an unpaid order, settled by the pay service (markAssetPaid)
    static Object buyAsset(Request req, String payType) {
        JsonObject user = user(req);
        JsonObject asset = available(req.get("asset_id"));
        JsonObject order = new JsonObject();
        String id = String.valueOf(nextId++);
        order.addProperty("order_id", id);
        order.addProperty("order_no", "XF" + (System.currentTimeMillis() / 1000) + id);
        order.addProperty("asset_id", str(asset, "asset_id"));
        order.addProperty("user_id", str(user, "user_id"));
        order.addProperty("pay_type", payType);
        order.addProperty("status", "0");
        assetOrders.put(id, order);
        if ("支付宝支付".equals(payType)) {
            return AppActions.object("list", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(order, "order_no")
                    + "&total_amount=" + str(asset, "cost_money"));
        }
        JsonObject list = new JsonObject();
        wechatParams(list, str(order, "order_no"));
        return AppActions.object("list", list);
    }

    /** The pay service's notice for a voucher order: the buyer now holds the voucher. */
    static void markAssetPaid(String orderNo) {
        for (JsonObject order : assetOrders.values()) {
            if (str(order, "order_no").equals(orderNo) && "0".equals(str(order, "status"))) {
                order.addProperty("status", "1");
                order.addProperty("pay_time", ShopActions.time(System.currentTimeMillis()));
                receive(BackendStore.users.get(str(order, "user_id")), asset(str(order, "asset_id")), "2", "购买", str(order, "order_id"));
            }
        }
    }

    static Object myAssets(Request req) {
        JsonObject user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> held : holdings.getOrDefault(str(user, "user_id"), new LinkedHashMap<>()).entrySet()) {
            JsonObject row = assetRow(asset(held.getKey()));
            row.addProperty("number", String.valueOf(held.getValue()));
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    static Object assetRecord(Request req) {
        JsonObject user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : assetRecords) {
            if (str(record, "user_id").equals(str(user, "user_id")) && str(record, "asset_id").equals(req.get("asset_id"))) {
                rows.add(0, record);
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    // a voucher purchase order (type 2)
    static Object assetOrder(Request req) {
        JsonObject user = user(req);
        JsonObject order = assetOrders.get(req.get("order_id"));
        if (order == null || !str(order, "user_id").equals(str(user, "user_id"))) {
            throw new Fail(0, "订单不存在");
        }
        JsonObject asset = asset(str(order, "asset_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("order_no", str(order, "order_no"));
        reply.addProperty("shop_name", str(ShopActions.shop(str(asset, "shop_id")), "shop_name"));
        reply.addProperty("asset", str(asset, "asset"));
        reply.addProperty("asset_number", "1");
        reply.addProperty("asset_money", str(asset, "each_asset_money"));
        reply.addProperty("money_pay", str(asset, "cost_money"));
        reply.addProperty("total_money", str(asset, "cost_money"));
        reply.addProperty("pay_type", str(order, "pay_type"));
        reply.addProperty("pay_time", str(order, "pay_time"));
        reply.addProperty("phone", str(user, "phone"));
        reply.addProperty("nickname", str(user, "nickname"));
        return reply;
    }

    // ---- used by ShopActions (offline pay, my stores) ----

    static JsonObject userCoupon(JsonObject user, String couponId) {
        if (user == null || couponId.isEmpty()) {
            return null;
        }
        for (JsonElement e : user.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "coupon_id").equals(couponId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "优惠券不存在");
    }

    /** What a shop coupon takes off money: 满减 dec_money from over_money up, 打折 (discount tenths) from discount_money up. */
    static BigDecimal deduction(JsonObject coupon, String shopId, BigDecimal money) {
        if (coupon == null) {
            return BigDecimal.ZERO;
        }
        boolean full = "1".equals(str(coupon, "discount_type"));
        BigDecimal threshold = amount(str(coupon, full ? "over_money" : "discount_money"));
        if (!"shop".equals(str(coupon, "kind")) || !shopId.equals(str(coupon, "shop_id"))
                || !"unused".equals(str(coupon, "status")) || money.compareTo(threshold) < 0) {
            throw new Fail(0, "该优惠券不可用");
        }
        if (full) {
            return amount(str(coupon, "dec_money")).min(money);
        }
        BigDecimal pay = money.multiply(amount(str(coupon, "discount"))).divide(BigDecimal.TEN);
        return money.subtract(amount(money(pay)));
    }

    static JsonObject depositCard(JsonObject user, String cardId) {
        if (user == null || cardId.isEmpty()) {
            return null;
        }
        for (JsonObject card : cards(user, "deposit", "")) {
            if (str(card, "card_id").equals(cardId)) {
                return card;
            }
        }
        throw new Fail(0, "储值卡不存在");
    }

    static void chargeCard(JsonObject card, BigDecimal sum, String name) {
        card.addProperty("k_money", money(amount(str(card, "k_money")).subtract(sum)));
        addRecord(card, "2", name, "-" + money(sum));
    }

    /** The shops of the user's card package. */
    static Set<String> cardShops(JsonObject user) {
        Set<String> shops = new LinkedHashSet<>();
        for (JsonObject card : cards(user, null, "")) {
            shops.add(str(card, "shop_id"));
        }
        for (JsonObject coupon : coupons(user, "shop")) {
            shops.add(str(coupon, "shop_id"));
        }
        return shops;
    }

    static int cardCount(JsonObject user) {
        int count = cards(user, null, "").size();
        for (JsonObject coupon : coupons(user, "shop")) {
            if (!"used".equals(str(coupon, "status"))) {
                count++;
            }
        }
        return count;
    }

    /** A catalogue goods in the "prepaid" fields of the shop and voucher screens. */
    static JsonObject prepaid(JsonObject goods) {
        JsonObject row = new JsonObject();
        row.addProperty("prepaid_id", str(goods, "goods_id"));
        row.addProperty("prepaid_name", str(goods, "goods_name"));
        row.addProperty("prepaid_money", str(goods, "price"));
        row.addProperty("zhu_pic", str(goods, "goods_pic"));
        row.addProperty("thumbnail", str(goods, "goods_pic"));
        row.addProperty("jianjie", str(goods, "goods_name"));
        row.addProperty("z_proportion", "0");
        row.addProperty("masonry_proportion", "0");
        return row;
    }

    /** WeChat pay parameters for an order; the app can't complete them here (WeChat isn't installed). */
    static void wechatParams(JsonObject list, String orderNo) {
        list.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        list.addProperty("partnerid", "stand-in");
        list.addProperty("prepayid", "wx" + orderNo);
        list.addProperty("package", "Sign=WXPay");
        list.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        list.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        list.addProperty("sign", "stand-in");
    }

    // ---- helpers ----

    private static JsonObject data() {
        return BackendStore.data("coupons");
    }

    private static List<JsonObject> coupons(JsonObject user, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("coupons")) {
            if (kind.equals(str(e.getAsJsonObject(), "kind"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> cards(JsonObject user, String kind, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : cards.getOrDefault(str(user, "user_id"), new ArrayList<>())) {
            if ((kind == null || kind.equals(str(card, "kind"))) && (shopId.isEmpty() || shopId.equals(str(card, "shop_id")))) {
                list.add(card);
            }
        }
        return list;
    }

    private static JsonObject couponRow(JsonObject coupon) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"discount_type", "over_money", "dec_money", "discount", "discount_money", "start_time", "end_time"}) {
            row.addProperty(key, str(coupon, key));
        }
        row.addProperty("count", "1");
        row.addProperty("is_start", "0");
        row.addProperty("is_pass", day(System.currentTimeMillis()).compareTo(str(coupon, "end_time")) > 0 ? "1" : "0");
        return row;
    }

    private static JsonObject cardRow(JsonObject card) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"name", "type", "k_money", "start_time", "end_time", "write_off_pic"}) {
            row.addProperty(key, str(card, key));
        }
        row.addProperty("count", "1");
        row.addProperty("is_start", "0");
        row.addProperty("is_pass", "used".equals(str(card, "status")) ? "1" : "0");
        return row;
    }

    private static void addRecord(JsonObject card, String type, String name, String money) {
        JsonObject record = new JsonObject();
        record.addProperty("type", type);
        record.addProperty("name", name);
        record.addProperty("money", money);
        record.addProperty("ctime", ShopActions.time(System.currentTimeMillis()));
        card.getAsJsonArray("records").add(record);
    }

    private static JsonObject asset(String id) {
        for (JsonElement e : data().getAsJsonArray("assets")) {
            if (str(e.getAsJsonObject(), "asset_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "消费券不存在");
    }

    private static JsonObject available(String id) {
        JsonObject asset = asset(id);
        if ("2".equals(str(asset, "status"))) {
            throw new Fail(0, "该消费券已禁用");
        }
        if (sold.getOrDefault(id, 0) >= asset.get("stock").getAsInt()) {
            throw new Fail(0, "消费券已领完");
        }
        return asset;
    }

    private static JsonObject assetRow(JsonObject asset) {
        JsonObject shop = ShopActions.shop(str(asset, "shop_id"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"asset_id", "asset", "asset_bg", "cost_money", "is_auth", "uname"}) {
            row.addProperty(key, str(asset, key));
        }
        row.addProperty("shop_name", str(shop, "shop_name"));
        row.addProperty("shop_logo", str(shop, "shop_logo"));
        return row;
    }

    private static void receive(JsonObject user, JsonObject asset, String type, String name, String orderId) {
        String id = str(asset, "asset_id");
        sold.merge(id, 1, Integer::sum);
        holdings.computeIfAbsent(str(user, "user_id"), k -> new LinkedHashMap<>()).merge(id, 1, Integer::sum);
        JsonObject record = new JsonObject();
        record.addProperty("user_id", str(user, "user_id"));
        record.addProperty("asset_id", id);
        record.addProperty("order_id", orderId);
        record.addProperty("type", type);
        record.addProperty("name", name);
        record.addProperty("symbol", "+");
        record.addProperty("number", "1");
        record.addProperty("ctime", ShopActions.time(System.currentTimeMillis()));
        assetRecords.add(record);
    }

    private static String goodsCategory(String goodsId) {
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("goods")) {
            if (str(e.getAsJsonObject(), "goods_id").equals(goodsId)) {
                return str(e.getAsJsonObject(), "cate_id");
            }
        }
        return "";
    }

    private static long validUntil(JsonObject template, long now) {
        return now + (template.has("days") ? template.get("days").getAsLong() : 30) * 24 * 3600 * 1000L;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(millis));
    }
}
