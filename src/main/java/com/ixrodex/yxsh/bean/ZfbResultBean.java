/*
 * Picks three known entries out of a raw string map into fixed fields, optionally trimming one
 * surrounding pair of braces from each value.
 */
package com.ixrodex.yxsh.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果（resultStatus、result、memo）。
 */
public class ZfbResultBean {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * @param removeBrackets 为 true 时去掉值两端的大括号，如 "{9000}" 变成 "9000"
     */
    public ZfbResultBean(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null rather than throwing.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            String value = rawResult.get(key);
            // Only one outer pair is stripped, so "{a}{b}" becomes "a}{b}" and "{}" becomes an
            // empty string; null values pass through unchanged.
            if (removeBrackets && value != null && value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys other than these three are ignored.
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
