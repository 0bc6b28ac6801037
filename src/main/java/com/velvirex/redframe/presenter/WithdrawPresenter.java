/*
 * Submits a withdrawal for a user and amount to the user/applyExtract endpoint. On success it
 * tells the attached WithdrawView. The response body is unwrapped as a plain Object and ignored.
 * Failures are shown as a toast by the base handleError, and the view is called only if it is
 * still attached.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.WithdrawView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class WithdrawPresenter extends MvpPresenter<WithdrawView>{
    /**
     * userId and cost are passed through unchanged as the userId and price form parameters, with
     * no local checks on format or range.
     */
    public void wihtdraw(String userId,String cost){

        EasyHttp.post("user/applyExtract")

                .params("userId",userId)
                .params("price",cost)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {})
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object data) {

                        if (getView() == null) {
                            return;
                        }

                        getView().withDrawSuccess();

                    }


                });
    }
}
