/*
 * Lazy-fragment counterpart of the activity base, with the same error, offline and login handling.
 * The LoadSir layer is registered in initLazyLoad() rather than at layout time. getLoadView() is
 * registered as returned, with no fallback for null. showLoadSirSuccess() and showLoadSirLoading()
 * do not check mLoadService, so they must only run after initLazyLoad() has registered it.
 */
package com.hjq.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hjq.base.callback.ErrorCallback;
import com.hjq.base.callback.LoadingCallback;
import com.hjq.base.callback.TimeoutCallback;
import com.hjq.base.common.IMvpView;
import com.hjq.base.common.MvpLazyFragment;
import com.hjq.base.constant.ViewShowConstant;
import com.hjq.base.utlis.NetWorkUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 描述　: Fragment 基类封装
 */

public abstract class BaseApiFragment extends MvpLazyFragment implements IMvpView {
    protected BasePopupView mLoadingDialog;

    protected LoadService mLoadService;

    private static final int ADAPTER_SIZE_DEFAULT = 0;

    @Override
    protected void initLazyLoad() {
        // Registered before super.initLazyLoad(), so mLoadService is already set when the
        // superclass lazy-load step runs.
        initLoadService();
        super.initLazyLoad();
    }

    public void initLoadService() {
        mLoadService = LoadSir.getDefault().register(getLoadView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reload();
            }
        });
    }

    @Override
    protected void initView() {
        // Unlike the activity version, this popup keeps the builder's default background shadow.
        mLoadingDialog = new XPopup.Builder(getContext()).asLoading();
    }

    public abstract View getLoadView();

    public abstract void reload();

    public void showLoadSirSuccess(){
        // There is no null check here, so calling this before initLazyLoad() throws a
        // NullPointerException.
        mLoadService.showSuccess();
    }

    public void showLoadSirLoading(){
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showErrorView(ViewShowConstant type, String message) {

        if (mLoadingDialog != null && mLoadingDialog.isShow()) {
            mLoadingDialog.dismiss();
        }

        if (!NetWorkUtils.isNetworkConnected(getContext())) {
            showNoNetWorkView(type);
            return;
        }

        // A COVERAGE error with a count above 0 toasts. With the default count of 0 it shows
        // ErrorCallback.
        if (type == ViewShowConstant.COVERAGE && mLoadService != null) {
            if (getAdapterSize() > ADAPTER_SIZE_DEFAULT) {
                toast(message);
            } else {
                mLoadService.showCallback(ErrorCallback.class);
            }
        } else {
            toast(message);
        }
    }

    @Override
    public void showNoNetWorkView(ViewShowConstant type) {
        if (type == ViewShowConstant.COVERAGE && mLoadService != null ) {
            mLoadService.showCallback(TimeoutCallback.class);
        } else {
            toast("网络出现故障");
        }
    }

    @Override
    public void goLogin(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("zcyx://goods:8888/login")));
    }

    /**
     * Overriding this with a positive count keeps content visible on COVERAGE errors.
     */
    public int getAdapterSize() {
        return ADAPTER_SIZE_DEFAULT;
    }
}
