/*
 * Sends the app's server calls, one static method per call. Most methods build a new HashMap of
 * string fields, put the current user's id from getUserId under user_id, and pass an endpoint
 * name, the map, the caller's ResponseCallback and an integer code to ApiRequest.postUserV33. No
 * method returns anything, so results reach the caller only through that callback. The class keeps
 * no state of its own. At call time it reads only the stored "userId" and "userPhone" preferences
 * and the Android id, so a newly saved login takes effect on the next call. Three patterns recur:
 * page numbers sent as page times 20, a "machine" field built from the Android id and the stored
 * phone, and money fields that are cleaned up before sending.
 */
package com.ixrodex.yxsh.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.ixrodex.yxsh.net.callback.ResponseCallback;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class ApiRequests {
    /**
     * Reads the stored id through readUserId and returns "0" when that id is null or has no
     * characters. StringUtils.isEmpty checks both cases. Nearly every request below fills user_id
     * this way, so a user with nothing saved is sent as "0" and the key is never blank.
     */
    public static String getUserId() {
        String userId = readUserId(false);
        if (StringUtils.isEmpty(userId)) {
            userId = "0";
        }
        return userId;
    }

    /**
     * 读取userId
     */
    private static String readUserId(boolean isForceReadLocal) {
        // The empty start value is replaced at once by the preference read. The id is read again
        // on each call with no caching, so a value saved after login is seen by the next request.
        String userId = "";
        userId = PreferencesUtil.getString2("userId", "");
        return userId;
    }

    /**
     * Posts phone, code and type to the "login" endpoint with code 1. loginWithTPhone uses the
     * same endpoint and code but sends t_phone where this method sends type. Unlike most methods
     * here, it adds no user_id.
     */
    public static void getProjectDetails(@NonNull ResponseCallback callback, String phone, String code, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", type);
        ApiRequest.postUserV33("login", params, callback, 1);
    }

    /**
     * 推荐人登录
     */
    public static void loginWithTPhone(@NonNull ResponseCallback callback, String phone, String code, String tPhone) {
        // Sends the referrer's phone under t_phone, next to the user's phone and code. Any null
        // argument is still put, because HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("t_phone", tPhone);
        ApiRequest.postUserV33("login", params, callback, 1);
    }

    /**
     * 获取策略列表
     */
    public static void getStrategyList(@NonNull ResponseCallback callback, String code, int page, int category) {
        // Both branches put code, so the key is always present. A null or empty code is sent as
        // "0".
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        // Sends page times 20 rather than the page itself. For example, page 0 sends "0" and page
        // 3 sends "60". Very large page values overflow int before the conversion.
        params.put("page", String.valueOf(page * 20));
        if (TextUtils.isEmpty(code)) {
            params.put("code", "0");
        } else {
            params.put("code", code);
        }
        params.put("category", String.valueOf(category));
        ApiRequest.postUserV33("strategy", params, callback, 3);
    }

    /**
     * Sends only user_id, to cityList with code 4.
     */
    public static void getCityList(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("cityList", params, callback, 4);
    }

    /**
     * Sends the four WeChat account fields as given to wechat_login with code 5, with no user_id.
     * bindWechat sends the same four fields plus the stored user_id to binding_wechat.
     */
    public static void loginWithWechat(@NonNull ResponseCallback callback, String openId, String unionId, String wechatName, String wechatPic) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("unionid", unionId);
        params.put("wechat_name", wechatName);
        params.put("wechat_pic", wechatPic);
        ApiRequest.postUserV33("wechat_login", params, callback, 5);
    }

    /**
     * Needs only the phone. No stored id is read, so the call works before anything has been saved
     * under "userId".
     */
    public static void checkFirstLogin(@NonNull ResponseCallback callback, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        ApiRequest.postUserV33("is_first_login", params, callback, 6);
    }

    /**
     * Like checkFirstLogin, it sends only the phone, to login_send_code with code 7.
     */
    public static void sendLoginCode(@NonNull ResponseCallback callback, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        ApiRequest.postUserV33("login_send_code", params, callback, 7);
    }

    /**
     * Sends the stored user id and the prepaid_id, with code 10.
     */
    public static void getGoodsDetails(@NonNull ResponseCallback callback, String prepaidId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prepaid_id", prepaidId);
        ApiRequest.postUserV33("goodsDetails", params, callback, 10);
    }

    /**
     * Sends the order id as order_id to getLogistics with code 12.
     */
    public static void getLogistics(@NonNull ResponseCallback callback, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_id", orderId);
        ApiRequest.postUserV33("getLogistics", params, callback, 12);
    }

    /**
     * Sends only user_id, to categoryList with code 100.
     */
    public static void getCategoryList(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("categoryList", params, callback, 100);
    }

    /**
     * Sends only user_id, to myWallet with code 101.
     */
    public static void getMyWallet(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("myWallet", params, callback, 101);
    }

    /**
     * Puts the stored id under both user_id and sid, so the request names the current user twice.
     * getUserInfoBySid posts to the same get_user_info endpoint with a caller-chosen sid and code
     * 184.
     */
    public static void getUserInfo(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("sid", getUserId());
        ApiRequest.postUserV33("get_user_info", params, callback, 102);
    }

    /**
     * Sends only user_id, to currencyList with code 103.
     */
    public static void getCurrencyList(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("currencyList", params, callback, 103);
    }

    /**
     * Passes page, date and bi_id as the caller's strings, with no times-20 step. The server gets
     * exactly the page text supplied.
     */
    public static void getBalanceDetail(@NonNull ResponseCallback callback, String page, String date, String biId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", page);
        params.put("date", date);
        params.put("bi_id", biId);
        ApiRequest.postUserV33("balanceDetail", params, callback, 104);
    }

    /**
     * Sends the page unchanged, so page 3 sends "3". getGoodsListByCategory and
     * getGoodsListByCoupon post to the same goodsList endpoint with page times 20. is_show is
     * fixed at "1".
     */
    public static void getGoodsList(@NonNull ResponseCallback callback, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page));
        params.put("is_show", "1");
        ApiRequest.postUserV33("goodsList", params, callback, 105);
    }

    /**
     * Copies into a new map, so the caller's map is never changed. user_id is put before putAll,
     * so a user_id key in the caller's map replaces the stored one: passing {"user_id":"7"} sends
     * "7". Uses code 105, the same as getGoodsList.
     */
    public static void getGoodsListWithParams(@NonNull ResponseCallback callback, Map<String,String> params) {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", getUserId());
        param.putAll(params);
        ApiRequest.postUserV33("goodsList", param, callback, 105);
    }

    /**
     * Sends only user_id, to my_info_bi with code 106.
     */
    public static void getMyInfoBi(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("my_info_bi", params, callback, 106);
    }

    /**
     * Sends the money string as given, together with user_id, with code 107.
     */
    public static void getUserBalanceParams(@NonNull ResponseCallback callback, String money) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("money", money);
        ApiRequest.postUserV33("user_balance_params", params, callback, 107);
    }

    /**
     * Puts user_id first, then the four WeChat fields exactly as received, with code 109.
     */
    public static void bindWechat(@NonNull ResponseCallback callback, String openId, String wechatName, String unionId, String wechatPic) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("openid", openId);
        params.put("wechat_name", wechatName);
        params.put("unionid", unionId);
        params.put("wechat_pic", wechatPic);
        ApiRequest.postUserV33("binding_wechat", params, callback, 109);
    }

    /**
     * Takes the id from UserPrefs.getUserId instead of getUserId, so the "0" fallback of getUserId
     * does not apply here. The page is multiplied by 20. The code, 109, is the same one bindWechat
     * passes.
     */
    public static void getBrandList(@NonNull ResponseCallback callback, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserPrefs.getUserId());
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("brandList", params, callback, 109);
    }

    /**
     * Builds the page text by joining it with "", which gives the same text as String.valueOf, so
     * page 2 sends "2". Code 110 is also passed by getOrderListByType and getOrderDetail.
     */
    public static void getOrderList(@NonNull ResponseCallback callback, int page, String type, String shopId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", page + "");
        params.put("type", type);
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("orderList", params, callback, 110);
    }

    /**
     * Same request as getOrderList but without shop_id. That key is left out of the map entirely
     * rather than sent empty.
     */
    public static void getOrderListByType(@NonNull ResponseCallback callback, int page, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", page + "");
        params.put("type", type);
        ApiRequest.postUserV33("orderList", params, callback, 110);
    }

    /**
     * Sends order_id to orderDetail, again with code 110.
     */
    public static void getOrderDetail(@NonNull ResponseCallback callback, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_id", orderId);
        ApiRequest.postUserV33("orderDetail", params, callback, 110);
    }

    /**
     * Sends only user_id, to myPage with code 112.
     */
    public static void getMyPage(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("myPage", params, callback, 112);
    }

    /**
     * Sends only user_id, to is_shang_auth with code 113.
     */
    public static void checkShangAuth(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("is_shang_auth", params, callback, 113);
    }


    public static void submitPreferLifeOrder(@NonNull ResponseCallback callback, String proId, String preId, String addressId,
                                             String number, String couponId, String money, String freight, String memo, String share_user_id) {
        // proId goes under prepaid_id and preId under prefer_life_id. address_id is always put,
        // even when empty, unlike payByBalance.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prepaid_id", proId);
        params.put("prefer_life_id", preId);
        params.put("address_id", addressId);
        params.put("number", number);
        // A null or empty couponId becomes "0", so coupon_id is always sent.
        params.put("coupon_id", TextUtils.isEmpty(couponId) ? "0" : couponId);
        // Only the exact text "0.00" is rewritten to "0". Other forms such as "0.0" pass through
        // unchanged. The call dereferences money, so a null money throws NullPointerException
        // before any request is sent.
        params.put("money", money.equals("0.00") ? "0" : money);
        // TextUtils.isEmpty runs first, so a null freight is safe here. Null, "" and "0.00" all
        // become "0".
        params.put("freight", (TextUtils.isEmpty(freight) || freight.equals("0.00")) ? "0" : freight);
        params.put("memo", memo);
        // share_user_id is added only when it is non-empty. With no sharer the key is absent
        // rather than blank.
        if (!TextUtils.isEmpty(share_user_id)) {
            params.put("share_user_id", share_user_id);
        }
        ApiRequest.postUserV33("prefer_life", params, callback, 114);
    }

    public static void payByBalance(@NonNull ResponseCallback callback, String token, String proId, String preId, String addressId, String number,
                                    String couponId, String money, String freight, String memo, String share_user_id) {
        Map<String, String> params = new HashMap<>();
        // Fills the same fields as submitPreferLifeOrder plus token. For example, couponId "",
        // money "12.50" and freight "0.00" send coupon_id "0", money "12.50" and freight "0".
        params.put("user_id", getUserId());
        params.put("token", token);
        params.put("prepaid_id", proId);
        params.put("prefer_life_id", preId);
        // address_id is left out when it is null or empty, whereas submitPreferLifeOrder and
        // payByAlipay always put it.
        if (!TextUtils.isEmpty(addressId)) {
            params.put("address_id", addressId);
        }
        params.put("number", number);
        params.put("coupon_id", TextUtils.isEmpty(couponId) ? "0" : couponId);
        // As in submitPreferLifeOrder, a null money throws here before the request is made.
        params.put("money", money.equals("0.00") ? "0" : money);
        params.put("freight", (TextUtils.isEmpty(freight) || freight.equals("0.00")) ? "0" : freight);
        params.put("memo", memo);
        if (!TextUtils.isEmpty(share_user_id)) {
            params.put("share_user_id", share_user_id);
        }
        ApiRequest.postUserV33("balance_pay", params, callback, 115);
    }

    public static void getPreferLifeProjectDetails(@NonNull ResponseCallback callback, String prepaidId, String preferLifeId) {
        // Sends both the prepaid id and the prefer-life id to project_details with code 116.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prepaid_id", prepaidId);
        params.put("prefer_life_id", preferLifeId);
        ApiRequest.postUserV33("project_details", params, callback, 116);
    }

    public static void getPutForwardList(@NonNull ResponseCallback callback, int page) {
        // Sends the page number unchanged, not multiplied by 20.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page));
        ApiRequest.postUserV33("put_forward_list", params, callback, 118);
    }

    /**
     * name 和 time 仅在 type 为 "3" 时传入
     */
    public static void getProfitDetails(@NonNull ResponseCallback callback, String sourceId, String type, String name, String time, String detailId) {
        Map<String, String> params = new HashMap<>();
        // source_id, type and detail_id are always sent, whatever the type.
        params.put("user_id", getUserId());
        params.put("source_id", sourceId);
        params.put("type", type);
        params.put("detail_id", detailId);
        // The check dereferences type, so type must not be null. With type "1" the request carries
        // only user_id, source_id, type and detail_id; name and time are ignored.
        if (type.equals("3")) {
            params.put("name", name);
            params.put("time", time);
        }
        ApiRequest.postUserV33("profit_details_new", params, callback, 119);
    }

    public static void applyWechatPutForward(@NonNull ResponseCallback callback, String token, String money) {
        // Sends the token and the amount as given to wechat_put_forward with code 120.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("token", token);
        params.put("money", money);
        ApiRequest.postUserV33("wechat_put_forward", params, callback, 120);
    }

    public static void searchPhone(@NonNull ResponseCallback callback, String phone) {
        // Sends the phone to look up together with the current user_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("phone", phone);
        ApiRequest.postUserV33("search_phone", params, callback, 121);
    }

    public static void rechargeBalanceHtc(@NonNull ResponseCallback callback, String tPhone, String balanceHtc, String transferType, String num, String name, String phone) {
        // Unlike most methods here, user_id comes from the tPhone argument and not from getUserId.
        // The caller's own phone is sent under login_user_phone, and every value is put as given.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", tPhone);
        params.put("balance_htc", balanceHtc);
        params.put("transfer_type", transferType);
        params.put("num", num);
        params.put("name", name);
        params.put("login_user_phone", phone);
        ApiRequest.postUserV33("balance_htc_recharge", params, callback, 122);
    }

    public static void getCouponList(@NonNull ResponseCallback callback, String prepaidId, int page) {
        // Sends the page unchanged, together with the prepaid id, with code 123.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prepaid_id", prepaidId);
        params.put("page", String.valueOf(page));
        ApiRequest.postUserV33("couponList", params, callback, 123);
    }

    public static void addAfterSale(@NonNull ResponseCallback callback, String orderId, String text, String pic) {
        // text and pic are sent as given. Any combining of several pictures into one string
        // happens before this call.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_id", orderId);
        params.put("text", text);
        params.put("pic", pic);
        ApiRequest.postUserV33("addAfterSale", params, callback, 124);
    }

    public static void getFreight(@NonNull ResponseCallback callback, String id, String code) {
        // id goes under prepaid_id and code under province_code.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prepaid_id", id);
        params.put("province_code", code);
        ApiRequest.postUserV33("getFreight", params, callback, 125);
    }

    public static void getUserAddressList(@NonNull ResponseCallback callback, int page) {
        // Sends the page unchanged, with code 126.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page));
        ApiRequest.postUserV33("user_address_list", params, callback, 126);
    }

    public static void deleteUserAddress(@NonNull ResponseCallback callback, String addressId) {
        // Sends the address id to user_address_delete with code 127.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("address_id", addressId);
        ApiRequest.postUserV33("user_address_delete", params, callback, 127);
    }

    public static void saveUserInfo(@NonNull ResponseCallback callback, String userName, String userPic, String realName, String alipayAccount) {
        // Each of the four profile fields is added only when it is non-empty, so only user_id is
        // always present. For example, userName "a" with the others null sends just user_id and
        // username.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        if (!TextUtils.isEmpty(userName)) {
            params.put("username", userName);
        }
        if (!TextUtils.isEmpty(userPic)) {
            params.put("user_pic", userPic);
        }
        if (!TextUtils.isEmpty(realName)) {
            params.put("alipay_real_name", realName);
        }
        if (!TextUtils.isEmpty(alipayAccount)) {
            params.put("alipay_account", alipayAccount);
        }
        ApiRequest.postUserV33("save_userinfo", params, callback, 128);
    }

    public static void saveUserInfoParams(@NonNull ResponseCallback callback, Map<String, String> params) {
        // Writes user_id into the caller's own map and replaces any user_id already there. The map
        // must be mutable: an unmodifiable map throws UnsupportedOperationException. The caller
        // also sees the added key afterwards. Uses the same endpoint and code 128 as saveUserInfo.
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("save_userinfo", params, callback, 128);
    }

    public static void signForOrder(@NonNull ResponseCallback callback, String orderId) {
        // Sends the order id to signForOrder with code 129.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_id", orderId);
        ApiRequest.postUserV33("signForOrder", params, callback, 129);
    }

    public static void userApprove(@NonNull ResponseCallback callback, String realName, String idCard) {
        // Sends the real name and the ID-card number under real_name and real_id_card.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("real_name", realName);
        params.put("real_id_card", idCard);
        ApiRequest.postUserV33("userApprove", params, callback, 130);
    }

    public static void payByAlipay(@NonNull ResponseCallback callback, String id, String lifeId, String addressId, String number, String couponId,
                                   String money, String freight, String memo, String shareUserId) {
        // Same fields and clean-up as submitPreferLifeOrder, sent to the alipay endpoint with code
        // 131. address_id is always put, and a null money throws before sending.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prepaid_id", id);
        params.put("prefer_life_id", lifeId);
        params.put("address_id", addressId);
        params.put("number", number);
        params.put("coupon_id", TextUtils.isEmpty(couponId) ? "0" : couponId);
        params.put("money", money.equals("0.00") ? "0" : money);
        params.put("freight", (TextUtils.isEmpty(freight) || freight.equals("0.00")) ? "0" : freight);
        params.put("memo", memo);
        if (!TextUtils.isEmpty(shareUserId)) {
            params.put("share_user_id", shareUserId);
        }
        ApiRequest.postUserV33("alipay", params, callback, 131);
    }

    public static void getTixianText(@NonNull ResponseCallback callback) {
        // Sends only user_id, to index_tixian_text with code 132.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("index_tixian_text", params, callback, 132);
    }

    public static void withdrawAlipayBalance(@NonNull ResponseCallback callback, String money) {
        // Sends user_id and money to user_balance_alipay with code 133.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("money", money);
        ApiRequest.postUserV33("user_balance_alipay", params, callback, 133);
    }

    public static void applyAlipayPutForward(@NonNull ResponseCallback callback, String token, String money, String alipayAccount, String alipayRealName, String code) {
        // Sends token, amount, Alipay account, real name and verification code together, with code
        // 134. None of them is checked here.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("money", money);
        params.put("token", token);
        params.put("alipay_account", alipayAccount);
        params.put("alipay_real_name", alipayRealName);
        params.put("code", code);
        ApiRequest.postUserV33("alipay_put_forward", params, callback, 134);
    }

    public static void saveSafetyCode(@NonNull ResponseCallback callback, String safetyCode, String confirmSafetyCode) {
        // Sends both entries as typed. No match check is done on this side.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("safetycode", safetyCode);
        params.put("confirm_safetycode", confirmSafetyCode);
        ApiRequest.postUserV33("save_safetycode", params, callback, 135);
    }

    public static void getAssetCodeList(@NonNull ResponseCallback callback, int page, String biId) {
        // Sends the page unchanged, together with bi_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page));
        params.put("bi_id", biId);
        ApiRequest.postUserV33("assetcode_list", params, callback, 136);
    }

    public static void createAssetCode(@NonNull ResponseCallback callback, String biId, String number) {
        // String.valueOf on a String gives back the same text. A null argument, though, becomes
        // the four-character string "null" instead of a null value.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("bi_id", String.valueOf(biId));
        params.put("number", String.valueOf(number));
        ApiRequest.postUserV33("createassetcode", params, callback, 137);
    }

    /**
     * 转移契证
     */
    public static void transferCoupon(@NonNull ResponseCallback callback, String phone, String number, String code) {
        Map<String, String> params = new HashMap<>();
        // number goes under num and code under coupon_id.
        params.put("user_id", getUserId());
        params.put("phone", phone);
        params.put("num", number);
        params.put("coupon_id", code);
        ApiRequest.postUserV33("transferCoupon", params, callback, 139);
    }

    public static void getSignStatus(@NonNull ResponseCallback callback) {
        // Sends only user_id, to getSignStatus with code 140.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("getSignStatus", params, callback, 140);
    }

    public static void signIn(@NonNull ResponseCallback callback) {
        // Sends only user_id, to signIn with code 141.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("signIn", params, callback, 141);
    }

    public static void getSku(@NonNull ResponseCallback callback, String lifeId, String prepaidId) {
        // Sends both product ids with code 142.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prefer_life_id", lifeId);
        params.put("prepaid_id", prepaidId);
        ApiRequest.postUserV33("getSku", params, callback, 142);
    }

    public static void getGoodsBySku(@NonNull ResponseCallback callback, String ids, String sortIds) {
        // Sends ids and sort_ids as the caller formatted them.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("ids", ids);
        params.put("sort_ids", sortIds);
        ApiRequest.postUserV33("getGoodsBySku", params, callback, 143);
    }

    public static void addToCart(@NonNull ResponseCallback callback, String lifeId, String goodsId, String num, String shareUserId, String type) {
        // Sends all six fields as given. share_user_id is put even when null or empty, unlike the
        // order methods that drop it when empty.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("prefer_life_id", lifeId);
        params.put("goods_id", goodsId);
        params.put("num", num);
        params.put("share_user_id", shareUserId);
        params.put("type", type);
        ApiRequest.postUserV33("intoCart", params, callback, 144);
    }

    public static void getShoppingCart(@NonNull ResponseCallback callback) {
        // Sends only user_id, to shoppingCart with code 145.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("shoppingCart", params, callback, 145);
    }

    public static void getCarOrderList(@NonNull ResponseCallback callback, String ids, String addressId) {
        // The ids argument goes under union_id, together with address_id, with code 147.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("union_id", ids);
        params.put("address_id", addressId);
        ApiRequest.postUserV33("carOrderList", params, callback, 147);
    }

    public static void getCarAccounts(@NonNull ResponseCallback callback, String ids) {
        // Sends the ids string to carAccounts with code 148.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("ids", ids);
        ApiRequest.postUserV33("carAccounts", params, callback, 148);
    }

    public static void unionWechatPay(@NonNull ResponseCallback callback, String addressId, String unionId, String json, String number) {
        // The number argument is sent as memo. The three union payment methods share this field
        // set; they differ in endpoint, code and whether a token is included.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("address_id", addressId);
        params.put("union_id", unionId);
        params.put("json", json);
        params.put("memo", number);
        ApiRequest.postUserV33("unionWechatPay", params, callback, 149);
    }

    public static void unionBalancePay(@NonNull ResponseCallback callback, String token, String addressId, String unionId, String json, String number) {
        // Same fields as unionWechatPay plus token, to unionBalancePay with code 150.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", getUserId());
        params.put("address_id", addressId);
        params.put("union_id", unionId);
        params.put("json", json);
        params.put("memo", number);
        ApiRequest.postUserV33("unionBalancePay", params, callback, 150);
    }

    public static void unionAliPay(@NonNull ResponseCallback callback, String addressId, String unionId, String json, String number) {
        // Same fields as unionWechatPay, to unionAliPay with code 151.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("address_id", addressId);
        params.put("union_id", unionId);
        params.put("json", json);
        params.put("memo", number);
        ApiRequest.postUserV33("unionAliPay", params, callback, 151);
    }

    public static void cleanCar(@NonNull ResponseCallback callback, String carId) {
        // Sends the cart entry id as car_id to cleanCar with code 152.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("car_id", carId);
        ApiRequest.postUserV33("cleanCar", params, callback, 152);
    }

    public static void getDopeList(@NonNull ResponseCallback callback, int page) {
        // Sends page times 20, so page 1 sends "20".
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("dopeList", params, callback, 153);
    }

    public static void saveTPhone(@NonNull ResponseCallback callback, String tPhone, String phone) {
        // The tPhone argument goes under phone and the phone argument under old_phone.
        // saveTPhoneByUser posts to the same endpoint with an explicit user id, no old_phone and
        // code 218.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("phone", tPhone);
        params.put("old_phone", phone);
        ApiRequest.postUserV33("save_t_phone", params, callback, 154);
    }

    public static void getToken(@NonNull ResponseCallback callback) {
        // Sends only user_id, to getToken with code 155.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("getToken", params, callback, 155);
    }


    public static void applyRefund(@NonNull ResponseCallback callback, String orderId, String reason, String token) {
        // Sends order_id, token and reason to refundApply with code 156.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_id", orderId);
        params.put("token", token);
        params.put("reason", reason);
        ApiRequest.postUserV33("refundApply", params, callback, 156);
    }

    public static void getFreezeList(@NonNull ResponseCallback callback, int page) {
        // Sends page times 20, with code 157.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("freezeList", params, callback, 157);
    }

    public static void getRefundReasonList(@NonNull ResponseCallback callback) {
        // Sends only user_id, to refundReasonList with code 158.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("refundReasonList", params, callback, 158);
    }

    public static void getHomePage(@NonNull ResponseCallback callback, String cityCode) {
        // Posts to homePageNew with code 159. getHomePageWithError uses the same endpoint and code
        // and only adds an error field.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("city", cityCode);
        ApiRequest.postUserV33("homePageNew", params, callback, 159);
    }

    public static void getHomePageWithError(@NonNull ResponseCallback callback, String cityCode, String error) {
        // Same as getHomePage plus error, which is put even when null.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("city", cityCode);
        params.put("error", error);
        ApiRequest.postUserV33("homePageNew", params, callback, 159);
    }

    public static void getExchangeCodeList(@NonNull ResponseCallback callback, String orderId) {
        // Uses code 159 too, the same value as the two homePageNew calls.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_id", orderId);
        ApiRequest.postUserV33("exchangeCodeList", params, callback, 159);
    }

    public static void getTopNav(@NonNull ResponseCallback callback) {
        // Sends only user_id, to getTopNav with code 160.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("getTopNav", params, callback, 160);
    }

    public static void getProjectLib(@NonNull ResponseCallback callback, int page, String type) {
        // Sends page times 20 and type, with code 161.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        params.put("type", type);
        ApiRequest.postUserV33("projectLib", params, callback, 161);
    }

    public static void getProjectInfo(@NonNull ResponseCallback callback, String projectId, String optionId, String type) {
        // option_id is left out when it is null or empty. project_id and type are always put.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("project_id", projectId);
        if (!TextUtils.isEmpty(optionId)) {
            params.put("option_id", optionId);
        }
        params.put("type", type);
        ApiRequest.postUserV33("projectInfo", params, callback, 162);
    }

    public static void getGoodsListByCategory(@NonNull ResponseCallback callback, int page, String categoryId) {
        // Posts to goodsList like getGoodsList, but with page times 20 and code 163.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("category_id", categoryId);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("goodsList", params, callback, 163);
    }

    public static void getProjectEarningsList(@NonNull ResponseCallback callback, int page, String projectId) {
        // Sends project_id and page times 20, with code 164.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("project_id", projectId);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("projectEarningsList", params, callback, 164);
    }

    public static void payProjectByBalance(@NonNull ResponseCallback callback, String projectId, String optionId, String money, String couponId, String couponMoney, String token) {
        // num is fixed at "1". coupon_id and coupon_money become "0" when null or empty. money has
        // no "0.00" rewrite here, so a null money is put as null rather than throwing.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("token", token);
        params.put("project_id", projectId);
        params.put("option_id", optionId);
        params.put("num", "1");
        params.put("money", money);
        params.put("coupon_id", TextUtils.isEmpty(couponId) ? "0" : couponId);
        params.put("coupon_money", TextUtils.isEmpty(couponMoney) ? "0" : couponMoney);
        ApiRequest.postUserV33("projectBalancePay", params, callback, 165);
    }

    public static void payProjectByWechat(@NonNull ResponseCallback callback, String projectId, String optionId, String money, String couponId, String couponMoney) {
        // Same fields as payProjectByBalance without token, to projectWechatPay with code 166.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("project_id", projectId);
        params.put("option_id", optionId);
        params.put("num", "1");
        params.put("money", money);
        params.put("coupon_id", TextUtils.isEmpty(couponId) ? "0" : couponId);
        params.put("coupon_money", TextUtils.isEmpty(couponMoney) ? "0" : couponMoney);
        ApiRequest.postUserV33("projectWechatPay", params, callback, 166);
    }

    public static void payProjectByAlipay(@NonNull ResponseCallback callback, String projectId, String optionId, String money, String couponId, String couponMoney) {
        // Same fields as payProjectByWechat, to projectAliPay with code 167.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("project_id", projectId);
        params.put("option_id", optionId);
        params.put("num", "1");
        params.put("money", money);
        params.put("coupon_id", TextUtils.isEmpty(couponId) ? "0" : couponId);
        params.put("coupon_money", TextUtils.isEmpty(couponMoney) ? "0" : couponMoney);
        ApiRequest.postUserV33("projectAliPay", params, callback, 167);
    }

    public static void getProjectOrderList(@NonNull ResponseCallback callback, int page) {
        // Sends page times 20, with code 168.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("projectOrderList", params, callback, 168);
    }

    public static void getLocalList(@NonNull ResponseCallback callback, String cityCode) {
        // Posts to localList with code 169. getLocalListByCity uses the same endpoint with code
        // 174 and adds filter, position and page fields.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("city", cityCode);
        ApiRequest.postUserV33("localList", params, callback, 169);
    }

    public static void getCouponNav(@NonNull ResponseCallback callback) {
        // Sends only user_id, to couponNav with code 170.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("couponNav", params, callback, 170);
    }

    public static void getGoodsListByCoupon(@NonNull ResponseCallback callback, int page, String couponId) {
        // A third goodsList variant, filtered by coupon_id, with page times 20 and code 171.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("coupon_id", couponId);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("goodsList", params, callback, 171);
    }

    public static void getProjectOrderDetails(@NonNull ResponseCallback callback, String orderId) {
        // Sends the order id to projectOrderDetails with code 172.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_id", orderId);
        ApiRequest.postUserV33("projectOrderDetails", params, callback, 172);
    }

    public static void getLifeInfo(@NonNull ResponseCallback callback, String lifeId) {
        // Sends life_id to life_info with code 173.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("life_id", lifeId);
        ApiRequest.postUserV33("life_info", params, callback, 173);
    }

    public static void getLocalListByCity(@NonNull ResponseCallback callback, String cityCode, String siftType, int page, String lng, String lat) {
        // lng and lat are sent as the caller's strings. The page is multiplied by 20.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("city", cityCode);
        params.put("type", siftType);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("localList", params, callback, 174);
    }

    public static void payOffline(@NonNull ResponseCallback callback, String shopId) {
        // Sends shop_id to pay_offline with code 175.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("pay_offline", params, callback, 175);
    }

    public static void shopBuy(@NonNull ResponseCallback callback, String shop_id, String money, String payType) {
        // Posts to shop_buy with code 176. shopBuyWithCoupon uses the same endpoint and code and
        // adds user_coupon_id and card_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shop_id);
        params.put("money", money);
        params.put("pay_type", payType);
        ApiRequest.postUserV33("shop_buy", params, callback, 176);
    }

    public static void shopBuyWithCoupon(@NonNull ResponseCallback callback, String shop_id, String money, String payType, String userCouponId, String cardId) {
        // Same as shopBuy plus user_coupon_id and card_id, both put even when null.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shop_id);
        params.put("money", money);
        params.put("pay_type", payType);
        params.put("user_coupon_id", userCouponId);
        params.put("card_id", cardId);
        ApiRequest.postUserV33("shop_buy", params, callback, 176);
    }

    public static void convertHtcToUxgk(@NonNull ResponseCallback callback, String number) {
        // Sends the amount under num to htc2uxgk with code 177.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("num", number);
        ApiRequest.postUserV33("htc2uxgk", params, callback, 177);
    }

    public static void getBiBalance(@NonNull ResponseCallback callback, String biId) {
        // Sends bi_id to getBiBalance with code 178.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("bi_id", biId);
        ApiRequest.postUserV33("getBiBalance", params, callback, 178);
    }

    public static void getXiaoGoodsPic(@NonNull ResponseCallback callback, String biId) {
        // Sends the argument under goods_id to get_xiao_goods_pic with code 181.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("goods_id", biId);
        ApiRequest.postUserV33("get_xiao_goods_pic", params, callback, 181);
    }

    public static void refreshRyToken(@NonNull ResponseCallback callback) {
        // Sends only user_id, to refresh_rytoken with code 183.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("refresh_rytoken", params, callback, 183);
    }

    public static void getUserInfoBySid(@NonNull ResponseCallback callback, String sid) {
        // Same endpoint as getUserInfo, but sid is the caller's value rather than the stored id,
        // and the code is 184.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("sid", sid);
        ApiRequest.postUserV33("get_user_info", params, callback, 184);
    }

    public static void getShopShare(@NonNull ResponseCallback callback, String shopId) {
        // Sends shop_id to shop_share with code 185.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("shop_share", params, callback, 185);
    }

    public static void getAndroidVersion(@NonNull ResponseCallback callback, String versionCode, String versionName) {
        // The version code and name arrive as strings and are sent unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("version_code", versionCode);
        params.put("version_name", versionName);
        ApiRequest.postUserV33("new_get_android", params, callback, 186);
    }

    public static void onekeyRegister(@NonNull ResponseCallback callback, String userName, String password, String phone) {
        // Sends the current user_id (or "0") along with the new username, password and phone.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("username", userName);
        params.put("password", password);
        params.put("phone", phone);
        ApiRequest.postUserV33("uxgk_onekey_register", params, callback, 187);
    }

    public static void getShopDetails(@NonNull ResponseCallback callback, String shopId) {
        // Sends shop_id to shop_details with code 188.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("shop_details", params, callback, 188);
    }

    public static void getShopCategory(@NonNull ResponseCallback callback, String shopId) {
        // Sends shop_id to shop_category with code 190.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("shop_category", params, callback, 190);
    }

    public static void htcTransfer(@NonNull ResponseCallback callback) {
        // Declares the map as HashMap rather than Map, which makes no difference to the request.
        // Code 191 is also passed by getRecommendGoodsList.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("htcTransfer", params, callback, 191);
    }

    public static void getRecommendGoodsList(@NonNull ResponseCallback callback, int page) {
        // Sends page times 20, with code 191.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("recommendGoodsList", params, callback, 191);
    }

    public static void getSysConfig(@NonNull ResponseCallback callback, String attribute) {
        // Sends the requested attribute name to getSysConfig with code 192.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("attribute", attribute);
        ApiRequest.postUserV33("getSysConfig", params, callback, 192);
    }

    public static void getPayBillList(@NonNull ResponseCallback callback, int page, String shopId) {
        // Sends page times 20 and shop_id, with code 193.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("payBillList", params, callback, 193);
    }

    public static void getQuestionVideoList(@NonNull ResponseCallback callback) {
        // Sends only user_id, to questionVideoList with code 194.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("questionVideoList", params, callback, 194);
    }

    public static void getQuestionList(@NonNull ResponseCallback callback) {
        // Sends only user_id, to questionList with code 195.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("questionList", params, callback, 195);
    }

    public static void getExchangeList(@NonNull ResponseCallback callback, String type) {
        // Sends type to exchangeList with code 196.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("type", type);
        ApiRequest.postUserV33("exchangeList", params, callback, 196);
    }

    public static void saveQuestionPass(@NonNull ResponseCallback callback, String video_ids) {
        // Posts to save_userinfo like saveUserInfo, but carries only question_pass and uses code
        // 197. exchangeUxgkB passes code 197 as well.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("question_pass", video_ids);
        ApiRequest.postUserV33("save_userinfo", params, callback, 197);
    }

    public static void exchangeUxgkB(@NonNull ResponseCallback callback, String number, String couponId, String type) {
        // coupon_id is added only when non-empty; type and number are always sent.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("type", type);
        params.put("number", number);
        if (!TextUtils.isEmpty(couponId)) {
            params.put("coupon_id", couponId);
        }
        ApiRequest.postUserV33("exchangeUxgkB", params, callback, 197);
    }

    public static void saveHtcAgreement(@NonNull ResponseCallback callback, String agreement) {
        // Sends the agreement value as given to save_htc_agreement with code 198.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("agreement", agreement);
        ApiRequest.postUserV33("save_htc_agreement", params, callback, 198);
    }

    public static void recordHtcVideo(@NonNull ResponseCallback callback, String video_id) {
        // Sends video_id to htc_video_record with code 199.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("video_id", video_id);
        ApiRequest.postUserV33("htc_video_record", params, callback, 199);
    }

    public static void getShopOtherInfo(@NonNull ResponseCallback callback, String shopId) {
        // Sends shop_id to shopOtherInfo with code 201.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("shopOtherInfo", params, callback, 201);
    }

    public static void getShopCard(@NonNull ResponseCallback callback, String shopId, String money, int page) {
        // Sends money as given and page times 20.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        params.put("money", money);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("shopCard", params, callback, 202);
    }

    public static void getBuyHome(@NonNull ResponseCallback callback, String phone) {
        // The argument is sent under order_no.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("order_no", phone);
        ApiRequest.postUserV33("buyHome", params, callback, 203);
    }

    public static void getStoreAsset(@NonNull ResponseCallback callback, String shopId, int page) {
        // Sends shop_id and page times 20, with code 204.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("storeAsset", params, callback, 204);
    }

    public static void getMyDepositCard(@NonNull ResponseCallback callback, String shopId, int page, String type) {
        // Sends page times 20 and type, with code 205.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        params.put("page", String.valueOf(page * 20));
        params.put("type", type);
        ApiRequest.postUserV33("myDepositCard", params, callback, 205);
    }

    public static void getMyCoupon(@NonNull ResponseCallback callback, String shopId, String state) {
        // The state argument is sent under type. There is no page field.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        params.put("type", state);
        ApiRequest.postUserV33("myCoupon", params, callback, 206);
    }


    public static void getMyCancelCard(@NonNull ResponseCallback callback, String shopId, int page, String type) {
        // Same field set as getMyDepositCard, sent to myCancelCard with code 207.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        params.put("page", String.valueOf(page * 20));
        params.put("type", type);
        ApiRequest.postUserV33("myCancelCard", params, callback, 207);
    }

    public static void getCardDetails(@NonNull ResponseCallback callback, String cardId, String type) {
        // Sends card_id and type to cardDetails with code 208.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("card_id", cardId);
        params.put("type", type);
        ApiRequest.postUserV33("cardDetails", params, callback, 208);
    }

    public static void getStoreList(@NonNull ResponseCallback callback, int i) {
        // Sends i times 20 as the page, with code 209.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("storeList", params, callback, 209);
    }

    /**
     * 课程列表
     */
    public static void getClassList(@NonNull ResponseCallback callback, int page) {
        Map<String, String> params = new HashMap<>();
        // Sends page times 20, with code 210.
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("classList", params, callback, 210);
    }

    /**
     * 课程详情
     */
    public static void getClassDetails(@NonNull ResponseCallback callback, String id) {
        Map<String, String> params = new HashMap<>();
        // The id argument goes under class_id.
        params.put("user_id", getUserId());
        params.put("class_id", id);
        ApiRequest.postUserV33("classDetails", params, callback, 211);
    }

    /**
     * 小节列表
     */
    public static void getSectionList(@NonNull ResponseCallback callback, String id, int page) {
        Map<String, String> params = new HashMap<>();
        // Sends class_id and page times 20, with code 212.
        params.put("user_id", getUserId());
        params.put("class_id", id);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("sectionList", params, callback, 212);
    }

    /**
     * 小节详情
     */
    public static void getSectionDetails(@NonNull ResponseCallback callback, String id) {
        Map<String, String> params = new HashMap<>();
        // The id argument goes under section_id.
        params.put("user_id", getUserId());
        params.put("section_id", id);
        ApiRequest.postUserV33("sectionDetails", params, callback, 213);
    }

    /**
     * 地址添加和更新
     */
    public static void saveUserAddress(@NonNull ResponseCallback callback, Map<String, String> params) {
        // Like saveUserInfoParams, it writes user_id into the caller's map, replacing any existing
        // value, so the map must be mutable.
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("user_address", params, callback, 214);
    }


    /**
     * 获取默认的推荐人
     */
    public static void getDefaultT(@NonNull ResponseCallback callback) {
        // Sends an empty map with no user_id, to getDefaultT with code 215.
        Map<String, String> params = new HashMap<>();
        ApiRequest.postUserV33("getDefaultT", params, callback, 215);
    }

    /**
     * 判断是否挂名到推荐人下面
     */
    public static void checkTuiPeople(@NonNull ResponseCallback callback, String phone, String t_phone) {
        Map<String, String> params = new HashMap<>();
        // Sends the stored user_id along with both phones.
        params.put("user_id", getUserId());
        params.put("phone", phone);
        params.put("t_phone", t_phone);
        ApiRequest.postUserV33("is_tui_people", params, callback, 216);
    }

    /**
     * 微信登陆
     */
    public static void loginWithWechatCode(@NonNull ResponseCallback callback, String phone, String password, String code, String t_phone) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", phone);
        params.put("phone", password);
        params.put("t_phone", t_phone);
        params.put("code", code);
        ApiRequest.postUserV33("login_wechat", params, callback, 217);
    }


    /**
     * 修改推荐人
     */
    public static void saveTPhoneByUser(@NonNull ResponseCallback callback, String userId, String phone) {
        Map<String, String> params = new HashMap<>();
        // Uses the userId argument instead of getUserId, so the id can differ from the stored one.
        // There is no old_phone, unlike saveTPhone.
        params.put("user_id", userId);
        params.put("phone", phone);
        ApiRequest.postUserV33("save_t_phone", params, callback, 218);
    }

    public static void getBuyOrderDetails(@NonNull ResponseCallback callback, String goodsId, String prepaidId) {
        Map<String, String> params = new HashMap<>();
        // Sends both arguments to buyOrderDetails with code 219.
        params.put("user_id", getUserId());
        params.put("order_id", goodsId);
        params.put("pay_type", prepaidId);
        ApiRequest.postUserV33("buyOrderDetails", params, callback, 219);
    }


    /**
     * 新版主页
     */
    public static void getNewHome(@NonNull ResponseCallback callback, String lng, String lat, String cityCode) {
        Map<String, String> params = new HashMap<>();
        // lng, lat and city_code are sent as the caller's strings.
        params.put("user_id", getUserId());
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("city_code", cityCode);
        ApiRequest.postUserV33("newHome", params, callback, 220);
    }

    /**
     * 全部分类
     */
    public static void getAllCategory(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Sends only user_id, to allCategory with code 221.
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("allCategory", params, callback, 221);
    }

    /**
     * 分类列表
     */
    public static void getCategoryShop(@NonNull ResponseCallback callback, String shopId, int page, String cityCode, String lng, String lat, String is_hot) {
        Map<String, String> params = new HashMap<>();
        // Sends position, city and page times 20, with code 222.
        params.put("user_id", getUserId());
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("text", is_hot);
        params.put("city_code", cityCode);
        params.put("category_id", shopId);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("categoryShop", params, callback, 222);
    }

    /**
     * 收藏门店
     */
    public static void collectShop(@NonNull ResponseCallback callback, String shopId) {
        Map<String, String> params = new HashMap<>();
        // Sends shop_id to collectShop with code 223.
        params.put("user_id", getUserId());
        params.put("shop_id", shopId);
        ApiRequest.postUserV33("collectShop", params, callback, 223);
    }


    public static void getRecommendShop(@NonNull ResponseCallback callback, int page, String lng, String lat) {
        // Sends page times 20 with the position strings, to recommedShop with code 224.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        params.put("lng", lng);
        params.put("lat", lat);
        ApiRequest.postUserV33("recommedShop", params, callback, 224);
    }

    /**
     * 我的收藏
     */
    public static void getMyCollectShop(@NonNull ResponseCallback callback, int page, String lng, String lat) {
        Map<String, String> params = new HashMap<>();
        // Code 225 is also passed by getBrowseShop, which sends the same fields to browseShop.
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        params.put("lng", lng);
        params.put("lat", lat);
        ApiRequest.postUserV33("myCollectShop", params, callback, 225);
    }

    /**
     * 浏览记录
     */
    public static void getBrowseShop(@NonNull ResponseCallback callback, int page, String lng, String lat) {
        Map<String, String> params = new HashMap<>();
        // Same fields and code as getMyCollectShop, posted to browseShop.
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        params.put("lng", lng);
        params.put("lat", lat);
        ApiRequest.postUserV33("browseShop", params, callback, 225);
    }

    public static void getBiAsset(@NonNull ResponseCallback callback, String biId, int i) {
        // Sends bi_id and i times 20 as the page, with code 227.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("bi_id", biId);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("biAsset", params, callback, 227);
    }

    /**
     * 我的余额
     */
    public static void getMyBalance(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Sends only user_id, to myBalance with code 228.
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("myBalance", params, callback, 228);
    }

    /**
     * 我的收益
     */
    public static void getOrderProfit(@NonNull ResponseCallback callback, String str, String type, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends date, type and page times 20. getOrderFrozen sends the same fields with the same
        // code 229.
        params.put("user_id", getUserId());
        params.put("date", str);
        params.put("type", type);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("orderProfit", params, callback, 229);
    }

    /**
     * 我的冻结余额
     */
    public static void getOrderFrozen(@NonNull ResponseCallback callback, String str, String type, int i) {
        Map<String, String> params = new HashMap<>();
        // Same fields and code 229 as getOrderProfit, posted to orderFrozen.
        params.put("user_id", getUserId());
        params.put("date", str);
        params.put("type", type);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("orderFrozen", params, callback, 229);
    }

    /**
     * 收益详情
     */
    public static void getProfitDetail(@NonNull ResponseCallback callback, String str, String type, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends type, time and page times 20 to profitDetail with code 230.
        params.put("user_id", getUserId());
        params.put("type", str);
        params.put("time", type);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("profitDetail", params, callback, 230);
    }

    /**
     * 店铺营业额
     */
    public static void getShopProfit(@NonNull ResponseCallback callback, String str, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends shop_id and page times 20, with code 231.
        params.put("user_id", getUserId());
        params.put("shop_id", str);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("shopProfit", params, callback, 231);
    }

    /**
     * 营业额详情
     */
    public static void getShopProfitDetail(@NonNull ResponseCallback callback, String str, String id, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends time, shop_id and page times 20, with code 232.
        params.put("user_id", getUserId());
        params.put("time", id);
        params.put("shop_id", str);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("shopProfitDetail", params, callback, 232);
    }

    /**
     * 是否开通的城市
     */
    public static void isOpenCity(@NonNull ResponseCallback callback, String cityCode) {
        Map<String, String> params = new HashMap<>();
        // Sends city_code to isOpenCity with code 233.
        params.put("user_id", getUserId());
        params.put("city_code", cityCode);
        ApiRequest.postUserV33("isOpenCity", params, callback, 233);
    }

    /**
     * Sends an empty map with no user_id. openHomeV1 adds user_id and machine and posts to
     * openHomeV1 with code 283.
     */
    public static void openHome(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        ApiRequest.postUserV33("openHome", params, callback, 235);
    }

    public static void getCateNews(@NonNull ResponseCallback callback, String cateId, String type, String lng, String lat, String cityCode, int i) {
        // Sends page times 20. getUserProfile passes the same code 236.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("cate_id", cateId);
        params.put("type", type);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("city_code", cityCode);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("getCateNews", params, callback, 236);
    }

    /**
     * 用户信息
     */
    public static void getUserProfile(@NonNull ResponseCallback callback) {
        // Sends only user_id, to userInfo with code 236.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("userInfo", params, callback, 236);
    }

    public static void resetPassword(@NonNull ResponseCallback callback, String phone, String code, String pwd,
                                     String repwd) {
        // Both password entries are sent as typed; no match check is done on this side.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("code", code);
        params.put("phone", phone);
        params.put("password", pwd);
        params.put("repassword", repwd);
        ApiRequest.postUserV33("forgetPassword", params, callback, 237);
    }


    public static void setPassword(@NonNull ResponseCallback callback, String password, String repassword) {
        // Sends both password entries to setPassword with code 238.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("password", password);
        params.put("repassword", repassword);
        ApiRequest.postUserV33("setPassword", params, callback, 238);
    }

    public static void getCateInfo(@NonNull ResponseCallback callback, String cateId, int i, String cityCode, String lng, String lat, String cateName) {
        // The cateName argument goes under type. The page is i times 20.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("type", cateName);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("city_code", cityCode);
        params.put("cate_id", cateId);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("getCateInfo", params, callback, 239);
    }

    public static void isCanBuy(@NonNull ResponseCallback callback, String shop_id, String goods_id) {
        // Shares code 239 with getCateInfo.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("num", shop_id);
        params.put("goods_id", goods_id);
        ApiRequest.postUserV33("isCanBuy", params, callback, 239);
    }

    public static void shopBuyBi(@NonNull ResponseCallback callback, String user_id, String shopId, int page) {
        // Sends page times 20, with code 240.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", user_id);
        params.put("money", shopId);
        params.put("page", String.valueOf(page * 20));
        ApiRequest.postUserV33("shopBuyBi", params, callback, 240);
    }


    public static void biShopBuy(@NonNull ResponseCallback callback, String shop_id, String shareUserId, String bi_id) {
        // Sends bi_id and the other two values to biShopBuy with code 241.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("shop_id", shop_id);
        params.put("money", shareUserId);
        params.put("bi_id", bi_id);
        ApiRequest.postUserV33("biShopBuy", params, callback, 241);
    }

    /**
     * 我的所有契证
     */
    public static void getMyAllBi(@NonNull ResponseCallback callback, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends i times 20 as the page, with code 242.
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("myAllBi", params, callback, 242);
    }

    /**
     * 我的契证详情
     */
    public static void getAssetDetails(@NonNull ResponseCallback callback, String biId) {
        Map<String, String> params = new HashMap<>();
        // Sends bi_id to assetDetails with code 243.
        params.put("user_id", getUserId());
        params.put("bi_id", biId);
        ApiRequest.postUserV33("assetDetails", params, callback, 243);
    }

    public static void getAssetRecord(@NonNull ResponseCallback callback, String biId, String str, int i) {
        // The str argument is sent as type, with page times 20.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("bi_id", biId);
        params.put("type", str);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("assetRecord", params, callback, 244);
    }

    /**
     * 创建默认的订单地址
     */
    public static void createUserAddress(@NonNull ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Sends only user_id, to createUserAddress with code 245.
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("createUserAddress", params, callback, 245);
    }

    /**
     * 契证手续费
     */
    public static void getServiceFee(@NonNull ResponseCallback callback, String lastChar, String js) {
        Map<String, String> params = new HashMap<>();
        // Sends bi_id and number; the code 246 is also passed by resetBiPassword.
        params.put("user_id", getUserId());
        params.put("bi_id", lastChar);
        params.put("number", js);
        ApiRequest.postUserV33("getServiceFee", params, callback, 246);
    }

    /**
     * 重置契证密码
     */
    public static void resetBiPassword(@NonNull ResponseCallback callback, String phone, String password, String newPassword) {
        Map<String, String> params = new HashMap<>();
        // Posts to forgetBiPassword with code 246, the same code as getServiceFee.
        params.put("user_id", getUserId());
        params.put("code", phone);
        params.put("password", password);
        params.put("repassword", newPassword);
        ApiRequest.postUserV33("forgetBiPassword", params, callback, 246);
    }

    /**
     * 契证提现
     */
    public static void withdrawBi(@NonNull ResponseCallback callback, String str, String str1, String bi_code, String pwd) {
        Map<String, String> params = new HashMap<>();
        // Sends the target address under to_address together with the password, with code 247.
        params.put("user_id", getUserId());
        params.put("bi_id", str);
        params.put("number", str1);
        params.put("to_address", bi_code);
        params.put("password", pwd);
        ApiRequest.postUserV33("withdrawBi", params, callback, 247);
    }

    public static void getMyTeam(@NonNull ResponseCallback callback, String str, String teamId) {
        // Sends type and team_id to myTeam with code 248.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("type", str);
        params.put("team_id", teamId);
        ApiRequest.postUserV33("myTeam", params, callback, 248);
    }

    public static void getTeamList(@NonNull ResponseCallback callback, String str, String teamId, int i) {
        // Same fields as getMyTeam plus page times 20, to teamList with code 249.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("type", str);
        params.put("team_id", teamId);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("teamList", params, callback, 249);
    }

    /**
     * 是否查看
     */
    public static void isLook(@NonNull ResponseCallback callback, String teamId) {
        Map<String, String> params = new HashMap<>();
        // Sends team_id to isLook with code 250.
        params.put("user_id", getUserId());
        params.put("team_id", teamId);
        ApiRequest.postUserV33("isLook", params, callback, 250);
    }

    /**
     * 契证首页
     */
    public static void getAssetHome(@NonNull ResponseCallback callback, String city_code, String lng, String lat) {
        Map<String, String> params = new HashMap<>();
        // form is fixed at "2". The asset methods that follow add the same constant.
        params.put("user_id", getUserId());
        params.put("city_code", city_code);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("form", "2");
        ApiRequest.postUserV33("assetHome", params, callback, 251);
    }

    /**
     * 契证列表
     */
    public static void getAssetList(@NonNull ResponseCallback callback, String city_code, String lng, String lat, String asset_type, String type, String industry_id, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends every filter as given, plus form "2" and page times 20.
        params.put("user_id", getUserId());
        params.put("city_code", city_code);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("form", "2");
        params.put("asset_type", asset_type);
        params.put("type", type);
        params.put("industry_id", industry_id);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("assetList", params, callback, 252);
    }

    /**
     * 契证详情
     */
    public static void getAssetCouponDetails(@NonNull ResponseCallback callback, String id) {
        Map<String, String> params = new HashMap<>();
        // Sends asset_id with form "2", with code 253.
        params.put("user_id", getUserId());
        params.put("asset_id", id);
        params.put("form", "2");
        ApiRequest.postUserV33("assetCouponDetails", params, callback, 253);
    }

    /**
     * 获取契证下所有店铺
     */
    public static void getAssetShop(@NonNull ResponseCallback callback, String id, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends asset_id, page times 20 and form "2", with code 254.
        params.put("user_id", getUserId());
        params.put("asset_id", id);
        params.put("page", String.valueOf(i * 20));
        params.put("form", "2");
        ApiRequest.postUserV33("getAssetShop", params, callback, 254);
    }

    public static void getMyAssetList(@NonNull ResponseCallback callback, int i) {
        // Sends page times 20 and form "2", to myAssetlist with code 255.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(i * 20));
        params.put("form", "2");
        ApiRequest.postUserV33("myAssetlist", params, callback, 255);
    }

    public static void getAssetCouponRecord(@NonNull ResponseCallback callback, String id, int i) {
        // Sends asset_id, page times 20 and form "2", with code 256.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("asset_id", id);
        params.put("page", String.valueOf(i * 20));
        params.put("form", "2");
        ApiRequest.postUserV33("assetCouponRecord", params, callback, 256);
    }

    public static void getAssetRecordDetails(@NonNull ResponseCallback callback, String type, String id) {
        Map<String, String> params = new HashMap<>();
        // The id argument goes under order_id, next to type and form "2".
        params.put("user_id", getUserId());
        params.put("order_id", id);
        params.put("type", type);
        params.put("form", "2");
        ApiRequest.postUserV33("assetRecordDetails", params, callback, 257);
    }

    public static void payAssetWechat(@NonNull ResponseCallback callback, String assetId) {
        // share_user_id is fixed at "0" and num at "1". payAssetAlipay and getAssetCoupon send the
        // same fixed fields to their own endpoints.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("asset_id", assetId);
        params.put("share_user_id", "0");
        params.put("num", "1");
        params.put("form", "2");
        ApiRequest.postUserV33("payAssetWechat", params, callback, 258);
    }

    public static void payAssetAlipay(@NonNull ResponseCallback callback, String assetId) {
        // Same fields as payAssetWechat, to payAssetAlipay with code 259.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("asset_id", assetId);
        params.put("share_user_id", "0");
        params.put("num", "1");
        params.put("form", "2");
        ApiRequest.postUserV33("payAssetAlipay", params, callback, 259);
    }

    public static void getAssetCoupon(@NonNull ResponseCallback callback, String assetId) {
        // Same fixed fields again, to getAssetCoupon with code 260.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("asset_id", assetId);
        params.put("share_user_id", "0");
        params.put("num", "1");
        params.put("form", "2");
        ApiRequest.postUserV33("getAssetCoupon", params, callback, 260);
    }

    public static void rechargeProfitAlipay(@NonNull ResponseCallback callback, String assetId, String token, String businessMoney) {
        // The token is sent as mid_token and the amount as business_money.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("asset_id", assetId);
        params.put("mid_token", token);
        params.put("business_money", businessMoney);
        params.put("form", "2");
        ApiRequest.postUserV33("rechargeProfitAlipay", params, callback, 261);
    }

    public static void rechargeProfitWechat(@NonNull ResponseCallback callback, String assetId, String Mid_token, String money) {
        // Same fields as rechargeProfitAlipay, to rechargeProfitWechat with code 262.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("asset_id", assetId);
        params.put("mid_token", Mid_token);
        params.put("business_money", money);
        params.put("form", "2");
        ApiRequest.postUserV33("rechargeProfitWechat", params, callback, 262);
    }


    public static void buyAuthAlipay(@NonNull ResponseCallback callback, String token) {
        // Sends the token as mid_token with form "2", with code 263.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("mid_token", token);
        params.put("form", "2");
        ApiRequest.postUserV33("buyAuthAlipay", params, callback, 263);
    }

    public static void buyAuthWechat(@NonNull ResponseCallback callback, String token) {
        // Same fields as buyAuthAlipay, to buyAuthWechat with code 264.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("mid_token", token);
        params.put("form", "2");
        ApiRequest.postUserV33("buyAuthWechat", params, callback, 264);
    }

    public static void submitShopApplication(@NonNull ResponseCallback callback, Map<String, String> params) {
        // Writes user_id into the caller's map before posting to applyshop, so the map must be
        // mutable. submitShopApplicationV2 is the same call with code 266.
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("applyshop", params, callback, 265);
    }

    public static void submitShopApplicationV2(@NonNull ResponseCallback callback, Map<String, String> params) {
        // Identical to submitShopApplication except for code 266.
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("applyshop", params, callback, 266);
    }

    /**
     * 取消订单
     */
    public static void cancelShopBuy(@NonNull ResponseCallback callback, String id) {
        Map<String, String> params = new HashMap<>();
        // The id argument goes under shop_id.
        params.put("user_id", getUserId());
        params.put("shop_id", id);
        ApiRequest.postUserV33("shopBuyCancel", params, callback, 267);
    }

    public static void isCanSayLove(@NonNull ResponseCallback callback) {
        // The machine value is the Android id, followed by a comma and the stored phone when one
        // is saved. For example, id "abc" and phone "123" give "abc,123"; with no phone it is just
        // "abc". The same block is repeated in each later method that sends machine.
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Comparing with "" adds the comma only when a phone was saved. The call assumes
        // getString2 gives a non-null value.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        ApiRequest.postUserV33("isCanSayLove", params, callback, 268);
    }

    /**
     * 爱心传递
     */
    public static void payForSayLove(@NonNull ResponseCallback callback) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Builds machine the same way as isCanSayLove, to payForSayLove with code 269.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        ApiRequest.postUserV33("payForSayLove", params, callback, 269);
    }


    public static void getImgTemplate(@NonNull ResponseCallback callback) {
        // Sends an empty map with no user_id, to imgTemplate with code 270.
        Map<String, String> params = new HashMap<>();
        ApiRequest.postUserV33("imgTemplate", params, callback, 270);
    }

    /**
     * 爱心传递记录
     */
    public static void getSayLoveRecord(@NonNull ResponseCallback callback, int i) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Builds machine as in isCanSayLove and adds page times 20.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(i * 20));
        params.put("machine", AppUtils.getAndroidId() + phone);
        ApiRequest.postUserV33("sayLoveRecord", params, callback, 271);
    }

    /**
     * 爱心传递
     */
    public static void sendSayLove(@NonNull ResponseCallback callback, String name, String my_name, String my_phone, String say_to_me, String template_id) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Builds machine as in isCanSayLove. The five text fields are sent under the server's own
        // key names.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        params.put("fromname", name);
        params.put("toname", my_name);
        params.put("tophone", my_phone);
        params.put("lovecontent", say_to_me);
        params.put("template_id", template_id);
        ApiRequest.postUserV33("sayLoveToSomeOne", params, callback, 272);
    }

    /**
     * 是否可以变更推荐人
     */
    public static void canModifyRecommend(@NonNull ResponseCallback callback) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Sends user_id and machine only, to canModifyRecommend with code 273.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        ApiRequest.postUserV33("canModifyRecommend", params, callback, 273);
    }

    /**
     * 推荐人变更
     */
    public static void dealRecommend(@NonNull ResponseCallback callback, String name, String my_phone, String reason) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // The new referrer's name and phone go under t_name and t_phone, together with the reason.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        params.put("t_name", name);
        params.put("t_phone", my_phone);
        params.put("reason", reason);
        ApiRequest.postUserV33("recommendDeal", params, callback, 274);
    }


    /**
     * 获取链购首页信息
     */
    public static void getChainBuyHomePage(@NonNull ResponseCallback callback, String str, int i) {
        Map<String, String> params = new HashMap<>();
        // Sends no user_id; only asset_id and page times 20 go out.
        params.put("asset_id", str);
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("chainBuyHomePage", params, callback, 275);
    }

    public static void isChainBuy(@NonNull ResponseCallback callback, String str) {
        Map<String, String> params = new HashMap<>();
        // Sends only goods_id, with no user id, to isChainBuy with code 276.
        params.put("goods_id", str);
        ApiRequest.postUserV33("isChainBuy", params, callback, 276);
    }


    public static void chainBuy(@NonNull ResponseCallback callback, String num, String prepaid_id, String money) {
        // Builds machine as in isCanSayLove. The num argument is sent as type and money as
        // group_buy_id.
        String phone = PreferencesUtil.getString2("userPhone", "");
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        params.put("type", num);
        params.put("prepaid_id", prepaid_id);
        params.put("group_buy_id", money);
        ApiRequest.postUserV33("chainBuy", params, callback, 277);
    }

    public static void getCurrentValue(@NonNull ResponseCallback callback, String prepaidId) {
        // Sends user_id and machine to currentValue with code 278.
        String phone = PreferencesUtil.getString2("userPhone", "");
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        ApiRequest.postUserV33("currentValue", params, callback, 278);
    }

    public static void quickBuy(@NonNull ResponseCallback callback, String currency_num, String point) {
        // Sends num and pay_type together with user_id and machine.
        String phone = PreferencesUtil.getString2("userPhone", "");
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        params.put("num", currency_num);
        params.put("pay_type", point);
        ApiRequest.postUserV33("quickBuy", params, callback, 279);
    }

    /**
     * 商品收藏
     */
    public static void goodsCollect(@NonNull ResponseCallback callback, String num, String prepaid_id) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Builds machine as in isCanSayLove. num is sent as type.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        params.put("type", num);
        params.put("prepaid_id", prepaid_id);
        ApiRequest.postUserV33("goodsCollect", params, callback, 280);
    }

    /**
     * 营业额详情
     */
    public static void getBusinessDetails(@NonNull ResponseCallback callback) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Sends user_id and machine to businessDetails with code 281.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        ApiRequest.postUserV33("businessDetails", params, callback, 281);
    }


    /**
     * 营业额操作记录列表
     */
    public static void getBusinessRecord(@NonNull ResponseCallback callback, int i, String typePressent) {
        String phone = PreferencesUtil.getString2("userPhone", "");
        // Sends page times 20 and the op_type filter, together with user_id and machine.
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        params.put("page", String.valueOf(i * 20));
        params.put("op_type", typePressent);
        ApiRequest.postUserV33("businessRecord", params, callback, 282);
    }

    public static void openHomeV1(@NonNull ResponseCallback callback) {
        // The machine variant of openHome; it adds user_id, which openHome leaves out.
        String phone = PreferencesUtil.getString2("userPhone", "");
        if (!phone.equals("")) {
            phone = "," + phone;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("machine", AppUtils.getAndroidId() + phone);
        ApiRequest.postUserV33("openHomeV1", params, callback, 283);
    }

    public static void getCateInfoV1(@NonNull ResponseCallback callback, int i) {
        // Sends only page times 20, with no user_id.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(i * 20));
        ApiRequest.postUserV33("getCateInfoV1", params, callback, 284);
    }

    /**
     * 商品发货
     */
    public static void deliverChainGoods(@NonNull ResponseCallback callback, String id, String num) {
        Map<String, String> params = new HashMap<>();
        // The num argument goes under order_id. The codes from here on start at 600.
        params.put("user_id", getUserId());
        params.put("goods_id", id);
        params.put("order_id", num);
        ApiRequest.postUserV33("chainGoodsDeliver", params, callback, 600);
    }

    public static void confirmChain(@NonNull ResponseCallback callback, String id, String num, String phone) {
        // The phone argument goes under address_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("goods_id", id);
        params.put("order_id", num);
        params.put("address_id", phone);
        ApiRequest.postUserV33("chain_confirm", params, callback, 601);
    }

    /**
     * 获取链购记录
     */
    public static void getChainRecord(@NonNull ResponseCallback callback, int page, String id, String orderId) {
        Map<String, String> params = new HashMap<>();
        // Sends page times 20, prepaid_id and group_buy_id, with code 602.
        params.put("user_id", getUserId());
        params.put("page", String.valueOf(page * 20));
        params.put("prepaid_id", id);
        params.put("group_buy_id", orderId);
        ApiRequest.postUserV33("chainRecord", params, callback, 602);
    }

    /**
     * 营业额兑换
     */
    public static void businessSwap(@NonNull ResponseCallback callback, String accept, String price) {
        Map<String, String> params = new HashMap<>();
        // accept goes under num and price under op_type.
        params.put("user_id", getUserId());
        params.put("num", accept);
        params.put("op_type", price);
        ApiRequest.postUserV33("businessSwap", params, callback, 603);
    }

    public static void getUserShopInfo(@NonNull ResponseCallback callback) {
        // Sends only user_id, to userShopInfo with code 604.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("userShopInfo", params, callback, 604);
    }

    public static void shopWithdrawal(@NonNull ResponseCallback callback, String getMoeny) {
        // The amount is sent under total.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("total", getMoeny);
        ApiRequest.postUserV33("shopWithdrawal", params, callback, 605);
    }

    public static void getConversionTitle(@NonNull ResponseCallback callback) {
        // Sends only user_id, to conversionTitle with code 606.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("conversionTitle", params, callback, 606);
    }

    public static void getStoreEx(@NonNull ResponseCallback callback, String channelId, String version) {
        // Sends channel_id and version with no user_id.
        Map<String, String> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("version", version);
        ApiRequest.postUserV33("storeEx", params, callback, 607);
    }

    /**
     * 注销账号
     */
    public static void cancelUser(@NonNull ResponseCallback callback) {
        // Sends only the stored user_id, to cancellationUser with code 608.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        ApiRequest.postUserV33("cancellationUser", params, callback, 608);
    }

    /**
     * Has an empty body, so calling it sends nothing and changes no state.
     */
    public static void doNothing() {
    }
}
