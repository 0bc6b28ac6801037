/*
 * Single no-argument callback after an issued-order status update succeeds.
 */
package com.velvirex.redframe.view;

/**
 * 卖家发起备注
 */
public interface IssureOrderRemarkView {
    void updateIssureOrderStatusSuccess();
}
