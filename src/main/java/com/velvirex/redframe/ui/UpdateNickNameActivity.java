/*
 * Returns the text typed into the nickname field to the calling activity as the "nickName" extra
 * with RESULT_OK when the title bar's right button is tapped, then closes.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.common.MyActivity;
import com.hjq.widget.ClearEditText;
import com.velvirex.redframe.R;

/**
 * desc   : 修改昵称
 */
public class UpdateNickNameActivity extends MyActivity{

    @BindView(R.id.titlebar)
    TitleBar mtitlebar;
    @BindView(R.id.edit_nickname)
    ClearEditText mEditNickname;

    @Override
    protected int getLayoutId() { return R.layout.activity_update_nickname; }

    @Override
    protected int getTitleBarId() { return R.id.titlebar; }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The text is returned as typed. It is not checked, so an empty field sends back an empty
        // string.
        String nickName = mEditNickname.getText().toString();

        Intent  intent = new Intent();
        intent.putExtra("nickName", nickName);
        setResult(RESULT_OK, intent);

        finish();
    }

}
