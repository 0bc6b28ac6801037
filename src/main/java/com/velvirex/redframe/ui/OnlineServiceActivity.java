/*
 * Shows the online service layout under its title bar; initView and initData are empty, so the
 * screen has no code beyond naming those two.
 */
package com.velvirex.redframe.ui;

import com.hjq.base.common.MyActivity;
import com.velvirex.redframe.R;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_service;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
