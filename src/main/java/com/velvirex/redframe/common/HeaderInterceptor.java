/*
 * Adds the stored login token to each outgoing OkHttp request. The token is read from MMKV's
 * default instance on every call, so a newly saved token applies at once. Removing the header
 * before adding it keeps a single value, and when the token is empty the request goes on
 * unchanged.
 */
package com.velvirex.redframe.common;

import com.hjq.base.utlis.StringUtils;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.constant.KeyConstant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = MMKV.defaultMMKV().decodeString(KeyConstant.TOKEN);
        if (!StringUtils.isEmpty(token)) {
            builder.removeHeader(KeyConstant.HEADER_TOKEN);
            builder.addHeader(KeyConstant.HEADER_TOKEN,token);
        }

        return chain.proceed(builder.build()); //继续执行请求
    }
}
