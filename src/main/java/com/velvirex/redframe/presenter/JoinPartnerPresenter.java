/*
 * Applies for partner status: the phone number, SMS code, account name and extract account from
 * the caller, plus the userId stored in MMKV, are posted as form fields to user/joinPartner. The
 * Object result is discarded. Success calls joinPartnerSuccess on an attached view, and failures
 * go to handleError as a toast.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.view.JoinPartnerView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class JoinPartnerPresenter extends MvpPresenter<JoinPartnerView> {


    public void joinPartner(String phoneNumber, String code, String accountName, String extractAccount) {
        HttpParams params = new HttpParams();
        params.put("accountName", accountName);
        params.put("extractAccount", extractAccount);
        // The method's code argument is sent under the smsCode field name.
        params.put("smsCode", code);
        params.put("phoneNumber", phoneNumber);
        // userId is stored as a long and sent as its decimal text; for example, 42 becomes "42".
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId")+"");
        EasyHttp.<ApiResult<Object>>post("user/joinPartner")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object cacheBean) {
                        if (getView() != null) {
                            getView().joinPartnerSuccess();
                        }
                    }

                });
    }
}
