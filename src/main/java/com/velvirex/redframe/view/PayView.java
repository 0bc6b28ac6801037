/*
 * Hands a WXPayInfoImpli object to the implementing view when paySuccess fires.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.pay.wxpay.WXPayInfoImpli;

/**
 * Pay
 */
public interface PayView {
    void paySuccess(WXPayInfoImpli wxPayInfoImpli);
}
