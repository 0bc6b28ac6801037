/*
 * Abstract application base whose onCreate only runs the platform's own setup.
 */
package com.hjq.base.common;

import android.app.Application;

public abstract class UIApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
