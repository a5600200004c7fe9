package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of home, search, categories, city and discovery (area 2). Goods, shops, categories and
 * banners come from the catalogue; navigation, texts and strategy articles from home.json.
 */
final class HomeActions {

    static final int PAGE_SIZE = 20;

    static void register(Map<String, Action> t) {
        t.put("getTopNav", HomeActions::topNav);
        t.put("categoryList", HomeActions::categoryList);
        t.put("homePageNew", HomeActions::homePage);
        t.put("newHome", HomeActions::newHome);
        t.put("strategy", HomeActions::strategy);
    }

    // fixed tabs of home.json, then one goods tab per top category
    static Object topNav(Request req) {
        JsonArray nav = home().getAsJsonArray("top_nav").deepCopy();
        for (JsonObject c : children("0")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("title", c.get("cate_name").getAsString());
            tab.addProperty("type", 0);
            tab.addProperty("category_id", c.get("cate_id").getAsString());
            tab.addProperty("background_pic", c.get("pic").getAsString());
            nav.add(tab);
        }
        return AppActions.object("head_nav", nav);
    }

    // the category tree: {title, tag_id, category: [children]}
    static Object categoryList(Request req) {
        return AppActions.object("category", tree("0"));
    }

    private static JsonArray tree(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : children(parentId)) {
            JsonObject node = new JsonObject();
            node.addProperty("title", c.get("cate_name").getAsString());
            node.addProperty("tag_id", c.get("cate_id").getAsString());
            node.add("category", tree(c.get("cate_id").getAsString()));
            list.add(node);
        }
        return list;
    }

    // home list page of the city: banners, five-nav, ad, three category tags, best sellers, all goods
    static Object homePage(Request req) {
        JsonObject reply = new JsonObject();
        JsonArray recommend = new JsonArray();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("pic", b.get("pic").getAsString());
            r.addProperty("title", b.get("title").getAsString());
            r.addProperty("weburl", BackendServer.baseUrl() + "/banner/" + b.get("id").getAsString() + ".html");
            recommend.add(r);
        }
        reply.add("recommend", recommend);
        reply.add("nav", home().getAsJsonArray("five_nav"));
        reply.add("banner", home().getAsJsonArray("ad"));
        JsonArray tags = new JsonArray();
        for (JsonObject c : children("0")) {
            if (tags.size() < 3) {
                JsonObject tag = new JsonObject();
                tag.addProperty("name", c.get("cate_name").getAsString());
                tag.addProperty("pic", c.get("pic").getAsString());
                tag.addProperty("tag_id", c.get("cate_id").getAsString());
                tags.add(tag);
            }
        }
        reply.add("tag", tags);
        List<JsonObject> goods = cityGoods(req.get("city"));
        JsonArray preference = new JsonArray();
        for (JsonObject g : goods) {
            preference.add(goodsRow(g));
        }
        goods.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        JsonArray hot = new JsonArray();
        for (JsonObject g : goods.subList(0, Math.min(3, goods.size()))) {
            JsonObject row = goodsRow(g);
            row.addProperty("category", cateName(g.get("cate_id").getAsString()));
            hot.add(row);
        }
        reply.add("hot", hot);
        reply.add("preference", preference);
        reply.add("dope", new JsonArray());
        return reply;
    }

    // old home: functions, categories, banners, the nearest shop as recommendation and shops by distance
    static Object newHome(Request req) {
        JsonObject main = home().getAsJsonObject("main");
        JsonObject list = new JsonObject();
        list.addProperty("background_pic", main.get("background_pic").getAsString());
        list.add("city", main.getAsJsonArray("functions"));
        JsonArray categories = new JsonArray();
        for (JsonObject c : children("0")) {
            JsonObject row = new JsonObject();
            row.addProperty("category_id", c.get("cate_id").getAsString());
            row.addProperty("title", c.get("cate_name").getAsString());
            row.addProperty("icon", c.get("pic").getAsString());
            categories.add(row);
        }
        categories.addAll(main.getAsJsonArray("categories"));
        list.add("category", categories);
        JsonArray banners = new JsonArray();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("name", b.get("title").getAsString());
            row.addProperty("pic", b.get("pic").getAsString());
            row.addProperty("link", BackendServer.baseUrl() + "/banner/" + b.get("id").getAsString() + ".html");
            banners.add(row);
        }
        list.add("banner", banners);
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (inCity(s, req.get("city_code"))) {
                JsonObject row = new JsonObject();
                row.addProperty("shop_id", s.get("shop_id").getAsString());
                row.addProperty("shop_name", s.get("shop_name").getAsString());
                row.addProperty("shop_logo", s.get("shop_logo").getAsString());
                row.addProperty("industry", s.get("industry").getAsString());
                row.addProperty("shop_desc_text", s.get("shop_address").getAsString());
                row.addProperty("distance", distance(s, req.get("lat"), req.get("lng")));
                shops.add(row);
            }
        }
        shops.sort((a, b) -> Double.compare(metres(a), metres(b)));
        JsonArray near = new JsonArray();
        shops.forEach(near::add);
        list.add("near_shop", near);
        if (!shops.isEmpty()) {
            JsonObject first = shops.get(0);
            JsonObject recommend = new JsonObject();
            recommend.addProperty("shop_id", first.get("shop_id").getAsString());
            recommend.addProperty("shop_name", first.get("shop_name").getAsString());
            recommend.addProperty("shop_desc_text", first.get("shop_desc_text").getAsString());
            recommend.addProperty("background_pic", first.get("shop_logo").getAsString());
            list.add("recommend", recommend);
        }
        list.add("browse_shop", new JsonArray());
        return AppActions.object("list", list);
    }

    // articles of one category (1 news, 2 project, 3 share, 4 business school); page is an offset
    static Object strategy(Request req) {
        String category = req.get("category");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : home().getAsJsonArray("strategies")) {
            if (category.equals(e.getAsJsonObject().get("category").getAsString())) {
                rows.add(e);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", page(rows, req.get("page")));
        reply.add("banner", home().getAsJsonArray("strategy_banners"));
        return reply;
    }

    static JsonArray page(List<JsonElement> rows, String offset) {
        int from = toInt(offset);
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JsonObject goodsRow(JsonObject g) {
        JsonObject row = new JsonObject();
        row.addProperty("prepaid_id", g.get("goods_id").getAsString());
        row.addProperty("prefer_life_id", g.get("shop_id").getAsString());
        row.addProperty("prepaid_name", g.get("goods_name").getAsString());
        row.addProperty("prepaid_money", g.get("price").getAsString());
        row.addProperty("zhu_pic", g.get("goods_pic").getAsString());
        row.addProperty("jianjie", shop(g.get("shop_id").getAsString()).get("shop_name").getAsString());
        row.addProperty("is_fahuo", "1");
        return row;
    }

    // goods of the shops in the city ("0": not located yet, all goods)
    private static List<JsonObject> cityGoods(String city) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (inCity(shop(g.get("shop_id").getAsString()), city)) {
                goods.add(g);
            }
        }
        return goods;
    }

    private static boolean inCity(JsonObject shop, String city) {
        return city.isEmpty() || "0".equals(city) || city.equals(shop.get("city").getAsString());
    }

    private static JsonObject shop(String shopId) {
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("shops")) {
            if (shopId.equals(e.getAsJsonObject().get("shop_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static List<JsonObject> children(String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("categories")) {
            if (parentId.equals(e.getAsJsonObject().get("parent_id").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String cateName(String cateId) {
        for (JsonElement e : BackendStore.catalogue.getAsJsonArray("categories")) {
            if (cateId.equals(e.getAsJsonObject().get("cate_id").getAsString())) {
                return e.getAsJsonObject().get("cate_name").getAsString();
            }
        }
        return "";
    }

    // metres from the user's position; "" when the position is unknown
    private static String distance(JsonObject shop, String lat, String lng) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat));
            double la2 = Math.toRadians(shop.get("lat").getAsDouble());
            double dLng = Math.toRadians(shop.get("lng").getAsDouble() - Double.parseDouble(lng));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLng)));
            return String.valueOf(Math.round(km * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static double metres(JsonObject shop) {
        String d = shop.get("distance").getAsString();
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d);
    }

    private static JsonObject home() {
        return BackendStore.data("home");
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
