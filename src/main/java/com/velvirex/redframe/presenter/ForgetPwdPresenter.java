/*
 * Resets a forgotten password by posting the SMS code, phone number and new password as form
 * fields to user/forgetPassword. Unlike the presenters that read userId from MMKV, it builds the
 * request only from its arguments. The Integer result is unwrapped but not used. Errors go to
 * handleError as a toast, and success calls resetPwdSuccess when a view is attached.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.ForgetPwdView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class ForgetPwdPresenter extends MvpPresenter<ForgetPwdView> {

    public void resetPwd(String smsCode, String phoneNumber,String password) {
        HttpParams params = new HttpParams();
        params.put("smsCode", smsCode);
        params.put("phoneNumber", phoneNumber);
        params.put("password", password);

        EasyHttp.<ApiResult<Integer>>post("user/forgetPassword")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<Integer>, Integer>(Integer.class) {
                })
                .subscribe(new NoLeakSubscriber<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Integer cacheBean) {
                        if (getView() != null) {
                            getView().resetPwdSuccess();
                        }
                    }

                });
    }
}
