/*
 * Loads one task by id with a GET to task/detail/{id} and hands the parsed TaskDetailBean to
 * TaskDetailView; a failure goes to handleError in COVERAGE mode rather than as a toast.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.bean.TaskDetailBean;
import com.velvirex.redframe.view.TaskDetailView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class TaskDetailPresenter extends MvpPresenter<TaskDetailView> {
    public void getTaskDetail(String id) {
        // id is joined into the path as given, e.g. "42" requests task/detail/42.
        EasyHttp.get("task/detail/" + id)
                .execute(new CallClazzProxy<ApiResult<TaskDetailBean>, TaskDetailBean>(TaskDetailBean.class) {
                })
                .subscribe(new NoLeakSubscriber<TaskDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(TaskDetailBean taskDetailBean) {
                        // Both guards must hold, so a detached view or a null bean means the view
                        // hears nothing, not even an empty-data notice.
                        if (getView() != null && taskDetailBean != null) {
                            getView().getTaskDetailSuccess(taskDetailBean);
                        }
                    }
                });
    }
}
