// Stand-in for RxEasyHttp (com.zhouyou.http.request): what GET and POST requests share: params, cache, timeouts and the call on Schedulers.io().
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson GSON = new Gson();

    protected final HttpParams mParams = new HttpParams();
    private final String mUrl;
    private String mCacheKey;
    private CacheMode mCacheMode;
    private long mReadTimeOut;
    private long mWriteTimeOut;
    private long mConnectTimeout;

    BaseRequest(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(HttpParams params) {
        mParams.put(params);
        return self();
    }

    public R params(String key, String value) {
        mParams.put(key, value);
        return self();
    }

    public R cacheKey(String cacheKey) {
        mCacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return self();
    }

    public R readTimeOut(long millis) {
        mReadTimeOut = millis;
        return self();
    }

    public R writeTimeOut(long millis) {
        mWriteTimeOut = millis;
        return self();
    }

    public R connectTimeout(long millis) {
        mConnectTimeout = millis;
        return self();
    }

    /** A flag of the original API; no request here depends on it. */
    public R accessToken(boolean accessToken) {
        return self();
    }

    /** A flag of the original API; no request here depends on it. */
    public R timeStamp(boolean timeStamp) {
        return self();
    }

    /**
     * The reply's data, on the main thread, after the call returns. A success whose data is null
     * completes without an item (RxJava carries no null); any failure arrives as an ApiException.
     */
    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return this.<T>load(proxy.getType())
                .concatMap(result -> result.data == null ? Observable.<T>empty() : Observable.just(result.data))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The data type is read from the callback's CacheResult type argument; null data is delivered as it is. */
    public <T> Disposable execute(SimpleCallBack<CacheResult<T>> callBack) {
        Type cacheResult = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return this.<T>load(((ParameterizedType) cacheResult).getActualTypeArguments()[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, e -> callBack.onError(ApiException.handle(e)));
    }

    /** The raw reply body, whatever its code (T is String). */
    public <T> Observable<T> execute(Class<T> clazz) {
        return remote().map(clazz::cast).observeOn(AndroidSchedulers.mainThread());
    }

    /** With a cache key and mode: the cached reply first (if any), then the network one. */
    private <T> Observable<CacheResult<T>> load(Type type) {
        Type resultType = TypeToken.getParameterized(ApiResult.class, type).getType();
        String cached = mCacheKey != null && mCacheMode != null ? EasyHttp.getCache().get(mCacheKey) : null;
        Observable<String> remote = remote();
        if (cached != null && mCacheMode == CacheMode.CACHEANDREMOTEDISTINCT) {
            remote = remote.filter(body -> !body.equals(cached));
        }
        Observable<CacheResult<T>> result = remote.map(body -> this.<T>parse(body, resultType, false));
        if (cached == null) {
            return result;
        }
        return Observable.fromCallable(() -> this.<T>parse(cached, resultType, true)).concatWith(result);
    }

    private <T> CacheResult<T> parse(String body, Type resultType, boolean fromCache) throws ApiException {
        ApiResult<T> result = GSON.fromJson(body, resultType);
        if (result == null) {
            throw new ApiException(new Exception("服务器返回数据为空"), 1000);
        }
        if (result.getCode() != 0) {
            throw new ApiException(new Exception(result.getMsg()), result.getCode());
        }
        if (!fromCache && mCacheKey != null && mCacheMode != null) {
            EasyHttp.getCache().put(mCacheKey, body);
        }
        return new CacheResult<>(fromCache, result.getData());
    }

    /** The reply body, fetched on Schedulers.io(); a failure after dispose is dropped, not reported as undeliverable. */
    private Observable<String> remote() {
        return Observable.<String>create(emitter -> {
            try {
                emitter.onNext(fetch());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(ApiException.handle(e));
            }
        }).subscribeOn(Schedulers.io());
    }

    private String fetch() throws ApiException {
        OkHttpClient.Builder builder = EasyHttp.getOkHttpClient().newBuilder();
        if (mReadTimeOut > 0) {
            builder.readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS);
        }
        if (mWriteTimeOut > 0) {
            builder.writeTimeout(mWriteTimeOut, TimeUnit.MILLISECONDS);
        }
        if (mConnectTimeout > 0) {
            builder.connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS);
        }
        try (Response response = builder.build().newCall(buildRequest(EasyHttp.resolve(mUrl))).execute()) {
            if (!response.isSuccessful()) {
                throw new ApiException(new Exception(response.code() + " " + response.message()), response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new ApiException(e, 1005);
        }
    }

    protected abstract Request buildRequest(HttpUrl url);
}
