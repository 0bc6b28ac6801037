/*
 * Registers a new account by posting the form fields to user/register and, once the server returns
 * a non-null result, telling the attached RegistView; failures go to handleError as a toast.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.view.RegistView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class RegistPresenter extends MvpPresenter<RegistView> {

    public void regist(String phoneNumber, String password , String nickName, String phone, String province,
                       String city, String smsCode, String teamId, String expandId) {
        HttpParams httpParams = new HttpParams();
        // The phoneNumber argument becomes the login name, while the separate phone argument is
        // what goes out under phoneNumber below.
        httpParams.put("loginName",phoneNumber);
        httpParams.put("password",password);
        httpParams.put("nickName",nickName);
        httpParams.put("phoneNumber",phone);
        httpParams.put("province",province);
        httpParams.put("city",city);
        // sex and roleType are fixed values sent with every registration; no argument can change
        // them.
        httpParams.put("sex","2");
        httpParams.put("smsCode",smsCode);
        httpParams.put("roleType","1");
        // The team and invitation codes are optional: each is added only when StringUtils.isEmpty
        // reports it non-empty, so a blank value leaves the key out of the request.
        if (!StringUtils.isEmpty(teamId)) {
            httpParams.put("userNum",teamId);
        }
        if (!StringUtils.isEmpty(expandId)) {
            httpParams.put("invitationCode",expandId);
        }
        EasyHttp.post("user/register")
                .params(httpParams)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {})
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The view may have detached before the reply arrives, and a null payload
                        // produces no success callback at all.
                        if (getView() != null) {
                            if (o != null) {
                                getView().registSuccess();
                            }
                        }
                    }
                });
    }
}
