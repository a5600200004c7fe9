package com.ixrodex.backend;

import static com.ixrodex.backend.BackendStore.user;
import static com.ixrodex.backend.BackendStore.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of goods, cart, checkout and payment (area 3). Goods are the catalogue's plus those of
 * goods.json, whose "details" add what the goods screens need (shipping, freight, spec). Balance
 * payment takes the money from the user's balance and makes paid orders; WeChat Pay and Alipay
 * make the orders and hand back what the app passes to their SDKs, and the orders stay unpaid.
 * Chain-buy (链购): a group of group_user_num users pays asset_num of the asset (the user's "htc")
 * each; when full, one member wins the goods, the others get their asset back plus the reward.
 * Read from the user: "balance", "htc", "coupons" and the addresses ("addresses": address_id,
 * receive_people, phone, sheng, shi, xian, address, is_default, province_code).
 */
final class GoodsActions {
    static final Map<String, List<JsonObject>> carts = new HashMap<>();
    static final Map<String, JsonObject> unions = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final Set<String> collects = new HashSet<>();
    static final Map<String, List<List<String>>> chainGroups = new HashMap<>();
    static final Map<String, Integer> chainPeriods = new HashMap<>();
    static final List<JsonObject> chainRecords = new ArrayList<>();
    static final SecureRandom random = new SecureRandom();
    private static int nextId = 1;

    static void reset() {
        carts.clear();
        unions.clear();
        tokens.clear();
        collects.clear();
        chainGroups.clear();
        chainPeriods.clear();
        chainRecords.clear();
    }

    static void register(Map<String, Action> t) {
        t.put("goodsList", GoodsActions::goodsList);
        t.put("goodsDetails", GoodsActions::goodsDetails);
        t.put("getSku", GoodsActions::sku);
        t.put("getGoodsBySku", GoodsActions::goodsBySku);
        t.put("brandList", GoodsActions::brandList);
        t.put("recommendGoodsList", GoodsActions::recommendGoods);
        t.put("get_xiao_goods_pic", GoodsActions::shareCode);
        t.put("goodsCollect", GoodsActions::collect);
        t.put("intoCart", GoodsActions::intoCart);
        t.put("shoppingCart", GoodsActions::shoppingCart);
        t.put("cleanCar", GoodsActions::cleanCar);
        t.put("carAccounts", GoodsActions::carAccounts);
        t.put("carOrderList", GoodsActions::carOrderList);
        t.put("unionBalancePay", req -> unionPay(req, "1"));
        t.put("unionWechatPay", req -> unionPay(req, "2"));
        t.put("unionAliPay", req -> unionPay(req, "3"));
        t.put("project_details", GoodsActions::projectDetails);
        t.put("getFreight", req -> AppActions.object("freight", text(goods(req.get("prepaid_id")), "freight", "0")));
        t.put("isCanBuy", GoodsActions::isCanBuy);
        t.put("getToken", GoodsActions::token);
        t.put("balance_pay", req -> buy(req, "1"));
        t.put("prefer_life", req -> buy(req, "2"));
        t.put("alipay", req -> buy(req, "3"));
        t.put("isChainBuy", GoodsActions::isChainBuy);
        t.put("chainBuyHomePage", GoodsActions::chainHome);
        t.put("chainBuy", GoodsActions::chainBuy);
        t.put("chainRecord", GoodsActions::chainRecord);
        t.put("chainGoodsDeliver", GoodsActions::chainDeliver);
        t.put("chain_confirm", GoodsActions::chainConfirm);
        t.put("currentValue", req -> AppActions.object("asset_price", data().get("asset_price").getAsString()));
        t.put("quickBuy", GoodsActions::quickBuy);
    }

    // ---- goods ----

    // filters category_id and tag_id (both the category) / shop_id / brand_id (= shop) / search, sorts by
    // order + order_type; page is an item offset, or a page number from 1 when is_show is sent
    static Object goodsList(Request req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if (g.has("hidden") || !matches(req.get("category_id"), g, "cate_id") || !matches(req.get("tag_id"), g, "cate_id")
                    || !matches(req.get("shop_id"), g, "shop_id")
                    || !matches(req.get("brand_id"), g, "shop_id") || !g.get("goods_name").getAsString().contains(req.get("search"))) {
                continue;
            }
            found.add(g);
        }
        String key = "prepaid_money".equals(req.get("order")) ? "price" : "sell_num".equals(req.get("order")) ? "sales" : null;
        if (key != null) {
            Comparator<JsonObject> by = Comparator.comparing(g -> new BigDecimal(g.get(key).getAsString()));
            found.sort("asc".equals(req.get("order_type")) ? by : by.reversed());
        }
        int offset = req.params.containsKey("is_show") ? (toInt(req.get("page")) - 1) * 20 : toInt(req.get("page"));
        JsonArray goods = new JsonArray();
        for (JsonObject g : page(found, offset)) {
            goods.add(listView(g));
        }
        JsonArray shops = new JsonArray();
        JsonObject shop = shop(req.get("shop_id"));
        if (shop != null) {
            JsonObject s = new JsonObject();
            s.addProperty("id", text(shop, "shop_id", ""));
            s.addProperty("title", text(shop, "shop_name", ""));
            s.addProperty("shop_logo", text(shop, "shop_logo", ""));
            s.addProperty("city_name", "澳门");
            s.addProperty("industry", text(shop, "industry", ""));
            shops.add(s);
        }
        JsonObject reply = AppActions.object("goods", goods);
        reply.add("shop_arr", shops);
        return reply;
    }

    // the goods, and for chain-buy goods the groups of the current period
    static Object goodsDetails(Request req) {
        JsonObject g = goods(req.get("prepaid_id"));
        JsonObject shop = shop(text(g, "shop_id", ""));
        JsonObject d = listView(g);
        d.addProperty("is_have_sku", g.has("spec") ? "0" : "1");
        d.addProperty("spec", text(g, "spec", ""));
        d.addProperty("is_sell_out", g.get("stock").getAsInt() > 0 ? "1" : "0");
        d.addProperty("is_fahuo", text(g, "is_fahuo", "1"));
        d.addProperty("buy_tips", text(g, "buy_tips", data().get("buy_tips").getAsString()));
        d.addProperty("prefer_life_id", text(g, "shop_id", ""));
        d.addProperty("prefer_life_name", text(shop, "shop_name", ""));
        d.addProperty("prefer_life_logo", text(shop, "shop_logo", ""));
        d.addProperty("prefer_life_industry", text(shop, "industry", ""));
        d.addProperty("prefer_life_city", "澳门");
        d.addProperty("prefer_life_range", "");
        d.addProperty("service_phone", "");
        d.addProperty("mima_id", ShopActions.serverId(text(g, "shop_id", "")));
        String web = data().get("web_url").getAsString();
        d.addProperty("webUrl", web);
        d.addProperty("shareUrl", web + "?id=" + text(g, "goods_id", ""));
        d.addProperty("webpageUrl", web + "?id=" + text(g, "goods_id", ""));
        d.addProperty("lifeUrl", "");
        d.addProperty("is_collect", collects.contains(req.get("user_id") + ":" + text(g, "goods_id", "")) ? "1" : "0");
        JsonObject reply = AppActions.object("goods", d);
        JsonObject chain = g.getAsJsonObject("chain");
        if (chain != null) {
            String id = text(g, "goods_id", "");
            reply.addProperty("is_chain_buy", 1);
            reply.addProperty("asset_names", chain.get("asset_name").getAsString());
            JsonObject arr = new JsonObject();
            arr.addProperty("chain_z_num", String.valueOf(chainPeriods.getOrDefault(id, 1)));
            arr.addProperty("asset_num", chain.get("asset_num").getAsString());
            arr.addProperty("group_user_num", chain.get("group_user_num").getAsString());
            arr.add("icon_arr", data().get("chain_icons"));
            reply.add("chain_buy_arr", arr);
            JsonArray groups = new JsonArray();
            int size = chain.get("group_user_num").getAsInt();
            List<List<String>> all = groups(g);
            for (int i = 0; i < all.size(); i++) {
                List<String> members = all.get(i);
                JsonObject group = new JsonObject();
                group.addProperty("group_name", "第" + (i + 1) + "组");
                group.addProperty("y_text", "已链购" + members.size() + "人");
                group.addProperty("c_text", "还差" + (size - members.size()) + "人");
                group.addProperty("user_num", String.valueOf(members.size()));
                group.addProperty("is_join", members.contains(req.get("user_id")) ? "1" : "0");
                group.add("user_pic", pics(members));
                groups.add(group);
            }
            reply.add("user_arr", groups);
        }
        return reply;
    }

    // the spec groups of the goods' family (goods.json "sku"): values with goods are the combinations
    static Object sku(Request req) {
        JsonObject reply = new JsonObject();
        JsonArray has = new JsonArray();
        JsonArray list = new JsonArray();
        if (goods(req.get("prepaid_id")).has("spec")) {
            for (String ids : data().getAsJsonObject("sku").getAsJsonObject("goods").keySet()) {
                has.add(ids);
            }
            list = data().getAsJsonObject("sku").getAsJsonArray("list").deepCopy();
        }
        reply.add("has_attr", has);
        reply.add("list", list);
        return reply;
    }

    static Object goodsBySku(Request req) {
        JsonElement id = data().getAsJsonObject("sku").getAsJsonObject("goods").get(req.get("sort_ids"));
        if (id == null) {
            throw new Fail(0, "该规格暂无商品");
        }
        JsonObject g = goods(id.getAsString());
        JsonObject list = new JsonObject();
        list.addProperty("prepaid_id", text(g, "goods_id", ""));
        list.addProperty("prefer_life_id", text(g, "shop_id", ""));
        list.addProperty("prepaid_money", text(g, "price", "0"));
        return AppActions.object("list", list);
    }

    // brands are the shops that sell the goods
    static Object brandList(Request req) {
        JsonArray brands = new JsonArray();
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement s : BackendStore.catalogue.getAsJsonArray("shops")) {
            shops.add(s.getAsJsonObject());
        }
        for (JsonObject s : page(shops, toInt(req.get("page")))) {
            JsonObject b = new JsonObject();
            b.addProperty("brand_id", s.get("shop_id").getAsString());
            b.addProperty("name", s.get("shop_name").getAsString());
            brands.add(b);
        }
        return AppActions.object("brand", brands);
    }

    // best sellers first
    static Object recommendGoods(Request req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if (!g.has("hidden")) {
                all.add(g);
            }
        }
        all.sort(Comparator.comparing((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : page(all, toInt(req.get("page")))) {
            list.add(listView(g));
        }
        return AppActions.object("list", list);
    }

    // the goods' share code (stand-in for the mini-program code service): a QR code of its share page, PNG in Base64
    static Object shareCode(Request req) {
        String url = data().get("web_url").getAsString() + "?id=" + text(goods(req.get("goods_id")), "goods_id", "")
                + "&share_user_id=" + req.get("user_id");
        try {
            BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 150, 150);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return AppActions.object("list", Base64.getEncoder().encodeToString(out.toByteArray()));
        } catch (Exception e) {
            throw new Fail(0, "生成分享码失败");
        }
    }

    // type 1 collects, 0 cancels
    static Object collect(Request req) {
        String key = user(req).get("user_id").getAsString() + ":" + text(goods(req.get("prepaid_id")), "goods_id", "");
        if ("1".equals(req.get("type"))) {
            collects.add(key);
        } else {
            collects.remove(key);
        }
        req.msg = "1".equals(req.get("type")) ? "收藏成功" : "已取消收藏";
        return new JsonObject();
    }

    // ---- cart ----

    static Object intoCart(Request req) {
        JsonObject user = user(req);
        JsonObject g = goods(req.get("goods_id"));
        int num = Math.max(1, toInt(req.get("num")));
        List<JsonObject> cart = carts.computeIfAbsent(user.get("user_id").getAsString(), k -> new ArrayList<>());
        for (JsonObject item : cart) {
            if (item.get("goods_id").getAsString().equals(text(g, "goods_id", ""))) {
                item.addProperty("num", item.get("num").getAsInt() + num);
                return new JsonObject();
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("car_id", String.valueOf(nextId++));
        item.addProperty("goods_id", text(g, "goods_id", ""));
        item.addProperty("num", num);
        cart.add(item);
        req.msg = "添加成功";
        return new JsonObject();
    }

    // the cart grouped by shop
    static Object shoppingCart(Request req) {
        JsonObject user = user(req);
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject item : cart(user)) {
            JsonObject g = goods(item.get("goods_id").getAsString());
            String shopId = text(g, "shop_id", "");
            JsonObject shop = shops.computeIfAbsent(shopId, k -> {
                JsonObject s = new JsonObject();
                s.addProperty("prefer_life_id", k);
                s.addProperty("title", text(shop(k), "shop_name", ""));
                s.addProperty("status", "0");
                s.add("_data", new JsonArray());
                return s;
            });
            JsonObject row = listView(g);
            row.addProperty("id", text(g, "goods_id", ""));
            row.addProperty("car_id", item.get("car_id").getAsString());
            row.addProperty("num", item.get("num").getAsString());
            row.addProperty("prefer_life_id", shopId);
            row.addProperty("status", "0");
            row.addProperty("inventory", g.get("stock").getAsString());
            row.addProperty("is_sell_out", g.get("stock").getAsInt() > 0 ? "1" : "0");
            shop.getAsJsonArray("_data").add(row);
        }
        JsonArray goods = new JsonArray();
        shops.values().forEach(goods::add);
        return AppActions.object("goods", goods);
    }

    static Object cleanCar(Request req) {
        List<String> ids = Arrays.asList(req.get("car_id").split(","));
        cart(user(req)).removeIf(item -> ids.contains(item.get("car_id").getAsString()));
        return new JsonObject();
    }

    // settles the chosen cart rows into a union order to be paid
    static Object carAccounts(Request req) {
        JsonObject user = user(req);
        List<String> ids = Arrays.asList(req.get("ids").split(","));
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject item : cart(user)) {
            if (ids.contains(item.get("car_id").getAsString())) {
                rows.add(item.deepCopy());
                total = total.add(amount(goods(item.get("goods_id").getAsString()), "price").multiply(new BigDecimal(item.get("num").getAsInt())));
            }
        }
        if (rows.size() == 0) {
            throw new Fail(0, "请选择商品");
        }
        JsonObject union = new JsonObject();
        union.addProperty("union_id", "U" + (nextId++));
        union.addProperty("user_id", user.get("user_id").getAsString());
        union.add("rows", rows);
        unions.put(union.get("union_id").getAsString(), union);
        JsonObject reply = AppActions.object("union_id", union.get("union_id").getAsString());
        reply.addProperty("total", money(total));
        return reply;
    }

    // the union order: one row per goods with its freight and coupons, and the address (address_id, else the default)
    static Object carOrderList(Request req) {
        JsonObject user = user(req);
        JsonObject union = union(req, user);
        JsonArray list = new JsonArray();
        for (JsonElement e : union.getAsJsonArray("rows")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = goods(item.get("goods_id").getAsString());
            JsonObject row = checkoutView(g, user);
            int num = item.get("num").getAsInt();
            row.addProperty("number", String.valueOf(num));
            row.addProperty("freight", money(amount(g, "freight").multiply(new BigDecimal(num))));
            row.addProperty("couponId", "0");
            row.addProperty("couponMoney", "0");
            row.add("list", AppActions.object("is_fahuo", text(g, "is_fahuo", "1")));
            list.add(AppActions.object("list", row));
        }
        JsonObject reply = AppActions.object("list", list);
        reply.addProperty("exemptionUrl", data().get("exemption_url").getAsString());
        reply.addProperty("t_phone", user.get("t_phone").getAsString());
        reply.add("user_address", addressView(address(user, req.get("address_id"))));
        return reply;
    }

    // json: [{prepaid_id, number, coupon_id}]; the union's goods become one order each, less the line's voucher
    static Object unionPay(Request req, String payType) {
        JsonObject user = user(req);
        if ("1".equals(payType)) {
            useToken(req, user);
        }
        JsonObject union = union(req, user);
        JsonObject address = address(user, req.get("address_id"));
        List<JsonObject> made = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : new JsonParser().parse(req.get("json")).getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods(line.get("prepaid_id").getAsString());
            int num = toInt(line.get("number").getAsString());
            BigDecimal freight = amount(g, "freight").multiply(new BigDecimal(num));
            BigDecimal sum = amount(g, "price").multiply(new BigDecimal(num)).add(freight);
            String couponId = text(line, "coupon_id", "");
            couponId = couponId.isEmpty() ? "0" : couponId;
            BigDecimal coupon = voucherMoney(user, couponId, num, sum);
            total = total.add(sum).subtract(coupon);
            made.add(OrderActions.create(user, g, num, freight, couponId, coupon, req.get("memo"), address, payType));
        }
        Object reply = payOrders(user, made, total, payType);
        Set<String> carIds = new HashSet<>();
        for (JsonElement row : union.getAsJsonArray("rows")) {
            carIds.add(row.getAsJsonObject().get("car_id").getAsString());
        }
        cart(user).removeIf(item -> carIds.contains(item.get("car_id").getAsString()));
        unions.remove(union.get("union_id").getAsString());
        return reply;
    }

    // ---- single goods checkout (OrderActivity) ----

    static Object projectDetails(Request req) {
        JsonObject user = user(req);
        JsonObject g = goods(req.get("prepaid_id"));
        JsonObject list = checkoutView(g, user);
        list.addProperty("is_exemption", amount(g, "freight").signum() > 0 ? "1" : "0");
        list.addProperty("t_phone", user.get("t_phone").getAsString());
        list.addProperty("title", text(g, "goods_name", ""));
        list.addProperty("enterprise_introduction", "");
        list.addProperty("exemptionUrl", data().get("exemption_url").getAsString());
        JsonObject reply = AppActions.object("list", list);
        reply.addProperty("coupon", CouponActions.usableVouchers(user, text(g, "goods_id", "")));
        reply.add("user_address", addressView(address(user, "0")));
        return reply;
    }

    static Object isCanBuy(Request req) {
        if (toInt(req.get("num")) > goods(req.get("goods_id")).get("stock").getAsInt()) {
            throw new Fail(0, "库存不足");
        }
        return new JsonObject();
    }

    // a one-time token that a balance payment or a refund must bring
    static Object token(Request req) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user(req).get("user_id").getAsString(), token);
        return AppActions.object("token", token);
    }

    // money is the total the screen shows (goods less coupon, plus freight)
    static Object buy(Request req, String payType) {
        JsonObject user = user(req);
        if ("1".equals(payType)) {
            useToken(req, user);
        }
        JsonObject g = goods(req.get("prepaid_id"));
        int num = Math.max(1, toInt(req.get("number")));
        if (num > g.get("stock").getAsInt()) {
            throw new Fail(0, "库存不足");
        }
        JsonObject address = null;
        if ("1".equals(text(g, "is_fahuo", "1"))) {
            address = address(user, req.get("address_id"));
            if (address == null || req.get("address_id").isEmpty()) {
                throw new Fail(0, "请选择收货地址");
            }
        }
        BigDecimal freight = amount(g, "freight").multiply(new BigDecimal(num));
        BigDecimal total = new BigDecimal(req.get("money").isEmpty() ? "0" : req.get("money"));
        BigDecimal coupon = amount(g, "price").multiply(new BigDecimal(num)).add(freight).subtract(total).max(BigDecimal.ZERO);
        String couponId = req.get("coupon_id").isEmpty() ? "0" : req.get("coupon_id");
        JsonObject order = OrderActions.create(user, g, num, freight, couponId, "0".equals(couponId) ? BigDecimal.ZERO : coupon,
                req.get("memo"), address, payType);
        List<JsonObject> made = new ArrayList<>();
        made.add(order);
        return payOrders(user, made, total, payType);
    }

    // balance: the money leaves the balance and the orders are paid; WeChat / Alipay: the orders wait for
    // the payment, and the reply carries what the app hands to their SDK
    private static Object payOrders(JsonObject user, List<JsonObject> orders, BigDecimal total, String payType) {
        String orderNo = orders.get(0).get("order_num").getAsString();
        if ("1".equals(payType)) {
            BigDecimal balance = new BigDecimal(user.get("balance").getAsString());
            if (balance.compareTo(total) < 0) {
                OrderActions.orders.removeAll(orders);
                throw new Fail(0, "余额不足");
            }
            WalletActions.changeBalance(user, total.negate(), "购买商品", "4");
            for (JsonObject order : orders) {
                OrderActions.pay(order, "1");
            }
            for (JsonObject order : orders) {
                markCoupon(user, order.get("coupon_id").getAsString(), "used");
            }
            JsonObject reply = AppActions.object("order_id", orders.get(0).get("order_id").getAsString());
            reply.addProperty("order_no", orderNo);
            return reply;
        }
        for (JsonObject order : orders) {
            markCoupon(user, order.get("coupon_id").getAsString(), "frozen");
        }
        if ("3".equals(payType)) {
            // The Alipay order string is built here with a fixed app_id, and its sign value is not
            // an RSA2 signature over the parameters. A real Alipay app payment needs the server to
            // sign this string with the merchant's private key, and Alipay refuses a string whose
            // signature does not verify. So no Alipay payment can complete from this reply, and
            // the orders left unpaid above stay unpaid.
            return AppActions.object("list", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + money(total) + "\"}&method=alipay.trade.app.pay&sign_type=RSA2&sign=stand-in");
        }
        return AppActions.object("list", wechatPay(orderNo));
    }

    // ---- chain-buy ----

    static Object isChainBuy(Request req) {
        JsonObject g = goods(req.get("goods_id"));
        JsonObject reply = AppActions.object("goods_id", text(g, "goods_id", ""));
        reply.addProperty("is_chain_buy", g.has("chain") ? "1" : "0");
        return reply;
    }

    static Object chainHome(Request req) {
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if (g.has("chain") && matches(req.get("asset_id"), g.getAsJsonObject("chain"), "asset_id")) {
                chain.add(g);
            }
        }
        JsonArray arr = new JsonArray();
        for (JsonObject g : page(chain, toInt(req.get("page")))) {
            List<String> members = new ArrayList<>();
            groups(g).forEach(members::addAll);
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", text(g, "goods_id", ""));
            row.addProperty("prepaid_name", text(g, "goods_name", ""));
            row.addProperty("prepaid_money", text(g, "price", "0"));
            row.addProperty("original_price", text(g, "market_price", ""));
            row.addProperty("thumbnail", text(g, "goods_pic", ""));
            row.addProperty("tips_text", text(g, "jianjie", ""));
            row.addProperty("user_number", members.size());
            row.add("user_arr", pics(members));
            arr.add(row);
        }
        return AppActions.object("goods_arr", arr);
    }

    // type 0 joins group group_buy_id paying asset_num of the asset (dialog_type 4: not enough asset),
    // type 1 leaves it and gets the asset back
    static Object chainBuy(Request req) {
        JsonObject user = user(req);
        String userId = user.get("user_id").getAsString();
        JsonObject g = goods(req.get("prepaid_id"));
        JsonObject chain = g.getAsJsonObject("chain");
        if (chain == null) {
            throw new Fail(0, "该商品不是链购商品");
        }
        List<List<String>> all = groups(g);
        int index = toInt(req.get("group_buy_id"));
        if (index < 0 || index >= all.size()) {
            throw new Fail(0, "链购组不存在");
        }
        List<String> group = all.get(index);
        BigDecimal price = amount(chain, "asset_num");
        BigDecimal asset = new BigDecimal(user.get("htc").getAsString());
        if ("1".equals(req.get("type"))) {
            if (!group.remove(userId)) {
                throw new Fail(0, "您未参与该组链购");
            }
            user.addProperty("htc", money(asset.add(price)));
            return new JsonArray();
        }
        if (group.contains(userId)) {
            throw new Fail(0, "您已参与该组链购");
        }
        int size = chain.get("group_user_num").getAsInt();
        if (group.size() >= size) {
            return AppActions.object("dialog_type", "2");
        }
        if (asset.compareTo(price) < 0) {
            return AppActions.object("dialog_type", "4");
        }
        user.addProperty("htc", money(asset.subtract(price)));
        group.add(userId);
        if (group.size() < size) {
            return AppActions.object("dialog_type", "1");
        }
        JsonObject win = draw(g, group, index);
        group.clear();
        boolean won = userId.equals(win.get("user_id").getAsString());
        JsonObject reply = AppActions.object("dialog_type", won ? "3" : "1");
        if (won) {
            reply.addProperty("order_id", win.get("order_id").getAsString());
        }
        return reply;
    }

    // the full group's lottery: one wins the goods, the others get their asset back plus the reward; returns the win
    private static JsonObject draw(JsonObject g, List<String> group, int index) {
        JsonObject chain = g.getAsJsonObject("chain");
        String goodsId = text(g, "goods_id", "");
        String winner = group.get(random.nextInt(group.size()));
        JsonObject win = null;
        for (String member : group) {
            JsonObject u = BackendStore.users.get(member);
            JsonObject record = new JsonObject();
            record.addProperty("goods_id", goodsId);
            record.addProperty("group_buy_id", String.valueOf(index));
            record.addProperty("user_id", member);
            record.addProperty("username", u.get("nickname").getAsString());
            record.addProperty("pic", u.get("pic").getAsString());
            record.addProperty("ctime", OrderActions.now());
            record.addProperty("status", "0");
            if (member.equals(winner)) {
                record.addProperty("isLucky", "1");
                record.addProperty("get_asset_num", "0");
                record.addProperty("order_id", "C" + (nextId++));
                win = record;
            } else {
                BigDecimal back = amount(chain, "asset_num").add(amount(chain, "reward"));
                u.addProperty("htc", money(new BigDecimal(u.get("htc").getAsString()).add(back)));
                record.addProperty("isLucky", "0");
                record.addProperty("get_asset_num", money(amount(chain, "reward")));
                record.addProperty("order_id", "");
            }
            chainRecords.add(record);
        }
        chainPeriods.put(goodsId, chainPeriods.getOrDefault(goodsId, 1) + 1);
        return win;
    }

    static Object chainRecord(Request req) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = chainRecords.size() - 1; i >= 0; i--) {
            JsonObject r = chainRecords.get(i);
            if (matches(req.get("prepaid_id"), r, "goods_id") && matches(req.get("group_buy_id"), r, "group_buy_id")) {
                found.add(r);
            }
        }
        JsonArray list = new JsonArray();
        page(found, toInt(req.get("page"))).forEach(list::add);
        return AppActions.object("list", list);
    }

    static Object chainDeliver(Request req) {
        JsonObject user = user(req);
        JsonObject record = winning(req, user);
        JsonObject g = goods(record.get("goods_id").getAsString());
        JsonObject chain = g.getAsJsonObject("chain");
        JsonObject arr = new JsonObject();
        arr.addProperty("prepaid_name", text(g, "goods_name", ""));
        arr.addProperty("thumbnail", text(g, "goods_pic", ""));
        arr.addProperty("prepaid_money", text(g, "price", "0"));
        arr.addProperty("original_price", text(g, "market_price", ""));
        arr.addProperty("asset_name", chain.get("asset_name").getAsString());
        arr.addProperty("asset_num", chain.get("asset_num").getAsString());
        arr.addProperty("is_fahuo", text(g, "is_fahuo", "1"));
        JsonObject reply = AppActions.object("goods_arr", arr);
        JsonObject address = address(user, "0");
        if (address != null) {
            reply.add("user_address", addressView(address));
        }
        return reply;
    }

    // ships the won goods: it becomes a paid order (pay type 5, 链购) to the address
    static Object chainConfirm(Request req) {
        JsonObject user = user(req);
        JsonObject record = winning(req, user);
        JsonObject g = goods(record.get("goods_id").getAsString());
        JsonObject address = address(user, req.get("address_id"));
        if ("1".equals(text(g, "is_fahuo", "1")) && (address == null || req.get("address_id").isEmpty())) {
            throw new Fail(0, "请添加地址");
        }
        JsonObject order = OrderActions.create(user, g, 1, BigDecimal.ZERO, "0", BigDecimal.ZERO, "", address, "5");
        OrderActions.pay(order, "5");
        record.addProperty("status", "1");
        req.msg = "发货成功";
        return AppActions.object("order_id", order.get("order_id").getAsString());
    }

    // buys num of the asset at asset_price: pay_type 1 WeChat, 2 Alipay; unpaid until their payment completes
    static Object quickBuy(Request req) {
        user(req);
        int num = toInt(req.get("num"));
        if (num <= 0) {
            throw new Fail(0, "数量不能为0");
        }
        String orderNo = "Q" + (nextId++);
        if ("2".equals(req.get("pay_type"))) {
            BigDecimal total = new BigDecimal(data().get("asset_price").getAsString()).multiply(new BigDecimal(num));
            // Like the cart and single-goods Alipay reply, this order string has no real RSA2
            // signature, so Alipay would refuse it and the asset purchase never completes. Unlike
            // payOrders, no order or record is kept under orderNo here.
            return AppActions.object("list", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + money(total) + "\"}&method=alipay.trade.app.pay&sign_type=RSA2&sign=stand-in");
        }
        return AppActions.object("list", wechatPay(orderNo));
    }

    // ---- shared ----

    static JsonObject data() {
        return BackendStore.data("goods");
    }

    /** Catalogue goods with their goods.json details, then the goods of goods.json. */
    static List<JsonObject> allGoods() {
        List<JsonObject> all = new ArrayList<>();
        JsonObject details = data().getAsJsonObject("details");
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonObject extra = details.getAsJsonObject(g.get("goods_id").getAsString());
            if (extra != null) {
                extra.entrySet().forEach(x -> g.add(x.getKey(), x.getValue()));
            }
            all.add(g);
        }
        for (JsonElement e : data().getAsJsonArray("goods")) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    static JsonObject goods(String id) {
        for (JsonObject g : allGoods()) {
            if (g.get("goods_id").getAsString().equals(id)) {
                return g;
            }
        }
        throw new Fail(0, "商品不存在或已下架");
    }

    static JsonObject shop(String id) {
        for (JsonElement s : BackendStore.catalogue.getAsJsonArray("shops")) {
            if (s.getAsJsonObject().get("shop_id").getAsString().equals(id)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods as the lists show them. */
    static JsonObject listView(JsonObject g) {
        JsonObject shop = shop(text(g, "shop_id", ""));
        JsonObject v = new JsonObject();
        v.addProperty("prepaid_id", text(g, "goods_id", ""));
        v.addProperty("prepaid_name", text(g, "goods_name", ""));
        v.addProperty("prepaid_money", text(g, "price", "0"));
        v.addProperty("original_price", text(g, "market_price", ""));
        v.addProperty("zhu_pic", text(g, "goods_pic", ""));
        v.addProperty("thumbnail", text(g, "goods_pic", ""));
        v.addProperty("jianjie", text(g, "jianjie", ""));
        v.addProperty("prepaid_explain", text(g, "jianjie", ""));
        v.addProperty("brand_id", text(g, "shop_id", ""));
        v.addProperty("brand_name", text(shop, "shop_name", ""));
        return v;
    }

    /** The goods as the order confirmation shows them. */
    private static JsonObject checkoutView(JsonObject g, JsonObject user) {
        JsonObject shop = shop(text(g, "shop_id", ""));
        JsonObject v = new JsonObject();
        v.addProperty("prepaid_id", text(g, "goods_id", ""));
        v.addProperty("prepaid_name", text(g, "goods_name", ""));
        v.addProperty("prepaid_money", text(g, "price", "0"));
        v.addProperty("thumbnail", text(g, "goods_pic", ""));
        v.addProperty("jianjie", text(g, "jianjie", ""));
        v.addProperty("is_fahuo", text(g, "is_fahuo", "1"));
        v.addProperty("is_withdraw", "0");
        v.addProperty("enterprise_name", text(shop, "shop_name", ""));
        v.addProperty("logo_image", text(shop, "shop_logo", ""));
        v.addProperty("coupon", CouponActions.usableVouchers(user, text(g, "goods_id", "")));
        return v;
    }

    /** The user's address by id; "0" or "" picks the default one (else the first). Null when there is none. */
    static JsonObject address(JsonObject user, String id) {
        JsonArray list = user.getAsJsonArray("addresses");
        if (list == null || list.size() == 0) {
            return null;
        }
        boolean any = id.isEmpty() || "0".equals(id);
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (any ? "1".equals(text(a, "is_default", "0")) : id.equals(text(a, "address_id", ""))) {
                return a;
            }
        }
        return any ? list.get(0).getAsJsonObject() : null;
    }

    /** An address as the screens read it; an empty one (no address yet) when null. */
    static JsonObject addressView(JsonObject a) {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"address_id", "receive_people", "phone", "sheng", "shi", "xian", "address",
                "is_default", "province_code", "city_code", "county_code"}) {
            v.addProperty(key, a == null ? "" : text(a, key, ""));
        }
        if (a == null) {
            v.addProperty("is_default", "0");
        }
        return v;
    }

    // what a cart line's voucher takes off, as the checkout screen counts it: k_money, at most max_money
    // a piece (0: no cap) and at most the line's goods and freight
    private static BigDecimal voucherMoney(JsonObject user, String couponId, int num, BigDecimal sum) {
        if ("0".equals(couponId)) {
            return BigDecimal.ZERO;
        }
        JsonObject voucher = CouponActions.userCoupon(user, couponId);
        BigDecimal cap = amount(voucher, "max_money").multiply(new BigDecimal(num));
        BigDecimal off = amount(voucher, "k_money").min(sum);
        return cap.signum() > 0 ? off.min(cap) : off;
    }

    // used by a paid order; frozen while its WeChat / Alipay payment is open (unfreezeCoupon releases it)
    private static void markCoupon(JsonObject user, String couponId, String status) {
        for (JsonElement c : user.getAsJsonArray("coupons")) {
            if (couponId.equals(text(c.getAsJsonObject(), "coupon_id", ""))) {
                c.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    private static JsonObject wechatPay(String orderNo) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        p.addProperty("partnerid", "1900000000");
        // A real WeChat Pay prepayid comes from WeChat Pay's unified order call. Here it is only a
        // random local value, and appid, partnerid and sign are fixed texts rather than values
        // tied to a merchant and signed with its key. The WeChat SDK would therefore reject this
        // payment, and nothing here marks the orders paid afterwards.
        p.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "stand-in");
        p.addProperty("order_no", orderNo);
        return p;
    }


    private static void useToken(Request req, JsonObject user) {
        String token = tokens.remove(user.get("user_id").getAsString());
        if (token == null || !token.equals(req.get("token"))) {
            throw new Fail(0, "请勿重复提交");
        }
    }

    private static List<JsonObject> cart(JsonObject user) {
        return carts.computeIfAbsent(user.get("user_id").getAsString(), k -> new ArrayList<>());
    }

    private static JsonObject union(Request req, JsonObject user) {
        JsonObject union = unions.get(req.get("union_id"));
        if (union == null || !union.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            throw new Fail(0, "订单不存在");
        }
        return union;
    }

    private static List<List<String>> groups(JsonObject g) {
        return chainGroups.computeIfAbsent(text(g, "goods_id", ""), k -> {
            List<List<String>> all = new ArrayList<>();
            for (int i = 0; i < g.getAsJsonObject("chain").get("groups").getAsInt(); i++) {
                all.add(new ArrayList<>());
            }
            return all;
        });
    }

    private static JsonArray pics(List<String> userIds) {
        JsonArray pics = new JsonArray();
        for (String id : userIds) {
            pics.add(BackendStore.users.get(id).get("pic").getAsString());
        }
        return pics;
    }

    private static JsonObject winning(Request req, JsonObject user) {
        for (JsonObject r : chainRecords) {
            if ("1".equals(r.get("isLucky").getAsString()) && r.get("order_id").getAsString().equals(req.get("order_id"))
                    && r.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                if (!"0".equals(r.get("status").getAsString())) {
                    throw new Fail(0, "该商品已发货");
                }
                return r;
            }
        }
        throw new Fail(0, "链购记录不存在");
    }

    static <T> List<T> page(List<T> all, int offset) {
        List<T> page = new ArrayList<>();
        for (int i = Math.max(0, offset); i < all.size() && page.size() < 20; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static boolean matches(String wanted, JsonObject o, String key) {
        return wanted.isEmpty() || wanted.equals(text(o, key, ""));
    }

    static String text(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static BigDecimal amount(JsonObject o, String key) {
        return new BigDecimal(text(o, key, "0"));
    }


    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
