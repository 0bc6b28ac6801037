/*
 * Project activity base on top of UIActivity. Once the layout is set, it binds ButterKnife views
 * and, when getTitleBarId() is positive, registers itself as that TitleBar's click listener. A
 * left click closes the page by default, and the binding is released in onDestroy.
 */
package com.hjq.base.common;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.R;
import com.hjq.toast.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 *    desc   : 项目中的 Activity 基类：ButterKnife 绑定、标题栏点击、吐司
 */
public abstract class MyActivity extends UIActivity implements OnTitleBarListener {

    private Unbinder mButterKnife;

    @Override
    protected void initLayout() {
        super.initLayout();
        // Bound here, so the views are set once initLayout returns to its subclasses.
        mButterKnife = ButterKnife.bind(this);
        // A title bar id of 0 or less means no title bar. Otherwise the view found must be a
        // TitleBar, or the cast fails.
        if (getTitleBarId() > 0) {
            ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
        }
    }

    /**
     * 状态栏颜色
     */
    public int getBarCar() {
        return R.color.white;
    }

    /**
     * 标题栏左边的 View 被点击了：默认关闭页面
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
    }
}
