/*
 * Requests a task total for the union-task flow: the stored role and userId are added to the
 * caller's HttpParams, which are then posted to unionTask/getTaskCorpusTotal. The bean comes back
 * through CallClazzProxy and is handed to the view together with the "type" value the caller put
 * into the same params. The code mirrors GetTaskTotalMoneyPresenter, which sends a GET to
 * task/getTaskCorpusTotal instead.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.LMClculateTaskMoneyBean;
import com.velvirex.redframe.view.LMTaskTotalMoneyView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class GetLMTaskMoneyPresenter extends MvpPresenter<LMTaskTotalMoneyView> {

    public void getTaskTotalMoney(HttpParams params) {
        // The caller's object is changed in place and kept by the callback, so if its "type" entry
        // changes before the response arrives, the view receives the new value.
        params.put("role", MMKV.defaultMMKV().decodeString("role"));
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId") + "");
        EasyHttp.<ApiResult<LMClculateTaskMoneyBean>>post("unionTask/getTaskCorpusTotal")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<LMClculateTaskMoneyBean>, LMClculateTaskMoneyBean>(LMClculateTaskMoneyBean.class) {
                })
                .subscribe(new NoLeakSubscriber<LMClculateTaskMoneyBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(LMClculateTaskMoneyBean taskTotalMoney) {
                        if (getView() != null) {
                            getView().getLMTaskTotalMoneySuccess(taskTotalMoney, params.urlParamsMap.get("type"));
                        }
                    }

                });
    }
}
