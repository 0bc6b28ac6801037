/*
 * Loads the current user's profile and the recharge package list for the user's role as two GET
 * requests, then combines them into one RechargeGroupTotalBean for the view. Observable.zip pairs
 * the first emission of each request, so the view is called only after both have replied. A
 * failure in either request ends the whole call with an error.
 */
package com.velvirex.redframe.presenter;

import com.google.gson.reflect.TypeToken;
import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.RechargeGroupBean;
import com.velvirex.redframe.bean.RechargeGroupTotalBean;
import com.velvirex.redframe.bean.UserInfoBean;
import com.velvirex.redframe.view.RechargeGroupView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class RechargeGroupPresenter extends MvpPresenter<RechargeGroupView> {

    public void getRechargeGroup(){
        Observable<UserInfoBean> userInfo = EasyHttp.get("user/info/" + MMKV.defaultMMKV().decodeLong("userId"))
                .execute(new CallClazzProxy<ApiResult<UserInfoBean>, UserInfoBean>(UserInfoBean.class) {
                });
        // The role saved at login is part of the path, so role "2" requests
        // packageTemplate/2/list. A TypeToken is needed because the reply is a generic List, which
        // a plain Class cannot describe after type erasure.
        Observable<List<RechargeGroupBean>> list = EasyHttp.get("packageTemplate/" + MMKV.defaultMMKV().decodeString("role") + "/list")
                .execute(new CallClazzProxy<ApiResult<List<RechargeGroupBean>>, List<RechargeGroupBean>>(new TypeToken<List<RechargeGroupBean>>() {
                }.getType()) {
                });

        Observable.zip(userInfo, list, new BiFunction<UserInfoBean, List<RechargeGroupBean>, RechargeGroupTotalBean>() {
            @Override
            public RechargeGroupTotalBean apply(UserInfoBean userInfoBean, List<RechargeGroupBean> rechargeGroupBeans) throws Exception {
                return new RechargeGroupTotalBean(userInfoBean,rechargeGroupBeans);
            }
        }).subscribe(new NoLeakSubscriber<RechargeGroupTotalBean>() {
            @Override
            public void onSuccess(RechargeGroupTotalBean rechargeGroupTotalBean) {
                if (getView() != null && rechargeGroupTotalBean != null) {
                    getView().getRechargeGroupSuccess(rechargeGroupTotalBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // In this presenter, handleError is called only while a view is attached.
                if (getView() != null ) {
                    handleError(e, ViewShowConstant.COVERAGE);
                }
            }
        });
    }
}
