// Stand-in for RxEasyHttp (com.zhouyou.http.callback.CallClazzProxy): carries the type that a reply's data is parsed to.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {

    private final Type mType;

    public CallClazzProxy(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }
}
