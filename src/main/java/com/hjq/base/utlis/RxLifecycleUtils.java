/*
 * Holds disposables in one static CompositeDisposable shared by every caller. addDisposable only
 * adds to it.
 */
package com.hjq.base.utlis;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *    desc   : 收集不随页面解绑的订阅
 */
public final class RxLifecycleUtils {

    private static final CompositeDisposable sDisposables = new CompositeDisposable();

    public static void addDisposable(Disposable disposable) {
        sDisposables.add(disposable);
    }
}
