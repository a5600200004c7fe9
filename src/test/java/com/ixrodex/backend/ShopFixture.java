package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.math.BigDecimal;

/** Test state of the goods and order areas on the backend stand-in. */
public final class ShopFixture {

    /** A stand-in user logged in on the app (the prefs the login screens write), with a balance and a default address. */
    public static JsonObject login(String phone, String balance) {
        synchronized (BackendServer.class) {
            JsonObject user = BackendStore.newUser(phone);
            user.addProperty("balance", balance);
            JsonObject a = new JsonObject();
            a.addProperty("address_id", "1");
            a.addProperty("receive_people", "张三");
            a.addProperty("phone", phone);
            a.addProperty("sheng", "澳门特别行政区");
            a.addProperty("shi", "澳门");
            a.addProperty("xian", "花地玛堂区");
            a.addProperty("address", "友谊大马路 8 号");
            a.addProperty("is_default", "1");
            a.addProperty("province_code", "820000");
            JsonArray addresses = new JsonArray();
            addresses.add(a);
            user.add("addresses", addresses);
            PreferencesUtil.putValue("userId", user.get("user_id").getAsString());
            PreferencesUtil.putValue("userPhone", phone);
            PreferencesUtil.putValue("userName", user.get("nickname").getAsString());
            return user;
        }
    }

    /** A paid order of the user (shipped goods are with the express). */
    public static JsonObject paidOrder(JsonObject user, String goodsId, int number) {
        synchronized (BackendServer.class) {
            JsonObject g = GoodsActions.goods(goodsId);
            JsonObject order = OrderActions.create(user, g, number, GoodsActions.amount(g, "freight").multiply(new BigDecimal(number)),
                    "0", BigDecimal.ZERO, "", "1".equals(GoodsActions.text(g, "is_fahuo", "1")) ? GoodsActions.address(user, "0") : null, "1");
            OrderActions.pay(order, "1");
            return order;
        }
    }

    /** The user has won chain-buy goods not shipped yet; returns the record's order id. */
    public static String chainWin(JsonObject user, String goodsId) {
        synchronized (BackendServer.class) {
            JsonObject r = new JsonObject();
            r.addProperty("goods_id", goodsId);
            r.addProperty("group_buy_id", "0");
            r.addProperty("user_id", user.get("user_id").getAsString());
            r.addProperty("username", user.get("nickname").getAsString());
            r.addProperty("pic", "");
            r.addProperty("ctime", OrderActions.now());
            r.addProperty("status", "0");
            r.addProperty("isLucky", "1");
            r.addProperty("get_asset_num", "0");
            r.addProperty("order_id", "C900");
            GoodsActions.chainRecords.add(r);
            return "C900";
        }
    }

    /** A pay-bill order (买单) of a shop. */
    public static void buyOrder(String orderId, JsonObject bill) {
        synchronized (BackendServer.class) {
            OrderActions.buyOrders.put(orderId, bill);
        }
    }

    public static JsonObject order(String orderId) {
        synchronized (BackendServer.class) {
            for (JsonObject o : OrderActions.orders) {
                if (o.get("order_id").getAsString().equals(orderId)) {
                    return o;
                }
            }
            return null;
        }
    }

    public static java.util.List<JsonObject> orders() {
        synchronized (BackendServer.class) {
            return new java.util.ArrayList<>(OrderActions.orders);
        }
    }

    public static java.util.List<JsonObject> cart(JsonObject user) {
        synchronized (BackendServer.class) {
            return new java.util.ArrayList<>(GoodsActions.carts.getOrDefault(user.get("user_id").getAsString(), new java.util.ArrayList<>()));
        }
    }

    /** The next activity the app started (from an activity or the application). */
    public static android.content.Intent nextStarted() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static android.content.Intent awaitStarted() {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        com.ixrodex.cloudcity.AppTestCase.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /**
     * A user's tap: the click, then the main looper runs (ButterKnife's debouncing lets the next tap through after that).
     * The debouncing flag is static: a test that ended right after a tap leaves it shut, so it is opened first.
     */
    public static void click(android.view.View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays a view tree out on a phone-sized area, so lists bind their rows. */
    public static void layout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** What the screen last told the user: the text of the result (success / error) dialog, else the latest toast. */
    public static String message() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof com.ixrodex.yxsh.dialog.LoadingDialog && d.findViewById(com.ixrodex.cloudcity.R.id.iv_face).getVisibility() == android.view.View.VISIBLE) {
            return ((android.widget.TextView) d.findViewById(com.ixrodex.cloudcity.R.id.tv_hint)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static void addToCart(JsonObject user, String goodsId, int num) {
        synchronized (BackendServer.class) {
            JsonObject item = new JsonObject();
            item.addProperty("car_id", goodsId);
            item.addProperty("goods_id", goodsId);
            item.addProperty("num", num);
            GoodsActions.carts.computeIfAbsent(user.get("user_id").getAsString(), k -> new java.util.ArrayList<>()).add(item);
        }
    }

    public static java.util.List<String> chainGroup(String goodsId, int index) {
        synchronized (BackendServer.class) {
            return GoodsActions.chainGroups.get(goodsId).get(index);
        }
    }
}
