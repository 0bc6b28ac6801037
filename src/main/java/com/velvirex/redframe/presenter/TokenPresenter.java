/*
 * Logs in by calling user/loginToken, copies the returned account fields into the default MMKV
 * store, where other presenters later read userId and role, and then tells TokenView. The request
 * is paired with a timer through zip, so success needs both to finish.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.TokenLoginBean;
import com.velvirex.redframe.view.TokenView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.TimeUnit;

public class TokenPresenter extends MvpPresenter<TokenView> {
    public void tokenLogin() {
        // The result is delivered no earlier than the 3 s timer fires
        Observable.zip(
                Observable.timer(3000, TimeUnit.MILLISECONDS),
                EasyHttp.get("user/loginToken")
                        .readTimeOut(5000)
                        .writeTimeOut(5000)
                        .connectTimeout(5000)
                        .execute(new CallClazzProxy<ApiResult<TokenLoginBean>, TokenLoginBean>(TokenLoginBean.class) {
                        }),
                new BiFunction<Long, TokenLoginBean, TokenLoginBean>() {
                    // The timer's Long tick is discarded, so the pair reduces to the login bean.
                    @Override
                    public TokenLoginBean apply(Long aLong, TokenLoginBean tokenLoginBean) throws Exception {
                        return tokenLoginBean;
                    }
                })
                .subscribe(new NoLeakSubscriber<TokenLoginBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e,ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(TokenLoginBean tokenLoginBean) {
                        // Nothing is stored or reported when the bean is null or the view has
                        // detached, so a reply arriving after the screen closes leaves MMKV
                        // unchanged.
                        if (tokenLoginBean != null && getView() != null) {
                            MMKV.defaultMMKV().encode("isLogin",true);
                            MMKV.defaultMMKV().encode("token",tokenLoginBean.getToken());
                            MMKV.defaultMMKV().encode("userId",tokenLoginBean.getUserId());
                            MMKV.defaultMMKV().encode("role",tokenLoginBean.getRole());
                            // The null check must come first, because comparing a null boxed id
                            // with 0 would unbox it and throw; null or 0 stores false, while 12
                            // stores true.
                            if(tokenLoginBean.getUnionTeamId()!=null&&tokenLoginBean.getUnionTeamId()!=0){
                                MMKV.defaultMMKV().encode("isLMRole",true);
                            }else {
                                MMKV.defaultMMKV().encode("isLMRole",false);
                            }
                            MMKV.defaultMMKV().encode("province",tokenLoginBean.getProvince());
                            MMKV.defaultMMKV().encode("city",tokenLoginBean.getCity());
                            MMKV.defaultMMKV().encode("teamName",tokenLoginBean.getUnionTeamName());
                            // The view is called last, after every MMKV write, so it can read the
                            // stored values at once.
                            getView().tokenLoginSuccess(tokenLoginBean.getToken());
                        }
                    }
                });
    }
}
