/*
 * Fetches a single Integer switch value with a GET to unionTask/getAllocBuyerNickSwitch that has
 * no parameters, and passes it straight to getIsLimitUserWriteSuccess. No user data is sent.
 * Errors use the COVERAGE display mode of handleError rather than TOAST.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.GetIsLimitUserWriteView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class GetIsLimitUserWritePresenter extends MvpPresenter<GetIsLimitUserWriteView> {

    public void getIsLimitUserWrite() {
        EasyHttp.get("unionTask/getAllocBuyerNickSwitch")
                .execute(new CallClazzProxy<ApiResult<Integer>, Integer>(Integer.class ) {
                })
                .subscribe(new NoLeakSubscriber<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        if(getView()!=null){
                            getView().getIsLimitUserWriteSuccess(integer);
                        }
                    }
                });
    }
}
