/*
 * Loads and updates the current user's profile through EasyHttp and reports results to the
 * attached UserInfoView. Each request is keyed by the user id read from the default MMKV store.
 * getUserInfo may answer twice, first from cache and then from the network, while
 * getUserInfoNoCahe goes only to the network and updateUserInfo posts edited fields. Callbacks
 * check getView() before calling the view, because the view can detach while a request is in
 * flight. Errors go through the base handleError with either a toast or a coverage display style.
 */
package com.velvirex.redframe.presenter;

import android.util.Log;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.hjq.base.utlis.StringUtils;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.UserInfoBean;
import com.velvirex.redframe.view.UserInfoView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends MvpPresenter<UserInfoView>{
    /**
     * Holds the subscription of the latest getUserInfo request so its own callbacks can dispose
     * it. Each new call overwrites it, so only the most recent request can be ended this way.
     */
    Disposable disposable;

    public void getUserInfo(){


        // CACHEANDREMOTE can deliver twice: first a cached copy stored under "userInfo" and the
        // user id, then the network result. The view may get getUserInfoSuccess for each one.
        disposable= EasyHttp.get("user/info/" + MMKV.defaultMMKV().decodeLong("userId"))
                .cacheKey("userInfo" + MMKV.defaultMMKV().decodeLong("userId"))
                .cacheMode(CacheMode.CACHEANDREMOTE)

                .execute(new SimpleCallBack<CacheResult<UserInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request ends the subscription so nothing more is delivered. The
                        // error is shown and the view told of failure only while a view is
                        // attached.
                        if (!disposable.isDisposed()) {
                            disposable.dispose();//中断请求
                        }

                        if (getView() != null) {

                            handleError(e, ViewShowConstant.TOAST);
                            getView().getUserInfoFail();
                        }

                    }

                    @Override
                    public void onSuccess(CacheResult<UserInfoBean> cacheResult) {

                        // Only a network result ends the subscription. A cached result leaves it
                        // open so the network result can still arrive and refresh the view.
                        if (!cacheResult.isFromCache) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();//中断请求
                            }

                        }


                        if (getView() == null) {
                            return;
                        }
                        // A null payload is dropped silently, so the view hears of neither success
                        // nor failure for that delivery.
                        if (cacheResult.data != null) {

                            getView().getUserInfoSuccess(cacheResult.data);

                        }



                    }



                });
    }

    /**
     * Fetches the profile from the network only, with no cache key. CallClazzProxy unwraps the
     * ApiResult envelope into a UserInfoBean before the subscriber sees it.
     */
    public void getUserInfoNoCahe(){
        EasyHttp.get("user/info/" + MMKV.defaultMMKV().decodeLong("userId"))
                .execute(new CallClazzProxy<ApiResult<UserInfoBean>, UserInfoBean>(UserInfoBean.class) {})
                .subscribe(new NoLeakSubscriber<UserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                        // Unlike getUserInfo, handleError runs here even when no view is attached,
                        // and it uses the COVERAGE display style instead of a toast.
                        handleError(e, ViewShowConstant.COVERAGE);
                        if (getView() != null) {
                            getView().getUserInfoFail();
                        }

                    }

                    @Override
                    public void onSuccess(UserInfoBean data) {
                        Log.i("tags","==getUserInfo=onSuccess==1===");

                        if (getView() == null) {
                            return;
                        }
                        if (data != null) {
                            Log.i("tags","==getUserInfo=onSuccess==2===");

                            getView().getUserInfoSuccess(data);

                        }

                    }
                });

    }

    /**
     * Builds a form for the edited profile. userName, sex and userId are always sent, while
     * province, city and avatar are left out when empty.
     */
    public void updateUserInfo(String username,String sex,String useravtor,String province,String city){
        HttpParams params = new HttpParams();
        params.put("userName", username);
        // The two Chinese gender labels map to "0" and "1". Any other text, including an empty
        // string, becomes "2". A null sex throws NullPointerException before any request is built.
        if(sex.equals("男")){
            params.put("sex", "0");
        }else if(sex.equals("女")){
            params.put("sex", "1");

        }else {
            params.put("sex", "2");

        }

        // The id is sent as decimal text. MMKV decodeLong yields 0 when the key was never stored.
        params.put("userId", MMKV.defaultMMKV().decodeLong("userId")+"");
        if(!StringUtils.isEmpty(province))
            params.put("province", province);
        if(!StringUtils.isEmpty(city))
            params.put("city", city);
        if(!StringUtils.isEmpty(useravtor))
            params.put("avatar", useravtor);

        EasyHttp.post("user/info")
                .params(params)
                .execute(new CallClazzProxy<ApiResult<Integer>, Integer>(Integer.class) {})
                .subscribe(new NoLeakSubscriber<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(Integer data) {
                        // The returned Integer is not inspected, so any successful response counts
                        // as a completed update.
                        if (getView() == null) {
                            return;
                        }

                            getView().upDateInfoSuccess();


                    }


                });
    }
}
