/*
 * Subscriber base that disposes itself on the first item or on an error, then passes the item to
 * onSuccess; onError only disposes.
 */
package com.hjq.base.common;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;

/**
 *desc   : 封装不用解绑生命周期的http请求回调
 */
public abstract class NoLeakSubscriber<T> extends BaseSubscriber<T> {

    /**
     * Left empty so nothing runs when the subscription starts.
     */
    @Override
    protected void onStart() {
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        // Disposes before onSuccess runs, which cuts the upstream subscription after one item.
        if (!isDisposed()) {
            dispose();
        }
        onSuccess(t);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(ApiException e) {
        if (!isDisposed()) {
            dispose();
        }
    }

    /**
     * 返回成功（处理业务逻辑）
     */
    public abstract  void onSuccess(T t);
}
