package com.zalvonix.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 与 "" 为空；只含空白的串不为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两者都为 null 时相等
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
