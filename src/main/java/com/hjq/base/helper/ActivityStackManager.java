/*
 * Singleton that keeps a list of live activities by listening to Application lifecycle callbacks.
 * An activity is added when it is created and removed when it is destroyed, so only activities
 * created after registration are seen. finishAllActivities asks each tracked activity to finish.
 */
package com.hjq.base.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Activity 栈管理，由 Application 注册的生命周期回调维护
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ActivityStackManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 关闭所有的 Activity
     */
    public void finishAllActivities() {
        // Iterates over a copy because finishing can lead to onActivityDestroyed removing entries
        // from mActivities, which would break iteration over the live list.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
