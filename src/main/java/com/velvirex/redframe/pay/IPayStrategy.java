/*
 * One payment method, taking an activity, its own data type and an outcome callback.
 */
package com.velvirex.redframe.pay;

import android.app.Activity;

public interface IPayStrategy<T extends IPayInfo> {
    void pay(Activity activity, T payInfo, IPayCallback listener);
}
