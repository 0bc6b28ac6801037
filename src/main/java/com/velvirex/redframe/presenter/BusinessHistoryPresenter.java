/*
 * Searches order/searchBuyerNick by shop names and buyer nick and forwards the result to the view.
 * Failures are reported through handleError in TOAST mode.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.bean.BusinessHistoryBean;
import com.velvirex.redframe.view.BusinessHistoryView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class BusinessHistoryPresenter extends MvpPresenter<BusinessHistoryView> {

    public void queryBusinessHistory(String shopNames, String buyerNick){
        HttpParams params = new HttpParams();
        // Both values are sent exactly as given. Unlike the task presenters, no user id or role is
        // attached.
        params.put("shopNames",shopNames);
        params.put("buyerNick",buyerNick);
        EasyHttp.post("order/searchBuyerNick").params(params)
                .execute(new CallClazzProxy<ApiResult<BusinessHistoryBean>, BusinessHistoryBean>(BusinessHistoryBean.class) {
                })
                .subscribe(new NoLeakSubscriber<BusinessHistoryBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e,ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(BusinessHistoryBean response) {
                        // Responses that arrive after the view detached, or that have a null body,
                        // are dropped.
                        if(getView()!=null&&response!=null){
                            getView().queryBusinessSuccess(response);
                        }
                    }
                });
    }
}
