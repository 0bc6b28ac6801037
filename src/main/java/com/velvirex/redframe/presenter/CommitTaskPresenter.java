/*
 * Submits a finished task by posting a caller-built JSON string to task/submitTask, with no stored
 * user data added. The Object payload of the ApiResult is discarded. Errors are passed to
 * handleError in toast mode, and success only triggers commitTaskSuccess on an attached view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.view.CommitTaskView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class CommitTaskPresenter extends MvpPresenter<CommitTaskView> {


    public void commitTask(String params) {
        EasyHttp.<ApiResult<Object>>post("task/submitTask")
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
                    public void onSuccess(Object cacheBean) {
                        if (getView() != null) {
                            getView().commitTaskSuccess();
                        }
                    }

                });
    }
}
