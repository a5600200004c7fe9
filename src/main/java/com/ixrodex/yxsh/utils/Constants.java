/*
 * Holds one mutable, app-wide mode flag and the string keys for the agreement, union id and total
 * money values.
 */
package com.ixrodex.yxsh.utils;

public class Constants {
    /**
     * 服务器 storeEx 返回的 is_ex：0 时走精简流程（不检查更新、不显示微信登录），1 时完整功能
     */
    public static int code = 0;

    public static final String htcAgreementKey = "is_htc_agreement";
    public static final String htcAgreementUrlKey = "htc_agreement_url";
    public static final String unionIdKey = "union_id";
    public static final String totalMoneyKey = "total_money";
}
