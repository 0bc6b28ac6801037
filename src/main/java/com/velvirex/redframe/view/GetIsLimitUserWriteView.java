/*
 * Passes the raw integer result of the limit-user-write query to the view.
 */
package com.velvirex.redframe.view;

public interface GetIsLimitUserWriteView {
    void getIsLimitUserWriteSuccess(int result);
}
