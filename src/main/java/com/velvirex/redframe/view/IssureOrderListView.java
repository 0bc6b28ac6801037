/*
 * Hands an IssureOrderListBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.IssureOrderListBean;

public interface IssureOrderListView {
    void getIssureOrderListSuccess(IssureOrderListBean bean);
}
