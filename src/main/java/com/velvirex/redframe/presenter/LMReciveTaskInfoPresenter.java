/*
 * Fetches an LMReciveTaskInfoBean from unionTask/getUnionGroupOrderNum for the current user and
 * passes it to the view. The request sends the userId and province that LoginPresenter saved in
 * MMKV.
 */
package com.velvirex.redframe.presenter;

import android.util.Log;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.LMReciveTaskInfoBean;
import com.velvirex.redframe.view.LMReciveTaskInfoView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class LMReciveTaskInfoPresenter extends MvpPresenter<LMReciveTaskInfoView> {
    public void getLMReciveTaskInfo(){
        HttpParams params=new HttpParams();
        // MMKV decodeLong returns 0 when no userId has been stored, so a request made before any
        // login sends userId "0" instead of failing.
        params.put("userId",MMKV.defaultMMKV().decodeLong("userId")+"");
        // Province comes from the login reply, and decodeString gives null until a login has
        // stored one.
        params.put("province",MMKV.defaultMMKV().decodeString("province"));
        EasyHttp.post("unionTask/getUnionGroupOrderNum")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<LMReciveTaskInfoBean>, LMReciveTaskInfoBean>(LMReciveTaskInfoBean.class) {
                })
                .subscribe(new NoLeakSubscriber<LMReciveTaskInfoBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(LMReciveTaskInfoBean lMReciveTaskInfoBean) {
                        // This log line runs on every success, before the view and null checks, so
                        // it appears even when nothing is shown.
                        Log.e("tag","===getLMReciveTaskInfoSuccess==onSuccess==");
                        if (getView() != null && lMReciveTaskInfoBean!=null) {
                            getView().getLMReciveTaskInfoSuccess(lMReciveTaskInfoBean);
                        }
                    }
                });
    }
}
