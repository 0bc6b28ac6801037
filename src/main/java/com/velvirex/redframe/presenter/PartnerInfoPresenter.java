/*
 * Loads partner details for the logged-in user with a GET to user/partner/{userId} and passes the
 * decoded PartnerInfoBean to the view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.PartnerInfoBean;
import com.velvirex.redframe.view.PartnerInfoView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class PartnerInfoPresenter extends MvpPresenter<PartnerInfoView> {
    public void getPartnerInfo(){
        // The stored userId is appended as a number: userId 1024 requests user/partner/1024, and
        // with nothing stored decodeLong gives 0, so the path is user/partner/0.
        EasyHttp.get("user/partner/"+MMKV.defaultMMKV().decodeLong("userId"))
                .execute(new CallClazzProxy<ApiResult<PartnerInfoBean>, PartnerInfoBean>(PartnerInfoBean.class) {
                })
                .subscribe(new NoLeakSubscriber<PartnerInfoBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(PartnerInfoBean partnerInfoBean) {
                        // If the bean is null or no view is attached, the result is dropped and
                        // the view gets no callback.
                        if (getView() != null && partnerInfoBean != null) {
                            getView().getPartnerInfoSuccess(partnerInfoBean);
                        }
                    }
                });
    }
}
