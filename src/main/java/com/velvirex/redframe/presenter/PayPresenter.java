/*
 * Asks the server to prepare a recharge payment by posting userId, templateId and channel to
 * user/recharge/prepay, and passes the decoded WXPayInfoImpli reply to the view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.pay.wxpay.WXPayInfoImpli;
import com.velvirex.redframe.view.PayView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class PayPresenter extends MvpPresenter<PayView> {
    public void pay(String templateId, int channel) {
        HttpParams params = new HttpParams();
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId")+"");
        params.put("templateId", templateId);
        // channel is sent as text, so channel 2 becomes "2". templateId goes through unchanged,
        // and userId is the value login stored in MMKV.
        params.put("channel", channel + "");

        EasyHttp.post("user/recharge/prepay")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<WXPayInfoImpli>, WXPayInfoImpli>(WXPayInfoImpli.class) {

                })
                .subscribe(new NoLeakSubscriber<WXPayInfoImpli>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(WXPayInfoImpli wxPayInfoImpli) {
                        if (getView() != null && wxPayInfoImpli != null) {
                            // paySuccess receives the prepay reply, not a completed payment, and
                            // the view decides what to do with it.
                            getView().paySuccess(wxPayInfoImpli);
                        }
                    }
                });
    }
}
