/*
 * Asks the server to send a verification code to a phone number and notifies SmsCodeView once the
 * request succeeds; errors are shown as a toast.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.SmsCodeView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class SmsCodePresenter extends MvpPresenter<SmsCodeView> {
    public void sendSmsCode(String phoneNumber) {
        // The phone number becomes a path segment as given, without encoding, so it must hold only
        // characters valid in a URL path; the Integer in the reply is ignored.
        EasyHttp.get("user/sendSmsCode/" + phoneNumber)
                .execute(new CallClazzProxy<ApiResult<Integer>, Integer>(Integer.class) {
                })
                .subscribe(new NoLeakSubscriber<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        if (getView() != null) {
                            getView().sendSmsCodeSuccess();
                        }
                    }
                });
    }
}
