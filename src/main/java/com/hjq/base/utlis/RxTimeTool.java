/*
 * Converts between date strings and Date objects with SimpleDateFormat in the default locale,
 * building a new formatter on each call. Parse failures return the input string or null instead of
 * throwing.
 */
package com.hjq.base.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RxTimeTool {

    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * 把 fromPattern 格式的时间转成 toPattern 格式，解析不了时原样返回
     */
    public static String formatDateString(String date, String fromPattern, String toPattern) {
        try {
            // Parses with fromPattern, then formats with toPattern. For example, "08:30:00" read
            // with "HH:mm:ss" and written with "HH:mm" becomes "08:30".
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * "yyyy-MM-dd" 转 Date，解析不了时为 null
     */
    public static Date string2DateTwo(String date) {
        try {
            return new SimpleDateFormat(PATTERN_DATE, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String date2String(Date date) {
        return new SimpleDateFormat(PATTERN_FULL, Locale.getDefault()).format(date);
    }
}
