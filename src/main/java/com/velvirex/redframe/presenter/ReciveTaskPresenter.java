package com.velvirex.redframe.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.view.ReciveTaskView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class ReciveTaskPresenter extends MvpPresenter<ReciveTaskView> {
    public void reciveTask(String type,String startTime,String stopTime,int teamId,int taskCount,int orLock){
        HttpParams params = new HttpParams();
        // TextUtils.isEmpty treats null and "" alike, so either one leaves startTime out of the
        // request instead of sending an empty value, and stopTime follows the same rule.
        if(!TextUtils.isEmpty(startTime)){
            params.put("startTime",startTime);
        }
        if(!TextUtils.isEmpty(stopTime)){
            params.put("stopTime",stopTime);
        }
        // The int arguments are sent as text: teamId 12, taskCount 5 and orLock 0 become "12", "5"
        // and "0".
        params.put("teamId",teamId+"");
        params.put("taskCount",taskCount+"");
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId")+"");
        params.put("role",MMKV.defaultMMKV().decodeString("role"));
        params.put("orLock",orLock+"");
        // type goes into the path unencoded, and a null type becomes the text "null".
        EasyHttp.post("task/todo/alloc/"+type)
                .params(params)
                .execute(new CallClazzProxy<ApiResult<List<String>>, List<String>>(new TypeToken<List<String>>() {
                }.getType()) {
                })
                .subscribe(new NoLeakSubscriber<List<String>>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(List<String> result) {
                        // Only the view is checked, so the list is forwarded even when null.
                        if (getView() != null) {
                            getView().reciveTaskSuccess(result);
                        }
                    }
                });
    }
}
