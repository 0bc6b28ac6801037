/*
 * Fetches one page of IssureOrderListBean results by posting the stored userId and role, the
 * caller's search text and the paging fields to questionOrder/list. Each call requests a single
 * page, and the caller keeps track of the page number. Errors use the COVERAGE mode of
 * handleError, and null results are not passed to the view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.IssureOrderListBean;
import com.velvirex.redframe.view.IssureOrderListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class IssureOrderListPresenter extends MvpPresenter<IssureOrderListView> {


    public void getIssureOrderList(int page, String keyWord) {
        HttpParams params = new HttpParams();
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId") + "");
        params.put("role", MMKV.defaultMMKV().decodeString("role"));
        // The keyword is sent as the orderId field; no separate keyword field is sent.
        params.put("orderId", keyWord);
        params.put("pageNum", page + "");
        // The page size is fixed at ten; for page 3 the server receives pageNum "3" and pageSize
        // "10".
        params.put("pageSize", "10");

        EasyHttp.<ApiResult<IssureOrderListBean>>post("questionOrder/list")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<IssureOrderListBean>, IssureOrderListBean>(IssureOrderListBean.class) {
                })
                .subscribe(new NoLeakSubscriber<IssureOrderListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(IssureOrderListBean issureOrderListBean) {
                        if (getView() != null && issureOrderListBean != null) {
                            getView().getIssureOrderListSuccess(issureOrderListBean);
                        }
                    }
                });
    }
}
