/*
 * Lets the user pay for a recharge package that arrives as JSON. initView decodes the package from
 * the "json" intent extra. Tapping the WeChat radio button shows a loading dialog and asks
 * PayPresenter to create a payment for the package id with type 2. When the presenter reports
 * success through paySuccess, the dialog is dismissed and the returned order data goes to PayUtil
 * with a WXPay instance, whose callback shows a toast for success, failure or cancel.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseLoadDialogActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.RechargeGroupBean;
import com.velvirex.redframe.pay.IPayCallback;
import com.velvirex.redframe.pay.PayUtil;
import com.velvirex.redframe.pay.wxpay.WXPay;
import com.velvirex.redframe.pay.wxpay.WXPayInfoImpli;
import com.velvirex.redframe.presenter.PayPresenter;
import com.velvirex.redframe.view.PayView;

public class PayTypeActivity extends BaseLoadDialogActivity implements PayView {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.radioBtn_zfb)
    RadioButton mRadioBtnZfb;
    @BindView(R.id.radioBtn_wechat)
    RadioButton mRadioBtnWechat;
    @BindView(R.id.radiogroup)
    RadioGroup mRadioGropPay;
    /**
     * Decoded once in initView; the click handler reads its id.
     */
    RechargeGroupBean mRechargeGroupBean;
    PayPresenter mPayPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        initBundleData();

        mRadioBtnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDialog.show();
                // The id is turned into a string by concatenation; 2 is the pay type passed for
                // this button.
                mPayPresenter.pay(mRechargeGroupBean.getId()+"", 2);
            }
        });
    }

    @Override
    protected void initData() {
        mPayPresenter = new PayPresenter();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    private void initBundleData() {
        // Gson.fromJson returns null for a null or empty string, so a missing extra leaves the
        // bean null.
        String s = getIntent().getStringExtra("json");
        mRechargeGroupBean = new Gson().fromJson(s, RechargeGroupBean.class);
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mPayPresenter);
    }

    @Override
    public void paySuccess(WXPayInfoImpli wxPayInfo) {
        mLoadingDialog.dismiss();
        // WXPay is built with the app id from the reply before the order data is handed to
        // PayUtil.
        PayUtil.pay(new WXPay(getActivity(), wxPayInfo.getAppid()), getActivity(), wxPayInfo, new IPayCallback() {
            @Override
            public void success() {
                toast("支付成功");
            }

            @Override
            public void failed() {
                toast("支付失败");
            }

            @Override
            public void cancel() {
                toast("支付取消");
            }
        });
    }
}
