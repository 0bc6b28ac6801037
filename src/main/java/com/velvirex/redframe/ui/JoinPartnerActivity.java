/*
 * Collects a phone number, an SMS code, a name and an account entered twice, then submits them to
 * join as a partner. Two presenters share one loading dialog: SmsCodePresenter sends the code and
 * JoinPartnerPresenter submits the form. onViewClicked serves both the code button and the confirm
 * button and checks the phone number first for either one. Each success callback closes the
 * dialog, and a successful join returns RESULT_OK to the caller and finishes.
 */
package com.velvirex.redframe.ui;

import android.app.Activity;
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
import com.velvirex.redframe.presenter.JoinPartnerPresenter;
import com.velvirex.redframe.presenter.SmsCodePresenter;
import com.velvirex.redframe.view.JoinPartnerView;
import com.velvirex.redframe.view.SmsCodeView;

/**
 * 加入合伙人
 */
public class JoinPartnerActivity extends BaseLoadDialogActivity implements SmsCodeView,JoinPartnerView {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edt_phone)
    ClearEditText mEdtPhone;
    @BindView(R.id.edt_sms_code)
    ClearEditText mEdtSmsCode;
    @BindView(R.id.countdownview_code)
    CountdownView mCountdownviewCode;
    @BindView(R.id.edt_zfb_name)
    ClearEditText mEdtZfbName;
    @BindView(R.id.edt_zfb_account)
    ClearEditText mEdtZfbAccount;
    @BindView(R.id.edt_zfb_account_confirm)
    ClearEditText mEdtZfbAccountConfirm;
    @BindView(R.id.tv_confirm)
    BLTextView mTvConfirm;


    JoinPartnerPresenter mJoinPartnerPresenter;
    SmsCodePresenter mSmsCodePresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_redframe;
    }



    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void addPresenter() {
        // Both presenters are created only in initData; if this ran first, the list would receive
        // nulls.
        mPresenterList.add(mJoinPartnerPresenter);
        mPresenterList.add(mSmsCodePresenter);
    }

    InputTextHelper mInputTextHelper;

    @Override
    protected void initView() {
        super.initView();
        // The helper is given the confirm button and the five inputs; onDestroy releases them
        // through removeViews.
        mInputTextHelper = new InputTextHelper(mTvConfirm);

        mInputTextHelper.addViews(mEdtPhone, mEdtSmsCode, mEdtZfbAccount, mEdtZfbName, mEdtZfbAccountConfirm);
    }

    @Override
    protected void initData() {
        mJoinPartnerPresenter = new JoinPartnerPresenter();
        mSmsCodePresenter = new SmsCodePresenter();
    }


    @OnClick({R.id.tv_confirm, R.id.countdownview_code})
    public void onViewClicked(View view) {
        String phone = mEdtPhone.getText().toString();

        // Checked before the switch, so a phone number of any length other than 11 characters
        // blocks both sending a code and confirming. resetState is called on the countdown view
        // for either button.
        if (phone.length() != 11) {
            mCountdownviewCode.resetState();
            toast(getResources().getString(R.string.phone_input_error));
            return;
        }

        switch (view.getId()) {
            case R.id.tv_confirm:
                String smsCode = mEdtSmsCode.getText().toString();
                String name = mEdtZfbName.getText().toString();
                String account = mEdtZfbAccount.getText().toString();
                String confirmAccount = mEdtZfbAccountConfirm.getText().toString();
                // Each check shows its own toast and returns, so only the first failing field is
                // reported, in this order: code, name, accounts present, accounts equal.
                if (smsCode.length() != 6) {
                    toast("验证码输入错误");
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    toast("真实姓名输入错误");
                    return;
                }
                if (StringUtils.isEmpty(account) || StringUtils.isEmpty(confirmAccount)) {
                    toast("支付宝账号输入错误");
                    return;
                }

                // The comparison is exact and case-sensitive; surrounding spaces make the two
                // entries differ.
                if (!account.equals(confirmAccount)) {
                    toast("两次支付宝账号输入不一致");
                    return;
                }
                mLoadingDialog.show();
                mJoinPartnerPresenter.joinPartner(phone, smsCode, name, account);
                break;
            case R.id.countdownview_code:
                // The loading dialog is shown before the request, and sendSmsCodeSuccess is the
                // place that dismisses it.
                mLoadingDialog.show();
                mSmsCodePresenter.sendSmsCode(phone);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the helper and its views are still available.
        mInputTextHelper.removeViews();
        super.onDestroy();
    }

    @Override
    public void sendSmsCodeSuccess() {
        toast("发送成功");
        mLoadingDialog.dismiss();
    }

    @Override
    public void joinPartnerSuccess() {
        toast("加入合伙人成功");
        mLoadingDialog.dismiss();
        // RESULT_OK lets the screen that started this one see that the join succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
