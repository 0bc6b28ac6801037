/*
 * Screen for withdrawing a balance. On creation and on reload it shows a loading state and asks
 * UserInfoPresenter for fresh user info. The success callback then fills in the balance and the
 * account and ends the loading state. The title bar's right button opens
 * UpdateExtractAccountActivity and shows the account it returns. Confirming checks the typed
 * amount, shows the loading dialog and sends the stored user id and the amount through
 * WithdrawPresenter; on success the screen toasts and closes. Both presenters are created in
 * initData and registered in addPresenter, so initData must run before addPresenter.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseApiActivity;
import com.hjq.widget.ClearEditText;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.UserInfoBean;
import com.velvirex.redframe.common.CashierInputFilter;
import com.velvirex.redframe.presenter.UserInfoPresenter;
import com.velvirex.redframe.presenter.WithdrawPresenter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.UserInfoView;
import com.velvirex.redframe.view.WithdrawView;

public class WitdrawActivity extends BaseApiActivity implements UserInfoView,WithdrawView {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edt_money)
    ClearEditText edtMoney;
    @BindView(R.id.tv_zfb_account)
    TextView tvZfbAccount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.contentLoad)
    LinearLayout contentLoad;


    UserInfoPresenter mUserInfoPresenter;
    WithdrawPresenter mWithdrawPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so it relies on initData having already created
        // mUserInfoPresenter; otherwise the request hits a null field.
        loadUserInfo();
    }

    @Override
    public View getLoadView() {
        return contentLoad;
    }

    @Override
    public void reload() {
        loadUserInfo();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mUserInfoPresenter);
        mPresenterList.add(mWithdrawPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        //限制金额
        InputFilter[] filters = {new CashierInputFilter()};
        // setFilters replaces any filters the field already had, so CashierInputFilter alone
        // limits what can be typed as an amount.
        edtMoney.setFilters(filters);
    }

    @Override
    protected void initData() {
        mUserInfoPresenter = new UserInfoPresenter();
        mWithdrawPresenter = new WithdrawPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    /**
     * 用户信息
     */
    public void loadUserInfo() {
        showLoadSirLoading();
        mUserInfoPresenter.getUserInfoNoCahe();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivityForResult(UpdateExtractAccountActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // A cancelled or data-less result leaves the shown account unchanged; only the
                // label is updated, and the user info is not reloaded.
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getStringExtra("account");
                    tvZfbAccount.setText(result);
                }
            }
        });
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean info) {
        // The stored rebate value is divided by 100 before display, so a stored 1234 becomes
        // 12.34.
        tvMoney.setText(""+BigDecimalUtils.divide(info.getInvitationRebate(),100.00));
        tvZfbAccount.setText(info.getExtractAccount());
        showLoadSirSuccess();
    }

    @Override
    public void getUserInfoFail() {

    }

    @Override
    public void upDateInfoSuccess() {

    }

    @Override
    public void withDrawSuccess() {
        toast("提现成功");
        finish();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked() {
        // Blank text, or text that parses to zero or less such as "0.00", is rejected with a toast
        // before any request is made.
        if(edtMoney.getText().toString().isEmpty() || Double.parseDouble(edtMoney.getText().toString())<=0){
            toast("提现金额必须大于0");
            return;
        }
        mLoadingDialog.show();
        // The amount goes out as the typed text, not the parsed double; the user id is read as a
        // long from MMKV's default store and turned into text.
        mWithdrawPresenter.wihtdraw( MMKV.defaultMMKV().decodeLong("userId")+"",edtMoney.getText().toString());
    }
}
