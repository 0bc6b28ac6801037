/*
 * Formats a Date with the given pattern in the default locale, creating a new SimpleDateFormat on
 * each call. The constants are patterns for year, month, day and a year-month-day date.
 */
package com.hjq.base.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtils {

    public static final String FORMAT_YEAR = "yyyy";
    public static final String FORMAT_MONTH = "MM";
    public static final String FORMAT_DAY = "dd";
    public static final String FORMAT_SHORT = "yyyy-MM-dd";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
