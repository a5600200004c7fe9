package com.ixrodex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's state: users (made at login, kept in memory; the shops' accounts are held from the
 * start), issued SMS codes, and the catalogue data file catalogue.json beside this class (classpath resource
 * com/ixrodex/backend/catalogue.json, or the file named by the system property "backend.catalogue",
 * or stubs/com/ixrodex/backend/catalogue.json under the working directory).
 */
public class BackendStore {
    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    /** Objects uploaded to the OSS stand-in (BackendServer), by key. */
    static final Map<String, byte[]> objects = new HashMap<>();
    static JsonObject catalogue;
    private static final SecureRandom random = new SecureRandom();
    private static int nextUserId = 10001;

    static synchronized void load() {
        if (catalogue != null) {
            return;
        }
        try (Reader reader = open()) {
            catalogue = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: catalogue.json not readable", e);
        }
        ShopActions.holdAccounts();
    }

    private static Reader open() throws Exception {
        return open("catalogue.json", System.getProperty("backend.catalogue"));
    }

    private static Reader open(String name, String path) throws Exception {
        return new InputStreamReader(stream(name, path), StandardCharsets.UTF_8);
    }

    private static InputStream stream(String name, String path) throws IOException {
        InputStream in = path == null ? BackendStore.class.getResourceAsStream(name) : null;
        if (in == null) {
            File file = new File(path != null ? path : "stubs/com/ixrodex/backend/" + name);
            in = Files.newInputStream(file.toPath());
        }
        return in;
    }

    /** A file beside this class (placeholder.png, agreement.pdf), read whole. */
    static byte[] file(String name) throws IOException {
        try (InputStream in = stream(name, null)) {
            return in.readAllBytes();
        }
    }

    private static final Map<String, JsonObject> dataFiles = new HashMap<>();

    /** An area's own data file &lt;name&gt;.json beside this class, read once. */
    static synchronized JsonObject data(String name) {
        JsonObject data = dataFiles.get(name);
        if (data == null) {
            try (Reader reader = open(name + ".json", null)) {
                data = new JsonParser().parse(reader).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in: " + name + ".json not readable", e);
            }
            dataFiles.put(name, data);
        }
        return data;
    }

    /** Forgets all state: users, codes, each area's own state; the catalogue is read again. */
    public static void reset() {
        synchronized (BackendServer.class) {
            users.clear();
            smsCodes.clear();
            objects.clear();
            // the catalogue (and the app version a test may have raised) is read afresh
            catalogue = null;
            load();
            GoodsActions.reset(); OrderActions.reset();
            SchoolActions.reset();
            WalletActions.reset();
            BlueWindActions.reset();
            ShopActions.reset(); CouponActions.reset();
            AppActions.reset(); MineActions.reset();
        }
    }

    /** The code last sent by login_send_code to this phone (what the user reads from the SMS), or null. */
    public static String smsCode(String phone) {
        synchronized (BackendServer.class) {
            return smsCodes.get(phone);
        }
    }

    /** A stored user by id (live object), or null. */
    public static JsonObject user(String userId) {
        synchronized (BackendServer.class) {
            return users.get(userId);
        }
    }

    /** Sets the app version the server offers (new_get_android). */
    public static void setAppVersion(int versionCode, String versionName) {
        synchronized (BackendServer.class) {
            load();
            JsonObject version = catalogue.getAsJsonObject("app_version");
            version.addProperty("version_code", versionCode);
            version.addProperty("version_name", versionName);
        }
    }

    /** The user the request names by user_id; a guest gets "请先登录". */
    static JsonObject user(BackendServer.Request req) {
        JsonObject user = users.get(req.get("user_id"));
        if (user == null) {
            throw new BackendServer.Fail(0, "请先登录");
        }
        return user;
    }

    /** Money as the app shows it: two decimals. */
    static String money(java.math.BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String config(String key) {
        JsonElement value = catalogue.getAsJsonObject("sys_config").get(key);
        return value == null ? null : value.getAsString();
    }

    static String issueCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        return code;
    }

    static JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }

    static JsonObject userByOpenid(String openid) {
        for (JsonObject u : users.values()) {
            if (!openid.isEmpty() && openid.equals(u.get("openid").getAsString())) {
                return u;
            }
        }
        return null;
    }

    static JsonObject newUser(String phone) {
        JsonObject u = newUser(String.valueOf(nextUserId++), phone);
        CouponActions.welcome(u.get("user_id").getAsString());
        return u;
    }

    /** A user under a given id (the shops' accounts, ids below those newUser(phone) hands out). */
    static JsonObject newUser(String id, String phone) {
        String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : id;
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("username", "用户" + tail);
        u.addProperty("nickname", "用户" + tail);
        u.addProperty("phone", phone);
        u.addProperty("pic", "");
        u.addProperty("openid", "");
        u.addProperty("unionid", "");
        u.addProperty("wechat_name", "");
        u.addProperty("htc", "0.00");
        u.addProperty("count_num", "0");
        u.addProperty("balance", "0.00");
        u.addProperty("is_real", "1");          // 1: 未实名（提现前需绑定身份证）
        u.addProperty("real_name", "");
        u.addProperty("t_phone", "");
        u.addProperty("is_phone", phone.isEmpty() ? "1" : "0");   // 1: 还没有手机号
        u.addProperty("is_t_phone", "1");       // 1: 还没有推荐人
        u.addProperty("is_change_t", "1");      // 1: 可以更改推荐人
        u.addProperty("password", "0");         // 0: 未设置密码
        u.addProperty("user_token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("s_ry_token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("my_code", id);
        u.addProperty("is_vip", 0);
        u.addProperty("grade_name", "普通会员");
        u.addProperty("is_zichan", "0");
        u.addProperty("is_htc_agreement", "0");
        u.addProperty("htc_agreement_url", BackendServer.BASE + "/agreement.pdf");
        u.addProperty("asset_address", "");
        u.addProperty("safetycode", "");
        u.add("coupons", new JsonArray());
        users.put(id, u);
        return u;
    }

    /** What the client sees of a user: the stored fields without the server-only ones. */
    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("coupons");
        v.remove("real_id_card");
        return v;
    }
}
