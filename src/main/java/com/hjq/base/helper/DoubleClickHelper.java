package com.hjq.base.helper;

import android.os.SystemClock;

/**
 *    desc   : 防双击判断工具类
 */
public final class DoubleClickHelper {

    /** 上一次点击的时间，0 表示还没有点击 */
    private static long sLastClickTime;

    /**
     * 是否在 time 毫秒内点击了第二次：第一次返回 false，间隔内的第二次返回 true
     */
    public static boolean isOnDoubleClick(long time) {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < time;
        // A completed double click starts over, so a third press counts as a first one.
        sLastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
