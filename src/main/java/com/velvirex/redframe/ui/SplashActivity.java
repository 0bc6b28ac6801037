package com.velvirex.redframe.ui;

import android.os.Bundle;

import com.hjq.base.BaseLoadDialogActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.TokenPresenter;
import com.velvirex.redframe.view.TokenView;

/**
 * @des 启动页：用保存的 token 登录，成功进入首页，4001 时由 goLogin 打开登录页
 */
public class SplashActivity extends BaseLoadDialogActivity implements TokenView {

    TokenPresenter mTokenPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached by now; a login comes after the 3 s timer, an error at once.
        mTokenPresenter.tokenLogin();
    }

    @Override
    protected void initData() {
        mTokenPresenter = new TokenPresenter();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mTokenPresenter);
    }

    @Override
    public void tokenLoginSuccess(String token) {
        // The zip may deliver on the timer's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivityFinish(MainActivity.class);
            }
        });
    }

    @Override
    public void goLogin() {
        super.goLogin();
        // The splash does not stay under the login screen.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
