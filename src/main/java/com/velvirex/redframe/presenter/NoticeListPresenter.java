/*
 * Loads the notice list from notice/getNotice through the HTTP cache, so the view may get a cached
 * list first and a network list after it. The request's Disposable is kept in a field that the
 * callbacks read. They dispose the subscription once the network outcome, success or error, has
 * arrived.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.constant.ViewShowConstant;
import com.velvirex.redframe.bean.NoticeListBean;
import com.velvirex.redframe.view.NoticeListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NoticeListPresenter extends MvpPresenter<NoticeListView> {
    /**
     * Holds the Disposable of the latest getNoticeList call. Each call overwrites it, and the
     * callbacks read the field when they run, not when their request started.
     */
    Disposable disposable;
    public void getNoticeList(boolean isShowErrorView){

         disposable = EasyHttp.get("notice/getNotice")
                .cacheKey("notice")
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(new SimpleCallBack<CacheResult<List<NoticeListBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        // An error ends the request, so the subscription is disposed before the
                        // error is reported.
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        // When isShowErrorView is false, the failure is not reported and the view
                        // stays as it was.
                        if(isShowErrorView){
                            if (getView() != null) {
                                handleError(e, ViewShowConstant.COVERAGE);
                            }
                        }

                    }

                    @Override
                    public void onSuccess(CacheResult<List<NoticeListBean>> listCacheResult) {
                        // a cached result may arrive first; stop only once the network result is in
                        if (!listCacheResult.isFromCache) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                        if (getView() != null && listCacheResult.data != null) {
                            getView().getNoticeListSuccess(listCacheResult.data);
                        }

                    }
                });
    }
}
