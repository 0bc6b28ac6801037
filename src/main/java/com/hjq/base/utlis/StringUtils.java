/*
 * Null-tolerant emptiness checks. isEmpty counts only zero length, while isBlank also counts
 * strings that trim to nothing, such as " ".
 */
package com.hjq.base.utlis;

public final class StringUtils {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
