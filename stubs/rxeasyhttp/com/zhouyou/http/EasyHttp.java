// Stand-in for RxEasyHttp (com.zhouyou.http.EasyHttp): entry point over OkHttp 3 with a base URL, interceptors and an in-memory response cache.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static Application sContext;
    private static EasyHttp sInstance;

    private final OkHttpClient.Builder mOkBuilder = new OkHttpClient.Builder();
    private OkHttpClient mClient;
    private HttpUrl mBaseUrl;
    /** Raw bodies of successful replies by cacheKey; lives as long as the Application. */
    private final Map<String, String> mCache = new ConcurrentHashMap<>();

    public static void init(Application app) {
        sContext = app;
        sInstance = new EasyHttp();
    }

    public static synchronized EasyHttp getInstance() {
        if (sInstance == null) {
            sInstance = new EasyHttp();
        }
        return sInstance;
    }

    public static Context getContext() {
        return sContext;
    }

    public synchronized EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = HttpUrl.get(baseUrl);
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        mOkBuilder.addInterceptor(interceptor);
        mClient = null;
        return this;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void clearCache() {
        getInstance().mCache.clear();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        EasyHttp http = getInstance();
        if (http.mClient == null) {
            http.mClient = http.mOkBuilder.build();
        }
        return http.mClient;
    }

    /** A relative url is resolved against the base URL; an absolute one is taken as it is. */
    public static HttpUrl resolve(String url) {
        HttpUrl base = getInstance().mBaseUrl;
        HttpUrl resolved = base == null ? HttpUrl.parse(url) : base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        return resolved;
    }

    public static Map<String, String> getCache() {
        return getInstance().mCache;
    }
}
