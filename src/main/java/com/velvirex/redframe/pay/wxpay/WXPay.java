/*
 * Starts a WeChat app payment. The constructor creates the API handle from the application
 * context. pay registers the app id, saves it to MMKV, checks that WeChat is installed, copies the
 * prepay fields into a PayReq and sends it. listener.failed() runs only when WeChat is missing or
 * sendReq returns false.
 */
package com.velvirex.redframe.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.pay.IPayCallback;
import com.velvirex.redframe.pay.IPayStrategy;

/**
 * 微信支付：把预支付数据交给微信。支付结果只能由微信回调给出，这里只报告发起失败。
 */
public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    private IWXAPI mWXApi;
    private String mAppId;

    public WXPay(Activity activity, String appId) {
        mAppId = appId;
        // Uses the application context so the handle does not hold the activity. The app id is
        // registered later, in pay.
        mWXApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback listener) {
        // Registration runs at the start of every payment, before any check.
        mWXApi.registerApp(mAppId);
        // AppRegister registers the app again from this key when WeChat starts.
        MMKV.defaultMMKV().encode("appId", mAppId);
        // Checked after registering and saving, so both of those happen even when WeChat is
        // missing.
        if (!mWXApi.isWXAppInstalled()) {
            listener.failed();
            return;
        }
        PayReq req = new PayReq();
        // appId is taken from the server payload, not from mAppId, so the two values can differ.
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        // false means the request was not handed to WeChat. A true result says nothing about
        // whether the payment succeeded.
        if (!mWXApi.sendReq(req)) {
            listener.failed();
        }
    }
}
