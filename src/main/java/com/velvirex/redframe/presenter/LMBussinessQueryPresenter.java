/*
 * Looks up a buyer nickname through unionOrder/searchBuyerNick and gives the reply to the view as
 * a String.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.LMBussniessQueryView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class LMBussinessQueryPresenter extends MvpPresenter<LMBussniessQueryView> {
    public void queryLMBussniess(String nick){
        EasyHttp.post("unionOrder/searchBuyerNick")
                .params("buyerNick",nick)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Failures are reported in TOAST mode, while the list and detail
                        // presenters here use COVERAGE mode.
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Only the view is checked, so a null result reaches the view as a null
                        // String.
                        if (getView() != null) {
                            getView().queryLMBussniessSuccess((String) result);
                        }
                    }
                });
    }
}
