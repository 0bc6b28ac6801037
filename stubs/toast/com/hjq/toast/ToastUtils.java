// Stand-in for hjq Toast (com.hjq.toast.ToastUtils): shows an android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Each call makes its own Toast, whereas the library reuses one.
            Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }
}
