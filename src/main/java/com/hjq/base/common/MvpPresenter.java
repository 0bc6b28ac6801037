/*
 * Holds one view reference between attach and detach, and turns API failures into calls on that
 * view. handleError needs the view to implement IMvpView; otherwise it only logs.
 */
package com.hjq.base.common;

import android.util.Log;

import com.hjq.base.constant.ViewShowConstant;
import com.zhouyou.http.exception.ApiException;

/**
 *    desc   : Presenter基础封装
 */
public class MvpPresenter<V> {

    private V mView;

    /**
     * Keeps the first view given; a second attach is ignored until detach clears the reference.
     */
    public void attach(V mView) {
        if (!isAttached()) {
            this.mView = mView;
        }
    }

    public void detach(){
        if (this.mView != null){
            this.mView = null;
        }
    }

    public boolean isAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    protected void handleError(ApiException e, ViewShowConstant constant) {
        if (e == null || getView() == null) {
            return;
        }
        if (getView() instanceof IMvpView) {
            IMvpView baseView = (IMvpView) getView();

            // Code 1005 shows the no-network view, 4001 calls goLogin, and any other code shows
            // the exception message with the given display mode.
            if (e.getCode() == 1005) {
                baseView.showNoNetWorkView(constant);
            }else if (e.getCode() == 4001) {
                baseView.goLogin();
            } else {
                baseView.showErrorView(constant, e.getMessage());
            }
        }else {
            Log.e("handleError", "mView is not a type of IBaseView");
        }
    }
}
