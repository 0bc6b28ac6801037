/*
 * Shows a static about screen by giving the base MyActivity its layout and title bar id, with no
 * view setup or data loading of its own.
 */
package com.velvirex.redframe.ui;

import com.hjq.base.common.MyActivity;
import com.velvirex.redframe.R;

public class AboutWeActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_we;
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
