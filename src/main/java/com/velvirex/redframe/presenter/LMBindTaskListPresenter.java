/*
 * Loads one page of task list data for the current user by posting to unionTask/list, and hands
 * the decoded LMTaskListBean to the attached view. The caller supplies its own paging and filter
 * parameters, and the method adds a fixed page size plus the role and userId that LoginPresenter
 * stored in MMKV.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.LMTaskListBean;
import com.velvirex.redframe.view.LMBindTaskListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class LMBindTaskListPresenter extends MvpPresenter<LMBindTaskListView> {
    public void getBindTaskList(HttpParams params){
        // These puts change the caller's own HttpParams object, so it still holds pageSize, role
        // and userId after the call returns.
        params.put("pageSize","10");
        params.put("role",MMKV.defaultMMKV().decodeString("role"));
        params.put("userId",MMKV.defaultMMKV().decodeLong("userId")+"");

        EasyHttp.post("unionTask/list")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<LMTaskListBean>, LMTaskListBean>(LMTaskListBean.class) {
                })
                .subscribe(new NoLeakSubscriber<LMTaskListBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(LMTaskListBean lMTaskListBeans) {
                        // If the body is null or no view is attached, the result is dropped and
                        // the view gets no callback.
                        if (getView() != null && lMTaskListBeans != null) {
                            getView().getLMBindTaskListSuccess(lMTaskListBeans);
                        }
                    }
                });
    }
}
