/*
 * Logs the user in by posting loginName and password to user/login, then stores the session fields
 * from the reply in MMKV before telling the view. The userId, role and province saved here are the
 * values the other presenters read back to build their requests. Until a login succeeds, those
 * presenters send the MMKV defaults instead.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.TokenLoginBean;
import com.velvirex.redframe.view.LoginView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class LoginPresenter extends MvpPresenter<LoginView> {

    public void login(String userName,String pwd){
        EasyHttp.post("user/login")
                .params("loginName",userName)
                .params("password",pwd)
                .execute(new CallClazzProxy<ApiResult<TokenLoginBean>, TokenLoginBean>(TokenLoginBean.class) {
                })
                .subscribe(new NoLeakSubscriber<TokenLoginBean>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(TokenLoginBean tokenLoginBean) {
                        // Nothing is stored unless a view is attached and the reply decoded, so a
                        // login whose screen has gone away keeps the earlier MMKV values.
                        if (getView() != null && tokenLoginBean != null) {
                            MMKV.defaultMMKV().encode("isLogin",true);
                            MMKV.defaultMMKV().encode("userId",tokenLoginBean.getUserId());
                            MMKV.defaultMMKV().encode("role",tokenLoginBean.getRole());
                            MMKV.defaultMMKV().encode("token",tokenLoginBean.getToken());
                            // isLMRole is true only for a non-null, non-zero unionTeamId: a team
                            // id of 7 stores true, while 0 or a missing id stores false.
                            if((tokenLoginBean!= null)&&(tokenLoginBean.getUnionTeamId()!=null)&&(tokenLoginBean.getUnionTeamId()!=0)){
                                MMKV.defaultMMKV().encode("isLMRole",true);
                            }else{
                                MMKV.defaultMMKV().encode("isLMRole",false);
                            }
                            MMKV.defaultMMKV().encode("province",tokenLoginBean.getProvince());
                            MMKV.defaultMMKV().encode("city",tokenLoginBean.getCity());
                            MMKV.defaultMMKV().encode("teamName",tokenLoginBean.getUnionTeamName());
                            getView().loginSuccess();
                        }
                    }
                });
    }
}
