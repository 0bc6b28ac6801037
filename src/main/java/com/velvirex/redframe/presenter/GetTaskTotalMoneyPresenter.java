/*
 * Requests a task total: the stored role and userId are added to the caller's HttpParams, which
 * are then sent as a GET to task/getTaskCorpusTotal. The CalculateTaskMoneyBean result is passed
 * to getTaskTotalMoneySuccess along with the "type" entry the caller placed in the same params.
 * Errors are passed to handleError in toast mode.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.CalculateTaskMoneyBean;
import com.velvirex.redframe.view.TaskTotalMoneyView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class GetTaskTotalMoneyPresenter extends MvpPresenter<TaskTotalMoneyView> {

    public void getTaskTotalMoney(HttpParams params) {
        params.put("role", MMKV.defaultMMKV().decodeString("role"));
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId") + "");
        EasyHttp.<ApiResult<CalculateTaskMoneyBean>>get("task/getTaskCorpusTotal")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<CalculateTaskMoneyBean>, CalculateTaskMoneyBean>(CalculateTaskMoneyBean.class) {
                })
                .subscribe(new NoLeakSubscriber<CalculateTaskMoneyBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(CalculateTaskMoneyBean taskTotalMoney) {
                        if (getView() != null) {
                            // The "type" value is read from the params when the response arrives,
                            // not when the request starts; if the caller never put "type", the map
                            // lookup gives null.
                            getView().getTaskTotalMoneySuccess(taskTotalMoney,params.urlParamsMap.get("type"));
                        }
                    }

                });
    }
}
