package com.ixrodex.backend;

import com.google.gson.JsonObject;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/** Test state of the shop and coupon areas on the backend stand-in. */
public final class ShopCouponFixture {

    private ShopCouponFixture() {
    }

    /** A stand-in user with this balance, logged in on the app the way the login screens store it. */
    public static JsonObject login(String phone, String balance) {
        synchronized (BackendServer.class) {
            JsonObject user = BackendStore.newUser(phone);
            user.addProperty("balance", balance);
            PreferencesUtil.putValue("userId", user.get("user_id").getAsString());
            PreferencesUtil.putValue("userPhone", phone);
            return user;
        }
    }

    /** The shop side hands the user a coupon or card of coupons.json; returns the user's copy. */
    public static JsonObject issue(JsonObject user, String templateId) {
        synchronized (BackendServer.class) {
            return CouponActions.issue(user.get("user_id").getAsString(), templateId);
        }
    }

    /** The user's copy of a coupons.json template, e.g. one of those a new user is given. */
    public static JsonObject given(JsonObject user, String templateId) {
        synchronized (BackendServer.class) {
            List<JsonObject> held = new ArrayList<>(CouponActions.cards.getOrDefault(user.get("user_id").getAsString(), new ArrayList<>()));
            user.getAsJsonArray("coupons").forEach(e -> held.add(e.getAsJsonObject()));
            for (JsonObject item : held) {
                if (templateId.equals(item.get("template_id").getAsString())) {
                    return item;
                }
            }
            return null;
        }
    }

    /** The pay service reports the order (bill or voucher order) paid. */
    public static void paid(String orderNo) {
        synchronized (BackendServer.class) {
            ShopActions.markPaid(orderNo);
            CouponActions.markAssetPaid(orderNo);
        }
    }

    public static List<JsonObject> bills() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(ShopActions.bills);
        }
    }

    public static List<JsonObject> voucherOrders() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(CouponActions.assetOrders.values());
        }
    }

    public static JsonObject application(JsonObject user) {
        synchronized (BackendServer.class) {
            return ShopActions.applications.get(user.get("user_id").getAsString());
        }
    }

    public static int held(JsonObject user, String assetId) {
        synchronized (BackendServer.class) {
            return CouponActions.holdings.getOrDefault(user.get("user_id").getAsString(), new java.util.HashMap<>()).getOrDefault(assetId, 0);
        }
    }

    /** The laid-out row view of a RecyclerView position. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of a list's BaseQuickAdapter (its empty view and header are not rows), -1 before it has one. */
    public static int size(android.support.v7.widget.RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** A user's tap; ButterKnife's click debounce re-arms on the next looper turn. */
    public static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A call of a stand-in action as the app makes it (e.g. to set up merchant cash). */
    public static Object run(String action, String... keyValues) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        synchronized (BackendServer.class) {
            return BackendServer.ACTIONS.get(action).run(new BackendServer.Request(action, params));
        }
    }
}
