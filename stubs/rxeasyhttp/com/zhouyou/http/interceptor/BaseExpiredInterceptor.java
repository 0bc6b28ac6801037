// Stand-in for RxEasyHttp (com.zhouyou.http.interceptor.BaseExpiredInterceptor): reads each reply body and lets a subclass replace an expired reply.
package com.zhouyou.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        String json = body.string();
        if (isResponseExpired(response, json)) {
            Response replacement = responseExpired(chain, json);
            if (replacement != null) {
                return replacement;
            }
        }
        // the body was consumed above, so the reply goes on with a copy of it
        return response.newBuilder().body(ResponseBody.create(type, json)).build();
    }

    public abstract boolean isResponseExpired(Response response, String json);

    public abstract Response responseExpired(Chain chain, String json);
}
