/*
 * Loads one notice with a GET to notice/getNotice/{noticeId} and passes the decoded
 * NoticeDetailBean to the view.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.bean.NoticeDetailBean;
import com.velvirex.redframe.view.NoticeDetailView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class NoticeDetailPresenter extends MvpPresenter<NoticeDetailView> {
    public void getNoticeDetail(String noticeId){
        // This uses the same base path as the NoticeListPresenter list call with the id appended,
        // so noticeId "5" requests notice/getNotice/5.
        EasyHttp.get("notice/getNotice/"+noticeId)
                .execute(new CallClazzProxy<ApiResult<NoticeDetailBean>, NoticeDetailBean>(NoticeDetailBean.class) {
                })
                .subscribe(new NoLeakSubscriber<NoticeDetailBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(NoticeDetailBean result) {
                        // Only the view is checked here, so a null bean is forwarded and
                        // getNoticeDetailSuccess has to accept null.
                        if (getView() != null ) {
                            getView().getNoticeDetailSuccess(result);
                        }
                    }
                });
    }
}
