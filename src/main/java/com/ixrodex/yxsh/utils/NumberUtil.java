/*
 * Rounds a double half-up to a given number of decimal places.
 */
package com.ixrodex.yxsh.utils;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        // Going through Double.toString keeps the value as printed. So 1.005 at scale 2 gives
        // 1.01, whereas new BigDecimal(1.005) holds the binary value just below it and would give
        // 1.00.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
