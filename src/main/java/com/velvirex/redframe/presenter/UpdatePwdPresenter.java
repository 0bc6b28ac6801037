/*
 * Changes a password by posting the old and new password with the given user id to
 * user/resetPassword, then notifying UpdatePwdView on success or showing a toast on failure.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.UpdatePwdView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class UpdatePwdPresenter extends MvpPresenter<UpdatePwdView> {
    /**
     * Only confirmPwd is sent as the new password, so any check that it matches a first entry must
     * happen before this call; id is passed in rather than read from MMKV.
     */
    public void updatePwd(String confirmPwd,String oldPwd,long id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("beforePassword",oldPwd);
        httpParams.put("password",confirmPwd);
        httpParams.put("userId",id+"");
        EasyHttp.post("user/resetPassword")
                .params(httpParams)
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
                        // The Integer result is not inspected; any successful reply is reported as
                        // success.
                        if (getView() != null) {
                            getView().updatePwdSuccess();
                        }
                    }
                });
    }
}
