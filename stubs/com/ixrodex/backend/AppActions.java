package com.ixrodex.backend;

import static com.ixrodex.backend.BackendStore.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import com.ixrodex.backend.BackendServer.Action;
import com.ixrodex.backend.BackendServer.Fail;
import com.ixrodex.backend.BackendServer.Request;

/**
 * Actions of the app shell (splash, version, config) and of login and account.
 */
final class AppActions {
    /** user_id -> login password (setPassword / forgetPassword) */
    private static final Map<String, String> passwords = new HashMap<>();

    static void reset() {
        passwords.clear();
    }

    static void register(Map<String, Action> t) {
        t.put("storeEx", AppActions::storeEx);
        t.put("new_get_android", AppActions::androidVersion);
        t.put("getSysConfig", AppActions::sysConfig);
        t.put("login_send_code", AppActions::sendCode);
        t.put("login", AppActions::login);
        t.put("is_first_login", AppActions::isFirstLogin);
        t.put("wechat_login", AppActions::wechatLogin);
        t.put("login_wechat", AppActions::bindWechatPhone);
        t.put("save_t_phone", AppActions::saveTPhone);
        t.put("getDefaultT", req -> object("phone", BackendStore.config("default_t_phone")));
        t.put("is_tui_people", req -> object("is_correct", isReferrer(req.get("t_phone"), req.get("phone")) ? "0" : "1"));
        t.put("userApprove", AppActions::userApprove);
        t.put("unfreezeCoupon", AppActions::unfreezeCoupon);
        t.put("get_user_info", AppActions::userInfo);
        t.put("setPassword", AppActions::setPassword);
        t.put("forgetPassword", AppActions::forgetPassword);
    }

    // is_ex 0 while the client's version is the one under store review
    static Object storeEx(Request req) {
        String review = app().get("review_version").getAsString();
        return object("is_ex", !review.isEmpty() && review.equals(req.get("version")) ? 0 : 1);
    }

    // An update is offered only when the server's version code is newer than the client's.
    static Object androidVersion(Request req) {
        JsonObject app = app();
        int serverCode = app.get("version_code").getAsInt();
        boolean newer = serverCode > toInt(req.get("version_code"));
        JsonObject list = new JsonObject();
        list.addProperty("new_version_code", newer ? String.valueOf(serverCode) : "");
        list.addProperty("new_version", app.get("version_name").getAsString());
        list.addProperty("new_version_link", BackendServer.baseUrl() + "/download/" + app.get("apk_name").getAsString());
        list.addProperty("is_update", newer ? app.get("is_update").getAsInt() : 0);
        list.addProperty("is_logout", 0);
        list.addProperty("is_clean_img", 0);
        list.addProperty("content", app.get("content").getAsString());
        list.addProperty("type", 1);
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    // attribute: comma-separated config keys
    static Object sysConfig(Request req) {
        JsonObject reply = new JsonObject();
        for (String key : req.get("attribute").split(",")) {
            String value = BackendStore.config(key.trim());
            if (value != null) {
                reply.addProperty(key.trim(), value);
            }
        }
        return reply;
    }

    static Object sendCode(Request req) {
        String phone = req.get("phone");
        if (phone.isEmpty()) {
            throw new Fail(0, "请输入手机号");
        }
        // The code is not sent as an SMS here; it is printed to standard output and kept by
        // BackendStore, where checkCode compares against it and tests read it with
        // BackendStore.smsCode.
        System.out.println("SMS code for " + phone + ": " + BackendStore.issueCode(phone));
        req.msg = "验证码已发送";
        return new JsonObject();
    }

    // phone + code; makes the user on first login (referrer t_phone, else the default one).
    // type 2: code is the password; a user with a password may also give it in place of the code
    static Object login(Request req) {
        String phone = req.get("phone");
        JsonObject user = BackendStore.userByPhone(phone);
        refuseCancelled(phone);
        String password = user == null ? null : passwords.get(user.get("user_id").getAsString());
        if ("2".equals(req.get("type")) && (password == null || !password.equals(req.get("code")))) {
            throw new Fail(0, "手机号或密码错误");
        }
        String tPhone = req.get("t_phone");
        if (user == null && !tPhone.isEmpty() && !isReferrer(tPhone, phone)) {
            throw new Fail(0, "推荐人不存在");
        }
        if (password == null || !password.equals(req.get("code"))) {
            checkCode(phone, req.get("code"));
        }
        if (user == null) {
            user = BackendStore.newUser(phone);
            setReferrer(user, tPhone.isEmpty() ? BackendStore.config("default_t_phone") : tPhone);
        }
        req.msg = "登录成功";
        return BackendStore.view(user);
    }

    static Object isFirstLogin(Request req) {
        refuseCancelled(req.get("phone"));
        JsonObject reply = object("is_first_login", BackendStore.userByPhone(req.get("phone")) == null ? "0" : "1");
        reply.addProperty("is_correct", "1");
        return reply;
    }

    // finds the user by openid or makes one without phone and referrer
    static Object wechatLogin(Request req) {
        String openid = req.get("openid");
        if (openid.isEmpty()) {
            throw new Fail(0, "微信授权失败");
        }
        JsonObject user = BackendStore.userByOpenid(openid);
        if (user == null) {
            user = BackendStore.newUser("");
            user.addProperty("openid", openid);
            user.addProperty("unionid", req.get("unionid"));
            user.addProperty("wechat_name", req.get("wechat_name"));
            user.addProperty("nickname", req.get("wechat_name"));
            user.addProperty("pic", req.get("wechat_pic"));
        }
        return BackendStore.view(user);
    }

    // binds a phone (with SMS code) to the WeChat user user_id; an existing phone account takes over the WeChat identity
    static Object bindWechatPhone(Request req) {
        JsonObject wechatUser = BackendStore.users.get(req.get("user_id"));
        if (wechatUser == null) {
            throw new Fail(0, "用户不存在");
        }
        String phone = req.get("phone");
        String tPhone = req.get("t_phone");
        if (!tPhone.isEmpty() && !isReferrer(tPhone, phone)) {
            throw new Fail(0, "推荐人不存在");
        }
        checkCode(phone, req.get("code"));
        JsonObject user = BackendStore.userByPhone(phone);
        if (user != null && user != wechatUser) {
            for (String key : new String[]{"openid", "unionid", "wechat_name"}) {
                user.add(key, wechatUser.get(key));
            }
            BackendStore.users.remove(wechatUser.get("user_id").getAsString());
        } else {
            user = wechatUser;
            user.addProperty("phone", phone);
            user.addProperty("is_phone", "0");
        }
        if (user.get("t_phone").getAsString().isEmpty()) {
            setReferrer(user, tPhone.isEmpty() ? BackendStore.config("default_t_phone") : tPhone);
        }
        return BackendStore.view(user);
    }

    static Object saveTPhone(Request req) {
        JsonObject user = user(req);
        String tPhone = req.get("phone");
        if (!isReferrer(tPhone, user.get("phone").getAsString())) {
            throw new Fail(0, "推荐人不存在");
        }
        setReferrer(user, tPhone);
        user.addProperty("is_change_t", "0");
        return BackendStore.view(user);
    }

    static Object userApprove(Request req) {
        JsonObject user = user(req);
        if (req.get("real_name").isEmpty() || req.get("real_id_card").isEmpty()) {
            throw new Fail(0, "请填写姓名和身份证号");
        }
        user.addProperty("real_name", req.get("real_name"));
        user.addProperty("real_id_card", req.get("real_id_card"));
        user.addProperty("is_real", "0");
        req.msg = "认证成功";
        return new JsonObject();
    }

    // releases the coupons frozen for an unfinished payment
    static Object unfreezeCoupon(Request req) {
        JsonObject user = BackendStore.users.get(req.get("user_id"));
        int count = 0;
        if (user != null) {
            for (JsonElement coupon : user.getAsJsonArray("coupons")) {
                JsonObject c = coupon.getAsJsonObject();
                if ("frozen".equals(c.get("status").getAsString())) {
                    c.addProperty("status", "unused");
                    count++;
                }
            }
        }
        return object("count", count);
    }

    // the user sid (else user_id), at the top level and as user_info / list.user_info as the screens read it,
    // with the mine page grids in list; a guest (sid 0) gets the grids alone
    static Object userInfo(Request req) {
        String sid = req.get("sid").isEmpty() ? req.get("user_id") : req.get("sid");
        JsonObject user = BackendStore.users.get(sid);
        if (user == null && "0".equals(sid)) {
            return object("list", MineActions.minePage(null));
        }
        if (user == null) {
            throw new Fail(0, "用户不存在");
        }
        JsonObject reply = BackendStore.view(user);
        reply.add("user_info", BackendStore.view(user));
        reply.add("list", MineActions.minePage(BackendStore.view(user)));
        return reply;
    }

    static Object setPassword(Request req) {
        JsonObject user = user(req);
        storePassword(user, req);
        req.msg = "密码设置成功";
        return new JsonObject();
    }

    // phone + SMS code + the new password
    static Object forgetPassword(Request req) {
        JsonObject user = BackendStore.userByPhone(req.get("phone"));
        if (user == null) {
            throw new Fail(0, "该手机号未注册");
        }
        checkPassword(req);
        checkCode(req.get("phone"), req.get("code"));
        storePassword(user, req);
        req.msg = "密码修改成功";
        return new JsonObject();
    }

    private static void storePassword(JsonObject user, Request req) {
        checkPassword(req);
        passwords.put(user.get("user_id").getAsString(), req.get("password"));
        user.addProperty("password", "1");
    }

    private static void checkPassword(Request req) {
        if (req.get("password").isEmpty()) {
            throw new Fail(0, "请输入密码");
        }
        if (!req.get("password").equals(req.get("repassword"))) {
            throw new Fail(0, "两次输入的密码不一致");
        }
    }

    private static void refuseCancelled(String phone) {
        if (MineActions.cancelledPhones.contains(phone)) {
            throw new Fail(0, "该账户已注销，30天内无法再次注册登录");
        }
    }

    private static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(BackendStore.smsCodes.get(phone))) {
            throw new Fail(0, "验证码错误");
        }
        BackendStore.smsCodes.remove(phone);
    }

    // a referrer is a registered user (or the default referrer), never the user himself
    private static boolean isReferrer(String tPhone, String phone) {
        if (tPhone.isEmpty() || tPhone.equals(phone)) {
            return false;
        }
        return tPhone.equals(BackendStore.config("default_t_phone")) || BackendStore.userByPhone(tPhone) != null;
    }

    private static void setReferrer(JsonObject user, String tPhone) {
        user.addProperty("t_phone", tPhone);
        user.addProperty("is_t_phone", "0");
    }

    private static JsonObject app() {
        return BackendStore.catalogue.getAsJsonObject("app_version");
    }

    static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
        return o;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
