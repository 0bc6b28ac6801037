/*
 * Updates an order by posting the stored userId, the order id, a remark and optionally a new
 * status to questionOrder/update. The same call covers both remark-only edits and status changes,
 * because the status field is sent only when orderStatus is positive. On success the Object
 * payload is ignored and updateIssureOrderStatusSuccess is called; errors go to handleError as a
 * toast.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.view.IssureOrderRemarkView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class IssureOrderRemarkPresenter extends MvpPresenter<IssureOrderRemarkView> {


    public void updateIssureOrderStatus(int orderId, String remark,int orderStatus) {
        HttpParams params = new HttpParams();
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId") + "");
        params.put("questionOrderId", orderId + "");
        // The remark is put on every call, including calls that also change the status.
        params.put("questionOrderRemark", remark);
        // A non-positive status leaves the order status unchanged
        if(orderStatus>0){
            // For example, orderStatus 3 adds questionOrderStatus "3", while 0 or -1 leaves the
            // field out.
            params.put("questionOrderStatus", orderStatus + "");
        }
        EasyHttp.<ApiResult<Object>>post("questionOrder/update")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object objects) {
                        if (getView() != null) {
                            getView().updateIssureOrderStatusSuccess();
                        }
                    }

                });
    }
}
