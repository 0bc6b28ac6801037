/*
 * Password-reset screen: the user enters a phone number, requests an SMS code through the
 * countdown view, then submits the code with a new password typed twice. Both clicks reach one
 * onClick handler. It checks the inputs locally before showing the loading dialog and calling
 * SmsCodePresenter or ForgetPwdPresenter. The matching success callback dismisses the dialog, and
 * a completed reset also closes the screen.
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
import com.hjq.widget.CountdownView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.ForgetPwdPresenter;
import com.velvirex.redframe.presenter.SmsCodePresenter;
import com.velvirex.redframe.view.ForgetPwdView;
import com.velvirex.redframe.view.SmsCodeView;

public class ForgetPwdActivity extends BaseLoadDialogActivity implements ForgetPwdView, SmsCodeView {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_sms_code)
    EditText mEdtSmsCode;
    @BindView(R.id.countdownView)
    CountdownView mCountdownView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;

    @BindView(R.id.edt_confirm_pwd)
    EditText mEdtConfirmPwd;


    private InputTextHelper mInputTextHelper;

    ForgetPwdPresenter mForgetPwdPresenter;
    SmsCodePresenter mSmsCodePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        mInputTextHelper = new InputTextHelper(mBtnConfirm);
        mInputTextHelper.addViews(mEdtPhone,mEdtSmsCode,mEdtPwd,mEdtConfirmPwd);
    }

    @Override
    protected void initData() {
        mForgetPwdPresenter = new ForgetPwdPresenter();
        mSmsCodePresenter = new SmsCodePresenter();

    }

    @OnClick({R.id.btn_confirm,R.id.countdownView})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_confirm:
                String phone = mEdtPhone.getText().toString();
                String smsCode = mEdtSmsCode.getText().toString();
                String pwd = mEdtPwd.getText().toString();
                String confirmPwd = mEdtConfirmPwd.getText().toString();
                // Checks run in order and stop at the first failure: phone exactly 11 characters,
                // code exactly 6 characters, the two passwords equal, then RxRegTool.checkPwd on
                // the password. For example, an 11-character phone with a 5-character code stops
                // at the code check, before the passwords are compared.
                if (phone.length() != 11){
                    // resetState is called here too, so the countdown is reset even when the
                    // confirm button was the one pressed.
                    mCountdownView.resetState();
                    toast(getResources().getString(R.string.phone_input_error));
                    return;
                }
                if (smsCode.length()!=6){
                    toast("验证码输入错误");
                    return;
                }
                // Equality is checked before format, so two differing entries give the mismatch
                // toast even if one of them would also fail checkPwd.
                if (!pwd.equals(confirmPwd)){
                    toast("两次密码输入不一致");
                    return;
                }else if (!RxRegTool.checkPwd(pwd)){
                    toast("密码输入错误");
                    return;
                }

                // The dialog stays open until resetPwdSuccess dismisses it.
                mLoadingDialog.show();
                mForgetPwdPresenter.resetPwd(smsCode,phone,pwd);
                break;
            case R.id.countdownView:
                String phoneS = mEdtPhone.getText().toString();
                // A phone number of the wrong length gives a toast and stops the countdown; no code is requested.
                if (phoneS.length() != 11){
                    mCountdownView.resetState();
                    toast(getResources().getString(R.string.phone_input_error));
                }else {
                    // sendSmsCodeSuccess closes this dialog.
                    mLoadingDialog.show();
                    mSmsCodePresenter.sendSmsCode(phoneS);
                }
                break;
        }
    }

    @Override
    protected void addPresenter() {
        // Both presenters are registered, matching the two view interfaces this activity
        // implements.
        mPresenterList.add(mForgetPwdPresenter);
        mPresenterList.add(mSmsCodePresenter);
    }

    @Override
    public void resetPwdSuccess() {

        toast("重置密码成功");
        mLoadingDialog.dismiss();
        // After a successful reset the screen closes, returning to whatever launched it.
        finish();
    }

    @Override
    public void sendSmsCodeSuccess() {
        toast("发送成功");
        mLoadingDialog.dismiss();
    }
}
