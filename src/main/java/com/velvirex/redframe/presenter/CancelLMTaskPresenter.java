/*
 * Cancels a union task or a union order for the user id kept in MMKV, then tells the attached view
 * which cancel succeeded. Both methods build the same request (id, userId and an optional remark)
 * and differ only in the id key, the endpoint and the view callback. Errors are shown through
 * handleError in TOAST mode.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.hjq.base.utlis.StringUtils;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.view.CancelLMTaskView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class CancelLMTaskPresenter extends MvpPresenter<CancelLMTaskView> {

    public void cancelTask(String taskId, String cancelRemark){
        HttpParams params = new HttpParams();
        params.put("taskId",taskId);
        // decodeLong returns 0 when no user id is stored, and that is sent as "0".
        params.put("userId",(MMKV.defaultMMKV().decodeLong("userId"))+"");
        // The remark is optional. It is sent only when StringUtils.isEmpty reports it as
        // non-empty; otherwise the request carries no cancelRemark key.
        if(!StringUtils.isEmpty(cancelRemark)){
            params.put("cancelRemark",cancelRemark);
        }
        EasyHttp.post("unionTask/cancel").params(params)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e,ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if(getView()!=null){
                            getView().cancelLMTaskSuccess();
                        }
                    }
                });
    }

    /**
     * Same flow as cancelTask, but keyed by orderId and posted to unionOrder/cancel.
     */
    public void cancelOrder(String orderId, String cancelRemark){
        HttpParams params = new HttpParams();
        params.put("orderId",orderId);
        params.put("userId",(MMKV.defaultMMKV().decodeLong("userId"))+"");
        if(!StringUtils.isEmpty(cancelRemark)){
            params.put("cancelRemark",cancelRemark);
        }
        EasyHttp.post("unionOrder/cancel").params(params)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e,ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The view may have gone by now, so the success callback is skipped when
                        // getView is null.
                        if(getView()!=null){
                            getView().cancelLMOrderSuccess();
                        }
                    }
                });
    }
}
