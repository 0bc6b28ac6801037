/*
 * Contract a presenter's view must implement so MvpPresenter.handleError can route failures to it.
 */
package com.hjq.base.common;

import com.hjq.base.constant.ViewShowConstant;

public interface IMvpView {

    void showNoNetWorkView(ViewShowConstant type);

    void showErrorView(ViewShowConstant type, String msg);


    void  goLogin();
}
