/*
 * Fetches the count of unfinished orders for the userId in MMKV with a GET to
 * questionOrder/getUnFinishNum/, and passes the Integer to getIssureOrdreNum.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.view.IssureOrderNumView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class IssureOrderNumPresenter extends MvpPresenter<IssureOrderNumView> {


    public void getIssureOrderNum() {
        EasyHttp.<ApiResult<Integer>>get("questionOrder/getUnFinishNum/"+ MMKV.defaultMMKV().decodeLong("userId"))
                .execute(new CallClazzProxy<ApiResult<Integer>, Integer>(Integer.class) {
                })
                .subscribe(new NoLeakSubscriber<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the base onError runs: there is no handleError call and no view
                        // callback, so after a failure the view keeps its previous count.
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Integer number) {
                        if (getView() != null) {
                            getView().getIssureOrdreNum(number);
                        }
                    }

                });
    }
}
