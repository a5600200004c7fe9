package com.ixrodex.backend;

import static com.ixrodex.backend.BackendStore.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of business school, projects, classes and quiz (area 8). Projects, classes, videos and
 * questions come from school.json; project orders and watched videos are kept here.
 */
final class SchoolActions {

    /** Project orders of all users, oldest first. */
    static final List<JsonObject> orders = new ArrayList<>();
    /** Quiz videos each user has watched to the end. */
    static final Map<String, Set<String>> watched = new HashMap<>();
    private static int nextOrderId = 5001;

    static void reset() {
        orders.clear();
        watched.clear();
        nextOrderId = 5001;
    }

    static void register(Map<String, Action> t) {
        t.put("projectLib", SchoolActions::projectLib);
        t.put("projectInfo", SchoolActions::projectInfo);
        t.put("projectBalancePay", SchoolActions::balancePay);
        t.put("projectWechatPay", req -> AppActions.object("list", wechatOrder(newOrder(req, "2"))));
        t.put("projectAliPay", req -> AppActions.object("list", "app_id=2021000000000000&biz_content=" + newOrder(req, "3").get("order_no").getAsString()));
        t.put("projectOrderList", SchoolActions::orderList);
        t.put("projectOrderDetails", SchoolActions::orderDetails);
        t.put("projectEarningsList", SchoolActions::earnings);
        t.put("is_shang_auth", req -> AppActions.object("is_shang_vip", paidOrders(user(req)).isEmpty() ? "1" : "0"));
        t.put("classList", req -> AppActions.object("list", HomeActions.page(list(school().getAsJsonArray("classes")), req.get("page"))));
        t.put("classDetails", SchoolActions::classDetails);
        t.put("sectionList", req -> AppActions.object("list", HomeActions.page(list(schoolClass(req.get("class_id")).getAsJsonArray("sections")), req.get("page"))));
        t.put("sectionDetails", SchoolActions::sectionDetails);
        t.put("questionVideoList", SchoolActions::videoList);
        t.put("htc_video_record", SchoolActions::recordVideo);
        t.put("questionList", SchoolActions::questionList);
        t.put("save_htc_agreement", SchoolActions::saveAgreement);
    }

    // the project library; page is an offset
    static Object projectLib(Request req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : school().getAsJsonArray("projects")) {
            rows.add(projectRow(e.getAsJsonObject()));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("background", school().get("project_background").getAsString());
        reply.add("list", HomeActions.page(list(rows), req.get("page")));
        return reply;
    }

    // type 2: one option to buy (the first when none is named); type 1: the user's project with announcements and earnings sum
    static Object projectInfo(Request req) {
        JsonObject project = project(req.get("project_id"));
        JsonObject reply = new JsonObject();
        JsonObject info = projectRow(project);
        for (String key : new String[]{"profit_benefit", "consumption_benefit", "other_benefit", "other_explain"}) {
            info.add(key, project.get(key));
        }
        BigDecimal sum = BigDecimal.ZERO;
        if (!paidOrders(BackendStore.users.get(req.get("user_id")), project).isEmpty()) {
            for (JsonElement e : project.getAsJsonArray("earnings")) {
                sum = sum.add(new BigDecimal(e.getAsJsonObject().get("number").getAsString()));
            }
        }
        info.addProperty("sum", sum.setScale(2).toPlainString());
        reply.add("project", info);
        reply.add("announce", project.getAsJsonArray("announce"));
        reply.add("option", option(project, req.get("option_id")));
        reply.addProperty("coupon", project.get("coupon").getAsString());
        return reply;
    }

    // pays money (the option price less the coupon) from the balance
    static Object balancePay(Request req) {
        JsonObject user = user(req);
        BigDecimal money = new BigDecimal(req.get("money"));
        BigDecimal balance = new BigDecimal(user.get("balance").getAsString());
        if (balance.compareTo(money) < 0) {
            throw new Fail(0, "余额不足");
        }
        JsonObject order = newOrder(req, "1");
        WalletActions.changeBalance(user, money.negate(), "购买项目", "4");
        for (JsonElement e : user.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("coupon_id") && c.get("coupon_id").getAsString().equals(req.get("coupon_id"))) {
                c.addProperty("status", "used");
            }
        }
        order.addProperty("paid", true);
        order.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        req.msg = "支付成功";
        return AppActions.object("order_id", order.get("order_id").getAsString());
    }

    // an order of the option, unpaid until its payment completes (pay_type 1 balance, 2 WeChat, 3 Alipay)
    private static JsonObject newOrder(Request req, String payType) {
        JsonObject user = user(req);
        JsonObject project = project(req.get("project_id"));
        JsonObject option = option(project, req.get("option_id"));
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(nextOrderId++));
        order.addProperty("order_no", "P" + now + order.get("order_id").getAsString());
        order.addProperty("user_id", user.get("user_id").getAsString());
        order.addProperty("project_id", project.get("project_id").getAsString());
        order.addProperty("option_name", option.get("name").getAsString());
        order.addProperty("total_money", option.get("price").getAsString());
        order.addProperty("coupon_money", req.get("coupon_money").isEmpty() ? "0" : req.get("coupon_money"));
        order.addProperty("real_money", req.get("money"));
        order.addProperty("pay_type", payType);
        order.addProperty("ctime", now);
        order.addProperty("pay_time", "0");
        order.addProperty("paid", false);
        orders.add(order);
        return order;
    }

    private static JsonObject wechatOrder(JsonObject order) {
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        pay.addProperty("partnerid", "1900000000");
        pay.addProperty("prepayid", "wx" + order.get("order_no").getAsString());
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", order.get("ctime").getAsString());
        pay.addProperty("sign", order.get("order_no").getAsString());
        return pay;
    }

    // the user's paid project orders, newest first
    static Object orderList(Request req) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject order : paidOrders(user(req))) {
            JsonObject row = projectRow(project(order.get("project_id").getAsString()));
            row.addProperty("order_id", order.get("order_id").getAsString());
            row.addProperty("total_money", order.get("total_money").getAsString());
            rows.add(0, row);
        }
        return AppActions.object("list", HomeActions.page(rows, req.get("page")));
    }

    static Object orderDetails(Request req) {
        JsonObject user = user(req);
        for (JsonObject order : paidOrders(user)) {
            if (order.get("order_id").getAsString().equals(req.get("order_id"))) {
                JsonObject project = projectRow(project(order.get("project_id").getAsString()));
                project.addProperty("option_name", order.get("option_name").getAsString());
                JsonObject list = new JsonObject();
                list.add("order", order);
                list.add("project", project);
                return AppActions.object("list", list);
            }
        }
        throw new Fail(0, "订单不存在");
    }

    // the project's payouts, for its holders only
    static Object earnings(Request req) {
        JsonObject project = project(req.get("project_id"));
        List<JsonElement> rows = paidOrders(user(req), project).isEmpty() ? new ArrayList<>() : list(project.getAsJsonArray("earnings"));
        return AppActions.object("list", HomeActions.page(rows, req.get("page")));
    }

    // the class with its first section as audition; bought when the user holds a paid order of its goods
    static Object classDetails(Request req) {
        JsonObject c = schoolClass(req.get("class_id"));
        JsonObject list = new JsonObject();
        for (String key : new String[]{"class_id", "class_intr", "price", "prepaid_id", "prefer_life_id", "buy_tips", "status", "is_audition", "webpageUrl", "shareUrl"}) {
            list.add(key, c.get(key));
        }
        list.add("prepaid_name", c.get("class_name"));
        list.add("prepaid_money", c.get("price"));
        list.add("zhu_pic", c.get("class_pic"));
        JsonArray sections = c.getAsJsonArray("sections");
        list.addProperty("section_id", sections.size() > 0 ? sections.get(0).getAsJsonObject().get("section_id").getAsString() : "");
        list.addProperty("is_buy", bought(BackendStore.users.get(req.get("user_id")), c.get("prepaid_id").getAsString()) ? "1" : "0");
        return AppActions.object("list", list);
    }

    static Object sectionDetails(Request req) {
        for (JsonElement e : school().getAsJsonArray("classes")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                if (section.get("section_id").getAsString().equals(req.get("section_id"))) {
                    JsonObject list = section.deepCopy();
                    list.add("class_name", e.getAsJsonObject().get("class_name"));
                    return AppActions.object("list", list);
                }
            }
        }
        throw new Fail(0, "小节不存在");
    }

    // is_see_video: 1 watched, 2 still to watch
    static Object videoList(Request req) {
        Set<String> seen = seen(user(req));
        JsonArray list = new JsonArray();
        for (JsonElement e : school().getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("is_see_video", seen.contains(v.get("video_id").getAsString()) ? "1" : "2");
            list.add(v);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("str", school().get("videos_hint").getAsString());
        reply.add("list", list);
        return reply;
    }

    static Object recordVideo(Request req) {
        seen(user(req)).add(req.get("video_id"));
        return new JsonObject();
    }

    // auth 1 once every video has been watched; otherwise text says why
    static Object questionList(Request req) {
        JsonObject reply = new JsonObject();
        boolean allSeen = true;
        Set<String> seen = seen(user(req));
        for (JsonElement e : school().getAsJsonArray("videos")) {
            allSeen &= seen.contains(e.getAsJsonObject().get("video_id").getAsString());
        }
        reply.addProperty("auth", allSeen ? "1" : "0");
        reply.addProperty("text", school().get("questions_locked_text").getAsString());
        reply.addProperty("pass_count", school().get("pass_count").getAsString());
        reply.add("list", school().getAsJsonArray("questions"));
        return reply;
    }

    static Object saveAgreement(Request req) {
        JsonObject user = user(req);
        if (req.get("agreement").isEmpty()) {
            throw new Fail(0, "请上传协议");
        }
        user.addProperty("htc_agreement", BackendServer.objectUrl(req.get("agreement")));
        user.addProperty("is_htc_agreement", "2");
        req.msg = "签署成功";
        return new JsonObject();
    }

    private static JsonObject projectRow(JsonObject p) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"project_id", "name", "company_name", "logo", "pic", "category", "city_name", "industry", "target"}) {
            row.add(key, p.get(key));
        }
        return row;
    }

    private static JsonObject option(JsonObject project, String optionId) {
        JsonArray options = project.getAsJsonArray("options");
        for (JsonElement e : options) {
            if (e.getAsJsonObject().get("option_id").getAsString().equals(optionId)) {
                return withProject(e.getAsJsonObject(), project);
            }
        }
        if (!optionId.isEmpty() || options.size() == 0) {
            throw new Fail(0, "项目选项不存在");
        }
        return withProject(options.get(0).getAsJsonObject(), project);
    }

    private static JsonObject withProject(JsonObject option, JsonObject project) {
        JsonObject o = option.deepCopy();
        o.add("project_id", project.get("project_id"));
        return o;
    }

    private static List<JsonObject> paidOrders(JsonObject user) {
        return paidOrders(user, null);
    }

    private static List<JsonObject> paidOrders(JsonObject user, JsonObject project) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (user != null && o.get("paid").getAsBoolean() && o.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && (project == null || o.get("project_id").getAsString().equals(project.get("project_id").getAsString()))) {
                list.add(o);
            }
        }
        return list;
    }

    // a class is bought with a paid goods order of its prepaid_id (OrderActions keeps them; status 1 paid)
    private static boolean bought(JsonObject user, String prepaidId) {
        for (JsonObject o : OrderActions.orders) {
            if (user != null && "1".equals(o.get("status").getAsString()) && prepaidId.equals(o.get("prepaid_id").getAsString())
                    && o.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> seen(JsonObject user) {
        return watched.computeIfAbsent(user.get("user_id").getAsString(), k -> new HashSet<>());
    }

    private static JsonObject project(String projectId) {
        return find(school().getAsJsonArray("projects"), "project_id", projectId, "项目不存在");
    }

    private static JsonObject schoolClass(String classId) {
        return find(school().getAsJsonArray("classes"), "class_id", classId, "课程不存在");
    }

    private static JsonObject find(JsonArray array, String key, String id, String missing) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, missing);
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }


    private static JsonObject school() {
        return BackendStore.data("school");
    }
}
