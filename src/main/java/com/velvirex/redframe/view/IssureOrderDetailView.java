/*
 * Hands an IssureOrderDetailBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.IssureOrderDetailBean;

/**
 *__  卖家订单详情
 */
public interface IssureOrderDetailView {
    void getIssureOrderDetailSuccess(IssureOrderDetailBean bean);
}
