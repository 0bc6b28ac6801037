package com.velvirex.redframe.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.common.MyActivity;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;

/**
 * Stand-in for the scan screen: the camera is a device that can't be had here, so the code is typed in.
 * 二维码内容：输入的内容作为 "result" 返回
 */
public class ScanCodeActivity extends MyActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.edt_code)
    EditText mEdtCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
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

    @Override
    public void onRightClick(View view) {
        String result = mEdtCode.getText().toString().trim();
        if (StringUtils.isEmpty(result)) {
            toast("请输入二维码内容");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
