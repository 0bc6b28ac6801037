/*
 * Loads the detail of one task with a GET to unionTask/detail/{taskId} and passes the decoded
 * LMTaskDetailBean to the view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.bean.LMTaskDetailBean;
import com.velvirex.redframe.view.LMTaskDetailView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class LMTaskDetailPresenter extends MvpPresenter<LMTaskDetailView> {
    public void getLMTaskDetail(String taskId){
        // taskId is appended to the path as it is: taskId "42" requests unionTask/detail/42, and a
        // null taskId gives unionTask/detail/null.
        EasyHttp.get("unionTask/detail/"+taskId)
                .execute(new CallClazzProxy<ApiResult<LMTaskDetailBean>, LMTaskDetailBean>(LMTaskDetailBean.class) {
                })
                .subscribe(new NoLeakSubscriber<LMTaskDetailBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The base subscriber's onError runs before the presenter's handleError,
                        // so both see every failure.
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(LMTaskDetailBean lMTaskDetailBean) {
                        if (getView() != null && lMTaskDetailBean != null) {
                            getView().getLMTaskDetailSuccess(lMTaskDetailBean);
                        }
                    }
                });
    }
}
