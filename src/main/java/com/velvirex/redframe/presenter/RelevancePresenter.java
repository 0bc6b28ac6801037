/*
 * Manages relations between the signed-in user and other users: listing them, adding one by user
 * number, removing one by id and answering a request with a status. The first three read userId
 * and role from the default MMKV store, which TokenPresenter fills after login, so they rely on
 * that login having run; dealRelevanceRequest sends only id and status. Each call is asynchronous
 * and reports through RelevanceView only while a view is attached. List failures use COVERAGE mode
 * and the rest use a toast.
 */
package com.velvirex.redframe.presenter;

import com.google.gson.reflect.TypeToken;
import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.RelevanceListBean;
import com.velvirex.redframe.view.RelevanceView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class RelevancePresenter extends MvpPresenter<RelevanceView> {
    public void getRelevanceList() {
        // userId is stored as a long and turned into a string by concatenation; if none was
        // stored, MMKV's decodeLong returns 0 and "0" is sent.
        EasyHttp.post("roleApplyRelation/list")
                .params("userId", MMKV.defaultMMKV().decodeLong("userId") + "")
                .params("role", MMKV.defaultMMKV().decodeString("role"))
                .execute(new CallClazzProxy<ApiResult<List<RelevanceListBean>>, List<RelevanceListBean>>(new TypeToken<List<RelevanceListBean>>() {
                }.getType()) {
                })
                .subscribe(new NoLeakSubscriber<List<RelevanceListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(List<RelevanceListBean> relevanceListBean) {
                        if (getView() != null) {
                            // No null or emptiness check is made here, so the view must handle
                            // whatever list the data field parsed to.
                            getView().getRelevanceListSuccess(relevanceListBean);
                        }
                    }
                });
    }

    public void addRelevance(String userNum) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", MMKV.defaultMMKV().decodeLong("userId") + "");
        httpParams.put("role", MMKV.defaultMMKV().decodeString("role"));
        httpParams.put("userNum", userNum);
        EasyHttp.post("roleApplyRelation/add")
                .params(httpParams)
                .execute(new CallClazzProxy<ApiResult<Integer>, Integer>(Integer.class) {
                })
                .subscribe(new NoLeakSubscriber<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        if (getView() != null) {
                            // The Integer from the server is ignored; any successful reply counts
                            // as the relation being added.
                            getView().addRelevanceSuccess();
                        }
                    }
                });
    }

    public void deleteRelevance(long id) {
        // The record is picked by its id, with the current role and userId sent alongside it.
        EasyHttp.post("roleApplyRelation/remove")
                .params("id", id + "")
                .params("role", MMKV.defaultMMKV().decodeString("role"))
                .params("userId", MMKV.defaultMMKV().decodeLong("userId") + "")
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (getView() != null) {
                            getView().deleteRelevanceSucces();
                        }
                    }
                });
    }

    /**
     * status is forwarded as a string without any range check, so the caller must supply a value
     * the server accepts.
     */
    public void dealRelevanceRequest(long id, int status) {
        EasyHttp.post("roleApplyRelation/handle")
                .params("id", id + "")
                .params("status", status + "")
                .execute(new CallClazzProxy<ApiResult<Object>, Object>(Object.class) {
                })
                .subscribe(new NoLeakSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (getView() != null) {
                            getView().dealRelevanceRequestSuccess();
                        }
                    }
                });
    }
}
