/*
 * Callback contract for the three payment outcomes: success, cancel and failed.
 */
package com.velvirex.redframe.pay;

public interface IPayCallback {
    void success();
    void cancel();
    void failed();
}
