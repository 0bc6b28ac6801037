// Stand-in for RxEasyHttp (com.zhouyou.http.subsciber.BaseSubscriber): an Observer that hands every error on as an ApiException.
package com.zhouyou.http.subsciber;

import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<T>, Disposable {

    private Disposable mDisposable;

    @Override
    public final void onSubscribe(Disposable d) {
        mDisposable = d;
        onStart();
    }

    protected void onStart() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.handle(e));
    }

    public abstract void onError(ApiException e);

    @Override
    public void onComplete() {
    }

    @Override
    public boolean isDisposed() {
        return mDisposable != null && mDisposable.isDisposed();
    }

    @Override
    public void dispose() {
        // A no-op before onSubscribe; the library's DisposableObserver base instead disposes the
        // later upstream on arrival.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
