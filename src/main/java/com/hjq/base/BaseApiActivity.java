/*
 * Activity base class that puts a LoadSir state layer over the view from getLoadView(), or over
 * the whole activity when that is null, and builds a loading popup in initView(). This lets
 * subclasses switch between loading, success, error and timeout screens. A failure reported
 * through showErrorView() first closes the popup. An offline device is sent to
 * showNoNetWorkView(). Otherwise a COVERAGE error covers the page only when getAdapterSize()
 * reports no content, and shows a toast when content exists. Tapping a LoadSir retry screen calls
 * the subclass's reload().
 */
package com.hjq.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hjq.base.callback.ErrorCallback;
import com.hjq.base.callback.LoadingCallback;
import com.hjq.base.callback.TimeoutCallback;
import com.hjq.base.common.IMvpView;
import com.hjq.base.common.MvpActivity;
import com.hjq.base.constant.ViewShowConstant;
import com.hjq.base.utlis.NetWorkUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 描述　: 项目中的 Activity 基类
 */
public abstract class BaseApiActivity extends MvpActivity implements IMvpView {

    /**
     * Threshold for getAdapterSize(): a count at or below it means the page is treated as empty.
     */
    private final static int ADAPTER_SIZE_DEFAULT = 0;

    protected LoadService mLoadService;

    protected BasePopupView mLoadingDialog;

    @Override
    protected void initLayout() {
        super.initLayout();
        // Runs after super.initLayout(), so getLoadView() is called only once the base layout step
        // has finished.
        initLoadService();
    }

    @Override
    protected void initView() {
        mLoadingDialog = new XPopup.Builder(this).hasShadowBg(false).asLoading();
    }

    public abstract View getLoadView();

    public abstract void reload();

    private void initLoadService() {
        // A null getLoadView() registers the activity itself, so the state layer covers its whole
        // content.
        mLoadService = LoadSir.getDefault().register(getLoadView() == null ? this
                : getLoadView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reload();
            }
        });
    }

    public void showLoadSirSuccess(){
        if(mLoadService != null){
            mLoadService.showSuccess();
        }
    }

    public void showLoadSirLoading(){
        if(mLoadService != null){
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showErrorView(ViewShowConstant type,String message) {

        // isShow() is checked so that a popup that is not showing is not dismissed.
        if (mLoadingDialog != null && mLoadingDialog.isShow()) {
            mLoadingDialog.dismiss();
        }

        if (!NetWorkUtils.isNetworkConnected(getContext())) {
            showNoNetWorkView(type);
            return;
        }

        // Example: with getAdapterSize() returning 3, a COVERAGE error only toasts and keeps the
        // shown data. With the default 0, ErrorCallback replaces the page. Other types always
        // toast.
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
            // Offline with COVERAGE shows the timeout layout in place of the content. Other types
            // only toast.
            mLoadService.showCallback(TimeoutCallback.class);
        } else {
            toast("您的网络出现故障");
        }
    }

    @Override
    public void goLogin(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("zcyx://goods:8888/login")));
    }

    /**
     * Overriding this with a positive count makes COVERAGE errors toast instead of covering the
     * page.
     */
    public int getAdapterSize() {
        return ADAPTER_SIZE_DEFAULT;
    }
}
