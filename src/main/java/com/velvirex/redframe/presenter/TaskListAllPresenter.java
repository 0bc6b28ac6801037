/*
 * Fetches the real-time task list together with grab status for the user saved in MMKV at login
 * and passes it to TaskListAllView; failures are shown in COVERAGE mode.
 */
package com.velvirex.redframe.presenter;

import com.google.gson.reflect.TypeToken;
import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.AllTaskListItemBean;
import com.velvirex.redframe.view.TaskListAllView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.List;

public class TaskListAllPresenter extends MvpPresenter<TaskListAllView> {
    public void getTaskListAll() {
        // The stored long userId is appended straight to the path, so user 17 requests
        // realTimeTask/getRealTimeListAndGrabStatus/17; with nothing stored, MMKV yields 0.
        EasyHttp.get("realTimeTask/getRealTimeListAndGrabStatus/"+ MMKV.defaultMMKV().decodeLong("userId"))
                .execute(new CallClazzProxy<ApiResult<List<AllTaskListItemBean>>, List<AllTaskListItemBean>>(new TypeToken<List<AllTaskListItemBean>>() {
                }.getType()) {
                })
                .subscribe(new NoLeakSubscriber<List<AllTaskListItemBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(List<AllTaskListItemBean> taskListAllItemBean) {
                        if (getView() != null) {
                            getView().getTaskListAllViewSuccess(taskListAllItemBean);
                        }
                    }
                });
    }
}
