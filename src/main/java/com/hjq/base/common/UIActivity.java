/*
 * Activity base that sets up an immersive status bar with a white bar colour and a dark-font flag
 * taken from statusBarDarkFont(). initLayout applies it after the parent's layout setup, with
 * fitsSystemWindows on. initImmersion applies it without that flag, and only when
 * isStatusBarEnabled() is true, then pads the title bar if getTitleBarId() returns a positive id.
 * Subclasses override the two boolean hooks to change the style.
 */
package com.hjq.base.common;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.R;

/**
 *    desc   : 沉浸式刘海屏封装
 */
public abstract class UIActivity extends BaseActivity implements  ViewTreeObserver.OnGlobalLayoutListener{

    /**  状态栏沉浸配置 */
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont())
                .barColor(R.color.white)
                .fitsSystemWindows(true)
                .init(); 	     //初始化
    }

    /**
     * 初始化沉浸样式
     */
    protected void initImmersion() {

        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont())
                    .barColor(R.color.white)
                    .init();

            // Only a positive id is looked up; zero or less means there is no title bar to offset.
            if (getTitleBarId() > 0) {
                ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
            }
        }

    }

    public ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    /**
     * 状态栏字体深色模式
     */
    public boolean statusBarDarkFont() {
        return true;
    }

    /**
     * 设置沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }



    /**
     * 状态栏配置
     */
    private ImmersionBar statusBarConfig() {

        // Builds the config with keyboard handling off and registers this activity as a
        // global-layout listener on the decor view.
        mImmersionBar = ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(statusBarDarkFont())
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return mImmersionBar;
    }


    /**
     * Listener callback kept empty; once registered, it is invoked on each layout pass of the
     * decor view.
     */
    @Override
    public void onGlobalLayout() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
