package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of chat, messages, push and share (area 10).
 */
final class MessageActions {

    private static final int PAGE_SIZE = 20;

    static void register(Map<String, Action> t) {
        t.put("dopeList", MessageActions::dopeList);
        t.put("refresh_rytoken", MessageActions::refreshRyToken);
    }

    // platform notices (message.json "notices") and the user's logistics messages, newest first;
    // page is the offset (page * 20)
    static Object dopeList(Request req) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement e : BackendStore.data("message").getAsJsonArray("notices")) {
            messages.add(e.getAsJsonObject());
        }
        for (JsonObject o : OrderActions.orders) {
            if (o.get("user_id").getAsString().equals(req.get("user_id")) && o.has("address")
                    && "1".equals(o.getAsJsonObject("address").get("is_fa").getAsString())) {
                messages.add(logistics(o));
            }
        }
        messages.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
        int from = toInt(req.get("page"));
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < messages.size() && i < from + PAGE_SIZE; i++) {
            list.add(messages.get(i).deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    // type 2: a shipped order, order_type 0 on the way, 1 signed for
    private static JsonObject logistics(JsonObject order) {
        boolean signed = "4".equals(order.get("type").getAsString());
        JsonObject a = order.getAsJsonObject("address");
        JsonObject m = new JsonObject();
        m.addProperty("type", "2");
        m.addProperty("title", "物流通知");
        m.addProperty("name", signed ? "您的订单已签收" : "您的订单已发货，" + a.get("di_name").getAsString() + " " + a.get("di_numbers").getAsString());
        m.addProperty("ctime", order.get("pay_time").getAsString());
        m.addProperty("order_id", order.get("order_id").getAsString());
        m.addProperty("order_type", signed ? "1" : "0");
        m.addProperty("prepaid_name", order.get("prepaid_name").getAsString());
        m.addProperty("prepaid_pic", order.get("thumbnail").getAsString());
        m.addProperty("zhu_pic", "");
        m.addProperty("url", "");
        return m;
    }

    // a new IM token for the user, kept as his s_ry_token (what login hands out)
    static Object refreshRyToken(Request req) {
        JsonObject user = BackendStore.users.get(req.get("user_id"));
        if (user == null) {
            throw new Fail(0, "请先登录");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("s_ry_token", token);
        return AppActions.object("token", token);
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
