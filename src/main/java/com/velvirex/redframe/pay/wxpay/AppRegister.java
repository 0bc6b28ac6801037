/*
 * Broadcast receiver that, each time it fires, creates a WeChat API instance and registers the app
 * id stored in MMKV under "appId".
 */
package com.velvirex.redframe.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // MMKV's decodeString gives null if "appId" was never stored, so that null is what gets
        // registered.
        api.registerApp(MMKV.defaultMMKV().decodeString("appId"));
    }
}
