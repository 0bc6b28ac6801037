/*
 * Submits a recharge for review: the order number, pay method and package template id from the
 * caller, plus the userId stored in MMKV, are posted as form fields to user/rechargeAudit.
 * CallClazzProxy unwraps the ApiResult envelope, so the subscriber receives only the Integer
 * payload. Failures are passed to handleError in toast mode, and success calls
 * commintRechargeSuccess on the view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.view.CommitRechargeView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class CommitRechargePresenter extends MvpPresenter<CommitRechargeView> {


    public void commitRecharge(String orderNo, int payWay, int packageTemplateId) {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        // HttpParams takes string values, so the ints are turned into text by concatenation;
        // payWay 2 becomes "2".
        params.put("payWay", payWay+"");
        params.put("packageTemplateId", packageTemplateId+"");
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId") + "");

        EasyHttp.<ApiResult<Integer>>post("user/rechargeAudit")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<Integer>, Integer>(Integer.class) {
                })
                .subscribe(new NoLeakSubscriber<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Integer cacheBean) {
                        if (getView() != null) {
                            getView().commintRechargeSuccess();
                        }
                    }

                });
    }
}
