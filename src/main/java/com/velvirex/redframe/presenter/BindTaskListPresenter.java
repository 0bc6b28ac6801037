/*
 * Requests one page of bound tasks from task/list for the user stored in MMKV and hands the result
 * to the attached view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.BindTaskListBean;
import com.velvirex.redframe.view.BindTaskListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class BindTaskListPresenter extends MvpPresenter<BindTaskListView> {

    /**
     * Adds a fixed pageSize of 10, plus role and userId from MMKV, into the caller's own params
     * object. decodeLong gives 0 when no userId is stored, so "0" is sent in that case.
     */
    public void getBindTaskList(HttpParams params){
        params.put("pageSize","10");
        params.put("role",MMKV.defaultMMKV().decodeString("role"));
        params.put("userId",MMKV.defaultMMKV().decodeLong("userId")+"");
        EasyHttp.post("task/list").params(params)
                .execute(new CallClazzProxy<ApiResult<BindTaskListBean>, BindTaskListBean>(BindTaskListBean.class) {
                })
                .subscribe(new NoLeakSubscriber<BindTaskListBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Failures go to the base presenter's handleError with the COVERAGE
                        // display mode rather than TOAST.
                        handleError(e,ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(BindTaskListBean response) {
                        // The view may have detached before the response arrives, so a null view
                        // or a null body is dropped.
                        if(getView()!=null&&response!=null){
                            getView().getBindTaskListSuccess(response);
                        }
                    }
                });
    }

}
