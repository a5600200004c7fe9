/*
 * Serves the app's shop, offline-pay and merchant requests from static in-memory maps and lists,
 * reading shop rows from the catalogue and each shop's extra fields from the "shops" data object
 * keyed by shop_id. register binds action names to handlers, and most handlers first resolve the
 * shop with shop(), which throws a Fail for an unknown id, then page their rows 20 at a time from
 * the offset sent as "page". shopBuy stores a bill with status "0"; markPaid then sets it to "1",
 * marks the coupon used, charges the stored card and credits the cash of the merchant keyed by the
 * shop's server_id. The bill list, profit and store-asset views read only bills with status "1",
 * so a bill shows in them only after markPaid has run. reset empties all of this state and
 * restarts bill numbering at 1.
 */
package com.ixrodex.backend;

import static com.ixrodex.backend.BackendStore.user;
import static com.ixrodex.backend.BackendStore.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of shops, merchant and local life (area 5). Shops are catalogue.json's, with their
 * extras (category, offline pay, reward ratio...) in shops.json. State: favourites and browse
 * history per user, offline-pay bills, shop applications and merchant cash/T accounts.
 * Each shop has an account the stand-in holds (see {@link #holdAccounts}): its id is the shop's
 * server_id (the shop's 客服 chat) and its phone the shop's owner_phone; logging in with that phone
 * is being the shop's owner (商家管理), and a paid bill credits the owner's cash.
 */
final class ShopActions {
    static final Map<String, Set<String>> collects = new HashMap<>();
    static final Map<String, Set<String>> browsed = new HashMap<>();
    static final List<JsonObject> bills = new ArrayList<>();
    static final Map<String, JsonObject> applications = new HashMap<>();
    static final Map<String, JsonObject> merchants = new HashMap<>();
    static final List<JsonObject> merchantRecords = new ArrayList<>();
    private static int nextBill = 1;

    static void reset() {
        collects.clear();
        browsed.clear();
        bills.clear();
        applications.clear();
        merchants.clear();
        merchantRecords.clear();
        nextBill = 1;
    }

    /** The shops' accounts (shops.json server_id, owner_phone), made with the users at every start and reset. */
    static void holdAccounts() {
        for (String id : data().getAsJsonObject("shops").keySet()) {
            JsonObject extras = extras(shop(id));
            JsonObject account = BackendStore.newUser(str(extras, "server_id"), str(extras, "owner_phone"));
            account.addProperty("nickname", str(shop(id), "shop_name"));
            account.addProperty("is_shop", 1);
        }
    }

    static void register(Map<String, Action> t) {
        t.put("allCategory", req -> AppActions.object("list", data().get("categories")));
        t.put("categoryShop", ShopActions::categoryShop);
        t.put("myCollectShop", req -> shopRows(req, new ArrayList<>(userSet(collects, user(req)))));
        t.put("browseShop", req -> shopRows(req, reversed(userSet(browsed, user(req)))));
        t.put("collectShop", ShopActions::collectShop);
        t.put("shop_details", ShopActions::shopDetails);
        t.put("shop_share", ShopActions::shopShare);
        t.put("shop_category", ShopActions::shopCategory);
        t.put("shopOtherInfo", ShopActions::shopOtherInfo);
        t.put("pay_offline", req -> AppActions.object("status", extras(shop(req.get("shop_id"))).get("offline_pay").getAsInt()));
        t.put("life_info", ShopActions::lifeInfo);
        t.put("shop_buy", ShopActions::shopBuy);
        t.put("shopBuyCancel", ShopActions::shopBuyCancel);
        t.put("buyHome", ShopActions::buyHome);
        t.put("payBillList", ShopActions::payBillList);
        t.put("shopProfit", ShopActions::shopProfit);
        t.put("shopProfitDetail", ShopActions::shopProfitDetail);
        t.put("storeAsset", ShopActions::storeAsset);
        t.put("storeList", ShopActions::storeList);
        // localList(169) of the old home has no "type"; a home area handler, if any, keeps it
        Action homeLocal = t.get("localList");
        t.put("localList", req -> homeLocal != null && req.get("type").isEmpty() ? homeLocal.run(req) : localList(req));
        t.put("cityList", req -> data().get("cities"));
        t.put("applyshop", ShopActions::applyShop);
        t.put("businessDetails", ShopActions::businessDetails);
        t.put("businessRecord", ShopActions::businessRecord);
        t.put("businessSwap", ShopActions::businessSwap);
        t.put("conversionTitle", req -> AppActions.object("title1", merchantConfig("swap_title")));
        t.put("userShopInfo", ShopActions::userShopInfo);
        t.put("shopWithdrawal", ShopActions::shopWithdrawal);
    }

    // category_id and city_code "0"/"" = all; text is a name keyword, except "1" which the category tabs send as the hot flag
    static Object categoryShop(Request req) {
        String category = req.get("category_id");
        String text = req.get("text");
        String city = req.get("city_code");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            boolean inCategory = category.isEmpty() || "0".equals(category) || category.equals(str(extras(shop), "category_id"));
            boolean named = text.isEmpty() || "1".equals(text) || str(shop, "shop_name").contains(text);
            boolean inCity = city.isEmpty() || "0".equals(city) || city.equals(str(shop, "city"));
            if (inCategory && named && inCity) {
                ids.add(str(shop, "shop_id"));
            }
        }
        return shopRows(req, ids);
    }

    private static Object shopRows(Request req, List<String> ids) {
        JsonArray list = new JsonArray();
        for (String id : page(ids, req.get("page"))) {
            JsonObject shop = shop(id);
            JsonObject row = new JsonObject();
            row.addProperty("shop_id", id);
            row.addProperty("shop_name", str(shop, "shop_name"));
            row.addProperty("shop_logo", str(shop, "shop_logo"));
            row.addProperty("shop_address", str(shop, "shop_address"));
            row.addProperty("shop_desc_text", str(extras(shop), "shop_desc_text"));
            row.addProperty("industry", str(shop, "industry"));
            row.addProperty("is_authentication", str(extras(shop), "is_authentication"));
            row.addProperty("distance", distance(shop, req));
            list.add(row);
        }
        return AppActions.object("list", list);
    }

    // toggles the favourite; the reply tells the new state (collect "0" = collected)
    static Object collectShop(Request req) {
        JsonObject user = user(req);
        String id = str(shop(req.get("shop_id")), "shop_id");
        Set<String> set = userSet(collects, user);
        boolean wasCollected = set.remove(id) || !set.add(id);
        req.msg = wasCollected ? "已取消收藏" : "收藏成功";
        return AppActions.object("collect", wasCollected ? "1" : "0");
    }

    // the shop with its hot goods; a logged-in visit goes into the browse history
    static Object shopDetails(Request req) {
        JsonObject shop = shop(req.get("shop_id"));
        JsonObject extras = extras(shop);
        String id = str(shop, "shop_id");
        JsonObject user = BackendStore.users.get(req.get("user_id"));
        if (user != null) {
            Set<String> history = userSet(browsed, user);
            history.remove(id);
            history.add(id);
        }
        JsonObject info = shop.deepCopy();
        for (String key : new String[]{"shop_desc_text", "image", "server_id", "is_authentication", "authentication_desc",
                "is_bi_buy", "video_path", "video_pic"}) {
            info.add(key, extras.get(key));
        }
        info.add("shop_images", extras.get("shop_images"));
        info.addProperty("city", str(extras, "city_name"));
        info.addProperty("collect", user != null && userSet(collects, user).contains(id) ? "0" : "1");
        info.addProperty("cart_count", "0");
        JsonObject list = new JsonObject();
        list.add("shop", info);
        list.add("hot_sale", goodsRows(id, null));
        return AppActions.object("list", list);
    }

    static Object shopShare(Request req) {
        JsonObject shop = shop(req.get("shop_id"));
        JsonObject share = data().getAsJsonObject("share");
        JsonObject list = new JsonObject();
        list.addProperty("empty_url", str(share, "empty_url"));
        list.addProperty("share_url", String.format(str(share, "share_path"), str(shop, "shop_id"), req.get("user_id")));
        list.addProperty("image", str(shop, "shop_logo"));
        list.addProperty("shop_name", str(shop, "shop_name"));
        return AppActions.object("list", list);
    }

    // the shop's goods grouped under their catalogue category names
    static Object shopCategory(Request req) {
        String id = str(shop(req.get("shop_id")), "shop_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            JsonArray goods = goodsRows(id, str(category, "cate_id"));
            if (goods.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("title", str(category, "cate_name"));
                group.add("goods", goods);
                list.add(group);
            }
        }
        return AppActions.object("list", list);
    }

    static Object shopOtherInfo(Request req) {
        JsonObject shop = shop(req.get("shop_id"));
        JsonObject extras = extras(shop);
        JsonObject list = new JsonObject();
        list.addProperty("shop_name", str(shop, "shop_name"));
        list.addProperty("shop_address", str(shop, "shop_address"));
        list.addProperty("industry", str(shop, "industry"));
        list.addProperty("shop_desc_text", str(extras, "shop_desc_text"));
        list.addProperty("range", str(extras, "range"));
        list.addProperty("shop_back", str(extras, "video_pic"));
        list.addProperty("video_path", str(extras, "video_path"));
        list.addProperty("mima_id", str(extras, "server_id"));
        list.add("shop_images", extras.get("shop_images"));
        return AppActions.object("list", list);
    }

    static Object lifeInfo(Request req) {
        JsonObject shop = shop(req.get("life_id"));
        JsonObject list = new JsonObject();
        list.addProperty("title", str(shop, "shop_name"));
        list.addProperty("shop_logo", str(shop, "shop_logo"));
        list.addProperty("bi_name", str(extras(shop), "bi_name"));
        list.addProperty("offline_bi_ratio", str(extras(shop), "offline_bi_ratio"));
        return AppActions.object("list", list);
    }

    /**
     * Offline pay: money less the chosen coupon (user_coupon_id) and stored card (card_id).
     * Nothing left to pay, or pay_type 1 (balance, taken from the user's balance), settles the
     * bill at once (list.type "0"); WeChat (2) and Alipay (3) leave it unpaid with the coupon frozen.
     */
    static Object shopBuy(Request req) {
        JsonObject user = user(req);
        JsonObject shop = shop(req.get("shop_id"));
        BigDecimal money = amount(req.get("money"));
        if (money.signum() <= 0) {
            throw new Fail(0, "请输入买单金额");
        }
        String payType = req.get("pay_type");
        JsonObject coupon = CouponActions.userCoupon(user, req.get("user_coupon_id"));
        BigDecimal rest = money.subtract(CouponActions.deduction(coupon, str(shop, "shop_id"), money));
        JsonObject card = CouponActions.depositCard(user, req.get("card_id"));
        BigDecimal cardPart = card == null ? BigDecimal.ZERO : rest.min(amount(str(card, "k_money")));
        rest = rest.subtract(cardPart);
        if ("1".equals(payType) && amount(str(user, "balance")).compareTo(rest) < 0) {
            throw new Fail(0, "余额不足");
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("order_id", String.valueOf(nextBill));
        bill.addProperty("order_no", "XX" + (System.currentTimeMillis() / 1000) + String.format("%04d", nextBill++));
        bill.addProperty("user_id", str(user, "user_id"));
        bill.addProperty("shop_id", str(shop, "shop_id"));
        bill.addProperty("money", money.toPlainString());
        bill.addProperty("real_money", money(rest));
        bill.addProperty("card_money", money(cardPart));
        bill.addProperty("user_coupon_id", coupon == null ? "" : str(coupon, "coupon_id"));
        bill.addProperty("card_id", card == null ? "" : str(card, "card_id"));
        bill.addProperty("pay_type", payType);
        bill.addProperty("status", "0");
        bills.add(bill);
        JsonObject list = new JsonObject();
        list.addProperty("order_no", str(bill, "order_no"));
        if (rest.signum() == 0 || "1".equals(payType)) {
            if ("1".equals(payType)) {
                user.addProperty("balance", money(amount(str(user, "balance")).subtract(rest)));
            }
            markPaid(str(bill, "order_no"));
            list.addProperty("type", "0");
            return AppActions.object("list", list);
        }
        if (coupon != null) {
            coupon.addProperty("status", "frozen");
        }
        if ("3".equals(payType)) {
            return AppActions.object("list", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(bill, "order_no")
                    + "&total_amount=" + money(rest));
        }
        list.addProperty("type", "1");
        CouponActions.wechatParams(list, str(bill, "order_no"));
        return AppActions.object("list", list);
    }

    /**
     * Settles a bill (balance/zero-amount pay, or the pay service's notice, which also settles a bill the
     * app cancelled meanwhile): coupon used, card charged, owner credited.
     */
    static void markPaid(String orderNo) {
        JsonObject bill = bill(orderNo);
        if (bill == null || "1".equals(str(bill, "status"))) {
            return;
        }
        JsonObject user = BackendStore.users.get(str(bill, "user_id"));
        JsonObject coupon = CouponActions.userCoupon(user, str(bill, "user_coupon_id"));
        if (coupon != null) {
            coupon.addProperty("status", "used");
        }
        JsonObject card = CouponActions.depositCard(user, str(bill, "card_id"));
        if (card != null) {
            CouponActions.chargeCard(card, amount(str(bill, "card_money")), "线下买单");
        }
        JsonObject extras = extras(shop(str(bill, "shop_id")));
        bill.addProperty("status", "1");
        bill.addProperty("ctime", System.currentTimeMillis() / 1000);
        bill.addProperty("pay_time", time(System.currentTimeMillis()));
        bill.addProperty("bi_name", str(extras, "bi_name"));
        bill.addProperty("bi_amount", money(amount(str(bill, "real_money")).multiply(amount(str(extras, "offline_bi_ratio")))));
        OrderActions.buyOrders.put(str(bill, "order_id"), buyOrderView(bill, user));
        String owner = str(extras, "server_id");
        JsonObject merchant = merchant(owner);
        merchant.addProperty("cash", money(amount(str(merchant, "cash")).add(amount(str(bill, "real_money")))));
        merchantRecord(owner, "4", "买单收入", "+" + str(bill, "real_money"), str(merchant, "cash"));
    }

    // a paid bill as the order area's buyOrderDetails (OfflineOrderDetailsActivity) shows it
    private static JsonObject buyOrderView(JsonObject bill, JsonObject user) {
        JsonObject shop = shop(str(bill, "shop_id"));
        JsonObject view = new JsonObject();
        for (String key : new String[]{"order_no", "shop_id", "real_money", "pay_time", "bi_name", "bi_amount"}) {
            view.addProperty(key, str(bill, key));
        }
        view.addProperty("shop_name", str(shop, "shop_name"));
        view.addProperty("shop_logo", str(shop, "shop_logo"));
        view.addProperty("tag", str(extras(shop), "shop_desc_text"));
        view.addProperty("total_money", money(amount(str(bill, "money"))));
        view.addProperty("deposit_card_money", str(bill, "card_money"));
        view.addProperty("discounts_money", money(amount(str(bill, "money")).subtract(amount(str(bill, "real_money")))
                .subtract(amount(str(bill, "card_money")))));
        view.addProperty("add_number", str(bill, "bi_amount"));
        int payType = amount(str(bill, "real_money")).signum() == 0 ? 0 : (int) Math.max(0, Math.min(3, toLong(str(bill, "pay_type"))));
        view.addProperty("pay_type", PAY_NAMES[payType]);
        view.addProperty("phone", str(user, "phone"));
        return view;
    }

    private static final String[] PAY_NAMES = {"卡券抵扣", "余额支付", "微信支付", "支付宝支付"};

    // drops the user's unpaid bills at this shop and releases their coupons
    static Object shopBuyCancel(Request req) {
        JsonObject user = user(req);
        for (JsonObject bill : bills) {
            if ("0".equals(str(bill, "status")) && str(bill, "user_id").equals(str(user, "user_id"))
                    && str(bill, "shop_id").equals(req.get("shop_id"))) {
                bill.addProperty("status", "2");
                JsonObject coupon = CouponActions.userCoupon(user, str(bill, "user_coupon_id"));
                if (coupon != null && "frozen".equals(str(coupon, "status"))) {
                    coupon.addProperty("status", "unused");
                }
            }
        }
        return new JsonObject();
    }

    static Object buyHome(Request req) {
        JsonObject bill = bill(req.get("order_no"));
        if (bill == null || !str(bill, "user_id").equals(req.get("user_id"))) {
            throw new Fail(0, "订单不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order_no", str(bill, "order_no"));
        reply.addProperty("real_money", str(bill, "real_money"));
        reply.addProperty("shop_name", str(shop(str(bill, "shop_id")), "shop_name"));
        return reply;
    }

    // the user's paid bills, newest first (all shops when shop_id is empty)
    static Object payBillList(Request req) {
        JsonObject user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : paidBills(req.get("shop_id"))) {
            if (str(bill, "user_id").equals(str(user, "user_id"))) {
                JsonObject shop = shop(str(bill, "shop_id"));
                JsonObject row = bill.deepCopy();
                row.addProperty("shop_name", str(shop, "shop_name"));
                row.addProperty("shop_logo", str(shop, "shop_logo"));
                rows.add(0, row);
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    // the shop's takings per day (ctime = the day's first second), newest day first
    static Object shopProfit(Request req) {
        TreeMap<Long, BigDecimal> days = new TreeMap<>();
        for (JsonObject bill : paidBills(req.get("shop_id"))) {
            long day = dayStart(bill.get("ctime").getAsLong());
            days.merge(day, amount(str(bill, "real_money")), BigDecimal::add);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal> day : days.descendingMap().entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("ctime", String.valueOf(day.getKey()));
            row.addProperty("number", money(day.getValue()));
            row.addProperty("text", "买单收入");
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    static Object shopProfitDetail(Request req) {
        long day = dayStart(toLong(req.get("time")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : paidBills(req.get("shop_id"))) {
            if (dayStart(bill.get("ctime").getAsLong()) == day) {
                JsonObject row = new JsonObject();
                row.addProperty("content", "买单收入 " + str(bill, "order_no"));
                row.addProperty("ctime", bill.get("ctime").getAsString());
                row.addProperty("money", str(bill, "real_money"));
                rows.add(0, row);
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    // the 数值 the user earned by paying at this shop (source_type 23), y_number the running total
    static Object storeAsset(Request req) {
        JsonObject user = user(req);
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : paidBills(req.get("shop_id"))) {
            if (str(bill, "user_id").equals(str(user, "user_id"))) {
                total = total.add(amount(str(bill, "bi_amount")));
                JsonObject row = new JsonObject();
                row.addProperty("name", str(bill, "bi_name"));
                row.addProperty("ctime", str(bill, "pay_time"));
                row.addProperty("number", str(bill, "bi_amount"));
                row.addProperty("y_number", money(total));
                row.addProperty("source_id", str(bill, "order_id"));
                row.addProperty("source_type", "23");
                row.addProperty("is_fahuo", "0");
                rows.add(0, row);
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return list;
    }

    // 我的小店: the shops the user has paid at or holds cards of; balance, card count, fans (users he referred)
    static Object storeList(Request req) {
        JsonObject user = user(req);
        Set<String> ids = new LinkedHashSet<>(CouponActions.cardShops(user));
        for (JsonObject bill : paidBills("")) {
            if (str(bill, "user_id").equals(str(user, "user_id"))) {
                ids.add(str(bill, "shop_id"));
            }
        }
        int fans = 0;
        for (JsonObject u : BackendStore.users.values()) {
            if (!str(user, "phone").isEmpty() && str(user, "phone").equals(str(u, "t_phone"))) {
                fans++;
            }
        }
        JsonArray list = new JsonArray();
        for (String id : page(new ArrayList<>(ids), req.get("page"))) {
            JsonObject shop = shop(id);
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("shop_name", str(shop, "shop_name"));
            row.addProperty("shop_logo", str(shop, "shop_logo"));
            row.addProperty("shop_desc_text", str(extras(shop), "shop_desc_text"));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("balance", str(user, "balance"));
        reply.addProperty("coupon", String.valueOf(CouponActions.cardCount(user)));
        reply.addProperty("fans", String.valueOf(fans));
        reply.add("list", list);
        return reply;
    }

    // local shops of the city (all cities when it is "0" or empty), nearest first when a position is given
    static Object localList(Request req) {
        String city = req.get("city");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("shops")) {
            if (city.isEmpty() || "0".equals(city) || city.equals(str(e.getAsJsonObject(), "city"))) {
                shops.add(e.getAsJsonObject());
            }
        }
        if (toDouble(req.get("lng")) != 0 || toDouble(req.get("lat")) != 0) {
            shops.sort((a, b) -> Double.compare(Double.parseDouble(distance(a, req)), Double.parseDouble(distance(b, req))));
        }
        JsonArray list = new JsonArray();
        for (JsonObject shop : page(shops, req.get("page"))) {
            JsonObject extras = extras(shop);
            JsonObject row = new JsonObject();
            row.addProperty("id", str(shop, "shop_id"));
            row.addProperty("title", str(shop, "shop_name"));
            row.addProperty("shop_logo", str(shop, "shop_logo"));
            row.addProperty("industry", str(shop, "industry"));
            row.addProperty("range", str(extras, "range"));
            row.addProperty("city_name", str(extras, "city_name"));
            row.addProperty("shop_desc_text", str(extras, "shop_desc_text"));
            row.addProperty("distance", distance(shop, req));
            row.addProperty("url", String.format(str(data().getAsJsonObject("share"), "share_path"), str(shop, "shop_id"), req.get("user_id")));
            list.add(row);
        }
        return AppActions.object("list", list);
    }

    /** 开店申请: cz "0" reads the user's application (status "" none, "0" under review, "1" approved); "1"/"2" submit or edit it. */
    static Object applyShop(Request req) {
        JsonObject user = user(req);
        String id = str(user, "user_id");
        JsonObject application = applications.get(id);
        if ("0".equals(req.get("cz"))) {
            return application != null ? application : AppActions.object("status", "");
        }
        if (application != null && "1".equals(str(application, "status"))) {
            throw new Fail(0, "申请已审核通过，不能修改");
        }
        application = new JsonObject();
        for (String key : new String[]{"uname", "shop_name", "phone", "pname", "pid", "cname", "cid", "aname", "aid"}) {
            if (req.get(key).isEmpty() && !"aid".equals(key)) {
                throw new Fail(0, "请完善申请信息");
            }
            application.addProperty(key, req.get(key));
        }
        application.addProperty("status", "0");
        applications.put(id, application);
        req.msg = "提交成功";
        return new JsonObject();
    }

    static Object businessDetails(Request req) {
        JsonObject merchant = merchant(str(user(req), "user_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("cash", str(merchant, "cash"));
        reply.addProperty("t_num", str(merchant, "t_num"));
        return reply;
    }

    // op_type "0" all, "1" 提现, "2" 现金转T, "3" T转现金 (income is "4"), newest first
    static Object businessRecord(Request req) {
        String id = str(user(req), "user_id");
        String type = req.get("op_type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : merchantRecords) {
            if (str(record, "user_id").equals(id) && ("0".equals(type) || type.isEmpty() || type.equals(str(record, "op_type")))) {
                rows.add(0, record);
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req.get("page")).forEach(list::add);
        return AppActions.object("list", list);
    }

    // op_type 1: cash -> T, 2: T -> cash, one to one
    static Object businessSwap(Request req) {
        String id = str(user(req), "user_id");
        JsonObject merchant = merchant(id);
        BigDecimal num = amount(req.get("num"));
        boolean toT = "1".equals(req.get("op_type"));
        String from = toT ? "cash" : "t_num";
        String to = toT ? "t_num" : "cash";
        if (num.signum() <= 0 || amount(str(merchant, from)).compareTo(num) < 0) {
            throw new Fail(0, toT ? "现金余额不足" : "可用T值不足");
        }
        merchant.addProperty(from, money(amount(str(merchant, from)).subtract(num)));
        merchant.addProperty(to, money(amount(str(merchant, to)).add(num)));
        merchantRecord(id, toT ? "2" : "3", toT ? "现金转T" : "T转现金", (toT ? "-" : "+") + money(num), str(merchant, "cash"));
        return new JsonObject();
    }

    static Object userShopInfo(Request req) {
        JsonObject merchant = merchant(str(user(req), "user_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("z_money", str(merchant, "cash"));
        reply.addProperty("bank_account", str(merchant, "bank_account"));
        reply.addProperty("bank_name", str(merchant, "bank_name"));
        reply.addProperty("tips", merchantConfig("tips"));
        return reply;
    }

    static Object shopWithdrawal(Request req) {
        String id = str(user(req), "user_id");
        JsonObject merchant = merchant(id);
        BigDecimal total = amount(req.get("total"));
        if (total.signum() <= 0 || amount(str(merchant, "cash")).compareTo(total) < 0) {
            throw new Fail(0, "可结算金额不足");
        }
        merchant.addProperty("cash", money(amount(str(merchant, "cash")).subtract(total)));
        merchantRecord(id, "1", "提现", "-" + money(total), str(merchant, "cash"));
        return new JsonObject();
    }

    // ---- helpers ----

    static JsonObject shop(String id) {
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("shops")) {
            if (str(e.getAsJsonObject(), "shop_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "店铺不存在");
    }

    /** The shop's account, whom its 客服 buttons chat with. */
    static String serverId(String shopId) {
        return str(extras(shop(shopId)), "server_id");
    }

    static JsonObject extras(JsonObject shop) {
        return data().getAsJsonObject("shops").getAsJsonObject(str(shop, "shop_id"));
    }


    private static JsonObject data() {
        return BackendStore.data("shops");
    }

    private static String merchantConfig(String key) {
        return str(data().getAsJsonObject("merchant"), key);
    }

    // a shop's goods (of one catalogue category, or all) in the shop screens' "prepaid" fields
    private static JsonArray goodsRows(String shopId, String cateId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (shopId.equals(str(goods, "shop_id")) && (cateId == null || cateId.equals(str(goods, "cate_id")))) {
                rows.add(CouponActions.prepaid(goods));
            }
        }
        return rows;
    }

    private static JsonObject merchant(String userId) {
        return merchants.computeIfAbsent(userId, id -> {
            JsonObject m = new JsonObject();
            m.addProperty("cash", "0.00");
            m.addProperty("t_num", "0.00");
            m.addProperty("bank_name", merchantConfig("bank_name"));
            m.addProperty("bank_account", "");
            return m;
        });
    }

    private static void merchantRecord(String userId, String type, String title, String num, String cash) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty("op_type", type);
        record.addProperty("title", title);
        record.addProperty("num", num);
        record.addProperty("money", cash);
        record.addProperty("ctime", time(System.currentTimeMillis()));
        merchantRecords.add(record);
    }

    private static JsonObject bill(String orderNo) {
        for (JsonObject bill : bills) {
            if (str(bill, "order_no").equals(orderNo)) {
                return bill;
            }
        }
        return null;
    }

    private static List<JsonObject> paidBills(String shopId) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject bill : bills) {
            if ("1".equals(str(bill, "status")) && (shopId.isEmpty() || shopId.equals(str(bill, "shop_id")))) {
                paid.add(bill);
            }
        }
        return paid;
    }

    private static Set<String> userSet(Map<String, Set<String>> map, JsonObject user) {
        return map.computeIfAbsent(str(user, "user_id"), id -> new LinkedHashSet<>());
    }

    private static List<String> reversed(Set<String> set) {
        List<String> list = new ArrayList<>();
        for (String s : set) {
            list.add(0, s);
        }
        return list;
    }

    // metres from the request's lng/lat, "" without a position
    private static String distance(JsonObject shop, Request req) {
        double lng = toDouble(req.get("lng"));
        double lat = toDouble(req.get("lat"));
        if ((lng == 0 && lat == 0) || !shop.has("lng")) {
            return "";
        }
        double dLat = Math.toRadians(toDouble(str(shop, "lat")) - lat);
        double dLng = Math.toRadians(toDouble(str(shop, "lng")) - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(toDouble(str(shop, "lat")))) * Math.pow(Math.sin(dLng / 2), 2);
        return String.valueOf(Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))));
    }

    /** One page of 20 from the offset the app sends as "page". */
    static <T> List<T> page(List<T> all, String offset) {
        int from = (int) Math.min(Math.max(toLong(offset), 0), all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + 20, all.size())));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }


    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long dayStart(long seconds) {
        Date day;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            day = f.parse(f.format(new Date(seconds * 1000)));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return day.getTime() / 1000;
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
