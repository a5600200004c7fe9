/*
 * Registers the handlers for the bw actions: home and category listings built from the catalogue
 * and bluewind.json, profile edits, the referrer question, paid confessions, team trees traced
 * through each user's t_phone, and coin payments and transfers whose holdings and records live in
 * WalletActions. Each handler reads the decrypted params of a Request, and many first resolve the
 * caller through BackendStore.user. A handler returns a JsonObject or a page of rows, or throws
 * Fail with a message for the reply. The class's own state is three in-memory collections keyed by
 * user id, which reset clears. BackendServer runs every handler inside its lock on
 * BackendServer.class, so these handlers read and change users and WalletActions lists without
 * further synchronisation.
 */
package com.ixrodex.backend;

import static com.ixrodex.backend.ShopActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of the bw module: new home and mine, asset center, team, city news, confession (area 9).
 * Coin holdings and their records are WalletActions' ones; news, banners and confession templates
 * come from bluewind.json, goods, shops and categories from the catalogue.
 */
final class BlueWindActions {

    /** user id -> asset (数值) pay password */
    static final Map<String, String> biPasswords = new HashMap<>();
    /** user ids that paid for confessions, that answered the referrer question */
    static final Set<String> loveUsers = new HashSet<>();
    static final Set<String> recommendDone = new HashSet<>();

    static void reset() {
        biPasswords.clear();
        loveUsers.clear();
        recommendDone.clear();
    }

    static void register(Map<String, Action> t) {
        t.put("openHomeV1", BlueWindActions::openHomeV1);
        t.put("getCateInfoV1", BlueWindActions::cateInfoV1);
        t.put("openHome", BlueWindActions::openHome);
        t.put("getCateNews", BlueWindActions::cateNews);
        t.put("userInfo", BlueWindActions::userInfo);
        t.putIfAbsent("save_userinfo", BlueWindActions::saveUserInfo);
        t.put("binding_wechat", BlueWindActions::bindWechat);
        t.put("canModifyRecommend", BlueWindActions::canModifyRecommend);
        t.put("recommendDeal", BlueWindActions::recommendDeal);
        t.put("isCanSayLove", BlueWindActions::isCanSayLove);
        t.put("payForSayLove", BlueWindActions::payForSayLove);
        t.put("imgTemplate", req -> templates());
        t.put("sayLoveToSomeOne", BlueWindActions::sayLove);
        t.put("sayLoveRecord", req -> WalletActions.page(WalletActions.list("love/" + uid(req)), req));
        t.put("myTeam", BlueWindActions::myTeam);
        t.put("teamList", BlueWindActions::teamList);
        t.put("isLook", BlueWindActions::isLook);
        t.put("myAllBi", BlueWindActions::myAllBi);
        t.put("shopBuyBi", BlueWindActions::shopBuyBi);
        t.put("biShopBuy", BlueWindActions::biShopBuy);
        t.put("assetDetails", BlueWindActions::assetDetails);
        t.put("assetRecord", BlueWindActions::assetRecord);
        t.put("withdrawBi", BlueWindActions::withdrawBi);
        t.put("forgetBiPassword", BlueWindActions::forgetBiPassword);
    }

    // ---- home ----

    // top of the new home: categories, chain-buy goods strip, the user's grade
    static Object openHomeV1(Request req) {
        JsonArray category = new JsonArray();
        for (JsonElement e : catalogue("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("icon_title", c.get("cate_name").getAsString());
            row.addProperty("icon_url", c.get("pic").getAsString());
            category.add(row);
        }
        JsonArray goodsArr = new JsonArray();
        for (JsonElement e : catalogue("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", g.get("goods_id").getAsString());
            row.addProperty("prepaid_name", g.get("goods_name").getAsString());
            row.addProperty("thumbnail", g.get("goods_pic").getAsString());
            row.addProperty("address", shop(g.get("shop_id").getAsString()).get("shop_address").getAsString());
            goodsArr.add(row);
        }
        JsonObject user = BackendStore.user(req.get("user_id"));
        JsonObject reply = new JsonObject();
        reply.add("category", category);
        reply.add("goods_arr", goodsArr);
        reply.addProperty("vip", user == null ? "游客" : user.get("grade_name").getAsString());
        return reply;
    }

    // waterfall: goods with their shop, 20 from the offset
    static Object cateInfoV1(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : catalogue("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject shop = shop(g.get("shop_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("goods_name", g.get("goods_name").getAsString());
            row.addProperty("goods_pic", g.get("goods_pic").getAsString());
            row.addProperty("shop_id", shop.get("shop_id").getAsString());
            row.addProperty("shop_name", shop.get("shop_name").getAsString());
            row.addProperty("shop_logo", shop.get("shop_logo").getAsString());
            rows.add(row);
        }
        return WalletActions.page(rows, req);
    }

    // older bw home: banner, the five news tiles, shop and goods categories
    static Object openHome(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("news_cates")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("cate_id", c.get("cate_id").getAsString());
            row.addProperty("pic", c.get("pic").getAsString());
            list.add(row);
        }
        JsonArray cates = new JsonArray();
        for (JsonElement e : catalogue("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("cate_id", c.get("cate_id").getAsString());
            row.addProperty("title", c.get("cate_name").getAsString());
            cates.add(row);
        }
        JsonObject category = new JsonObject();
        category.add("shop_cate", cates);
        category.add("goods_cate", cates.deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("banner", data().getAsJsonArray("banners"));
        reply.add("list", list);
        reply.add("category", category);
        return reply;
    }

    // news of a category; the shop category (type 1) lists shops with distance and collect ("0" = collected)
    static Object cateNews(Request req) {
        String cateId = req.get("cate_id");
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(req.get("type"))) {
            for (JsonElement e : catalogue("shops")) {
                JsonObject s = e.getAsJsonObject();
                String shopId = s.get("shop_id").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("shop_id", shopId);
                row.addProperty("shop_name", s.get("shop_name").getAsString());
                row.addProperty("shop_logo", s.get("shop_logo").getAsString());
                row.addProperty("shop_desc_text", s.get("industry").getAsString() + " · " + s.get("shop_address").getAsString());
                JsonArray images = new JsonArray();
                images.add(s.get("shop_logo").getAsString());
                row.add("images", images);
                row.addProperty("distance", distance(req, s));
                row.addProperty("collect", collects(req.get("user_id")).contains(shopId) ? "0" : "1");
                rows.add(row);
            }
        } else {
            for (JsonElement e : data().getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                if (cateId.isEmpty() || cateId.equals(n.get("cate_id").getAsString())) {
                    rows.add(n);
                }
            }
        }
        return WalletActions.page(rows, req);
    }

    // ---- mine ----

    static Object userInfo(Request req) {
        JsonObject user = BackendStore.user(req);
        String uid = user.get("user_id").getAsString();
        JsonObject v = BackendStore.view(user);
        v.addProperty("nickname", str(user, "nickname"));
        v.addProperty("sex", str(user, "sex").isEmpty() ? "0" : str(user, "sex"));
        v.addProperty("birthday", str(user, "birthday"));
        v.addProperty("age", age(str(user, "birthday")));
        v.addProperty("intr", str(user, "intr"));
        v.addProperty("residence", str(user, "residence"));
        v.addProperty("cate_id", str(user, "cate_id"));
        v.addProperty("vip", user.get("grade_name").getAsString());
        v.addProperty("vip_number", user.get("is_vip").getAsInt() == 1 ? "VIP" + user.get("my_code").getAsString() : "");
        v.addProperty("is_shop", user.has("is_shop") ? user.get("is_shop").getAsInt() : 0);
        v.addProperty("fans_count", String.valueOf(members(user.get("phone").getAsString()).size()));
        v.addProperty("store_count", "0");
        v.addProperty("collect_count", String.valueOf(collects(uid).size()));
        v.addProperty("browse_count", "0");
        v.addProperty("share_url", data().get("share_url").getAsString());
        v.addProperty("fans_url", data().get("fans_url").getAsString());
        v.addProperty("wallet_address", walletAddress(user));
        v.addProperty("is_pay_password", biPasswords.containsKey(uid) ? "1" : "0");
        return v;
    }

    // only the fields sent change; username / user_pic are the older names of nickname / pic; pic is an uploaded object's key
    static Object saveUserInfo(Request req) {
        JsonObject user = BackendStore.user(req);
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (!"user_id".equals(p.getKey()) && p.getValue() != null) {
                String key = "username".equals(p.getKey()) ? "nickname" : "user_pic".equals(p.getKey()) ? "pic" : p.getKey();
                user.addProperty(key, "pic".equals(p.getKey()) ? BackendServer.objectUrl(p.getValue()) : p.getValue());
            }
        }
        if (user.get("nickname").getAsString().isEmpty()) {
            throw new Fail(0, "请输入昵称");
        }
        user.addProperty("username", user.get("nickname").getAsString());
        if ("1".equals(req.get("question_pass")) && "0".equals(str(user, "is_htc_agreement"))) {
            user.addProperty("is_htc_agreement", "1");   // passed the quiz: the agreement may be signed
        }
        req.msg = "修改成功";
        return BackendStore.view(user);
    }

    static Object bindWechat(Request req) {
        JsonObject user = BackendStore.user(req);
        String openid = req.get("openid");
        if (openid.isEmpty()) {
            throw new Fail(0, "微信授权失败");
        }
        JsonObject other = BackendStore.userByOpenid(openid);
        if (other != null && other != user) {
            throw new Fail(0, "该微信已绑定其他账号");
        }
        user.addProperty("openid", openid);
        user.addProperty("unionid", req.get("unionid"));
        user.addProperty("wechat_name", req.get("wechat_name"));
        if (user.get("pic").getAsString().isEmpty()) {
            user.addProperty("pic", req.get("wechat_pic"));
        }
        return BackendStore.view(user);
    }

    // users still on the default referrer are asked once whether to keep it
    static Object canModifyRecommend(Request req) {
        JsonObject user = BackendStore.user(req);
        boolean ask = !recommendDone.contains(uid(req))
                && user.get("t_phone").getAsString().equals(BackendStore.config("default_t_phone"));
        JsonObject reply = AppActions.object("can_update", ask ? "1" : "0");
        reply.addProperty("up_text", data().get("recommend_text").getAsString());
        return reply;
    }

    // no phone: keep the referrer; else the phone of a registered user becomes the referrer
    static Object recommendDeal(Request req) {
        JsonObject user = BackendStore.user(req);
        String tPhone = req.get("t_phone");
        if (!tPhone.isEmpty()) {
            if (tPhone.equals(user.get("phone").getAsString()) || BackendStore.userByPhone(tPhone) == null) {
                throw new Fail(0, "推荐人不存在");
            }
            user.addProperty("t_phone", tPhone);
            user.addProperty("is_t_phone", "0");
        }
        user.addProperty("is_change_t", "0");
        recommendDone.add(uid(req));
        return new JsonObject();
    }

    // ---- confession (表白) ----

    static Object isCanSayLove(Request req) {
        JsonObject reply = AppActions.object("is_power", loveUsers.contains(uid(req)) ? "1" : "0");
        reply.addProperty("tip", "开通上链表白需支付 " + data().get("say_love_price").getAsString() + " 元（余额支付）");
        return reply;
    }

    static Object payForSayLove(Request req) {
        JsonObject user = BackendStore.user(req);
        BigDecimal price = new BigDecimal(data().get("say_love_price").getAsString());
        if (price.compareTo(new BigDecimal(user.get("balance").getAsString())) > 0) {
            throw new Fail(0, "余额不足");
        }
        WalletActions.changeBalance(user, price.negate(), "开通上链表白", "4");
        loveUsers.add(uid(req));
        return new JsonObject();
    }

    static Object templates() {
        JsonObject reply = new JsonObject();
        reply.add("img_template", data().getAsJsonArray("img_template"));
        reply.addProperty("asset_num", data().get("say_love_asset_num").getAsString());
        return reply;
    }

    // costs say_love_asset_num of the love coin; the record carries the content's hash as its chain address
    static Object sayLove(Request req) {
        String uid = uid(req);
        if (!loveUsers.contains(uid)) {
            throw new Fail(0, "请先开通上链表白");
        }
        if (req.get("fromname").isEmpty() || req.get("toname").isEmpty() || req.get("lovecontent").isEmpty()) {
            throw new Fail(0, "请填写完整");
        }
        JsonObject coin = WalletActions.coin(data().get("say_love_bi_id").getAsString());
        BigDecimal cost = new BigDecimal(data().get("say_love_asset_num").getAsString());
        WalletActions.take(uid, coin, cost, "上链表白");
        WalletActions.assetRow(uid, coin, cost, "上链表白", "8", "");
        JsonObject row = new JsonObject();
        row.addProperty("fromname", req.get("fromname"));
        row.addProperty("toname", req.get("toname"));
        row.addProperty("template_id", req.get("template_id"));
        row.addProperty("chain_address", "0x" + sha256(uid + req.get("fromname") + req.get("toname") + req.get("lovecontent") + System.nanoTime()));
        row.addProperty("chain_time", WalletActions.format(WalletActions.now()));
        row.addProperty("status", "1");
        WalletActions.list("love/" + uid).add(0, row);
        return new JsonObject();
    }

    // ---- team: the users a phone referred ----

    static Object myTeam(Request req) {
        JsonObject owner = BackendStore.user(req.get("team_id"));
        if (owner == null) {
            throw new Fail(0, "用户不存在");
        }
        List<JsonObject> members = members(owner.get("phone").getAsString());
        BigDecimal money = BigDecimal.ZERO;
        int moneyCount = 0;
        for (JsonObject m : members) {
            for (JsonObject p : WalletActions.list("profit/" + m.get("user_id").getAsString())) {
                money = money.add(new BigDecimal(p.get("money").getAsString()));
                moneyCount++;
            }
        }
        BigDecimal earning = BigDecimal.ZERO;
        for (JsonObject p : WalletActions.list("profit/" + owner.get("user_id").getAsString())) {
            earning = earning.add(new BigDecimal(p.get("money").getAsString()));
        }
        JsonElement sign = data().getAsJsonObject("team_signs").get(req.get("type"));
        JsonObject reply = new JsonObject();
        reply.addProperty("nickname", owner.get("nickname").getAsString());
        reply.addProperty("phone", owner.get("phone").getAsString());
        reply.addProperty("pic", owner.get("pic").getAsString());
        reply.addProperty("address", str(owner, "residence"));
        reply.addProperty("sign", sign == null ? "" : sign.getAsString());
        reply.addProperty("count", String.valueOf(members.size()));
        reply.addProperty("earning", BackendStore.money(earning));
        reply.addProperty("money", BackendStore.money(money));
        reply.addProperty("money_count", String.valueOf(moneyCount));
        return reply;
    }

    static Object teamList(Request req) {
        JsonObject owner = BackendStore.user(req.get("team_id"));
        if (owner == null) {
            throw new Fail(0, "用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : members(owner.get("phone").getAsString())) {
            JsonObject row = new JsonObject();
            row.addProperty("team_id", m.get("user_id").getAsString());
            row.addProperty("nickname", m.get("nickname").getAsString());
            row.addProperty("phone", m.get("phone").getAsString());
            row.addProperty("pic", m.get("pic").getAsString());
            row.addProperty("count", String.valueOf(members(m.get("phone").getAsString()).size()));
            rows.add(row);
        }
        return WalletActions.page(rows, req);
    }

    // a member's team may be seen by anyone above it
    static Object isLook(Request req) {
        JsonObject member = BackendStore.user(req.get("team_id"));
        String phone = BackendStore.user(req).get("phone").getAsString();
        for (int depth = 0; member != null && depth < 100; depth++) {
            String up = member.get("t_phone").getAsString();
            if (up.equals(phone)) {
                return new JsonObject();
            }
            member = BackendStore.userByPhone(up);
        }
        throw new Fail(0, "无权查看");
    }

    // ---- asset center ----

    static Object myAllBi(Request req) {
        String uid = uid(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : WalletActions.coins()) {
            rows.add(WalletActions.coinRow(uid, e.getAsJsonObject()));
        }
        return WalletActions.page(rows, req);
    }

    // the coins whose value covers the amount to pay
    static Object shopBuyBi(Request req) {
        String uid = uid(req);
        shop(req.get("shop_id"));
        BigDecimal money = WalletActions.amount(req.get("money"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : WalletActions.coins()) {
            JsonObject coin = e.getAsJsonObject();
            if (WalletActions.holding(uid, coin.get("bi_id").getAsString()).compareTo(need(coin, money)) >= 0) {
                rows.add(WalletActions.coinRow(uid, coin));
            }
        }
        return WalletActions.page(rows, req);
    }

    // pays a shop money yuan in coins at the coin's price
    static Object biShopBuy(Request req) {
        String uid = uid(req);
        JsonObject shop = shop(req.get("shop_id"));
        JsonObject coin = WalletActions.coin(req.get("bi_id"));
        BigDecimal number = need(coin, WalletActions.amount(req.get("money")));
        WalletActions.take(uid, coin, number, "数值买单");
        WalletActions.assetRow(uid, coin, number, "数值买单 " + shop.get("shop_name").getAsString(), "6",
                "BW" + System.currentTimeMillis());
        req.msg = "支付成功";
        return new JsonObject();
    }

    static Object assetDetails(Request req) {
        String uid = uid(req);
        JsonObject coin = WalletActions.coin(req.get("bi_id"));
        String biId = coin.get("bi_id").getAsString();
        List<JsonObject> rows = WalletActions.list("asset/" + uid + "/" + biId);
        String start = rows.isEmpty() ? WalletActions.format(WalletActions.now()) : rows.get(rows.size() - 1).get("ctime").getAsString();
        String today = WalletActions.format(WalletActions.now()).substring(0, 10);
        String end = (Integer.parseInt(start.substring(0, 4)) + 1) + start.substring(4, 10);
        BigDecimal number = WalletActions.holding(uid, biId);
        JsonObject reply = WalletActions.coinRow(uid, coin);
        reply.addProperty("frozen_number", WalletActions.plain(WalletActions.pending(uid, biId)));
        reply.addProperty("confirmed_number", WalletActions.plain(number));
        reply.addProperty("start", start.substring(0, 10));
        reply.addProperty("today", today);
        reply.addProperty("end", end);
        reply.addProperty("use", number.signum() > 0 && today.compareTo(end) <= 0 ? "1" : "0");
        return reply;
    }

    // type 1 transfers out, 2 in
    static Object assetRecord(Request req) {
        String key = "transfer/" + uid(req) + "/" + req.get("bi_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : WalletActions.list(key)) {
            if (row.get("type").getAsString().equals(req.get("type"))) {
                rows.add(row);
            }
        }
        return WalletActions.page(rows, req);
    }

    // out to an address with the pay password; an address of this server is credited at once (less the fee)
    static Object withdrawBi(Request req) {
        String uid = uid(req);
        String password = biPasswords.get(uid);
        if (password == null) {
            throw new Fail(0, "您还没有设置数值密码");
        }
        if (!password.equals(req.get("password"))) {
            throw new Fail(0, "数值密码错误");
        }
        String address = req.get("to_address");
        if (address.isEmpty()) {
            throw new Fail(0, "请输入地址");
        }
        JsonObject coin = WalletActions.coin(req.get("bi_id"));
        BigDecimal number = WalletActions.amount(req.get("number"));
        BigDecimal fee = number.multiply(new BigDecimal(WalletActions.data().get("transfer_fee").getAsString()))
                .setScale(8, RoundingMode.HALF_UP);
        JsonObject to = null;
        for (JsonObject u : BackendStore.users.values()) {
            if (address.equals(str(u, "wallet_address"))) {
                to = u;
            }
        }
        WalletActions.take(uid, coin, number, "转出");
        String biId = coin.get("bi_id").getAsString();
        WalletActions.list("transfer/" + uid + "/" + biId).add(0, transfer("1", address, number, fee, to != null ? "1" : "0"));
        if (to != null) {
            String toId = to.get("user_id").getAsString();
            BigDecimal got = number.subtract(fee);
            WalletActions.give(toId, coin, got, "转入", "2", "");
            WalletActions.list("transfer/" + toId + "/" + biId).add(0, transfer("2", walletAddress(BackendStore.user(uid)), got, BigDecimal.ZERO, "1"));
        }
        req.msg = "转出成功";
        return new JsonObject();
    }

    // code: the SMS code sent to the user's phone
    static Object forgetBiPassword(Request req) {
        JsonObject user = BackendStore.user(req);
        String phone = user.get("phone").getAsString();
        String code = req.get("code");
        if (code.isEmpty() || !code.equals(BackendStore.smsCodes.get(phone))) {
            throw new Fail(0, "验证码错误");
        }
        String password = req.get("password");
        if (password.length() < 8 || password.length() > 20 || !password.equals(req.get("repassword"))) {
            throw new Fail(0, "密码格式不对");
        }
        BackendStore.smsCodes.remove(phone);
        biPasswords.put(uid(req), password);
        req.msg = "设置成功";
        return new JsonObject();
    }

    // ---- helpers ----

    private static JsonObject data() {
        return BackendStore.data("bluewind");
    }

    private static JsonArray catalogue(String key) {
        BackendStore.load();
        return BackendStore.catalogue.getAsJsonArray(key);
    }

    private static JsonObject shop(String shopId) {
        for (JsonElement e : catalogue("shops")) {
            if (e.getAsJsonObject().get("shop_id").getAsString().equals(shopId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "店铺不存在");
    }

    private static String uid(Request req) {
        return BackendStore.user(req).get("user_id").getAsString();
    }

    /** The users whose referrer is this phone. */
    private static List<JsonObject> members(String phone) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : BackendStore.users.values()) {
            if (!phone.isEmpty() && phone.equals(u.get("t_phone").getAsString())) {
                list.add(u);
            }
        }
        return list;
    }

    private static BigDecimal need(JsonObject coin, BigDecimal money) {
        return money.divide(new BigDecimal(coin.get("price").getAsString()), 8, RoundingMode.UP);
    }

    private static JsonObject transfer(String type, String address, BigDecimal amount, BigDecimal fee, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("address", address);
        row.addProperty("amount", WalletActions.plain(amount));
        row.addProperty("server_fee", WalletActions.plain(fee));
        row.addProperty("status", status);
        row.addProperty("ctime", WalletActions.now());
        return row;
    }

    /** The user's asset address, made on first use. */
    static String walletAddress(JsonObject user) {
        if (str(user, "wallet_address").isEmpty()) {
            user.addProperty("wallet_address", "0x" + sha256("wallet" + user.get("user_id").getAsString()).substring(0, 40));
        }
        return user.get("wallet_address").getAsString();
    }

    // metres from the lng/lat sent, "" when they aren't numbers
    private static String distance(Request req, JsonObject shop) {
        try {
            double lng1 = Math.toRadians(Double.parseDouble(req.get("lng")));
            double lat1 = Math.toRadians(Double.parseDouble(req.get("lat")));
            double lng2 = Math.toRadians(Double.parseDouble(shop.get("lng").getAsString()));
            double lat2 = Math.toRadians(Double.parseDouble(shop.get("lat").getAsString()));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String age(String birthday) {
        if (birthday.length() < 4) {
            return "";
        }
        int year = Integer.parseInt(WalletActions.format(WalletActions.now()).substring(0, 4));
        return String.valueOf(year - Integer.parseInt(birthday.substring(0, 4)));
    }

    // the shops' favourites (collectShop)
    private static Set<String> collects(String uid) {
        Set<String> set = ShopActions.collects.get(uid);
        return set == null ? new HashSet<>() : set;
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
