/*
 * Marks a response as expired when its JSON body parses to an ApiResult whose code is 4001. A body
 * that parses to null counts as not expired, and responseExpired returns null.
 */
package com.velvirex.redframe.common;

import com.google.gson.Gson;
import com.zhouyou.http.interceptor.BaseExpiredInterceptor;
import com.zhouyou.http.model.ApiResult;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 自定义拦截器 判断是否过期
 */
public class TokenInterceptor extends BaseExpiredInterceptor {

    private ApiResult apiResult;

    @Override
    public boolean isResponseExpired(Response response, String json) {
        apiResult = new Gson().fromJson(json, ApiResult.class);
        if (apiResult != null) {
            return apiResult.getCode() == 4001;
        }
        return false;
    }

    @Override
    public Response responseExpired(Interceptor.Chain chain, String json) {
        return null;
    }

}
