/*
 * Reads the app's version name from PackageManager for the calling context's own package. A
 * NameNotFoundException yields an empty string.
 */
package com.hjq.base.utlis;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {

    /**
     * 应用的版本名，取不到时为空字符串
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
