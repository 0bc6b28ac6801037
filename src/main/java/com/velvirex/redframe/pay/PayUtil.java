/*
 * Forwards a payment to the given strategy. The shared T makes the compiler reject payment data of
 * the wrong type.
 */
package com.velvirex.redframe.pay;

import android.app.Activity;

public class PayUtil {

    public static <T extends IPayInfo>void pay(IPayStrategy<T> strategy, Activity activity, T payInfo, IPayCallback listener) {
        strategy.pay(activity, payInfo, listener);
    }
}
