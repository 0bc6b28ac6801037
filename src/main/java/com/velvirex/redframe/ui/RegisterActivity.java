/*
 * Registration screen that validates account, password, nickname, area, phone and SMS code input
 * and hands the values to a registration presenter. Two further presenters handle sending the SMS
 * code and loading and picking a province and city. initData creates all three presenters and
 * starts the address parse. The area picker reports back through selectAddressCallBack, which
 * stores province and city for the later submit. Submit and code requests show the loading dialog,
 * the success callbacks dismiss it, and a successful registration finishes the activity.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.base.BaseLoadDialogActivity;
import com.hjq.base.helper.InputTextHelper;
import com.hjq.base.helper.KeyboardUtils;
import com.hjq.base.utlis.RxRegTool;
import com.hjq.base.utlis.StringUtils;
import com.hjq.widget.ClearEditText;
import com.hjq.widget.CountdownView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.AddressPresenter;
import com.velvirex.redframe.presenter.RegistPresenter;
import com.velvirex.redframe.presenter.SmsCodePresenter;
import com.velvirex.redframe.view.AddressParseView;
import com.velvirex.redframe.view.RegistView;
import com.velvirex.redframe.view.SmsCodeView;

/**
 * 注册
 */
public class RegisterActivity extends BaseLoadDialogActivity implements
        SmsCodeView,RegistView,AddressParseView {


    RegistPresenter mRegistPresenter;
    SmsCodePresenter mSmsCodePresenter;
    AddressPresenter mAddressPresenter;

    @BindView(R.id.edt_account)
    ClearEditText mEdtAccount;
    @BindView(R.id.edt_pwd)
    ClearEditText mEdtPwd;
    @BindView(R.id.edt_confirm_pwd)
    ClearEditText mEdtConfirmPwd;
    @BindView(R.id.edt_name)
    ClearEditText mEdtName;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edt_phone)
    ClearEditText mEdtPhone;
    @BindView(R.id.edt_sms_code)
    ClearEditText mEdtSmsCode;
    @BindView(R.id.countdownview_code)
    CountdownView mCountdownviewCode;
    @BindView(R.id.edt_relevance_code)
    ClearEditText mEdtRelevanceCode;
    @BindView(R.id.edt_invite_code)
    ClearEditText mEdtInviteCode;
    @BindView(R.id.btn_register_commit)
    Button mBtnRegisterCommit;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    private InputTextHelper mInputTextHelper;

    /**
     * Filled only by selectAddressCallBack and passed to regist in place of the area label's text.
     */
    String province, city;

    @Override
    public int getBarCar() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleBarId() {
        // Zero: this layout binds no title bar view.
        return 0;
    }

    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The helper receives the commit button and six inputs. The relevance and invite code
        // fields are left out, so only the six listed feed it, and those two act as optional here.
        mInputTextHelper = new InputTextHelper(mBtnRegisterCommit);
        mInputTextHelper.addViews(mEdtAccount, mEdtConfirmPwd, mEdtPwd, mEdtName, mEdtSmsCode, mEdtPhone);
    }

    @Override
    protected void initData() {

        mAddressPresenter = new AddressPresenter();
        mRegistPresenter = new RegistPresenter();
        mSmsCodePresenter = new SmsCodePresenter();

        // Address data is parsed here, before any tap on the area label asks the same presenter to
        // show its picker.
        mAddressPresenter.parseAddressData(this);
    }



    @OnClick({R.id.btn_register_commit, R.id.tv_login,
            R.id.countdownview_code, R.id.tv_notice, R.id.tv_area})
    public void onClick(View view) {
        String account, pwd, confirmPwd, phone, name, area, smsCode, relevanceCode, inviteCode;
        switch (view.getId()) {
            case R.id.btn_register_commit:
                //提交
                account = mEdtAccount.getText().toString();
                pwd = mEdtPwd.getText().toString();
                confirmPwd = mEdtConfirmPwd.getText().toString();
                name = mEdtName.getText().toString();
                phone = mEdtPhone.getText().toString();
                area = mTvArea.getText().toString();
                smsCode = mEdtSmsCode.getText().toString();
                relevanceCode = mEdtRelevanceCode.getText().toString();
                inviteCode = mEdtInviteCode.getText().toString();
                // Checks run top to bottom and stop at the first failure, which shows one toast
                // and sends nothing. For example, a ten-digit phone with all earlier checks
                // passing toasts the phone error and never reaches regist. The phone must be
                // exactly 11 characters and the code exactly 6.
                if (!RxRegTool.checkAccount(account)) {
                    toast("账号输入错误");
                } else if (!pwd.equals(confirmPwd)) {
                    toast("两次密码输入不一致");
                } else if (!RxRegTool.checkPwd(pwd)) {
                    toast("密码输入错误");
                } else if (!RxRegTool.checkNickName(name)) {
                    toast("昵称输入错误");
                }else if (StringUtils.isEmpty(area)) {
                    toast("所在地区不能为空");
                }else if (mEdtPhone.getText().toString().length() != 11) {
                    toast(getResources().getString(R.string.phone_input_error));
                }else if (smsCode.length()!=6) {
                    toast("验证码输入错误");
                }else {
                    // The loading dialog appears only when every check passes, and registSuccess
                    // dismisses it.
                    mLoadingDialog.show();
                    mRegistPresenter.regist(account,pwd,name,phone,province,city,smsCode,relevanceCode,inviteCode);
                }
                break;
            case R.id.tv_login:
                 startActivity(LoginActivity.class);
                break;
            case R.id.countdownview_code:
                //发送验证码
                phone = mEdtPhone.getText().toString();
                // A number that isn't 11 characters resets the countdown view, since no code was
                // requested, and shows the phone error.
                if (phone.length() != 11) {
                    mCountdownviewCode.resetState();
                    toast(getResources().getString(R.string.phone_input_error));
                }else{
                    mLoadingDialog.show();
                    mSmsCodePresenter.sendSmsCode(phone);
                }
                break;
            case R.id.tv_area:
                // Hiding the keyboard first keeps it from covering the picker.
                KeyboardUtils.hideKeyboard(mTvArea);
                mAddressPresenter.showPickerView(this);
                break;
            case R.id.tv_notice:
                Intent intent = new Intent(this,BaseWebActivity.class);
                intent.putExtra("url","http://www.redframe.example/userNotice.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the inputs from the helper before the base class teardown runs.
        mInputTextHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected void addPresenter() {
        // The presenters are only created in initData, so this must run after it, or null entries
        // are added to the list.
        mPresenterList.add(mRegistPresenter);
        mPresenterList.add(mSmsCodePresenter);
        mPresenterList.add(mAddressPresenter);
    }

    @Override
    public void registSuccess() {
        mLoadingDialog.dismiss();
        // finish closes this screen and returns to whatever started it.
        finish();
    }

    @Override
    public void sendSmsCodeSuccess() {
        mLoadingDialog.dismiss();
        toast(getResources().getString(R.string.countdown_code_send_succeed));
    }

    @Override
    public void selectAddressCallBack(String province, String city) {
        // Example: a pick of province P and city C stores both and shows PC in the area label,
        // which also satisfies the non-empty area check on submit.
        this.province = province;
        this.city = city;
        mTvArea.setText(province + city);
    }

}
