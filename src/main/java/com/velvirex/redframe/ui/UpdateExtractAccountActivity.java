/*
 * Collects a phone number, an SMS code, and old and new names and accounts, then sends a change
 * request. The countdown view asks SmsCodePresenter for a code. The confirm button validates the
 * form and calls UpdateExtractAccountPresenter. Both paths show the loading dialog first, and the
 * success callbacks dismiss it. A successful update returns the new account to the caller in the
 * "account" extra with RESULT_OK.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseLoadDialogActivity;
import com.hjq.base.helper.InputTextHelper;
import com.hjq.base.utlis.StringUtils;
import com.hjq.widget.ClearEditText;
import com.hjq.widget.CountdownView;
import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.SmsCodePresenter;
import com.velvirex.redframe.presenter.UpdateExtractAccountPresenter;
import com.velvirex.redframe.view.SmsCodeView;
import com.velvirex.redframe.view.UpdateExtractAccountView;

/**
 * desc   : 修改提现账号
 */
public class UpdateExtractAccountActivity extends BaseLoadDialogActivity  implements SmsCodeView, UpdateExtractAccountView {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edt_phone)
    ClearEditText mEdtPhone;
    @BindView(R.id.edt_sms_code)
    ClearEditText mEdtSmsCode;
    @BindView(R.id.countdownview_code)
    CountdownView mCountdownviewCode;
    @BindView(R.id.edt_zfb_name_old)
    ClearEditText mEdtZfbNameOld;
    @BindView(R.id.edt_zfb_account_old)
    ClearEditText mEdtZfbAccountOld;
    @BindView(R.id.edt_zfb_name_new)
    ClearEditText mEdtZfbNameNew;
    @BindView(R.id.edt_zfb_account_new)
    ClearEditText mEdtZfbAccountNew;
    @BindView(R.id.edt_zfb_account_confirm)
    ClearEditText mEdtZfbAccountConfirm;
    @BindView(R.id.tv_confirm)
    BLTextView mTvConfirm;

    /**
     * Both presenters are created in initData. addPresenter registers whatever these fields hold
     * when it is called.
     */
    SmsCodePresenter mSmsCodePresenter;
    UpdateExtractAccountPresenter mUpdateExtractAccountPresenter;
    InputTextHelper mInputTextHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_extract_account;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @Override
    protected void addPresenter() {
        // These fields are non-null only if initData has already run. Otherwise null entries are
        // added to mPresenterList.
        mPresenterList.add(mSmsCodePresenter);
        mPresenterList.add(mUpdateExtractAccountPresenter);
    }

    @Override
    protected void initView() {
        super.initView();

        // Ties the confirm button to the seven input fields. onDestroy detaches them again through
        // removeViews.
        mInputTextHelper=new InputTextHelper(mTvConfirm);
        mInputTextHelper.addViews(mEdtPhone,mEdtSmsCode,mEdtZfbAccountOld,mEdtZfbAccountNew,mEdtZfbNameOld,mEdtZfbNameNew,mEdtZfbAccountConfirm);
    }

    @Override
    protected void initData() {
        mSmsCodePresenter = new SmsCodePresenter();
        mUpdateExtractAccountPresenter = new UpdateExtractAccountPresenter();
    }

    @OnClick({R.id.tv_confirm, R.id.countdownview_code})
    public void onViewClicked(View view) {
        String phone = mEdtPhone.getText().toString();
        // The phone check covers both buttons and counts only characters, so a 10-character entry
        // is rejected, and so is any length other than 11. resetState returns the countdown view
        // to its idle state whichever button was tapped.
        if (phone.length() != 11) {
            mCountdownviewCode.resetState();
            toast(getResources().getString(R.string.phone_input_error));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm: {
                String smsCode = mEdtSmsCode.getText().toString();
                String oldName = mEdtZfbNameOld.getText().toString();
                String newName = mEdtZfbNameNew.getText().toString();
                String oldAccount = mEdtZfbAccountOld.getText().toString();
                String newAccount = mEdtZfbAccountNew.getText().toString();
                String newAccountConfirm = mEdtZfbAccountConfirm.getText().toString();

                // The checks run in order and only the first failure is toasted. The code must be
                // exactly 6 characters, and both names and all three account fields must be
                // non-empty.
                if (smsCode.length() != 6) {
                    toast("验证码输入错误");
                } else if (StringUtils.isEmpty(oldName) || StringUtils.isEmpty(newName)) {
                    toast("支付宝真实姓名输入错误");
                } else if (StringUtils.isEmpty(oldAccount) || StringUtils.isEmpty(newAccountConfirm) || StringUtils.isEmpty(newAccount)) {
                    toast("支付宝账号输入错误");
                } else if (!newAccount.equals(newAccountConfirm)) {
                    toast("两次支付宝账号输入不一致");
                } else {
                    mLoadingDialog.show();

                    // The arguments go in this order: phone, code, old name, old account, new
                    // name, new account.
                    mUpdateExtractAccountPresenter.updateExtractAccount(phone, smsCode, oldName, oldAccount, newName, newAccount);
                }
            }
            break;
            case R.id.countdownview_code:
                mLoadingDialog.show();
                // Only the phone number is sent. sendSmsCodeSuccess dismisses the dialog shown
                // just before.
                mSmsCodePresenter.sendSmsCode(phone);
                break;
        }

    }

    @Override
    public void sendSmsCodeSuccess() {
        toast("发送成功");
        mLoadingDialog.dismiss();
    }

    @Override
    public void updateExtractAccountSuccess() {
        toast("更新提现账户成功");
        mLoadingDialog.dismiss();
        Intent intent = new Intent();
        // The account is read from the field when the update succeeds, not when the request was
        // sent.
        intent.putExtra("account", mEdtZfbAccountNew.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The input fields are detached before super.onDestroy runs.
        mInputTextHelper.removeViews();
        super.onDestroy();
    }
}
