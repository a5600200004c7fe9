package com.ixrodex.backend;

import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.robolectric.RuntimeEnvironment;

/** Test state for the wallet and bw areas: a logged-in user, and what the server holds for it. */
public final class WalletFixture {

    private WalletFixture() {
    }

    /** A user of the stand-in, logged in on the device the way the login screens store it; returns its id. */
    public static String login(String phone, String referrer) {
        JsonObject user;
        synchronized (BackendServer.class) {
            user = BackendStore.newUser(phone);
            user.addProperty("t_phone", referrer);
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userId", user.get("user_id").getAsString())
                .putString("userPhone", phone)
                .putString("userName", user.get("nickname").getAsString())
                .putString("userBalance", user.get("balance").getAsString())
                .commit();
        return user.get("user_id").getAsString();
    }

    public static String login(String phone) {
        return login(phone, BackendStore.config("default_t_phone"));
    }

    public static JsonObject user(String uid) {
        return BackendStore.user(uid);
    }

    public static void realName(String uid) {
        synchronized (BackendServer.class) {
            user(uid).addProperty("is_real", "0");
        }
    }

    /** Credits the balance; the device keeps it as the wallet screens store it (userBalance). */
    public static void balance(String uid, String money) {
        synchronized (BackendServer.class) {
            WalletActions.changeBalance(user(uid), new BigDecimal(money), "充值", "1");
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userBalance", user(uid).get("balance").getAsString()).commit();
    }

    public static void coins(String uid, String biId, String number) {
        synchronized (BackendServer.class) {
            WalletActions.give(uid, WalletActions.coin(biId), new BigDecimal(number), "商家发放", "2", "");
        }
    }

    /** The 数值买单 (type 6) row that paying a shop in coins writes. */
    public static void coinPayment(String uid, String biId, String number, String billId) {
        synchronized (BackendServer.class) {
            WalletActions.assetRow(uid, WalletActions.coin(biId), new BigDecimal(number), "数值买单", "6", billId);
        }
    }

    public static String holding(String uid, String biId) {
        synchronized (BackendServer.class) {
            return WalletActions.plain(WalletActions.holding(uid, biId));
        }
    }

    /** A paid order of the goods by a new user whom the referrer's phone brought in; the device stays logged in as it is. */
    public static JsonObject referredOrder(String referrer, String buyerPhone, String goodsId) {
        JsonObject buyer;
        synchronized (BackendServer.class) {
            buyer = BackendStore.newUser(buyerPhone);
            buyer.addProperty("t_phone", referrer);
        }
        return ShopFixture.paidOrder(buyer, goodsId, 1);
    }

    public static void payPassword(String uid, String password) {
        synchronized (BackendServer.class) {
            BlueWindActions.biPasswords.put(uid, password);
        }
    }

    /**
     * Clicks like a user: ButterKnife's click debounce is static and re-enabled by a post that a
     * test may never run, so it is switched back on first.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    public static String walletAddress(String uid) {
        synchronized (BackendServer.class) {
            return BlueWindActions.walletAddress(user(uid));
        }
    }

    public static int records(String kind, String uid) {
        synchronized (BackendServer.class) {
            return WalletActions.list(kind + "/" + uid).size();
        }
    }
}
