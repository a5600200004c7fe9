package com.ixrodex.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.dialog.LoadingDialog;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test state of the goods and order areas on the backend stand-in, and the user's taps and views. */
public final class ShopFixture {

    /** A stand-in user logged in on the app (the prefs the login screens write), with a balance and a default address. */
    public static JsonObject login(String phone, String balance) {
        synchronized (BackendServer.class) {
            JsonObject user = BackendStore.newUser(phone);
            user.addProperty("balance", balance);
            JsonObject a = new JsonObject();
            String[][] fields = {{"address_id", "1"}, {"receive_people", "张三"}, {"phone", phone}, {"sheng", "澳门特别行政区"},
                    {"shi", "澳门"}, {"xian", "花地玛堂区"}, {"address", "友谊大马路 8 号"}, {"is_default", "1"}, {"province_code", "820000"}};
            for (String[] kv : fields) {
                a.addProperty(kv[0], kv[1]);
            }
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
            boolean shipped = "1".equals(GoodsActions.text(g, "is_fahuo", "1"));
            JsonObject order = OrderActions.create(user, g, number, GoodsActions.amount(g, "freight").multiply(new BigDecimal(number)),
                    "0", BigDecimal.ZERO, "", shipped ? GoodsActions.address(user, "0") : null, "1");
            OrderActions.pay(order, "1");
            return order;
        }
    }

    public static List<JsonObject> orders() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(OrderActions.orders);
        }
    }

    /** A pay-bill order (买单) of a shop. */
    public static void buyOrder(String orderId, JsonObject bill) {
        synchronized (BackendServer.class) {
            OrderActions.buyOrders.put(orderId, bill);
        }
    }

    public static void addToCart(JsonObject user, String goodsId, int num) {
        synchronized (BackendServer.class) {
            JsonObject item = new JsonObject();
            item.addProperty("car_id", goodsId);
            item.addProperty("goods_id", goodsId);
            item.addProperty("num", num);
            GoodsActions.carts.computeIfAbsent(user.get("user_id").getAsString(), k -> new ArrayList<>()).add(item);
        }
    }

    /** Copies of the goods in the catalogue, under ids goodsId-0, goodsId-1, ... */
    public static void copies(String goodsId, int count) {
        synchronized (BackendServer.class) {
            for (int i = 0; i < count; i++) {
                JsonObject copy = GoodsActions.goods(goodsId).deepCopy();
                copy.addProperty("goods_id", goodsId + "-" + i);
                BackendStore.catalogue.getAsJsonArray("goods").add(copy);
            }
        }
    }

    public static List<JsonObject> cart(JsonObject user) {
        synchronized (BackendServer.class) {
            return new ArrayList<>(GoodsActions.carts.getOrDefault(user.get("user_id").getAsString(), new ArrayList<>()));
        }
    }

    /** The member ids of a chain-buy group (live list). */
    public static List<String> chainGroup(String goodsId, int index) {
        synchronized (BackendServer.class) {
            return GoodsActions.chainGroups.get(goodsId).get(index);
        }
    }

    /** The user has won chain-buy goods not shipped yet; returns the record's order id. */
    public static String chainWin(JsonObject user, String goodsId) {
        synchronized (BackendServer.class) {
            JsonObject r = new JsonObject();
            String[][] fields = {{"goods_id", goodsId}, {"group_buy_id", "0"}, {"user_id", user.get("user_id").getAsString()},
                    {"username", user.get("nickname").getAsString()}, {"pic", ""}, {"ctime", OrderActions.now()}, {"status", "0"},
                    {"isLucky", "1"}, {"get_asset_num", "0"}, {"order_id", "C900"}};
            for (String[] kv : fields) {
                r.addProperty(kv[0], kv[1]);
            }
            GoodsActions.chainRecords.add(r);
            return "C900";
        }
    }

    /** The next activity the app started (from an activity or the application). */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent awaitStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppTestCase.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /**
     * A user's tap: the click, then the main looper runs (ButterKnife's debouncing lets the next tap through after that).
     * The debouncing flag is static: a test that ended right after a tap leaves it shut, so it is opened first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view tree out on a phone-sized area, so lists bind their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** What the screen last told the user: the text of the result (success / error) dialog, else the latest toast. */
    public static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof LoadingDialog && d.findViewById(R.id.iv_face).getVisibility() == View.VISIBLE) {
            return ((TextView) d.findViewById(R.id.tv_hint)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
