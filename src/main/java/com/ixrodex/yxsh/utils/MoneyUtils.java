/*
 * Performs string-to-string decimal arithmetic on money amounts with BigDecimal, so no binary
 * floating-point error enters the result. Null or empty inputs count as zero, except an empty
 * divisor. Results are rounded half up to two decimals, or to eight in formatScale8. Non-numeric
 * text makes the BigDecimal constructor throw NumberFormatException.
 */
package com.ixrodex.yxsh.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MoneyUtils {
    /**
     * 处理为2位小数
     *
     * @param str input String
     */
    public static String formatScale2(String str) {
        BigDecimal b1;
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        // Example: "1.005" becomes "1.01", and an empty string becomes "0.00".
        b1 = new BigDecimal(str);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 处理为8位小数
     *
     * @param str input String
     */
    public static String formatScale8(String str) {
        BigDecimal b1;
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        b1 = new BigDecimal(str);
        // Example: "0.1" becomes "0.10000000".
        return b1.setScale(8, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 两个字符串相乘后保留2位小数
     *
     * @param str input
     */
    public static String multiply2(String str, String price) {
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        // Example: "3" times "1.335" is 4.005, which rounds half up to "4.01".
        return new BigDecimal(str).multiply(new BigDecimal(price)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法，如果 > 0,则 return; <= 0, return 0.00
     */
    public static String subtractIfPositive(String str, String price) {
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }

        BigDecimal bigDecimal = new BigDecimal(str);
        BigDecimal price1 = new BigDecimal(price);

        // A difference of zero or less is clamped to "0.00"; for example, "5" minus "7.5" gives
        // "0.00", while "10" minus "3.456" gives "6.54".
        if (bigDecimal.subtract(price1).doubleValue() > 0) {
            return bigDecimal.subtract(price1).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0.00";
        }
    }

    /**
     * 加法，如果 > 0,则 return; <= 0, return 0.00
     */
    public static String addIfPositive(String str, String price) {
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }

        BigDecimal bigDecimal = new BigDecimal(str);
        BigDecimal price1 = new BigDecimal(price);

        // A sum of zero or less, such as "-3" plus "1", returns "0.00".
        if (bigDecimal.add(price1).doubleValue() > 0) {
            return bigDecimal.add(price1).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0.00";
        }
    }

    /**
     * 除法，如果 > 0,则 return; <= 0, return 0.00
     */
    public static String divide(String str, String price) {
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        if (TextUtils.isEmpty(price)) {
            // An empty divisor returns "0.00" before any parsing; a divisor of "0" still reaches
            // BigDecimal.divide and throws ArithmeticException.
            return "0.00";
        }

        BigDecimal bigDecimal = new BigDecimal(str);
        BigDecimal price1 = new BigDecimal(price);

        if (bigDecimal.divide(price1, 2).doubleValue() > 0) {
            // Example: "10" divided by "4" gives "2.50".
            return bigDecimal.divide(price1, 2,BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0.00";
        }
    }
}
