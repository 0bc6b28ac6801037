/*
 * Submits a union task by posting a caller-built JSON string to unionTask/submitTask and signals
 * the view on success.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.CommitLMTaskView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class CommitLMTaskPresenter extends MvpPresenter<CommitLMTaskView> {

    public void commitLMTask(String param){
        EasyHttp.post("unionTask/submitTask")
                .upJson(param)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if(getView()!=null){
                            getView().commLMTaskSuccess();
                        }
                    }
                });

    }

}
