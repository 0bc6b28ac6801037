/*
 * Replaces the user's extraction account by posting the old and new account name and number, the
 * phone number, an SMS code and the stored userId to user/replaceExtractAccount. A successful
 * reply triggers UpdateExtractAccountView, and a failure is shown as a toast.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.view.UpdateExtractAccountView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class UpdateExtractAccountPresenter extends MvpPresenter<UpdateExtractAccountView> {
    public void updateExtractAccount(String phoneNumber, String smsCode, String accountNameBefore,
                                     String accountNumBefore, String accountNameChange, String accountNumChange) {
        HttpParams httpParams = new HttpParams();
        // Old and new values go under separate before and after keys; the method checks none of
        // them, so empty strings reach the server unchanged.
        httpParams.put("beforeAccountName",accountNameBefore);
        httpParams.put("beforeExtractAccount",accountNumBefore);
        httpParams.put("afterAccountName",accountNameChange);
        httpParams.put("afterExtractAccount",accountNumChange);
        httpParams.put("smsCode",smsCode);
        httpParams.put("phoneNumber",phoneNumber);
        // userId comes from MMKV rather than from a parameter, and it becomes "0" if no id was
        // stored.
        httpParams.put("userId",MMKV.defaultMMKV().decodeLong("userId")+"");
        EasyHttp.post("user/replaceExtractAccount")
                .params(httpParams)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The reply body is ignored; only the fact of success is reported.
                        if (getView() != null) {
                            getView().updateExtractAccountSuccess();
                        }
                    }
                });
    }
}
