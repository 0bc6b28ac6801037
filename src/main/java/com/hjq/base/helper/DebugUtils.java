/*
 * Checks the app's ApplicationInfo for the debuggable flag; a null ApplicationInfo counts as not
 * debuggable.
 */
package com.hjq.base.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugUtils {

    public static boolean isDebug(Context context) {
        return context.getApplicationInfo() != null &&
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
