/*
 * Fetches one page of the user's coin consumption log from user/coinsConsumptionLog and passes the
 * decoded RechargeHistoryBean to the view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.RechargeHistoryBean;
import com.velvirex.redframe.view.RechargeHistoryView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class RechargeHistoryPresenter extends MvpPresenter<RechargeHistoryView> {

    public void getRechargeHistory(int pageNum){
        HttpParams params = new HttpParams();
        // The caller chooses the page and the page size is fixed at 10, so pageNum 3 is sent as
        // the text "3" alongside pageSize "10".
        params.put("pageNum",pageNum+"");
        params.put("pageSize","10");
        // role and userId are the values LoginPresenter saved. With nothing saved, decodeString
        // returns null for role and decodeLong returns 0 for userId.
        params.put("role",MMKV.defaultMMKV().decodeString("role"));
        params.put("userId",MMKV.defaultMMKV().decodeLong("userId")+"");

        EasyHttp.post("user/coinsConsumptionLog")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<RechargeHistoryBean>, RechargeHistoryBean>(RechargeHistoryBean.class) {
                })
                .subscribe(new NoLeakSubscriber<RechargeHistoryBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(RechargeHistoryBean result) {
                        // Each page arrives as a separate callback, and combining pages is left to
                        // the view.
                        if (getView() != null && result != null) {
                            getView().getRechargeHistorySuccess(result);
                        }
                    }
                });
    }
}
