/*
 * Lets the user change their password. The three password fields and the confirm button are handed
 * to an InputTextHelper. A click validates the input locally, shows the loading dialog and passes
 * the new password, the old password and the stored userId to UpdatePwdPresenter. The presenter is
 * created in initData and registered in addPresenter, and on success updatePwdSuccess shows a
 * toast and closes the screen.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.base.BaseLoadDialogActivity;
import com.hjq.base.helper.InputTextHelper;
import com.hjq.base.utlis.RxRegTool;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.UpdatePwdPresenter;
import com.velvirex.redframe.view.UpdatePwdView;

public class UpdatePwdActivity extends BaseLoadDialogActivity implements UpdatePwdView {
    @BindView(R.id.edt_old_pwd)
    EditText mEdtOldPwd;
    @BindView(R.id.edt_new_pwd)
    EditText mEdtNewPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText mEdtConfirmPwd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    UpdatePwdPresenter mUpdatePwdPresenter;
    private InputTextHelper mInputTextHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        // The helper is built around the confirm button and then given the three fields, and
        // onDestroy calls removeViews to detach it again.
        mInputTextHelper = new InputTextHelper(mBtnConfirm);
        mInputTextHelper.addViews(mEdtOldPwd,mEdtNewPwd,mEdtConfirmPwd);
    }

    @Override
    protected void initData() {
        mUpdatePwdPresenter = new UpdatePwdPresenter();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        if (view.getId()==R.id.btn_confirm){
            final String oldPwd = mEdtOldPwd.getText().toString();
            final String newPwd = mEdtNewPwd.getText().toString();
            final String confirmPwd = mEdtConfirmPwd.getText().toString();
            // The checks run in a fixed order: the old password's format, then whether the new and
            // confirm fields are equal, then the new password's format. The first failure shows a
            // toast and returns, so no request is sent; for example, new "abc1" with confirm
            // "abc2" stops at the equality check before the new password's format is tested.
            if (!RxRegTool.checkPwd(oldPwd)){
                toast("旧密码输入错误");
                return;
            }
            if (!newPwd.equals(confirmPwd)){
                toast("两次密码输入不一致");
                return;
            }
            if (!RxRegTool.checkPwd(newPwd)){
                toast("新密码输入错误");
                return;
            }
            // The userId comes from the default MMKV store as an int, and MMKV's decodeInt returns
            // 0 when the key is absent. The argument order is the new password first, then the old
            // one.
            mLoadingDialog.show();
            mUpdatePwdPresenter.updatePwd(newPwd,oldPwd, MMKV.defaultMMKV().decodeInt("userId"));
        }
    }

    @Override
    protected void onDestroy() {
        mInputTextHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected void addPresenter() {
        // mUpdatePwdPresenter is only assigned in initData, so null is added here if this runs
        // before that.
        mPresenterList.add(mUpdatePwdPresenter);
    }

    @Override
    public void updatePwdSuccess() {
        toast("修改密码成功");
        finish();
    }
}
