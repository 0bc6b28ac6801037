/*
 * Sends a task allocation request to unionTask/alloc with the caller's map as a JSON body, and
 * tells the view only that the request succeeded.
 */
package com.velvirex.redframe.presenter;

import com.google.gson.Gson;
import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.LMTaskWriteInfoView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.Map;

public class LMTaskWriteInfoPresenter extends MvpPresenter<LMTaskWriteInfoView> {
    public void reciveTask(Map<String, Object> map){
        Gson gson = new Gson();
        // Gson serializes the map into the request body instead of form fields, so nested values
        // and numbers keep their JSON types, and an empty map posts {}.
        String params = gson.toJson(map);
        EasyHttp.post("unionTask/alloc")
                .upJson(params)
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
                        if (getView() != null) {
                            getView().reciveLMTaskSuccess();
                        }
                    }
                });
    }
}
