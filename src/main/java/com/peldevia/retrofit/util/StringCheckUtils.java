/*
 * Checks whether a string is all digits or holds an emoji. The emoji check walks the string by
 * code point and stops at the first one that falls in a listed range.
 */
package com.peldevia.retrofit.util;

import android.text.TextUtils;

/**
 * 字符串检查
 */
public class StringCheckUtils {

    //是否纯数字
    public static boolean isNumeric(String str) {
        // The emptiness check is needed because isDigitsOnly returns true for an empty string;
        // with it, both null and "" give false.
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }

    //是否含表情符号
    public static boolean containsEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            // A supplementary code point such as U+1F600 takes two chars, so the index moves by 2
            // and skips its low surrogate.
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FFFF)   // 表情、交通、旗帜等补充平面符号
                || (cp >= 0x2600 && cp <= 0x27BF)  // 杂项符号、装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)  // 箭头、星形
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3;
    }
}
