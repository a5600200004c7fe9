/*
 * Serves the wallet, coin, exchange, profit, withdraw and recharge requests of this stub backend
 * from in-memory static maps: register binds request names to handlers, and the handlers read and
 * write per-user holdings, pending amounts and record lists keyed by kind and user id, plus the
 * balance and htc fields of the user objects from BackendStore. Nothing here is stored outside
 * memory, and reset empties every map and restarts the id counter at 1.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of wallet, assets, withdraw, exchange and profit (area 6).
 * Balance is the user's "balance" field; coin holdings (数值), pending amounts and the records
 * below are kept here per user. Coins and texts come from wallet.json.
 */
final class WalletActions {

    /** user id -> bi_id -> amount held / waiting for confirmation (待确认) */
    static final Map<String, Map<String, BigDecimal>> holdings = new HashMap<>();
    static final Map<String, Map<String, BigDecimal>> pending = new HashMap<>();
    /** kind + "/" + user id -> records, newest first */
    static final Map<String, List<JsonObject>> records = new HashMap<>();
    static final Set<String> uxgkAccounts = new HashSet<>();
    static final Set<String> exchanged = new HashSet<>();
    private static int nextId = 1;

    static void reset() {
        holdings.clear();
        pending.clear();
        records.clear();
        uxgkAccounts.clear();
        exchanged.clear();
        nextId = 1;
    }

    static void register(Map<String, Action> t) {
        t.put("my_info_bi", WalletActions::myInfoBi);
        t.put("currencyList", WalletActions::currencyList);
        t.put("htcTransfer", WalletActions::htcTransfer);
        t.put("save_safetycode", WalletActions::saveSafetyCode);
        t.put("assetcode_list", req -> page(list("code/" + biKey(req)), 20 * index(req.get("page"))));
        t.put("createassetcode", WalletActions::createAssetCode);
        t.put("biAsset", req -> page(list("asset/" + biKey(req)), req));
        t.put("freezeList", req -> page(list("freeze/" + user(req).get("user_id").getAsString()), req));
        t.put("getBiBalance", WalletActions::biBalance);
        t.put("htc2uxgk", WalletActions::htcToUxgk);
        t.put("uxgk_onekey_register", WalletActions::uxgkRegister);
        t.put("exchangeList", WalletActions::exchangeList);
        t.put("exchangeUxgkB", WalletActions::exchangeUxgk);
        t.put("myBalance", WalletActions::myBalance);
        t.put("myWallet", WalletActions::myWallet);
        t.put("balanceDetail", WalletActions::balanceDetail);
        t.put("profit_details_new", WalletActions::profitDetails);
        t.put("orderProfit", req -> profits(req, false));
        t.put("orderFrozen", req -> profits(req, true));
        t.putIfAbsent("index_tixian_text", WalletActions::withdrawText);
        t.put("wechat_put_forward", req -> withdraw(req, "微信"));
        t.put("alipay_put_forward", req -> withdraw(req, "支付宝"));
        t.put("put_forward_list", req -> page(list("withdraw/" + user(req).get("user_id").getAsString()), req));
        t.put("user_balance_params", WalletActions::wechatRecharge);
        t.put("user_balance_alipay", WalletActions::alipayRecharge);
        t.put("search_phone", WalletActions::searchPhone);
        t.put("balance_htc_recharge", WalletActions::managerRecharge);
    }

    // ---- 数值 (coins) ----

    // 数值列表: every coin with the user's amounts; tong sums them up in HTC's name
    static Object myInfoBi(Request req) {
        JsonObject user = user(req);
        String uid = user.get("user_id").getAsString();
        JsonArray list = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : coins()) {
            JsonObject coin = e.getAsJsonObject();
            String biId = coin.get("bi_id").getAsString();
            BigDecimal number = holding(uid, biId);
            JsonObject row = coinRow(uid, coin);
            row.addProperty("cankao_money", coin.get("price").getAsString());
            row.addProperty("frozen_money", "0.00");
            row.addProperty("order_frozen_money", money(pending(uid, biId)));
            row.addProperty("new_frozen_money", "0.00");
            row.addProperty("d_rate", 0);
            row.addProperty("is_rate", coin.get("is_rate").getAsInt());
            row.addProperty("is_auth", coin.get("is_auth").getAsString());
            row.addProperty("dave_number", "0".equals(coin.get("is_auth").getAsString()) ? number.doubleValue() : 0);
            row.addProperty("str", coin.get("str").getAsString());
            list.add(row);
            sum = sum.add(number.multiply(new BigDecimal(coin.get("price").getAsString())));
        }
        JsonObject tong = list.get(0).getAsJsonObject().deepCopy();
        tong.addProperty("sum", money(sum));
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.add("tong", tong);
        reply.addProperty("dave_is_open", data().get("dave_is_open").getAsString());
        reply.addProperty("dave_content", data().get("dave_content").getAsString());
        reply.addProperty("balance_ratio", data().get("balance_ratio").getAsString());
        return reply;
    }

    static Object currencyList(Request req) {
        String uid = user(req).get("user_id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : coins()) {
            JsonObject row = coinRow(uid, e.getAsJsonObject());
            row.addProperty("frozen_mony", money(pending(uid, row.get("bi_id").getAsString())));
            list.add(row);
        }
        return AppActions.object("list", list);
    }

    // HTC holders are told to move it to the partner app (is_has_htc "0")
    static Object htcTransfer(Request req) {
        String uid = user(req).get("user_id").getAsString();
        JsonObject list = new JsonObject();
        list.addProperty("is_has_htc", holding(uid, htcId()).signum() > 0 ? "0" : "1");
        list.addProperty("content", data().get("htc_transfer_content").getAsString());
        list.addProperty("download_url", data().get("htc_download_url").getAsString());
        return AppActions.object("list", list);
    }

    // the safety code opens the user's asset address
    static Object saveSafetyCode(Request req) {
        JsonObject user = user(req);
        String code = req.get("safetycode");
        if (code.isEmpty() || !code.equals(req.get("confirm_safetycode"))) {
            throw new Fail(0, "两次输入不一致");
        }
        user.addProperty("safetycode", code);
        user.addProperty("is_zichan", "1");
        if (user.get("asset_address").getAsString().isEmpty()) {
            user.addProperty("asset_address", "AS" + user.get("user_id").getAsString() + Long.toHexString(System.nanoTime()));
        }
        return BackendStore.view(user);
    }

    // a code for part of a listable coin: the amount leaves the holding until the code is redeemed
    static Object createAssetCode(Request req) {
        JsonObject user = user(req);
        String uid = user.get("user_id").getAsString();
        JsonObject coin = coin(req.get("bi_id"));
        BigDecimal number = amount(req.get("number"));
        if (!"0".equals(coin.get("is_auth").getAsString())) {
            throw new Fail(0, "该数值不能挂卖");
        }
        take(uid, coin, number, "生成数值代码");
        JsonObject row = new JsonObject();
        row.addProperty("assetcode_id", String.valueOf(nextId++));
        row.addProperty("bi_name", coin.get("name").getAsString());
        row.addProperty("assetnum", plain(number));
        row.addProperty("asset_code", "AC" + uid + Long.toHexString(System.nanoTime()).toUpperCase());
        row.addProperty("ctime", now());
        list("code/" + uid + "/" + coin.get("bi_id").getAsString()).add(0, row);
        return new JsonObject();
    }

    static Object biBalance(Request req) {
        String uid = user(req).get("user_id").getAsString();
        JsonObject coin = coin(req.get("bi_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("number", plain(holding(uid, coin.get("bi_id").getAsString())));
        reply.addProperty("str1", "可兑换" + coin.get("name").getAsString() + "：" + plain(holding(uid, coin.get("bi_id").getAsString())));
        reply.addProperty("str2", "兑换比例 1:" + data().get("htc_to_uxgk_rate").getAsString());
        reply.addProperty("exchange_success_content", data().get("exchange_success_content").getAsString());
        reply.addProperty("uxgk_url", data().get("uxgk_url").getAsString());
        reply.addProperty("is_phone", uxgkAccounts.contains(uid) ? "0" : "1");
        return reply;
    }

    static Object htcToUxgk(Request req) {
        String uid = user(req).get("user_id").getAsString();
        if (!uxgkAccounts.contains(uid)) {
            throw new Fail(0, "您还未注册UXGK账号");
        }
        BigDecimal num = amount(req.get("num"));
        take(uid, coin(htcId()), num, "兑换UXGK");
        give(uid, coin(uxgkId()), num.multiply(new BigDecimal(data().get("htc_to_uxgk_rate").getAsString())), "HTC兑换", "1", "");
        return new JsonObject();
    }

    static Object uxgkRegister(Request req) {
        String uid = user(req).get("user_id").getAsString();
        if (req.get("username").isEmpty() || req.get("password").isEmpty()) {
            throw new Fail(0, "请填写用户名和密码");
        }
        if (!uxgkAccounts.add(uid)) {
            throw new Fail(0, "已注册UXGK账号");
        }
        return new JsonObject();
    }

    // 1: projects (target), 4: vouchers (coupon_id); each can be exchanged once
    static Object exchangeList(Request req) {
        String uid = user(req).get("user_id").getAsString();
        String type = req.get("type");
        JsonArray list = new JsonArray();
        JsonArray items = data().getAsJsonObject("exchange_items").getAsJsonArray(type);
        for (JsonElement e : items == null ? new JsonArray() : items) {
            JsonObject item = e.getAsJsonObject();
            if (!exchanged.contains(uid + "/" + itemId(item))) {
                list.add(item);
            }
        }
        JsonObject reply = AppActions.object("list", list);
        reply.addProperty("text", data().get("exchange_text").getAsString());
        return reply;
    }

    // vouchers come as coupon_id with type 4; projects come as their targets in type
    static Object exchangeUxgk(Request req) {
        String uid = user(req).get("user_id").getAsString();
        boolean vouchers = "4".equals(req.get("type"));
        JsonArray items = data().getAsJsonObject("exchange_items").getAsJsonArray(vouchers ? "4" : "1");
        BigDecimal sum = BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
        for (String id : (vouchers ? req.get("coupon_id") : req.get("type")).split(",")) {
            JsonObject item = null;
            for (JsonElement e : items) {
                if (itemId(e.getAsJsonObject()).equals(id)) {
                    item = e.getAsJsonObject();
                }
            }
            if (item == null || exchanged.contains(uid + "/" + id)) {
                throw new Fail(0, "兑换项不存在");
            }
            sum = sum.add(new BigDecimal(item.get("sum").getAsString()));
            ids.add(id);
        }
        for (String id : ids) {
            exchanged.add(uid + "/" + id);
        }
        give(uid, coin(uxgkId()), sum, vouchers ? "代金券兑换" : "项目兑换", "1", "");
        return new JsonObject();
    }

    // ---- 余额 (balance) and profit ----

    static Object myBalance(Request req) {
        JsonObject user = user(req);
        String uid = user.get("user_id").getAsString();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        int count = 0;
        String day = day(now());
        for (JsonObject p : list("profit/" + uid)) {
            BigDecimal money = new BigDecimal(p.get("money").getAsString());
            if (p.get("frozen").getAsBoolean()) {
                frozen = frozen.add(money);
            } else {
                total = total.add(money);
                count++;
                if (day.equals(day(p.get("time").getAsString()))) {
                    today = today.add(money);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("balance", user.get("balance").getAsString());
        reply.addProperty("total", money(total));
        reply.addProperty("count", String.valueOf(count));
        reply.addProperty("today", money(today));
        reply.addProperty("frozen", money(frozen));
        reply.add("adList", data().getAsJsonArray("ad_list"));
        return reply;
    }

    static Object myWallet(Request req) {
        JsonObject user = user(req);
        JsonObject reply = (JsonObject) myBalance(req);
        JsonObject item = new JsonObject();
        item.addProperty("balance_ratio", data().get("balance_ratio").getAsString());
        item.addProperty("balance", user.get("balance").getAsString());
        item.addProperty("frozen_money", "0.00");
        item.addProperty("order_frozen_money", reply.get("frozen").getAsString());
        item.addProperty("earnings", reply.get("total").getAsString());
        item.addProperty("webUrl", data().get("wallet_help_url").getAsString());
        return AppActions.object("item", item);
    }

    // rows of one day (date yyyy-MM-dd), bi_id "0" = all
    static Object balanceDetail(Request req) {
        String uid = user(req).get("user_id").getAsString();
        String biId = req.get("bi_id");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expend = BigDecimal.ZERO;
        for (JsonObject row : list("balance/" + uid)) {
            boolean sameBi = biId.isEmpty() || "0".equals(biId) || biId.equals(row.get("bi_id").getAsString());
            if (sameBi && (req.get("date").isEmpty() || req.get("date").equals(day(row.get("ctime").getAsString())))) {
                rows.add(row);
                BigDecimal money = new BigDecimal(row.get("money").getAsString());
                if ("1".equals(row.get("money_type").getAsString())) {
                    income = income.add(money);
                } else {
                    expend = expend.add(money);
                }
            }
        }
        JsonObject reply = (JsonObject) page(rows, req);
        reply.addProperty("income", money(income));
        reply.addProperty("expend", money(expend));
        reply.addProperty("balance_ratio", data().get("balance_ratio").getAsString());
        return reply;
    }

    // one balance row as "_"-separated lines
    static Object profitDetails(Request req) {
        String uid = user(req).get("user_id").getAsString();
        for (JsonObject row : list("balance/" + uid)) {
            if (row.get("id").getAsString().equals(req.get("detail_id"))) {
                String sign = "1".equals(row.get("money_type").getAsString()) ? "+" : "-";
                return AppActions.object("list", "类型：" + row.get("content").getAsString()
                        + "_金额：" + sign + row.get("money").getAsString()
                        + "_余额：" + row.get("y_balance").getAsString()
                        + "_时间：" + format(row.get("ctime").getAsString()));
            }
        }
        throw new Fail(0, "记录不存在");
    }

    // settled (orderProfit) or pending (orderFrozen) profit; type "0" = all, date "" = all days
    static Object profits(Request req, boolean frozen) {
        String uid = user(req).get("user_id").getAsString();
        String type = req.get("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : list("profit/" + uid)) {
            boolean sameType = type.isEmpty() || "0".equals(type) || type.equals(p.get("type").getAsString());
            boolean sameDay = req.get("date").isEmpty() || req.get("date").equals(day(p.get("time").getAsString()));
            if (p.get("frozen").getAsBoolean() == frozen && sameType && sameDay) {
                rows.add(p);
            }
        }
        return page(rows, req);
    }

    /** A profit of this type (1 分红 2 分享 3 推广 4 管理), pending (frozen) or paid to the balance. */
    static JsonObject profit(String uid, String type, String name, String money, boolean frozen) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("name", name);
        p.addProperty("money", money);
        p.addProperty("frozen", frozen);
        p.addProperty("time", now());
        p.addProperty("ctime", format(now()));
        list("profit/" + uid).add(0, p);
        if (!frozen) {
            changeBalance(BackendStore.user(uid), new BigDecimal(money), name, "3");
        }
        return p;
    }

    /** Coins an order will give once confirmed (待确认数值), with its freezeList row. */
    static JsonObject freeze(String uid, String biId, String number, String money, String top, String bottom) {
        pending.computeIfAbsent(uid, k -> new HashMap<>()).put(biId, pending(uid, biId).add(new BigDecimal(number)));
        JsonObject row = new JsonObject();
        row.addProperty("ctime", now());
        row.addProperty("top_str", top);
        row.addProperty("bottom_str", bottom);
        row.addProperty("money", money);
        row.addProperty("number", number);
        row.addProperty("bi_id", biId);
        list("freeze/" + uid).add(0, row);
        return row;
    }

    /** A paid order: the buyer's referrer gets its share of the goods money (推广收益), the buyer the order's coins, both pending. */
    static void orderPaid(JsonObject order) {
        String orderId = order.get("order_id").getAsString();
        JsonObject buyer = BackendStore.user(order.get("user_id").getAsString());
        JsonObject referrer = BackendStore.userByPhone(buyer.get("t_phone").getAsString());
        BigDecimal goods = new BigDecimal(order.get("money").getAsString()).subtract(new BigDecimal(order.get("coupon_money").getAsString()));
        if (referrer != null && goods.signum() > 0) {
            String share = money(goods.multiply(new BigDecimal(data().get("referrer_rate").getAsString())));
            profit(referrer.get("user_id").getAsString(), "3", "推广收益", share, true).addProperty("order_id", orderId);
        }
        for (JsonElement e : coins()) {
            JsonObject coin = e.getAsJsonObject();
            if ("2".equals(order.get("bi_type").getAsString()) && coin.get("name").getAsString().equals(order.get("bi_name").getAsString())) {
                freeze(buyer.get("user_id").getAsString(), coin.get("bi_id").getAsString(), order.get("bi_number").getAsString(),
                        "0.00", "订单" + order.get("order_num").getAsString() + "待确认", "确认收货后到账").addProperty("order_id", orderId);
            }
        }
    }

    /** The order is signed for: its pending profits go to the balances, its pending coins to the holdings (数值明细 type 3). */
    static void orderSigned(JsonObject order) {
        String orderId = order.get("order_id").getAsString();
        for (String key : new ArrayList<>(records.keySet())) {
            String uid = key.substring(key.indexOf('/') + 1);
            for (JsonObject row : new ArrayList<>(records.get(key))) {
                if (!row.has("order_id") || !orderId.equals(row.get("order_id").getAsString())) {
                    continue;
                }
                if (key.startsWith("profit/") && row.get("frozen").getAsBoolean()) {
                    row.addProperty("frozen", false);
                    row.addProperty("time", now());
                    row.addProperty("ctime", format(now()));
                    changeBalance(BackendStore.user(uid), new BigDecimal(row.get("money").getAsString()), row.get("name").getAsString(), "3");
                } else if (key.startsWith("freeze/")) {
                    String biId = row.get("bi_id").getAsString();
                    BigDecimal number = new BigDecimal(row.get("number").getAsString());
                    records.get(key).remove(row);
                    pending.get(uid).put(biId, pending(uid, biId).subtract(number));
                    give(uid, coin(biId), number, "订单奖励", "3", orderId);
                    list("asset/" + uid + "/" + biId).get(0).addProperty("is_fahuo", order.get("is_fahuo").getAsString());
                }
            }
        }
    }

    static Object withdrawText(Request req) {
        JsonObject list = new JsonObject();
        list.addProperty("index_text", data().get("index_text").getAsString());
        list.addProperty("tixian_text", data().get("tixian_text").getAsString());
        list.addProperty("zhi_tixian_text", data().get("tixian_text").getAsString());
        return AppActions.object("list", list);
    }

    // real-name users only, at least 1 yuan and no more than the balance
    static Object withdraw(Request req, String to) {
        JsonObject user = user(req);
        if (!"0".equals(user.get("is_real").getAsString())) {
            throw new Fail(0, "请先实名认证");
        }
        BigDecimal money = amount(req.get("money"));
        if (money.compareTo(BigDecimal.ONE) < 0) {
            throw new Fail(0, "最小提现金额 1元");
        }
        if (money.compareTo(new BigDecimal(user.get("balance").getAsString())) > 0) {
            throw new Fail(0, "余额不足");
        }
        String orderNum = "TX" + System.currentTimeMillis() + (nextId++);
        changeBalance(user, money.negate(), "提现到" + to, "2");
        JsonObject row = new JsonObject();
        row.addProperty("money", money(money));
        row.addProperty("order_num", orderNum);
        row.addProperty("ctime", now());
        list("withdraw/" + user.get("user_id").getAsString()).add(0, row);
        req.msg = "提现申请已提交";
        return new JsonObject();
    }

    // recharge can only be paid through the payment apps, which never report back here
    static Object wechatRecharge(Request req) {
        user(req);
        amount(req.get("money"));
        JsonObject list = new JsonObject();
        list.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        list.addProperty("partnerid", "1900000000");
        list.addProperty("prepayid", "wx" + System.currentTimeMillis());
        list.addProperty("packageValue", "Sign=WXPay");
        list.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        list.addProperty("timestamp", now());
        list.addProperty("sign", "");
        return AppActions.object("list", list);
    }

    static Object alipayRecharge(Request req) {
        user(req);
        return AppActions.object("list", "app_id=2021000000000000&method=alipay.trade.app.pay&total_amount="
                + money(amount(req.get("money"))) + "&out_trade_no=CZ" + System.currentTimeMillis());
    }

    // ---- manager (客服 phone) ----

    static Object searchPhone(Request req) {
        JsonObject user = BackendStore.userByPhone(req.get("phone"));
        if (user == null) {
            throw new Fail(0, "用户不存在");
        }
        return BackendStore.view(user);
    }

    // balance_htc: htc | balance, transfer_type 1 add / 2 take; only the manager phone may do it
    static Object managerRecharge(Request req) {
        if (!data().get("manager_phone").getAsString().equals(req.get("login_user_phone"))) {
            throw new Fail(0, "无权操作");
        }
        JsonObject user = BackendStore.userByPhone(req.get("user_id"));
        if (user == null) {
            throw new Fail(0, "用户不存在");
        }
        BigDecimal num = amount(req.get("num"));
        boolean add = "1".equals(req.get("transfer_type"));
        String content = req.get("name").isEmpty() ? "后台调整" : req.get("name");
        String uid = user.get("user_id").getAsString();
        if ("htc".equals(req.get("balance_htc"))) {
            if (add) {
                give(uid, coin(htcId()), num, content, "2", "");
            } else {
                take(uid, coin(htcId()), num, content);
            }
        } else {
            if (!add && num.compareTo(new BigDecimal(user.get("balance").getAsString())) > 0) {
                throw new Fail(0, "余额不足");
            }
            changeBalance(user, add ? num : num.negate(), content, "1");
        }
        return BackendStore.view(user);
    }

    // ---- shared with the bw asset center ----

    static JsonObject data() {
        return BackendStore.data("wallet");
    }

    static JsonArray coins() {
        return data().getAsJsonArray("coins");
    }

    static JsonObject coin(String biId) {
        for (JsonElement e : coins()) {
            if (e.getAsJsonObject().get("bi_id").getAsString().equals(biId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "数值不存在");
    }

    static String htcId() {
        return data().get("htc_id").getAsString();
    }

    static String uxgkId() {
        return data().get("uxgk_id").getAsString();
    }

    /** bi_id, name and the user's number of one coin */
    static JsonObject coinRow(String uid, JsonObject coin) {
        JsonObject row = new JsonObject();
        row.addProperty("bi_id", coin.get("bi_id").getAsString());
        row.addProperty("name", coin.get("name").getAsString());
        row.addProperty("number", plain(holding(uid, coin.get("bi_id").getAsString())));
        return row;
    }

    static BigDecimal holding(String uid, String biId) {
        JsonObject user = BackendStore.user(uid);
        if (user != null && biId.equals(htcId())) {
            // HTC is the user's htc field, which chain-buy moves too
            return new BigDecimal(user.get("htc").getAsString());
        }
        BigDecimal n = holdings.computeIfAbsent(uid, k -> new HashMap<>()).get(biId);
        return n == null ? BigDecimal.ZERO : n;
    }

    static BigDecimal pending(String uid, String biId) {
        BigDecimal n = pending.computeIfAbsent(uid, k -> new HashMap<>()).get(biId);
        return n == null ? BigDecimal.ZERO : n;
    }

    /** Adds to a holding (the HTC one is mirrored in the user's htc field) with its 数值明细 row. */
    static void give(String uid, JsonObject coin, BigDecimal number, String name, String type, String sourceId) {
        setHolding(uid, coin, holding(uid, coin.get("bi_id").getAsString()).add(number));
        assetRow(uid, coin, number, name, type, sourceId);
    }

    /** Takes from a holding, failing when it is short. */
    static void take(String uid, JsonObject coin, BigDecimal number, String name) {
        BigDecimal left = holding(uid, coin.get("bi_id").getAsString()).subtract(number);
        if (left.signum() < 0) {
            throw new Fail(0, coin.get("name").getAsString() + "数值不足");
        }
        setHolding(uid, coin, left);
    }

    static void assetRow(String uid, JsonObject coin, BigDecimal number, String name, String type, String sourceId) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("number", plain(number));
        row.addProperty("ctime", format(now()));
        row.addProperty("type", type);
        row.addProperty("source_id", sourceId);
        row.addProperty("is_fahuo", "0");
        row.addProperty("is_sign", "0");
        list("asset/" + uid + "/" + coin.get("bi_id").getAsString()).add(0, row);
    }

    private static void setHolding(String uid, JsonObject coin, BigDecimal number) {
        String biId = coin.get("bi_id").getAsString();
        holdings.computeIfAbsent(uid, k -> new HashMap<>()).put(biId, number);
        JsonObject user = BackendStore.user(uid);
        if (user != null && biId.equals(htcId())) {
            user.addProperty("htc", money(number));
        }
    }

    /** Moves the balance and writes its 余额明细 row (money_type 1 in, 2 out). */
    static void changeBalance(JsonObject user, BigDecimal change, String content, String type) {
        BigDecimal balance = new BigDecimal(user.get("balance").getAsString()).add(change);
        user.addProperty("balance", money(balance));
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(nextId++));
        row.addProperty("money", money(change.abs()));
        row.addProperty("y_balance", money(balance));
        row.addProperty("money_type", change.signum() < 0 ? "2" : "1");
        row.addProperty("type", type);
        row.addProperty("content", content);
        row.addProperty("ctime", now());
        row.addProperty("bi_id", "0");
        row.addProperty("bi_name", "余额");
        row.addProperty("source_id", "");
        list("balance/" + user.get("user_id").getAsString()).add(0, row);
    }


    static List<JsonObject> list(String key) {
        return records.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** {list: 20 rows from the offset in "page"} */
    static Object page(List<JsonObject> rows, Request req) {
        return page(rows, index(req.get("page")));
    }

    static Object page(List<JsonObject> rows, int from) {
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + 20; i++) {
            list.add(rows.get(i));
        }
        return AppActions.object("list", list);
    }

    static int index(String s) {
        try {
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A positive amount typed by the user. */
    static BigDecimal amount(String s) {
        try {
            BigDecimal n = new BigDecimal(s.trim());
            if (n.signum() > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new Fail(0, "请输入正确的数量");
    }


    static String plain(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String format(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000));
    }

    static String day(String seconds) {
        return format(seconds).substring(0, 10);
    }

    private static String biKey(Request req) {
        return user(req).get("user_id").getAsString() + "/" + req.get("bi_id");
    }

    private static String itemId(JsonObject item) {
        return item.has("target") ? item.get("target").getAsString() : item.get("coupon_id").getAsString();
    }
}
