/*
 * Lazy-fragment counterpart of the dialog-only activity base, with no LoadSir layer. Failures
 * close the loading popup built in initView() and show a toast. Offline failures are routed
 * through showNoNetWorkView(), and the view type is ignored.
 */
package com.hjq.base;

import android.content.Intent;
import android.net.Uri;

import com.hjq.base.common.IMvpView;
import com.hjq.base.common.MvpLazyFragment;
import com.hjq.base.constant.ViewShowConstant;
import com.hjq.base.utlis.NetWorkUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public abstract class BaseLoadDialogFragment extends MvpLazyFragment implements IMvpView {

    protected BasePopupView mLoadingDialog;

    @Override
    public void showErrorView(ViewShowConstant type,String message) {

        // Dismissed whether or not the popup is showing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (!NetWorkUtils.isNetworkConnected(getContext())) {
            showNoNetWorkView(type);
            return;
        }

        toast(message);
    }

    @Override
    protected void initView() {
        mLoadingDialog = new XPopup.Builder(getContext()).asLoading();
    }

    @Override
    public void showNoNetWorkView(ViewShowConstant type) {
        // Repeats the dismissal because this method can also be called on its own.
        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
        toast("您的网络出现故障");
    }

    @Override
    public void goLogin(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("zcyx://goods:8888/login")));
    }
}
