// Stand-in for RxEasyHttp (com.zhouyou.http.callback.SimpleCallBack): callback of a request's results and error.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
