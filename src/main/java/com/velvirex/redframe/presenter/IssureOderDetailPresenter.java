/*
 * Loads one IssureOrderDetailBean with a GET to questionOrder/detail/ followed by the caller's
 * orderId, without adding any stored user data. Errors go to handleError in COVERAGE mode, and
 * only a non-null result reaches getIssureOrderDetailSuccess.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.bean.IssureOrderDetailBean;
import com.velvirex.redframe.view.IssureOrderDetailView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class IssureOderDetailPresenter extends MvpPresenter<IssureOrderDetailView> {

    public void getIssureOrderDetail(String orderId) {
        // orderId is joined to the path as given, so a null orderId becomes the text "null" in the
        // URL.
        EasyHttp.get("questionOrder/detail/"+orderId)
                .execute(new CallClazzProxy<ApiResult<IssureOrderDetailBean>, IssureOrderDetailBean>(IssureOrderDetailBean.class) {
                })
                .subscribe(new NoLeakSubscriber<IssureOrderDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(IssureOrderDetailBean issureOrderDetailBean) {
                        // A null bean leaves the view without any callback, neither success nor
                        // error.
                        if(getView()!=null && issureOrderDetailBean!=null){
                            getView().getIssureOrderDetailSuccess(issureOrderDetailBean);
                        }
                    }
                });
    }
}
