/*
 * Passes one integer, num, for issued orders to the implementing view.
 */
package com.velvirex.redframe.view;

public interface IssureOrderNumView {
    void getIssureOrdreNum(int num);
}
