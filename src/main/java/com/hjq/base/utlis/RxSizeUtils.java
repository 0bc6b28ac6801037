/*
 * Converts dp to pixels by display density, rounded to the nearest whole pixel: 3 dp at density
 * 1.5 gives 5.
 */
package com.hjq.base.utlis;

import android.content.Context;

public final class RxSizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
