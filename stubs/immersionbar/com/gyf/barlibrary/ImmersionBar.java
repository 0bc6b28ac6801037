// Stand-in for ImmersionBar (com.gyf.barlibrary): colours the system bars, sets the status bar font and fitsSystemWindows through the Window API.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private boolean mDarkFont;
    private Integer mBarColor;
    private Boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private int mKeyboardMode;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /** Status and navigation bar colour, a colour resource. */
    public ImmersionBar barColor(int colorRes) {
        mBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** When enabled, the window takes the given soft input mode. */
    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        mKeyboardEnable = enable;
        mKeyboardMode = keyboardMode;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= 21 && mBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(mBarColor);
            window.setNavigationBarColor(mBarColor);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (mFitsSystemWindows != null) {
            View content = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) {
                content.setFitsSystemWindows(mFitsSystemWindows);
                ViewCompat.requestApplyInsets(content);
            }
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(mKeyboardMode);
        }
    }

    /**
     * Here the status bar is coloured and the content is laid out below it, never under it, so a
     * title bar needs no offset for the status bar.
     */
    public static void setTitleBar(Activity activity, View... views) {
    }
}
